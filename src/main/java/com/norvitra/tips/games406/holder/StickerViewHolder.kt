package com.norvitra.tips.games406.holder

import android.app.Activity
import android.view.View

import com.facebook.drawee.backends.pipeline.Fresco
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.StickerImageItemBinding
import com.ralrono.stickerwhatsapp.model.Sticker
import com.xwray.groupie.viewbinding.BindableItem

import java.io.File

/**
 * A null sticker stands for the "add" tile. onDeleted runs after a delete so the caller can refresh
 * the list.
 */
class StickerViewHolder(
    private val activity: Activity,
    val identifier: String,
    val sticker: Sticker?,
    var onDeleted: () -> Unit,
) : BindableItem<StickerImageItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.sticker_image_item
    }

    override fun initializeViewBinding(view: View): StickerImageItemBinding {
        return StickerImageItemBinding.bind(view)
    }

    override fun bind(binding: StickerImageItemBinding, position: Int) {
        if (sticker == null) {
            binding.stickerPreview.setActualImageResource(R.drawable.add_icon)
        } else {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(sticker.imageFileUrl)
                .setAutoPlayAnimations(true)
                .build()
            binding.stickerPreview.controller = controller
        }
        // Deleting is only offered for stickers of user-created packs
        if(identifier.contains(activity.packageName)) {
            // The add tile never gets a delete button, even in a user-created pack.
            binding.btnDelete.visibility = if (sticker == null) View.GONE
            else View.VISIBLE
        } else {
            binding.btnDelete.visibility = View.GONE
        }
        binding.btnDelete.setOnClickListener {
            // The file is resolved under the app's external files directory named by the
            // identifier. The delete result is ignored, and onDeleted runs either way.
            val path = File(activity.getExternalFilesDir(identifier), sticker?.imageFileName)
            path.delete()
            onDeleted.invoke()
        }
    }
}
