/*
 * Tests three parts of the sticker library: the files StickerBook.makeSmallestBitmapCompatible
 * writes, WhitelistCheck's question to WhatsApp's provider, and StickerContentProvider serving
 * packs found under the external files dir. FakeWhitelistProvider answers under WhatsApp's
 * whitelist authority, so WhitelistCheck can be tried before and after a com.whatsapp package is
 * installed in the shadow package manager. The provider test builds a pack folder with a tray,
 * three animated WebP headers and a stray text file. It then queries the metadata and sticker
 * lists and opens assets through the content resolver.
 */
package com.ralrono.stickerwhatsapp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.ralrono.stickerwhatsapp.model.StickerBook
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stands in for WhatsApp's whitelist provider: answers 1 only for the pack "added". */
class FakeWhitelistProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf("result")).apply {
            // The answer is 1 only when the path, the identifier "added" and the authority all
            // match; any other query, such as identifier=other, gets 0.
            val ok = uri.path == "/is_whitelisted" && uri.getQueryParameter("identifier") == "added" &&
                uri.getQueryParameter("authority") == "com.norvitra.tips.games406.stickercontentprovider"
            // Every query returns exactly one row, so a caller that moves to the first row always
            // finds a result.
            addRow(arrayOf(if (ok) 1 else 0))
        }
    /**
     * Writes are not supported: insert gives null, and delete and update report 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, v: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class StickerLibraryTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun makeSmallestBitmapCompatibleWritesWhatsAppSizes() {
        // The input is not square, 300 by 150, yet the tray PNG must come out 96 by 96.
        val bitmap = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val tray = File(ctx.filesDir, "t.png")
        val sticker = File(ctx.filesDir, "s.webp")
        // The two calls differ only in the path's extension, and the checks find a PNG for .png
        // and a WebP for .webp.
        StickerBook().makeSmallestBitmapCompatible(tray.path, bitmap)
        StickerBook().makeSmallestBitmapCompatible(sticker.path, bitmap)
        val png = ByteBuffer.wrap(tray.readBytes())
        // These are the first four bytes of the PNG signature. IHDR's width and height are the
        // big-endian ints at offsets 16 and 20, and ByteBuffer reads big-endian by default.
        assertEquals(0x89504E47.toInt(), png.getInt(0))
        assertEquals(96 to 96, png.getInt(16) to png.getInt(20))
        // The tray must be under 50 KB here and the sticker under 100 KB below.
        assertTrue(tray.length() < 50 * 1024)
        val webp = sticker.readBytes()
        // "RIFF" at offset 0 and "WEBP" at offset 8 form the WebP container header; bytes 4 to 7
        // are the chunk size.
        assertEquals("RIFF", String(webp, 0, 4))
        assertEquals("WEBP", String(webp, 8, 4))
        assertTrue(sticker.length() < 100 * 1024)
    }

    @Test
    fun isWhitelistedAsksTheInstalledWhatsApp() {
        // The provider exists before WhatsApp is installed, so the first false shows that the
        // installed package is needed for a true answer.
        Robolectric.setupContentProvider(FakeWhitelistProvider::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        assertFalse(WhitelistCheck.isWhitelisted(ctx, "added"))
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
        })
        assertTrue(WhitelistCheck.isWhitelisted(ctx, "added"))
        // With WhatsApp installed, another identifier still gets the provider's 0.
        assertFalse(WhitelistCheck.isWhitelisted(ctx, "other"))
    }

    @Test
    fun contentProviderServesPacksOnTheDevice() {
        // The folder name is the pack identifier, as the metadata query shows.
        val dir = ctx.getExternalFilesDir("01_Cars-Sport_Cars")!!
        File(dir, "tray.png").writeBytes(byteArrayOf(1, 2))
        // an animated WebP header: RIFF, WEBP, VP8X chunk with the animation flag
        val animated = "RIFF\u0000\u0000\u0000\u0000WEBPVP8X\u0000\u0000\u0000\u0000\u0002".toByteArray()
        listOf("b.webp", "a.webp", "c.webp").forEach { File(dir, it).writeBytes(animated) }
        // This file is neither tray nor sticker, so it must not be listed or served.
        File(dir, "notes.txt").writeText("x")
        // Creates an empty Pictures folder next to the pack; the metadata still expects one row,
        // so this folder is not reported as a pack.
        ctx.getExternalFilesDir("Pictures")
        Robolectric.setupContentProvider(StickerContentProvider::class.java, "com.norvitra.tips.games406.stickercontentprovider")
        val base = "content://com.norvitra.tips.games406.stickercontentprovider/"
        val r = ctx.contentResolver
        r.query(Uri.parse(base + "metadata"), null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("01_Cars-Sport_Cars", it.getString(it.getColumnIndexOrThrow("sticker_pack_identifier")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
            assertEquals(1, it.getInt(it.getColumnIndexOrThrow("animated_sticker_pack")))
        }
        r.query(Uri.parse(base + "metadata/01_Cars-Sport_Cars"), null, null, null, null)!!.use { assertEquals(1, it.count) }
        r.query(Uri.parse(base + "stickers/01_Cars-Sport_Cars"), null, null, null, null)!!.use {
            // generateSequence stops at the first null, which comes when moveToNext passes the
            // last row. The names must come back as a, b, c although they were written as b, a, c.
            val names = generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow("sticker_file_name")) else null }
            assertEquals(listOf("a.webp", "b.webp", "c.webp"), names.toList())
        }
        // read without closing: closing a descriptor needs java.io opened to Robolectric
        val tray = r.openInputStream(Uri.parse(base + "stickers_asset/01_Cars-Sport_Cars/tray.png"))!!.readBytes()
        assertEquals(listOf<Byte>(1, 2), tray.toList())
        // Opening notes.txt must throw FileNotFoundException; if it does not, the next line fails
        // the test.
        try {
            r.openInputStream(Uri.parse(base + "stickers_asset/01_Cars-Sport_Cars/notes.txt"))
            throw AssertionError("a file that is not the pack's tray or sticker was served")
        } catch (e: FileNotFoundException) {
        }
    }
}
