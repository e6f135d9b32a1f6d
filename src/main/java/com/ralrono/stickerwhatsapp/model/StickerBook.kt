package com.ralrono.stickerwhatsapp.model

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.ralrono.stickerwhatsapp.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.util.Collections

/** Sticker packs: the folders getExternalFilesDir(identifier) on the device, or the server's asset folders. */
class StickerBook {

    /**
     * The pack folder, with identifier used as a path segment as it stands.
     */
    internal fun dir(context: Context, identifier: String) = File(context.getExternalFilesDir(null), identifier)

    private fun publisher(context: Context) =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Takes the URL's last path segment, so ".../Cars/a.webp" gives "a.webp". Otherwise it falls
     * back to the text after the last slash.
     */
    private fun fileName(url: String) = Uri.parse(url).lastPathSegment ?: url.substringAfterLast('/')

    /** Own packs are named "<packageName>-<millis>"; any other pack dates from its folder. */
    private fun createdAt(context: Context, identifier: String) =
        identifier.removePrefix(context.packageName + "-").takeIf { it != identifier }?.toLongOrNull()
            ?: dir(context, identifier).lastModified()

    /** The first sticker is an animated WebP: RIFF....WEBPVP8X with the animation flag. */
    private fun isAnimated(file: File?): Boolean {
        if (file == null || !file.isFile) return false
        // Bytes 0-3 must read RIFF and 8-15 WEBPVP8X. Bit 1 of byte 20 is the VP8X animation flag.
        // Reading fewer than 21 bytes counts as not animated.
        val h = ByteArray(21)
        val n = file.inputStream().use { it.read(h) }
        return n == 21 && String(h, 0, 4) == "RIFF" && String(h, 8, 8) == "WEBPVP8X" && h[20].toInt() and 2 != 0
    }

    fun getStickerPackList(context: Context): ArrayList<StickerPack> {
        val list = ArrayList<StickerPack>()
        // Folders are sorted by name, and those holding no pack are skipped. With no storage the
        // list is empty.
        context.getExternalFilesDir(null)?.listFiles()?.sortedBy { it.name }?.forEach { f ->
            if (f.isDirectory) getStickerPack(context, f.name)?.let { list.add(it) }
        }
        return list
    }

    fun getStickerPackList(
        context: Context,
        map: Map<String, List<String>>?,
        prefix: String = ""
    ): ArrayList<StickerPack> {
        val list = ArrayList<StickerPack>()
        map?.forEach { (folder, urls) ->
            val name = folder.replace("/", "")
            val id = (prefix + name).replace("/", "")
            // The first PNG is the tray. Only .webp URLs become stickers; other files are ignored.
            val tray = urls.firstOrNull { it.endsWith(".png", true) }
            val stickers = urls.filter { it.endsWith(".webp", true) }.mapTo(ArrayList()) { Sticker(fileName(it), it) }
            // Animation is read from the first sticker already on the device, so it is false
            // before download.
            val first = stickers.firstOrNull()?.imageFileName?.let { File(dir(context, id), it) }
            list.add(
                StickerPack(
                    id, name, publisher(context), tray?.let { fileName(it) }, tray, stickers,
                    isAnimated(first), createdAt(context, id)
                )
            )
        }
        return list
    }

    /** The pack in the folder [identifier] (holding name.txt or a .webp), or null. */
    fun getStickerPack(context: Context, identifier: String?): StickerPack? {
        // A null or empty identifier would name the files folder itself.
        if (identifier.isNullOrEmpty()) return null
        val dir = dir(context, identifier)
        // A missing folder gives null.
        val files = dir.listFiles()?.sortedBy { it.name } ?: return null
        val nameFile = File(dir, "name.txt")
        val webps = files.filter { it.isFile && it.extension.equals("webp", true) }
        // A folder counts as a pack only if it holds name.txt or a WebP.
        if (!nameFile.isFile && webps.isEmpty()) return null
        val tray = files.firstOrNull { it.isFile && it.extension.equals("png", true) }
        return StickerPack(
            identifier,
            if (nameFile.isFile) nameFile.readText().trim() else identifier,
            publisher(context),
            tray?.name,
            tray?.let { Uri.fromFile(it).toString() },
            webps.mapTo(ArrayList()) { Sticker(it.name, Uri.fromFile(it).toString()) },
            isAnimated(webps.firstOrNull()),
            createdAt(context, identifier)
        )
    }

    /** Every sticker file of the pack is on the device. */
    fun isAssetDownloaded(context: Context, pack: StickerPack?): Boolean {
        val id = pack?.identifier
        val stickers = pack?.stickers
        if (id.isNullOrEmpty() || stickers.isNullOrEmpty()) return false
        val dir = dir(context, id)
        // An empty sticker list or a missing identifier counts as not downloaded.
        return stickers.all { !it.imageFileName.isNullOrEmpty() && File(dir, it.imageFileName!!).isFile }
    }

    /**
     * Copies tray, stickers and name.txt into the pack's folder off the main thread, calling [progress] after each file.
     * A pack whose download is still running is not started a second time.
     */
    fun downloadAsset(activity: Activity, pack: StickerPack?, progress: (current: Int, total: Int) -> Unit) {
        val id = pack?.identifier ?: return
        // The set is shared by all instances, so add fails while this pack's download is still
        // running.
        if (!downloading.add(id)) return
        val files = ArrayList<Pair<String, String>>()
        // Tray first, then stickers, each saved under its file name or else the URL's last
        // segment.
        pack.trayImageUrl?.let { files.add((pack.trayImageFile ?: fileName(it)) to it) }
        pack.stickers?.forEach { s -> s.imageFileUrl?.let { files.add((s.imageFileName ?: fileName(it)) to it) } }
        Thread {
            // Whatever ends the download, the pack may be downloaded again
            try {
                // getExternalFilesDir(id) creates the folder, which is the same one as
                // dir(context, id).
                val dir = activity.getExternalFilesDir(id)!!
                files.forEachIndexed { i, (name, url) ->
                    try {
                        // Each file is written to name.part and then renamed, so an interrupted
                        // download never leaves a partial file under the real name.
                        val part = File(dir, "$name.part")
                        URL(url).openConnection().apply { connectTimeout = 15000; readTimeout = 15000 }
                            .getInputStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                        part.renameTo(File(dir, name))
                    } catch (e: Exception) {
                        Log.e("StickerBook", "download $url", e)
                        activity.runOnUiThread {
                            Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show()
                        }
                        // The first failure ends the whole download. Files already saved stay, and
                        // name.txt is not written.
                        return@Thread
                    }
                    // Once every file is in, the pack keeps its server name on the device
                    if (i == files.lastIndex) File(dir, "name.txt").writeText(pack.name ?: id)
                    // progress runs on the download thread, not the UI thread.
                    progress(i + 1, files.size)
                }
            } finally {
                downloading.remove(id)
            }
        }.start()
    }

    fun deletePack(context: Context, identifier: String?) {
        if (!identifier.isNullOrEmpty()) dir(context, identifier).deleteRecursively()
    }

    /**
     * Writes [bitmap] as WhatsApp takes it: a ".png" path is a tray (96x96 PNG under 50 KB), any
     * other a sticker (512x512 WebP under 100 KB, quality lowered until it fits).
     */
    fun makeSmallestBitmapCompatible(path: String, bitmap: Bitmap) {
        val tray = path.endsWith(".png", true)
        // The tray is 96 px and 50 KB at most; a sticker is 512 px and 100 KB at most.
        val size = if (tray) 96 else 512
        val max = if (tray) 50 * 1024 else 100 * 1024
        // WEBP is deprecated from API 30 in favour of WEBP_LOSSY.
        @Suppress("DEPRECATION")
        val format = if (tray) Bitmap.CompressFormat.PNG
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
        // Fit the image into the square, keeping its aspect ratio, on a transparent background
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // For example, 1024x512 into 512 gives scale 0.5, and the 512x256 result is drawn at top
        // 128.
        val scale = minOf(size.toFloat() / bitmap.width, size.toFloat() / bitmap.height)
        val w = (bitmap.width * scale).toInt()
        val h = (bitmap.height * scale).toInt()
        val left = (size - w) / 2
        val top = (size - h) / 2
        Canvas(out).drawBitmap(bitmap, null, Rect(left, top, left + w, top + h), Paint(Paint.FILTER_BITMAP_FLAG))
        var quality = 100
        var bytes: ByteArray
        // Quality steps down 100, 90, ... 0. PNG ignores quality, and after quality 0 the last
        // result is written whatever its size.
        do {
            val stream = ByteArrayOutputStream()
            out.compress(format, quality, stream)
            bytes = stream.toByteArray()
            quality -= 10
        } while (bytes.size > max && quality >= 0)
        File(path).writeBytes(bytes)
    }

    private companion object {
        /** Identifiers of the packs whose download is running. */
        val downloading: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
