/*
 * Exposes the packs found by StickerBook in the column shape of the sticker contract. It returns
 * metadata rows for all packs or for one, sticker file rows for one pack, and read-only file
 * access to a pack's tray and stickers. Each query builds a fresh StickerBook and reads the
 * folders again, so the rows reflect the disk at query time. Insert, update and delete throw
 * UnsupportedOperationException.
 */
package com.ralrono.stickerwhatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.ralrono.stickerwhatsapp.model.StickerPack
import java.io.File
import java.io.FileNotFoundException

/** Serves the packs on the device as WhatsApp's sticker contract reads them. */
class StickerContentProvider : ContentProvider() {

    /**
     * Codes 1 to 4 set up here are shared by query, getType and openFile.
     */
    private lateinit var matcher: UriMatcher

    override fun onCreate(): Boolean {
        val authority = authority(context!!)
        matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, METADATA, 1)
            addURI(authority, "$METADATA/*", 2)
            addURI(authority, "$STICKERS/*", 3)
            addURI(authority, "$STICKERS_ASSET/*/*", 4)
        }
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        val ctx = context!!
        val book = StickerBook()
        // Code 4 file URIs fall to else here and throw; they are served only through openFile.
        val cursor = when (matcher.match(uri)) {
            1 -> packs(ctx, book.getStickerPackList(ctx))
            // An unknown identifier gives an empty cursor rather than an error, since
            // listOfNotNull drops the null pack.
            2 -> packs(ctx, listOfNotNull(book.getStickerPack(ctx, uri.lastPathSegment)))
            3 -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji", "sticker_accessibility_text")).apply {
                // Emoji and accessibility text are empty strings for every sticker.
                book.getStickerPack(ctx, uri.lastPathSegment)?.stickers?.forEach { addRow(arrayOf(it.imageFileName, "", "")) }
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        cursor.setNotificationUri(ctx.contentResolver, uri)
        return cursor
    }

    private fun packs(ctx: Context, list: List<StickerPack>) = MatrixCursor(
        arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy", "sticker_pack_license_agreement",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"
        )
    ).apply {
        for (p in list) {
            // The version changes whenever a file of the pack changes, so WhatsApp reloads edited packs
            val version = StickerBook().dir(ctx, p.identifier!!).listFiles()?.maxOfOrNull { it.lastModified() } ?: 0
            // Values follow the column order above. whatsapp_will_not_cache_stickers is 0, and
            // animated_sticker_pack is 1 or 0.
            addRow(
                arrayOf<Any?>(
                    p.identifier, p.name, p.publisher, p.trayImageFile,
                    "https://play.google.com/store/apps/details?id=" + ctx.packageName, "", "", "", "", "",
                    version.toString(), 0, if (p.animatedStickerPack) 1 else 0
                )
            )
        }
    }

    override fun getType(uri: Uri): String? {
        val authority = authority(context!!)
        return when (matcher.match(uri)) {
            1 -> "vnd.android.cursor.dir/vnd.$authority.$METADATA"
            2 -> "vnd.android.cursor.item/vnd.$authority.$METADATA"
            3 -> "vnd.android.cursor.dir/vnd.$authority.$STICKERS"
            // The type is chosen by extension: ".png" in any case gives image/png, and any other
            // name gives image/webp.
            4 -> if (uri.lastPathSegment!!.endsWith(".png", true)) "image/png" else "image/webp"
            else -> null
        }
    }

    /** stickers_asset/<identifier>/<file>: only the tray and the stickers of a pack on the device. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val seg = uri.pathSegments
        // The URI form is checked before the segments are read; seg[1] is the identifier and
        // seg[2] the file name.
        if (matcher.match(uri) != 4) throw FileNotFoundException(uri.toString())
        val book = StickerBook()
        val pack = book.getStickerPack(context!!, seg[1])
        val name = seg[2]
        // Any name other than the pack's tray or one of its listed stickers is refused, name.txt
        // included.
        if (pack == null || (pack.trayImageFile != name && pack.stickers!!.none { it.imageFileName == name }))
            throw FileNotFoundException(uri.toString())
        val file = File(book.dir(context!!, seg[1]), name)
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException()

    companion object {
        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"

        // The intent in AddStickerPackActivity and the whitelist query send this same value.
        fun authority(context: Context) = context.packageName + ".stickercontentprovider"
    }
}
