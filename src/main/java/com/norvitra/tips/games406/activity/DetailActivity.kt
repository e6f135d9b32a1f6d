/*
 * Shows one sticker pack, received through the launching intent, as a three-column grid with
 * full-width header, add-button and ad rows above the pack's stickers. onCreate reads the pack
 * first and finishes if it is absent, so initToolbar and initComponent only run with a non-null
 * stickerPack. Tapping a sticker loads it into an expanded preview view and dims the grid.
 * Scrolling, tapping the preview or pressing back hides the preview again. When the pack is
 * reported as downloaded, an options menu offers to delete it after confirmation.
 */
package com.norvitra.tips.games406.activity

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import com.ralrono.appmanager.holder.AdsViewHolder
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.AddStickerPackActivity
import com.ralrono.stickerwhatsapp.model.Sticker
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.ralrono.stickerwhatsapp.model.StickerPack
import com.xwray.groupie.GroupieAdapter

class DetailActivity : AddStickerPackActivity() {
    private lateinit var binding: ActivityDetailBinding
    /**
     * Set once in onCreate from the "sticker_pack" extra; later code reads it with ?. or !! and
     * relies on the null check there.
     */
    var stickerPack: StickerPack? = null
    /**
     * One adapter is shared by the grid, the span lookup and onResume; rows are added as header,
     * button, ad, then stickers.
     */
    var groupieAdapter: GroupieAdapter = GroupieAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older releases use
        // the untyped one.
        stickerPack =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "sticker_pack", StickerPack::class.java
            ) else intent.getParcelableExtra("sticker_pack")
        // The return is needed so that no banner load or list setup runs on an activity that is
        // already finishing.
        if (stickerPack == null) {
            finish()
            return
        }
        Log.d("LOG","Detail " + stickerPack?.identifier + "/" + stickerPack?.name)
        AdsManager().initBanner(this, binding.lyBannerAds, 1, "detail")

        initToolbar()
        initComponent()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = stickerPack?.name
        Tools.setSystemBarColor(this, com.ralrono.materialx.ui.design.R.color.white)
        Tools.setSystemBarLight(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only when isAssetDownloaded returns true, so action_deletepack can
        // only be selected for such packs.
        if (StickerBook().isAssetDownloaded(this, stickerPack)) {
            menuInflater.inflate(R.menu.menu_delete, menu)
            Tools.changeMenuIconColor(
                menu,
                ContextCompat.getColor(applicationContext, com.ralrono.materialx.ui.design.R.color.red_300)
            )
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_deletepack) {
            val builder = AlertDialog.Builder(this@DetailActivity)
            builder.setTitle(com.ralrono.materialx.ui.design.R.string.DELETE_CONFIRM)
            // Deletion and finish happen only on the positive button; the negative button's null
            // listener just dismisses the dialog.
            builder.setPositiveButton(com.ralrono.materialx.ui.design.R.string.YES) { _: DialogInterface, _: Int ->
                StickerBook().deletePack(this@DetailActivity, stickerPack?.identifier)
                finish()
            }
            builder.setNegativeButton(com.ralrono.materialx.ui.design.R.string.NO, null)
            builder.show()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initComponent() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        // Header, button and ad rows span the full width; stickers take one column each
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: position 0 (header) gets 3 spans, a whole row; positions 3 onward
                // (stickers) get 1 span each, so stickers form rows of three.
                return when (groupieAdapter.getItem(position)) {
                    is AdsViewHolder -> 3
                    is DetailHeaderViewHolder -> 3
                    is DetailButtonViewHolder -> 3
                    else -> 1
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager

        binding.recyclerView.adapter = groupieAdapter

        // Only sticker rows react to clicks; clicks on the header, button or ad rows fall through
        // unhandled.
        groupieAdapter.setOnItemClickListener { item, _ ->
            if (item is StickerViewHolder) {
                showPreview(item.sticker)
            }

        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll callback closes an open preview, so the dimmed grid does not move
                // underneath it.
                hidePreview()
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        groupieAdapter.add(DetailHeaderViewHolder(this, stickerPack, {}, {}))
        groupieAdapter.add(DetailButtonViewHolder(this, stickerPack) {
            // Here this is the activity, so the pack passed is the field read in onCreate.
            addStickerPackToWhatsApp(this.stickerPack)
        })

        groupieAdapter.add(AdsViewHolder(this, 0, "detail"))

        // Sorting by imageFileName makes the grid order follow file names rather than the order
        // stored in the pack.
        var stickers = stickerPack?.stickers?.sortedBy { it.imageFileName }
        for (item in stickers!!) {
            groupieAdapter.add(StickerViewHolder(this, stickerPack?.identifier!!, item) {

            })
        }

        binding.stickerDetailsExpandedSticker.setOnClickListener { hidePreview() }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all rows on each resume, including the first one right after onCreate.
        groupieAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Back first closes an open preview; only a second press leaves the activity.
        if (binding.stickerDetailsExpandedSticker.visibility == View.VISIBLE) {
            hidePreview()
        } else {
            finish()
        }
    }

    private fun hidePreview() {
        binding.stickerDetailsExpandedSticker.visibility = View.GONE
        binding.recyclerView.alpha = 1f
    }

    private fun showPreview(sticker: Sticker?) {
        // Tapping a sticker while a preview is open closes the preview instead of switching to the
        // tapped sticker.
        if (binding.stickerDetailsExpandedSticker.visibility == View.VISIBLE) {
            hidePreview()
        } else {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(sticker?.imageFileUrl)
                .setAutoPlayAnimations(true)
                .build()
            binding.stickerDetailsExpandedSticker.controller = controller
            binding.stickerDetailsExpandedSticker.visibility = View.VISIBLE
            // The grid is dimmed to 20% opacity behind the preview; hidePreview restores it to 1f.
            binding.recyclerView.alpha = .2f
        }
    }


}
