package com.norvitra.tips.games406

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Shared steps of the screens' tests: the stand-in server, its data and waiting for the screen. */
object ScreenSupport {
    val DATA = File("stubs/server/data")

    /** Serves root on the app's server port (the sample data unless told), replacing any server. */
    fun serve(root: File = DATA) {
        // The old server is stopped first so the port is free for the new root.
        StickerServer.stop()
        StickerServer.start(8406, root)
    }

    /** A server folder of n flat packs P01.. (copies of a sample pack) and the given config.json. */
    fun flatData(dir: File, n: Int, config: String = "{}"): File {
        val pack = File(DATA, "assets/01_Cars/Classic_Cars")
        // copyRecursively throws if a target exists, so dir must be fresh. %02d gives P01 to P99.
        for (i in 1..n) pack.copyRecursively(File(dir, "assets/P%02d".format(i)))
        File(dir, "config.json").writeText(config)
        return dir
    }

    /** Writes an item into the config cache that ServerManager.getItem reads. */
    fun setConfig(key: String, value: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("appmanager_config", 0)
            .edit().putString(key, value).commit()
    }

    /** Runs the main looper (with frames) until cond holds, for up to 200 rounds of 50 ms. */
    fun waitFor(what: String = "the condition", cond: () -> Boolean) {
        var rounds = 0
        while (!cond()) {
            // Fails after 200 rounds, about 10 s of sleep plus looper time.
            check(rounds++ < 200) { "timed out waiting for $what" }
            Thread.sleep(50)
            // idleFor advances the paused clock so that delayed tasks and frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
