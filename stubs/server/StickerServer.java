/*
 * Stand-in for the sticker app's server (JDK only): serves a folder of files over HTTP.
 * GET /path/ (a folder) -> JSON array of its names, sorted, a folder's name ending in "/";
 * GET /path (a file) -> its bytes; anything else -> 404.
 * Run: java stubs/server/StickerServer.java 8406 stubs/server/data
 * Tests call StickerServer.start(8406, new File("stubs/server/data")) (idempotent) and stop() to
 * take it down. The running server is kept in the system properties, so that it is one per JVM
 * even when test sandboxes load this class more than once.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

public class StickerServer {
    private static final String KEY = "StickerServer.instance";

    public static synchronized void start(int port, File root) throws IOException {
        if (System.getProperties().get(KEY) != null) return;
        File base = root.getCanonicalFile();
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (BindException e) {
            // Another process (say, a second test run) serves on that port already: use it.
            System.out.println("StickerServer: port " + port + " is taken, using the server there");
            return;
        }
        s.createContext("/", ex -> {
            try (ex) {
                serve(ex, base);
            } catch (IOException e) {
                // the client went away
            }
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StickerServer");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        System.getProperties().put(KEY, s);
    }

    public static synchronized void stop() {
        Object s = System.getProperties().remove(KEY);
        if (s != null) ((HttpServer) s).stop(0);
    }

    private static void serve(HttpExchange ex, File base) throws IOException {
        String path = ex.getRequestURI().getPath();
        File f = new File(base, path).getCanonicalFile();
        boolean inside = "GET".equals(ex.getRequestMethod()) && f.toPath().startsWith(base.toPath());
        byte[] body = null;
        if (inside && path.endsWith("/") && f.isDirectory()) {
            String[] names = f.list();
            Arrays.sort(names);
            StringBuilder sb = new StringBuilder("[");
            for (String n : names) {
                if (sb.length() > 1) sb.append(',');
                String name = new File(f, n).isDirectory() ? n + "/" : n;
                sb.append('"').append(name.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            body = sb.append(']').toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        } else if (inside && !path.endsWith("/") && f.isFile()) {
            body = Files.readAllBytes(f.toPath());
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8406;
        File root = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, root);
        System.out.println("StickerServer on port " + port + " serving " + root);
    }
}
