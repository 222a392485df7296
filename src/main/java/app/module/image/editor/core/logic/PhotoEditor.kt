package app.module.image.editor.core.logic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralsavex.module.image.editor.logic.PhotoEditorView
import com.ralsavex.module.image.editor.logic.TextStyleBuilder
import com.ralsavex.module.image.editor.logic.ViewType
import image.editor.shape.ShapeDrawingView
import image.editor.shape.ShapeStyle
import java.io.File
import java.io.FileOutputStream

/**
 * Edits the photo of a [PhotoEditorView]: shapes drawn by touch, texts added over it, undo/redo
 * of both, and saving the photo with what was added as a new image file.
 */
class PhotoEditor private constructor(
        private val context: Context,
        private val photoEditorView: PhotoEditorView
) {

    private val drawingView = photoEditorView.drawingView

    /** What was added, oldest first: drawn shapes and text views. */
    private val addedItems = mutableListOf<Any>()

    /** What undo took away, to be put back by redo. */
    private val redoItems = mutableListOf<Any>()

    private var listener: OnPhotoEditorListener? = null

    init {
        drawingView.onShapeStarted = { listener?.onStartViewChangeListener(ViewType.SHAPE) }
        drawingView.onShapeDrawn = {
            added(it)
            listener?.onStopViewChangeListener(ViewType.SHAPE)
        }
        drawingView.onTouchWithoutShape = { listener?.onTouchSourceImage(it) }
    }

    fun setOnPhotoEditorListener(listener: OnPhotoEditorListener) {
        this.listener = listener
    }

    /** Whether touches on the photo draw shapes. */
    fun setShapeEnabled(enabled: Boolean) {
        drawingView.shapeEnabled = enabled
    }

    /** The style the next shapes are drawn in. */
    internal fun setShape(shapeStyle: ShapeStyle) {
        drawingView.shapeStyle = shapeStyle
    }

    /**
     * Sets [text] on [rootView] when it is a text this editor added; otherwise adds a new text in
     * the middle of the photo.
     */
    fun addText(rootView: View, text: String, styleBuilder: TextStyleBuilder?) {
        val textView = (rootView as? TextView)?.takeIf { it.parent == photoEditorView }
        if (textView != null) {
            textView.text = text
            styleBuilder?.applyStyle(textView)
            return
        }
        val newText = TextView(context)
        newText.text = text
        styleBuilder?.applyStyle(newText)
        photoEditorView.addView(
                newText,
                FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                )
        )
        added(newText)
    }

    private fun added(item: Any) {
        addedItems.add(item)
        redoItems.clear()
        listener?.onAddViewListener(viewTypeOf(item), addedItems.size)
    }

    /** Takes away the last thing added; answers whether more can be undone. */
    fun undo(): Boolean {
        val item = addedItems.removeLastOrNull() ?: return false
        when (item) {
            is ShapeDrawingView.DrawnShape -> drawingView.removeShape(item)
            is View -> photoEditorView.removeView(item)
        }
        redoItems.add(item)
        listener?.onRemoveViewListener(viewTypeOf(item), addedItems.size)
        return canUndo()
    }

    /** Puts back the last thing undone; answers whether more can be redone. */
    fun redo(): Boolean {
        val item = redoItems.removeLastOrNull() ?: return false
        when (item) {
            is ShapeDrawingView.DrawnShape -> drawingView.addShape(item)
            is View -> photoEditorView.addView(item)
        }
        addedItems.add(item)
        listener?.onAddViewListener(viewTypeOf(item), addedItems.size)
        return canRedo()
    }

    fun canUndo(): Boolean = addedItems.isNotEmpty()

    fun canRedo(): Boolean = redoItems.isNotEmpty()

    private fun viewTypeOf(item: Any): ViewType =
            if (item is ShapeDrawingView.DrawnShape) ViewType.SHAPE else ViewType.TEXT

    /**
     * The photo at its own size with the shapes and texts drawn over it where they show on the
     * screen; null while no photo is shown.
     */
    fun buildBitmap(): Bitmap? {
        val source = photoEditorView.source
        val drawable = source.drawable as? BitmapDrawable ?: return null
        val photo = drawable.bitmap ?: return null
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // Screen position -> position in the drawable (the inverse of the image matrix) -> pixel.
        canvas.scale(
                photo.width.toFloat() / drawable.intrinsicWidth,
                photo.height.toFloat() / drawable.intrinsicHeight
        )
        val inverse = Matrix()
        source.imageMatrix.invert(inverse)
        canvas.concat(inverse)
        canvas.translate(
                -(source.left + source.paddingLeft).toFloat(),
                -(source.top + source.paddingTop).toFloat()
        )
        for (i in 0 until photoEditorView.childCount) {
            val child = photoEditorView.getChildAt(i)
            if (child == source || child.visibility != View.VISIBLE) continue
            canvas.save()
            canvas.translate(child.left.toFloat(), child.top.toFloat())
            child.draw(canvas)
            canvas.restore()
        }
        return result
    }

    /** Writes [buildBitmap] to [file] as a PNG. */
    fun saveAsFile(file: File): SaveResult {
        return try {
            val bitmap = buildBitmap() ?: return SaveResult.Failure(IllegalStateException("no photo to save"))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            SaveResult.Success
        } catch (e: Exception) {
            SaveResult.Failure(e)
        }
    }

    class Builder(private val context: Context, private val photoEditorView: PhotoEditorView) {

        fun build(): PhotoEditor = PhotoEditor(context, photoEditorView)
    }
}
