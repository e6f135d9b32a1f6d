/*
 * Binds one sticker pack to a reusable list row as a Groupie item, filling the tray image,
 * publisher, title, sticker count, a preview strip and an animation badge. A pack counts as
 * user-created when its identifier contains the app's package name. That test chooses which detail
 * screen a tap opens and, for packs that are neither whitelisted nor downloaded, which status icon
 * is shown. Every bind rebuilds the preview strip and re-sets the click listener, so a recycled
 * row carries nothing over from the pack it showed before.
 */
package com.norvitra.tips.games406.holder

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.activity.DetailActivity
import com.norvitra.tips.games406.activity.DetailCreateActivity
import com.norvitra.tips.games406.databinding.StickerPacksListItemBinding
import com.ralrono.appmanager.AdsManager
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.WhitelistCheck
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.ralrono.stickerwhatsapp.model.StickerPack
import com.xwray.groupie.viewbinding.BindableItem

class StickerPackViewHolder(
    private val activity: Activity,
    val stickerPack: StickerPack?
) : BindableItem<StickerPacksListItemBinding>() {
    override fun getLayout(): Int {
        return R.layout.sticker_packs_list_item
    }

    override fun initializeViewBinding(view: View): StickerPacksListItemBinding {
        return StickerPacksListItemBinding.bind(view)
    }

    override fun bind(binding: StickerPacksListItemBinding, position: Int) {
        // The tray URL is loaded only when the pack has a tray image file name.
        if (!stickerPack?.trayImageFile.isNullOrEmpty()) {
            Tools.displayImageOriginal(
                activity,
                binding.trayImage,
                stickerPack?.trayImageUrl
            )
        } else {
            // A reused row must not keep the tray of the pack it showed before
            Tools.displayImageOriginal(activity, binding.trayImage, null)
        }
        Log.d("LOG", "trayImageUrl ${stickerPack?.trayImageUrl}")

        binding.stickerPackPublisher.text = stickerPack?.publisher

        binding.stickerPackTitle.text = stickerPack?.name

        // Previews from the row's earlier bind are cleared first, or a reused row would stack the
        // new previews after the old ones.
        binding.stickerPacksListItemImageList.removeAllViews()

        var stickerArrayIndex = 0
        // stickerPack and its sticker list must be non-null here, since the !! throws otherwise.
        // The smart cast it gives lets the lines below drop the safe calls.
        binding.stickerPackFilesize.text = "${stickerPack?.stickers!!.size} stickers"
        // Only the first five stickers are shown as a preview row
        for (sticker in stickerPack.stickers!!) {
            // The loop still walks every sticker but inflates views only for the first five. For
            // example, a pack of 30 stickers shows "30 stickers" and five preview images.
            if (stickerArrayIndex < 5) {
                val rowView: View = LayoutInflater
                    .from(activity)
                    .inflate(
                        R.layout.sticker_packs_list_image_item,
                        binding.stickerPacksListItemImageList,
                        false
                    )
                // The cast only holds while the inflated layout's root is a SimpleDraweeView.
                val draweeView: SimpleDraweeView = rowView as SimpleDraweeView
                draweeView.setImageURI(sticker!!.imageFileUrl)
                // Inflating with the strip as parent but not attached gives LinearLayout params,
                // which makes this cast hold.
                val layoutParams = draweeView.layoutParams as LinearLayout.LayoutParams
                // Each preview gets 10 extra pixels of right margin on top of the margin set in
                // its layout.
                layoutParams.setMargins(
                    layoutParams.leftMargin, layoutParams.topMargin,
                    layoutParams.rightMargin + 10, layoutParams.bottomMargin
                )
                draweeView.layoutParams = layoutParams
                binding.stickerPacksListItemImageList.addView(rowView)
                stickerArrayIndex++
            }
        }
        binding.stickerPackAnimationIndicator
            .visibility = if ( stickerPack.animatedStickerPack) View.VISIBLE
        else View.GONE
        binding.lyItemList.setOnClickListener {
            val identifier = stickerPack.identifier!!
            // Packs whose identifier contains the app's package name were created by the user
            if(identifier.contains(activity.packageName))
            {
                // A user-created pack passes only its identifier to the creation screen. Any other
                // pack passes the pack object itself.
                val intent = Intent(activity, DetailCreateActivity::class.java)
                intent.putExtra("sticker_pack", stickerPack.identifier)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, DetailActivity::class.java)
                intent.putExtra("sticker_pack", stickerPack)
                activity.startActivity(intent)
            }
            // The interstitial is requested after the detail activity has been started.
            AdsManager().showInterstitial(activity)
        }
        // The status icon is a check when whitelisted, a launch icon when the assets are
        // downloaded or the pack is user-created, and a download icon otherwise.
        if(WhitelistCheck.isWhitelisted(activity, stickerPack.identifier.toString())) {
            binding.stickerPackIconStatus.setImageResource(com.ralrono.materialx.ui.design.R.drawable.ic_check_circle)
        }
        else if(StickerBook().isAssetDownloaded(activity,stickerPack))
        {
            binding.stickerPackIconStatus.setImageResource(com.ralrono.materialx.ui.design.R.drawable.ic_launch)
        } else {
            if(stickerPack.identifier!!.contains(activity.packageName))
            {
                binding.stickerPackIconStatus.setImageResource(com.ralrono.materialx.ui.design.R.drawable.ic_launch)
            }
            else
            {
                binding.stickerPackIconStatus.setImageResource(com.ralrono.materialx.ui.design.R.drawable.ic_file_download)
            }
        }
    }
}
