/*
 * Groupie item for the header of a sticker pack detail screen. It shows the pack's name,
 * publisher, sticker count, animated badge and tray image. Editing controls appear only when the
 * pack identifier contains the app's package name. editName runs a rename dialog that updates the
 * in-memory pack, saves the new name to name.txt in the pack's external files directory, and then
 * calls onNameChanged so the owner can refresh. Tray editing is left entirely to the editTray
 * callback. bind expects a non-null stickerPack with a non-null identifier.
 */
package com.norvitra.tips.games406.holder

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.norvitra.tips.games406.R
import com.norvitra.tips.games406.databinding.DetailHeaderBinding
import com.ralrono.materialx.ui.design.utils.Tools
import com.ralrono.stickerwhatsapp.model.StickerPack
import com.xwray.groupie.viewbinding.BindableItem
import java.io.File

class DetailHeaderViewHolder(
    private val activity: Activity,
    val stickerPack: StickerPack?,
    var onNameChanged: () -> Unit,
    var editTray: () -> Unit
) : BindableItem<DetailHeaderBinding>() {

    override fun getLayout(): Int = R.layout.detail_header

    override fun initializeViewBinding(view: View): DetailHeaderBinding {
        return DetailHeaderBinding.bind(view)
    }

    override fun bind(binding: DetailHeaderBinding, position: Int) {
        binding.stickerPackAnimationIndicator.visibility =
            if (stickerPack!!.animatedStickerPack) View.VISIBLE else View.GONE
        binding.packName.text = stickerPack.name
        binding.author.text = stickerPack.publisher

        // The image is loaded from trayImageUrl, but only when trayImageFile is set.
        if (!stickerPack.trayImageFile.isNullOrEmpty()) {
            Tools.displayImageOriginal(activity, binding.trayImage, stickerPack.trayImageUrl)
        }
        Log.d("LOG", "trayImageUrl " + stickerPack.trayImageUrl)
        binding.packSize.text = "${stickerPack.stickers?.size} stickers"

        if (stickerPack.identifier!!.contains(activity.packageName)) {
            binding.editStickericon.visibility = View.VISIBLE
            binding.editStickerpack.visibility = View.VISIBLE
        } else {
            binding.editStickericon.visibility = View.GONE
            binding.editStickerpack.visibility = View.GONE
        }

        binding.editStickerpack.setOnClickListener {
            editName()
        }

        binding.editStickericon.setOnClickListener {
            editTray()
        }

        // This runs after the package-name check, so when there is no tray file it hides the icon
        // button even for a locally made pack. Tapping the empty tray image then opens editTray
        // instead, for any pack.
        if (stickerPack.trayImageFile.isNullOrEmpty()) {

            binding.editStickericon.visibility = View.GONE
            binding.trayImage.setOnClickListener {
                editTray()
            }
        }

    }

    private fun editName() {

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_pack_name)
        dialog.setCancelable(true)
        // Fresh layout params are copied from the dialog's own window and set to wrap content;
        // they are applied at the end, after show.
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        val edName = dialog.findViewById<EditText>(R.id.edName)
        edName.setText(stickerPack?.name)

        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.bt_cancel)
        btnCancel.setOnClickListener { dialog.dismiss() }
        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.bt_submit)
        btnSubmit.setOnClickListener {

            // Trimming removes spaces and control characters at both ends, so input made only of
            // spaces counts as empty and is rejected.
            var name = edName.text.toString().trim { it <= ' ' }

            if (name.isEmpty()) {
                Toast.makeText(activity, "Please fill name", Toast.LENGTH_SHORT).show()
            } else {
                stickerPack?.name = name
                // getExternalFilesDir with the pack identifier as its type gives a separate folder
                // for each pack, and writeText replaces any name saved before.
                val file =
                    File(activity.getExternalFilesDir(stickerPack?.identifier), "name.txt")
                if (!file.exists()) {
                    file.createNewFile()
                }
                file.writeText(name)

                dialog.dismiss()
                // onNameChanged runs only after the file is written and the dialog is closed, so
                // whatever refreshes the screen sees the new name.
                onNameChanged()
            }
        }

        dialog.show()
        dialog.window!!.attributes = lp

    }
}
