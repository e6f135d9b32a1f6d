package com.ralrono.appmanager

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The server (base URL: the string setting server_url): a folder "path/" answers a JSON array of
 * its names, a file its bytes. Network work runs on a background thread, callbacks on the main one.
 */
class ServerManager {

    /**
     * Paths are joined as assets/ + folder + entry, so a non-empty folder needs its trailing "/".
     * The map keeps server order, and the callback gets null on any error.
     */
    fun getAssetFolders(context: Context, folder: String = "", callback: (Map<String, List<String>>?) -> Unit) {
        val base = baseUrl(context)
        run({ map, _ -> callback(map) }) {
            val map = LinkedHashMap<String, List<String>>()
            // One request lists the folder, plus one per subfolder. A failure in any of them fails
            // the whole call.
            list(base, "assets/$folder").filter { it.endsWith("/") }.forEach { e ->
                map[e] = list(base, "assets/$folder$e").map { url(base, "assets/$folder$e$it") }
            }
            map
        }
    }

    fun getFolder(context: Context, name: String, callback: (List<String>?, Exception?) -> Unit) {
        val base = baseUrl(context)
        run(callback) { list(base, "$name/").map { url(base, "$name/$it") } }
    }

    /** The cached config item, "" when there is none. */
    fun getItem(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    /** Replaces the config cache with the server's config.json; done runs on the main thread either way. */
    internal fun refreshConfig(context: Context, done: () -> Unit) {
        val base = baseUrl(context)
        val prefs = prefs(context)
        run({ _, _ -> done() }) {
            // The body is fetched and parsed before the cache is touched, so a failed fetch or bad
            // JSON leaves the old config in place.
            val json = JSONObject(String(fetch(URL(base + "config.json"))))
            // clear() drops keys the server no longer sends. Every value is stored in its string
            // form.
            val editor = prefs.edit().clear()
            json.keys().forEach { editor.putString(it, json.optString(it)) }
            // commit() writes synchronously on this background thread, so the cache is complete
            // before done is posted.
            editor.commit()
        }
    }

    /** Runs work off the main thread and hands its result, or the error it threw, to callback on the main thread. */
    private fun <T> run(callback: (T?, Exception?) -> Unit, work: () -> T) {
        executor.execute {
            val (result, error) = try {
                work() to null
            } catch (e: Exception) {
                Log.d("LOG", "Server: $e")
                null to e
            }
            Handler(Looper.getMainLooper()).post { callback(result, error) }
        }
    }

    private fun list(base: String, path: String): List<String> {
        val array = JSONArray(String(fetch(URL(url(base, path)))))
        return List(array.length()) { array.getString(it) }
    }

    private fun fetch(url: URL): ByteArray {
        val connection = url.openConnection() as HttpURLConnection
        // Both values are milliseconds: 10 s to connect and 10 s between reads.
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        try {
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Encodes every reserved character except "/", so names with spaces still form a valid URL,
     * e.g. "a b/c" becomes "a%20b/c".
     */
    private fun url(base: String, path: String) = base + Uri.encode(path, "/")

    private fun baseUrl(context: Context) = context.getString(R.string.server_url)

    private fun prefs(context: Context) = context.getSharedPreferences("appmanager_config", Context.MODE_PRIVATE)

    private companion object {
        // One pool for all instances. It makes a thread per concurrent request and reuses idle
        // ones.
        val executor = Executors.newCachedThreadPool()
    }
}
