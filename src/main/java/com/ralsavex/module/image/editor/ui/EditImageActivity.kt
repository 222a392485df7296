/*
 * Hosts an image editing screen. It reads an EditImageInput from the launching intent, shows its
 * bitmap in a PhotoEditorView, and lets the user draw arrow, rectangle or oval shapes whose stroke
 * width follows a seek bar. onCreate must run initViews, then initPhotoEditor, then initBitmap,
 * because the bitmap step clicks shape buttons that call into mPhotoEditor and reads the seek bar
 * that initViews finds. Undo and redo buttons start disabled and are refreshed from the editor
 * whenever it reports an added or removed view, or when the user taps them. Saving writes the
 * image off the main thread and, on success, returns its path as RESULT_OK and closes the screen.
 */
package com.ralsavex.module.image.editor.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.image.editor.api.page.EditImageInput
import com.ralsavex.module.image.editor.api.page.EditImageOutput
import com.ralsavex.module.image.editor.logic.PhotoEditorView
import com.ralsavex.module.image.editor.logic.TextStyleBuilder
import com.ralsavex.module.image.editor.logic.ViewType
import com.ralsavex.module.image.editor.ui.base.BaseActivity
import com.ralsavex.module.image.editor.ui.tools.TextEditorDialogFragment
import app.module.image.editor.core.logic.OnPhotoEditorListener
import app.module.image.editor.core.logic.PhotoEditor
import app.module.image.editor.core.logic.SaveResult
import image.editor.shape.ShapeStyle
import image.editor.shape.ShapeType
import app.module.image.editor.core.res.LayoutResources
import app.res.color.ResourceIds
import app.res.color.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class EditImageActivity : BaseActivity(), OnPhotoEditorListener, View.OnClickListener {

    companion object {
        private const val TAG = "EditImageActivity"

        /**
         * Brush size used when the input has no size or a size below 1.
         */
        private const val BRUSH_SIZE_DEFAULT = 5

        /**
         * Brush size that maps to seek bar progress 100; the literal 50 in the stroke width
         * formulas undoes the same mapping.
         */
        private const val BRUSH_SIZE_MAX = 50
    }

    private lateinit var mPhotoEditorView: PhotoEditorView

    private lateinit var mImgUndo: View

    private lateinit var mImgRedo: View

    /**
     * Public and lateinit, so it must not be read before onCreate has run initPhotoEditor.
     */
    lateinit var mPhotoEditor: PhotoEditor

    private var mImgBrushShapeRect: ImageView? = null

    private var mImgBrushShapeArrow: ImageView? = null

    private var mImgBrushShapeOval: ImageView? = null

    /**
     * Style of the currently selected shape, kept so the seek bar can change its width later; it
     * stays null until a shape button is first selected.
     */
    private var mShapeBuilder: ShapeStyle? = null

    private lateinit var mSbBrushSize: SeekBar

    private lateinit var mSaveFileHelper: FileSaveHelper

    /**
     * Input taken from the launching intent; it stays null when the intent carries no
     * EditImageInput under the key that initBitmap reads.
     */
    var mDataInput: EditImageInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeFullScreen()
        setContentView(LayoutResources.module_image_editor_layout_activity_edit_image)
        initViews()
        // Must come before initBitmap, whose simulated clicks reach select(), and select() calls
        // mPhotoEditor.
        initPhotoEditor()

        initBitmap()
    }

    private fun initBitmap() {
        intent.getParcelableExtra<EditImageInput>("key_edit_image_intput")?.let { input ->
            mDataInput = input
            // Converts brush size to progress. For example, the default 5 gives 5 * 100 / 50 = 10,
            // and size 20 gives 40. This is set before any shape is selected, so the first shape's
            // width is based on it.
            mSbBrushSize.progress = (input.brushSize?.takeIf { it >= 1 } ?: BRUSH_SIZE_DEFAULT) * 100 / BRUSH_SIZE_MAX

            // Clicks the visible shape buttons in the order oval, arrow, rect. Each click replaces
            // the previous selection, so the last visible one stays selected: rectangle if it is
            // shown, otherwise arrow, otherwise oval. A null or hidden button is skipped.
            arrayOf(mImgBrushShapeRect, mImgBrushShapeArrow, mImgBrushShapeOval).reversed().forEach {
                if (it != null && it.visibility == View.VISIBLE) {
                    it.performClick()
                }
            }
            // The bitmap is loaded on the IO dispatcher, and the view is updated after switching
            // back to the main thread. If the load gives null, the view keeps its current content.
            lifecycleScope.launch(Dispatchers.Main) {
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    loadBitmap(input)
                }
                bitmap?.let {
                    mPhotoEditorView.source.scaleType = ImageView.ScaleType.FIT_CENTER
                    mPhotoEditorView.source.setImageBitmap(it)
                }
                // Sets the same progress as before again, now after the image has been shown.
                mSbBrushSize.progress = (input.brushSize?.takeIf { it >= 1 } ?: BRUSH_SIZE_DEFAULT) * 100 / BRUSH_SIZE_MAX
            }
        }
    }

    private fun initPhotoEditor() {
        mSaveFileHelper = FileSaveHelper(this)
        mPhotoEditor = PhotoEditor.Builder(this, mPhotoEditorView)
            .build()

        mPhotoEditor.setOnPhotoEditorListener(this)
    }

    private fun initViews() {
        mPhotoEditorView = findViewById(ResourceIds.photoEditorView)

        mImgUndo = findViewById(ResourceIds.img_undo)
        mImgUndo.setOnClickListener(this)
        // Undo and redo start disabled; onAddViewListener, onRemoveViewListener and onClick enable
        // them once the editor has history.
        mImgUndo.isEnabled = false

        mImgRedo = findViewById(ResourceIds.img_redo)
        mImgRedo.setOnClickListener(this)
        mImgRedo.isEnabled = false

        findViewById<ImageView>(ResourceIds.tv_bar_save).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.img_bar_close).setOnClickListener(this)

        initViewShape()
    }

    private fun initViewShape() {
        // Only this local variable tracks the selection, so at most one shape button is selected
        // at a time.
        var selectedImageView: ImageView? = null

        fun select(imageView: ImageView) {
            // Tapping the selected button again deselects it and turns shape drawing off. Tapping
            // a different one moves the selection to it.
            if (imageView == selectedImageView) {
                // reset
                selectedImageView?.isSelected = false
                selectedImageView = null
                mPhotoEditor.setShapeEnabled(false)
            } else {
                selectedImageView?.isSelected = false
                imageView.isSelected = true
                selectedImageView = imageView
                mPhotoEditor.setShapeEnabled(true)
                val shapeStyle = ShapeStyle()
                // Turns progress back into a width, for example progress 10 becomes 10 / 100 * 50
                // = 5f. The colour is always red with full alpha.
                shapeStyle.strokeWidth = mSbBrushSize.progress / 100f * 50
                shapeStyle.color = Color.RED
                shapeStyle.alpha = 255
                // Any button id other than arrow or rect falls through to the oval shape.
                if (imageView.id == ResourceIds.img_shape_arrow) {
                    shapeStyle.setShapeType(ShapeType.ArrowPointerShapeType())
                } else if (imageView.id == ResourceIds.img_shape_rect) {
                    shapeStyle.setShapeType(ShapeType.RectangleShapeType)
                } else {
                    shapeStyle.setShapeType(ShapeType.OvalShapeType)
                }
                mPhotoEditor.setShape(shapeStyle)
                mShapeBuilder = shapeStyle
            }
        }

        val mOnImageViewClickListener = View.OnClickListener { view ->
            if (view is ImageView) {
                select(view)
            }
        }
        mImgBrushShapeArrow = findViewById(ResourceIds.img_shape_arrow)
        mImgBrushShapeArrow?.setOnClickListener(mOnImageViewClickListener)

        mImgBrushShapeRect = findViewById(ResourceIds.img_shape_rect)
        mImgBrushShapeRect?.setOnClickListener(mOnImageViewClickListener)

        mImgBrushShapeOval = findViewById(ResourceIds.img_shape_oval)
        mImgBrushShapeOval?.setOnClickListener(mOnImageViewClickListener)

        mSbBrushSize = findViewById(ResourceIds.seekbar_thickness)
        mSbBrushSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Only changes width while a style exists, and sends the changed style back to the
                // editor so later strokes use the new width.
                mShapeBuilder?.let {
                    it.strokeWidth = progress / 100f * 50
                    mPhotoEditor.setShape(it)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    @RequiresPermission(allOf = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
    private fun saveImage() {
        // Stops only when the permission is missing and the helper check also returns false. In
        // that case it asks for the permission and waits for isPermissionGranted to call back.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
            && !FileSaveHelper.peekAvailableContext()
        ) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        // lifecycleScope runs this on the main thread, so the loading UI, toast and finish stay on
        // it while only the save goes to IO.
        lifecycleScope.launch {
            showLoading("保存中")
            var saveResult: SaveResult? = null
            var path: String? = null
            withContext(Dispatchers.IO) {
                // The callback reports the saved file's path; a result counts as success only if
                // that path was also set.
                saveResult = saveBitmapToFile(this@EditImageActivity) {
                    path = it
                }
            }
            saveResult.let { result ->
                if (result is SaveResult.Success && path != null) {
                    // Returns the saved path to the caller, wrapped in EditImageOutput under the
                    // output key.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("key_edit_image_output", EditImageOutput(path))
                    )
                    finish()
                } else {
                    // 提示保存出错
                    Toast.makeText(this@EditImageActivity, "图片保存失败", Toast.LENGTH_SHORT).show()
                }
            }
            // Runs after the toast. On the success path it runs after finish().
            hideLoading()
        }
    }

    @SuppressLint("MissingPermission")
    private fun showSaveDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(StringResources.module_image_editor_msg_save_image))
        // Save goes through the same permission check as the toolbar button. Discard closes the
        // screen without saving.
        builder.setPositiveButton("Save"
        ) { dialog, which ->
            saveImage()
        }
        builder.setNegativeButton("Cancel"
        ) { dialog, _ -> dialog.dismiss() }
        builder.setNeutralButton("Discard"
        ) { _, _ -> finish() }
        builder.create().show()
    }

    @SuppressLint("MissingPermission")
    override fun isPermissionGranted(
        isGranted: Boolean,
        permission: String?,
    ) {
        // Retries the save only when the request was granted. A denial leaves the screen open with
        // nothing saved.
        if (isGranted) {
            saveImage()
        }
    }

    override fun onAddViewListener(
        viewType: ViewType,
        numberOfAddedViews: Int,
    ) {
        val message = "onAddViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]"
        // Button state follows the editor's history rather than the view count passed in.
        mImgUndo.isEnabled = mPhotoEditor.canUndo()
        mImgRedo.isEnabled = mPhotoEditor.canRedo()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("NonConstantResourceId", "MissingPermission")
    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.img_undo -> {
                // The Boolean returned by undo() becomes the undo button's enabled state. Redo is
                // re-read because an undo can make redo available.
                mImgUndo.isEnabled = mPhotoEditor.undo()
                mImgRedo.isEnabled = mPhotoEditor.canRedo()
            }
            ResourceIds.img_redo -> {
                mImgUndo.isEnabled = mPhotoEditor.canUndo()
                // Mirrors the undo case: redo() decides the redo button, and the undo button is
                // re-read from the editor.
                mImgRedo.isEnabled = mPhotoEditor.redo()
            }
            ResourceIds.tv_bar_save -> {
                saveImage()
            }
            ResourceIds.img_bar_close -> {
                // The close button behaves like the system back action.
                onBackPressed()
            }
        }
    }

    fun onEditTextChangeListener(
        rootView: View,
        text: String,
        colorCode: Int,
    ) {
        // Opens the text dialog already filled with the current text and colour. On done, it
        // passes the same rootView to addText with a style that sets only the text colour.
        TextEditorDialogFragment.show(this, text, colorCode).apply {
            setOnTextEditorListener(object : TextEditorDialogFragment.OnTextEditorListener {
                override fun onTextDone(
                    inputText: String,
                    colorValue: Int,
                ) {
                    val styleBuilder: TextStyleBuilder = TextStyleBuilder()
                    styleBuilder.withTextColor(colorValue)
                    mPhotoEditor.addText(rootView, inputText, styleBuilder)
                }
            })
        }
    }

    override fun onRemoveViewListener(
        viewType: ViewType,
        numberOfAddedViews: Int,
    ) {
        val message = "onRemoveViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]"
        // Re-checks both buttons after a removal, the same way as onAddViewListener.
        mImgUndo.isEnabled = mPhotoEditor.canUndo()
        mImgRedo.isEnabled = mPhotoEditor.canRedo()
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
        val message = "onStartViewChangeListener() called with: viewType = [$viewType]"
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
        val message = "onStopViewChangeListener() called with: viewType = [$viewType]"
    }

    override fun onTouchSourceImage(event: MotionEvent) {
        val message = "onTouchView() called with: event = [$event]"
    }
}
