/*
 * Builds a square canvas from the height extra and wraps it in a PhotoEditor. The editor is driven
 * from a horizontal tool list, a filter strip and bottom sheets, all made from the Row item and
 * the adapter helper. Shape and brush settings live in one ShapeBuilder, which both property
 * sheets change and applyShape pushes to the editor. Saving flattens the canvas to PNG bytes in
 * ImageHolder.data. The eraser tool uses that same field to send the image to ImageEraserActivity
 * and to take its result back.
 */
package com.ralrono.imageeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrono.imageeditor.databinding.ActivityImageEditorBinding
import com.ralrono.imageeditor.databinding.AddTextDialogBinding
import com.ralrono.imageeditor.databinding.ColorPickerItemListBinding
import com.ralrono.imageeditor.databinding.FragmentBottomPropertiesDialogBinding
import com.ralrono.imageeditor.databinding.FragmentBottomShapesDialogBinding
import com.ralrono.imageeditor.databinding.FragmentBottomStickerEmojiDialogBinding
import com.ralrono.imageeditor.databinding.RowEditingToolsBinding
import com.ralrono.imageeditor.databinding.RowEmojiBinding
import com.ralrono.imageeditor.databinding.RowFilterViewBinding
import com.ralrono.imageeditor.databinding.RowStickerBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoFilter
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.io.ByteArrayOutputStream

/**
 * The sticker editor: extras "height" (canvas size in pixels) and "stickers" (image URLs); on save
 * the edited image goes as PNG bytes into ImageHolder.data with RESULT_OK.
 */
class ImageEditorActivity : AppCompatActivity() {

    lateinit var binding: ActivityImageEditorBinding
    lateinit var photoEditor: PhotoEditor
    /**
     * One builder serves both the shape sheet and the brush sheet, so size, color and opacity set
     * in one carry over to the other.
     */
    private val shapeBuilder = ShapeBuilder()
    /**
     * Grid row i shows entry i, and a pick adds the entry at that same index.
     */
    private val emojis = listOf(
        "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE21", "\uD83D\uDE2D",
        "\uD83D\uDC4D", "\uD83D\uDC4F", "\u2764\uFE0F", "\uD83D\uDD25", "\u2B50", "\uD83C\uDF89",
        "\uD83D\uDE97", "\uD83C\uDFC6", "\uD83D\uDCAF", "\uD83D\uDE80"
    )

    /**
     * A cancelled pick gives a null uri, and a stream that fails to decode gives a null bitmap;
     * either way the canvas is unchanged.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { contentResolver.openInputStream(it)?.use { s -> BitmapFactory.decodeStream(s) } }?.let { setSource(it) }
    }
    /**
     * A cancelled capture gives null and changes nothing.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { setSource(it) }
    }
    /**
     * save set ImageHolder.data just before the eraser launched. A result other than RESULT_OK
     * leaves the canvas as it was.
     */
    private val eraserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = ImageHolder.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // The image sent to the eraser was captured with the added views drawn in, so they are
            // removed before it becomes the new source.
            photoEditor.clearAllViews()
            setSource(BitmapFactory.decodeByteArray(data, 0, data.size))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, the canvas is as wide as the screen in pixels and equally tall; a
        // 1080-pixel-wide screen gives a 1080 by 1080 bitmap.
        val size = intent.getIntExtra("height", resources.displayMetrics.widthPixels)
        binding.imgStickerMainLayout.layoutParams.height = size
        // A transparent canvas until an image is picked, so a sticker keeps its see-through background.
        setSource(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888))
        photoEditor = PhotoEditor.Builder(this, binding.photoEditorView).build()

        binding.rvConstraintTools.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each tool is keyed by its label string ID, and onTool switches on that ID.
        val tools = listOf(
            R.string.ie_shape to R.drawable.ie_shape, R.string.ie_text to R.drawable.ie_text,
            R.string.ie_eraser to R.drawable.ie_eraser, R.string.ie_filter to R.drawable.ie_filter,
            R.string.ie_emoji to R.drawable.ie_emoji, R.string.ie_sticker to R.drawable.ie_sticker
        )
        // The click position indexes tools, which is in the same order as the rows.
        binding.rvConstraintTools.adapter = adapter(tools.map { (name, icon) ->
            Row(R.layout.row_editing_tools, RowEditingToolsBinding::bind) {
                it.txtTool.setText(name)
                it.imgToolIcon.setImageResource(icon)
            }
        }) { onTool(tools[it].first) }
        binding.rvFilterView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val filters = PhotoFilter.values()
        // Labels swap underscores for spaces, so BLACK_WHITE shows as BLACK WHITE. A click applies
        // the filter at the same index.
        binding.rvFilterView.adapter = adapter(filters.map { filter ->
            Row(R.layout.row_filter_view, RowFilterViewBinding::bind) { it.txtFilterName.text = filter.name.replace('_', ' ') }
        }) { photoEditor.setFilterEffect(filters[it]) }

        binding.imgGallery.setOnClickListener { galleryLauncher.launch("image/*") }
        // TakePicturePreview takes no input, hence null.
        binding.imgCamera.setOnClickListener { cameraLauncher.launch(null) }
        binding.imgUndo.setOnClickListener { photoEditor.undo() }
        binding.imgRedo.setOnClickListener { photoEditor.redo() }
        binding.imgColor.setOnClickListener {
            binding.txtCurrentTool.setText(R.string.ie_brush)
            showBrushSheet()
        }
        binding.imgClose.setOnClickListener { finish() }
        binding.imgSave.setOnClickListener {
            // The activity ends only when the bitmap is ready, since saveAsBitmap reports through
            // a callback.
            save {
                ImageHolder.data = it
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back first hides an open filter strip; only a second press leaves the screen.
        if (binding.rvFilterView.visibility == View.VISIBLE) showFilters(false) else super.onBackPressed()
    }

    private fun setSource(bitmap: Bitmap) {
        binding.photoEditorView.source.setImageBitmap(bitmap)
    }

    private fun save(done: (ByteArray) -> Unit) {
        // Added views stay on the canvas after the capture. PNG is lossless, so the quality of 100
        // has no effect.
        photoEditor.saveAsBitmap(SaveSettings.Builder().setTransparencyEnabled(false).setClearViewsEnabled(false).build(), object : OnSaveBitmap {
            override fun onBitmapReady(saveBitmap: Bitmap) =
                done(ByteArrayOutputStream().also { saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        })
    }

    private fun onTool(name: Int) {
        binding.txtCurrentTool.setText(name)
        // Only the shape tool draws; the others leave the added views free to move.
        if (name != R.string.ie_shape) photoEditor.setBrushDrawingMode(false)
        when (name) {
            R.string.ie_shape -> showShapeSheet()
            R.string.ie_text -> showTextDialog()
            // The eraser gets the flattened canvas, views included, through ImageHolder.data.
            R.string.ie_eraser -> save {
                ImageHolder.data = it
                eraserLauncher.launch(Intent(this, ImageEraserActivity::class.java))
            }
            R.string.ie_filter -> showFilters(true)
            R.string.ie_emoji -> showGridSheet(emojis.map { emoji ->
                Row(R.layout.row_emoji, RowEmojiBinding::bind) { it.txtEmoji.text = emoji }
            }) { photoEditor.addEmoji(emojis[it]) }
            R.string.ie_sticker -> {
                // Without the extra, the grid is empty.
                val stickers = intent.getStringArrayListExtra("stickers") ?: arrayListOf()
                showGridSheet(stickers.map { url ->
                    Row(R.layout.row_sticker, RowStickerBinding::bind) { Glide.with(this).load(url).into(it.imgSticker) }
                }) { addSticker(stickers[it]) }
            }
        }
    }

    private fun showFilters(show: Boolean) {
        binding.rvFilterView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun addSticker(url: String) {
        // Glide loads off the main thread. The sticker appears when its bitmap is ready, and a
        // failed load adds nothing.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                photoEditor.addImage(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun showGridSheet(rows: List<Row<*>>, onPick: (Int) -> Unit) {
        val sheet = FragmentBottomStickerEmojiDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet.root)
        // Four columns. A pick runs onPick with the row index and closes the sheet.
        sheet.rvEmoji.layoutManager = GridLayoutManager(this, 4)
        sheet.rvEmoji.adapter = adapter(rows) {
            onPick(it)
            dialog.dismiss()
        }
        sheet.txtClose.setOnClickListener { dialog.dismiss() }
        sheet.txtDone.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showTextDialog() {
        val dialogBinding = AddTextDialogBinding.inflate(layoutInflater)
        // Text uses the first palette color until another one is picked.
        var color = colors()[0]
        colorList(dialogBinding.addTextColorPickerRecyclerView) {
            color = it
            dialogBinding.addTextEditText.setTextColor(it)
        }
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.addTextDoneTv.setOnClickListener {
            val text = dialogBinding.addTextEditText.text.toString()
            // Empty input adds nothing, but the dialog still closes.
            if (text.isNotEmpty()) photoEditor.addText(text, color)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showShapeSheet() {
        val sheet = FragmentBottomShapesDialogBinding.inflate(layoutInflater)
        sheet.shapeRadioGroup.setOnCheckedChangeListener { _, id ->
            shapeBuilder.withShapeType(
                when (id) {
                    // Any ID other than these four means the freehand brush.
                    R.id.lineRadioButton -> ShapeType.Line
                    R.id.arrowRadioButton -> ShapeType.Arrow()
                    R.id.ovalRadioButton -> ShapeType.Oval
                    R.id.rectRadioButton -> ShapeType.Rectangle
                    else -> ShapeType.Brush
                }
            )
            applyShape()
        }
        showProperties(sheet.root, sheet.shapeColors, sheet.shapeSize, sheet.shapeOpacity)
    }

    private fun showBrushSheet() {
        val sheet = FragmentBottomPropertiesDialogBinding.inflate(layoutInflater)
        showProperties(sheet.root, sheet.rvColors, sheet.sbSize, sheet.sbOpacity)
    }

    private fun showProperties(root: View, colorsView: RecyclerView, size: SeekBar, opacity: SeekBar) {
        // Opening either sheet resets the type to Brush, so the shape sheet draws freehand until a
        // radio button is checked.
        shapeBuilder.withShapeType(ShapeType.Brush)
        colorList(colorsView) {
            shapeBuilder.withShapeColor(it)
            applyShape()
        }
        size.progress = shapeBuilder.shapeSize.toInt()
        // The builder keeps opacity as 0–255, with 255 when unset, and the bar works in percent.
        // An opacity of 128 shows as 12800/255 = 50, and moving the bar to 50 stores 50*255/100 =
        // 127.
        opacity.progress = (shapeBuilder.shapeOpacity ?: 255) * 100 / 255
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // One listener serves both bars and tells them apart by comparing against size.
                if (seekBar == size) shapeBuilder.withShapeSize(progress.toFloat())
                else shapeBuilder.withShapeOpacity(progress * 255 / 100)
                applyShape()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        size.setOnSeekBarChangeListener(listener)
        opacity.setOnSeekBarChangeListener(listener)
        BottomSheetDialog(this).apply { setContentView(root) }.show()
        // Applied once at open, so drawing starts in brush mode even if nothing is changed.
        applyShape()
    }

    private fun applyShape() {
        // Every change turns drawing mode back on, since onTool turns it off for every tool but
        // shape.
        photoEditor.setBrushDrawingMode(true)
        photoEditor.setShape(shapeBuilder)
    }

    private fun colors(): List<Int> {
        val array = resources.obtainTypedArray(R.array.ie_colors)
        // Entries that are not colors read as 0. The array is recycled after the values are copied
        // out.
        return List(array.length()) { array.getColor(it, 0) }.also { array.recycle() }
    }

    private fun colorList(view: RecyclerView, onColor: (Int) -> Unit) {
        view.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val colors = colors()
        // The click position indexes the same colors list the rows were made from.
        view.adapter = adapter(colors.map { color ->
            Row(R.layout.color_picker_item_list, ColorPickerItemListBinding::bind) { it.colorPickerView.setBackgroundColor(color) }
        }) { onColor(colors[it]) }
    }

    private fun adapter(rows: List<Row<*>>, onClick: (Int) -> Unit) = GroupieAdapter().apply {
        rows.forEach { add(it) }
        // Maps the clicked item back to its position in rows, so each caller indexes its own list
        // with it.
        setOnItemClickListener { item, _ -> onClick(rows.indexOf(item)) }
    }

    /** One list row: its layout, its binding and what it shows. */
    class Row<T : ViewBinding>(private val layout: Int, private val init: (View) -> T, private val show: (T) -> Unit) :
        BindableItem<T>() {
        override fun getLayout() = layout
        override fun initializeViewBinding(view: View) = init(view)
        /**
         * show runs on every bind, recycled views included, so each row redraws its whole binding
         * from its own captured value.
         */
        override fun bind(binding: T, position: Int) = show(binding)
    }
}
