package image.editor.shape

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.ralsavex.module.image.editor.logic.shape.ArrowPointerLocation

/**
 * Draws the shapes over the photo: each touch gesture draws one shape of the current style.
 */
internal class ShapeDrawingView(context: Context) : View(context) {

    /** One shape drawn, with the paint of the style it was drawn in. */
    class DrawnShape(val shape: BaseShape, val paint: Paint)

    private val drawnShapes = mutableListOf<DrawnShape>()

    private var currentShape: DrawnShape? = null

    /** Whether touches draw shapes. */
    var shapeEnabled = false

    var shapeStyle = ShapeStyle()

    /** A gesture started drawing a shape. */
    var onShapeStarted: (() -> Unit)? = null

    /** A gesture ended with a shape drawn. */
    var onShapeDrawn: ((DrawnShape) -> Unit)? = null

    /** A touch while shapes are off. */
    var onTouchWithoutShape: ((MotionEvent) -> Unit)? = null

    fun addShape(drawnShape: DrawnShape) {
        drawnShapes.add(drawnShape)
        invalidate()
    }

    fun removeShape(drawnShape: DrawnShape) {
        drawnShapes.remove(drawnShape)
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!shapeEnabled) {
            onTouchWithoutShape?.invoke(event)
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val shape = createShape(shapeStyle.shapeType) ?: return false
                shape.onDown(event.x, event.y)
                currentShape = DrawnShape(shape, createPaint(shapeStyle))
                onShapeStarted?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                currentShape?.shape?.onMove(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val drawn = currentShape ?: return true
                drawn.shape.onUp()
                currentShape = null
                // A tap that drew no path leaves nothing behind.
                if (!drawn.shape.path.isEmpty) {
                    drawnShapes.add(drawn)
                    onShapeDrawn?.invoke(drawn)
                }
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (drawn in drawnShapes) {
            canvas.drawPath(drawn.shape.path, drawn.paint)
        }
        currentShape?.let { canvas.drawPath(it.shape.path, it.paint) }
    }

    private fun createShape(shapeType: ShapeType): BaseShape? = when (shapeType) {
        ShapeType.RectangleShapeType -> RectangleShape()
        ShapeType.OvalShapeType -> OvalShape()
        ShapeType.ArrowShapeType -> ArrowShape(ArrowPointerLocation.END)
        is ShapeType.ArrowPointerShapeType -> ArrowShape(shapeType.pointerLocation)
        // No shape class draws these types.
        ShapeType.DefaultShapeType, ShapeType.LineShapeType -> null
    }

    private fun createPaint(style: ShapeStyle): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = style.strokeWidth
        color = style.color
        style.alpha?.let { alpha = it }
    }
}
