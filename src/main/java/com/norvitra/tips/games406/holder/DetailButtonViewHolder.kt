/*
 * Groupie list item that draws a sticker pack's action card and wires its share and action
 * buttons. Each time bind runs it asks WhitelistCheck whether WhatsApp already lists the pack and
 * asks StickerBook whether the pack's assets are on disk. From those answers it shows one of three
 * states: an "already added" text, a green add button, or a blue download button. A pack with too
 * few stickers gets a greyed, disabled button. Tapping the action button either calls
 * addToWhatsApp straight away, or starts a download whose progress updates this same binding and
 * then calls addToWhatsApp.
 */
package com.norvitra.tips.games406.holder

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.DetailButtonBinding
import com.ralrono.appmanager.AppManager
import com.ralrono.stickerwhatsapp.WhitelistCheck
import com.ralrono.stickerwhatsapp.model.StickerBook
import com.ralrono.stickerwhatsapp.model.StickerPack
import com.xwray.groupie.viewbinding.BindableItem

class DetailButtonViewHolder(
    private val activity: Activity,
    val stickerPack: StickerPack?,
    var addToWhatsApp: () -> Unit
) : BindableItem<DetailButtonBinding>() {

    override fun getLayout(): Int = R.layout.detail_button

    override fun initializeViewBinding(view: View): DetailButtonBinding {
        return DetailButtonBinding.bind(view)
    }

    override fun bind(binding: DetailButtonBinding, position: Int) {
        // Both checks run on every bind, so scrolling the item back into view shows the pack's
        // current status.
        val isAdd = WhitelistCheck.isWhitelisted(activity, stickerPack?.identifier.toString())
        val isDownload = StickerBook().isAssetDownloaded(activity, stickerPack)

        if (isAdd) {
            binding.alreadyAddedText.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
        } else {
            binding.alreadyAddedText.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE

            // Views are reused between bindings, so progress, status text and icon are reset here;
            // otherwise progress left over from an earlier download could still be showing.
            binding.progressBar.progress = 0
            binding.tvStatus.text = ""
            binding.tvStatus.visibility = View.GONE
            binding.iconDownload.visibility = View.VISIBLE

            if (isDownload) {
                binding.tvDownload.text = activity.getString(com.ralrono.stickerwhatsapp.R.string.add_to_whatsapp)
                binding.iconDownload.setImageResource(R.drawable.sticker_3rdparty_add)
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        com.ralrono.materialx.ui.design.R.color.green_600
                    )
                )
            } else {
                // A pack whose identifier contains the app's package name counts as locally made,
                // so it gets the add button even though its assets are not reported as downloaded.
                if (stickerPack!!.identifier!!.contains(activity.packageName)) {
                    binding.tvDownload.text = activity.getString(com.ralrono.stickerwhatsapp.R.string.add_to_whatsapp)
                    binding.iconDownload.setImageResource(R.drawable.sticker_3rdparty_add)
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            com.ralrono.materialx.ui.design.R.color.green_600
                        )
                    )
                } else {
                    binding.tvDownload.text = "Download"
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            com.ralrono.materialx.ui.design.R.color.blue_600
                        )
                    )
                    binding.iconDownload.setImageResource(com.ralrono.materialx.ui.design.R.drawable.ic_file_download)
                }
            }

            // Packs with 0, 1 or 2 stickers get a disabled button, and the grey colour replaces
            // whichever green or blue was set above.
            if (stickerPack?.stickers!!.size > 2) {
                binding.buttonAction.isEnabled = true
            } else {
                binding.buttonAction.isEnabled = false
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        com.ralrono.materialx.ui.design.R.color.grey_60
                    )
                )
            }
        }

        // The share button is wired in every state, including when the pack is already added.
        binding.buttonShare.setOnClickListener {
            AppManager().shareApp(activity, activity.getString(R.string.app_name))
        }

        // Checked at tap time, so once a download finishes a second tap adds the pack even before
        // the item is rebound.
        binding.buttonAction.setOnClickListener {
            if (StickerBook().isAssetDownloaded(activity, stickerPack)) {
                addToWhatsApp()
            } else {
                // The progress callback is re-posted with runOnUiThread, so the binding's views
                // are changed only on the UI thread.
                StickerBook().downloadAsset(activity, stickerPack) { current, total ->
                    Log.d("LOG", "" + current + total)
                    activity.runOnUiThread {
                        // The float division matters: current 3 and total 12 give 3/12*100 = 25.0,
                        // so 25, while integer division would give 0 until the end.
                        val progress = (current.toFloat() / total * 100).toInt() // Calculate progress percentage
                        binding.progressBar.progress = progress
                        binding.tvDownload.text = "Downloading..."
                        binding.tvStatus.text = "$progress%"
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.iconDownload.visibility = View.GONE

                        // On the final callback the card switches to the add-to-WhatsApp state and
                        // addToWhatsApp runs once.
                        if (current >= total) {
                            binding.tvDownload.text = activity.getString(com.ralrono.stickerwhatsapp.R.string.add_to_whatsapp)
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    com.ralrono.materialx.ui.design.R.color.green_600
                                )
                            )

                            binding.progressBar.progress = 0
                            binding.tvStatus.visibility = View.GONE
                            binding.iconDownload.visibility = View.VISIBLE
                            binding.iconDownload.setImageResource(R.drawable.sticker_3rdparty_add)
                            addToWhatsApp()
                        }
                    }
                }
            }
        }
    }

}
