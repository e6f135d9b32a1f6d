/*
 * Shows one user-made sticker pack as a grid where the user can fill empty slots with new
 * stickers, replace the tray image, send the pack on through addStickerPackToWhatsApp, or delete
 * it. onCreate reads the pack identifier and sets up the grid, and showData rebuilds every row
 * from StickerBook; onResume calls showData again, so files written while another screen was open
 * show up. Empty slots and the header open ImageEditorActivity, which returns its image through
 * ImageHolder.data. The launchers decode those bytes and save them into the pack's external files
 * folder. A full-screen preview overlays the grid and is hidden on scroll, tap or back.
 */
package com.norvitra.tips.games406.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.ActivityDetailBinding
import com.norvitra.tips.games406.holder.DetailButtonViewHolder
import com.norvitra.tips.games406.holder.DetailHeaderViewHolder
import com.norvitra.tips.games406.holder.StickerViewHolder
import com.ralrono.appmanager.AdsManager
import com.ralrono.appmanager.ServerManager
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.imageeditor.ImageEditorActivity
import com.ralrono.imageeditor.ImageHolder
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.AddStickerPackActivity
import com.ralrono.stickerwhatsapp.model.Sticker
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.xwray.groupie.GroupieAdapter
import java.io.File

class DetailCreateActivity : AddStickerPackActivity() {

    private lateinit var binding: ActivityDetailBinding
    var identifier = ""
    var groupieAdapter = GroupieAdapter()
    var stickerPathList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes the text "null" rather than a Kotlin null, because toString is
        // called on a nullable String.
        identifier = intent.getStringExtra("sticker_pack").toString()
        AdsManager().initBanner(this, binding.lyBannerAds)
        initToolbar()
        initComponent()
        showData()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Tools.setSystemBarColor(this, com.ralrono.materialx.ui.design.R.color.grey_5)
        Tools.setSystemBarLight(this)
    }

    private fun showData() {
        // The pack is loaded again on every call, so a pack that no longer exists, for example
        // after deletion, closes the screen.
        val stickerPack = StickerBook().getStickerPack(this, identifier)
        if (stickerPack == null) {
            finish()
            return
        }

        Log.d("LOG", "Create ${stickerPack.identifier}/${stickerPack.name}")
        supportActionBar!!.title = stickerPack.name
        // Clearing first matters because showData runs on every resume and from item callbacks;
        // without it rows would pile up.
        groupieAdapter.clear();
        // The first callback reloads the grid, and the second opens the editor whose result
        // trayLauncher saves as the tray image.
        groupieAdapter.add(DetailHeaderViewHolder(this, stickerPack, {
            showData()
        }, {
            trayLauncher.launch(intentImageEditor())
        }))
        groupieAdapter.add(DetailButtonViewHolder(this, stickerPack, {
            addStickerPackToWhatsApp(stickerPack)
        }))

        groupieAdapter.add(AdsViewHolder(this, 0, "detail"))

        // sortedBy on a nullable file name puts stickers with a null name first and orders the
        // rest by name.
        stickerPack.stickers!!.sortedBy { sticker -> sticker?.imageFileName }.forEach {
            groupieAdapter.add(StickerViewHolder(this, identifier, it) {
                showData()
            })
        }

        // Empty slots let the user add stickers until the pack is full
        if (stickerPack.stickers!!.isEmpty()) {
            groupieAdapter.add(StickerViewHolder(this, identifier, null) {})
            groupieAdapter.add(StickerViewHolder(this, identifier, null) {})
            groupieAdapter.add(StickerViewHolder(this, identifier, null) {})
        } else if (stickerPack.stickers!!.size == 1) {
            groupieAdapter.add(StickerViewHolder(this, identifier, null) {})
            groupieAdapter.add(StickerViewHolder(this, identifier, null) {})
        } else if (stickerPack.stickers!!.size < 30) {
            groupieAdapter.add(StickerViewHolder(this, identifier, null) {})
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        Tools.changeMenuIconColor(menu, ContextCompat.getColor(applicationContext, com.ralrono.materialx.ui.design.R.color.red_300));
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_deletepack) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(com.ralrono.materialx.ui.design.R.string.DELETE_CONFIRM)
            // Only the positive button deletes the pack and closes the screen; the negative button
            // just dismisses the dialog.
            builder.setPositiveButton(com.ralrono.materialx.ui.design.R.string.YES) { _: DialogInterface?, _: Int ->
                StickerBook().deletePack(this, identifier)
                finish()
            }
            builder.setNegativeButton(com.ralrono.materialx.ui.design.R.string.NO, null)
            builder.show()
        }
        // The parent handler still runs for every item, including home and delete.
        return super.onOptionsItemSelected(item)
    }

    private fun initComponent() {
        // Three columns: header, button and ad rows span all 3, and each sticker cell takes 1.
        var gridLayoutManager = GridLayoutManager(this, 3);
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (groupieAdapter.getItem(position) is AdsViewHolder) 3 else if (groupieAdapter.getItem(position) is DetailHeaderViewHolder) 3 else if (groupieAdapter.getItem(position) is DetailButtonViewHolder) 3 else 1
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = groupieAdapter
        // Only empty slots, where sticker is null, open the editor here; taps on filled sticker
        // cells do nothing in this listener.
        groupieAdapter.setOnItemClickListener { item, _ ->
            if (item is StickerViewHolder) {
                if (item.sticker == null) {
                    stickerLauncher.launch(intentImageEditor())
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                hidePreview()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.stickerDetailsExpandedSticker.setOnClickListener {
            hidePreview()
        }

        // The callback appends each returned path to stickerPathList, which intentImageEditor
        // hands to the editor; a null result leaves the list empty.
        ServerManager().getFolder(this, "Stickers") { result, _ ->
            if (result != null) {
                for (path in result) {
                    stickerPathList.add(path)
                }
            }
        }

        // Clears loose files from the pictures folder on each start; listFiles gives null when the
        // folder is absent, so nothing runs then.
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()?.forEach {
            it.delete()
        }
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires. On RESULT_OK every png in the pack folder is removed so only the
     * new tray remains. The editor must have left bytes in ImageHolder.data, since they are read
     * with !!.
     */
    private val trayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // delete tray before
                getExternalFilesDir(identifier)?.listFiles()?.filter { file ->
                    file.extension.lowercase()  == "png"
                }?.forEach {
                    it.delete()
                }
                // The millisecond timestamp gives each saved file a fresh name, so an earlier file
                // is never overwritten.
                var filename = "${System.currentTimeMillis()}" + ".png"
                val bitmap = BitmapFactory.decodeByteArray(ImageHolder.data, 0, ImageHolder.data!!.size)
                var objFile = File(getExternalFilesDir(identifier), filename)
                StickerBook().makeSmallestBitmapCompatible(objFile.absolutePath, bitmap!!)

            }
        }

    /**
     * Unlike the tray, nothing is deleted here, so each accepted edit adds one webp sticker.
     * Results are delivered before onResume, whose showData call then shows the new cell.
     */
    private val stickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                var filename = "${System.currentTimeMillis()}" + ".webp"
                val bitmap = BitmapFactory.decodeByteArray(ImageHolder.data, 0, ImageHolder.data!!.size)
                var objFile = File(getExternalFilesDir(identifier), filename)
                StickerBook().makeSmallestBitmapCompatible(objFile.absolutePath, bitmap!!)
            }
        }

    private fun intentImageEditor(): Intent {
        // clear the image left by a previous edit
        ImageHolder.data = null
        var intent = Intent(applicationContext, ImageEditorActivity::class.java)
        // The screen width is sent under the extra "height".
        intent.putExtra("height", getScreenWidth())
        intent.putStringArrayListExtra("stickers", stickerPathList)
        return intent

    }

    /**
     * Width in pixels of the default display, read through the application context's window
     * manager.
     */
    private fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        (applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        return displayMetrics.widthPixels
    }

    /**
     * Rebuilds the grid whenever the screen returns to the front, including after an editor result
     * has been saved.
     */
    override fun onResume() {
        super.onResume()
        showData()
    }

    /**
     * Back first closes an open preview; only a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.stickerDetailsExpandedSticker.visibility == View.VISIBLE) {
            hidePreview()
        } else {
            finish()
        }
    }

    /**
     * Restores full grid opacity, undoing the 0.2 dimming applied by showPreview.
     */
    private fun hidePreview() {
        binding.stickerDetailsExpandedSticker.visibility = View.GONE
        binding.recyclerView.alpha = 1f
    }

    /**
     * Works as a toggle: if the preview is open it closes; otherwise Fresco loads the sticker's
     * imageFileUrl with animations playing and the grid is dimmed behind it.
     */
    private fun showPreview(sticker: Sticker?) {
        if (binding.stickerDetailsExpandedSticker.visibility == View.VISIBLE) {
            hidePreview()
        } else {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(sticker?.imageFileUrl)
                .setAutoPlayAnimations(true)
                .build()
            binding.stickerDetailsExpandedSticker.controller = controller
            binding.stickerDetailsExpandedSticker.visibility = View.VISIBLE
            binding.recyclerView.alpha = 0.2f
        }
    }
}
