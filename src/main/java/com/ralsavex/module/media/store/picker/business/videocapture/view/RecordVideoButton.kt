/*
 * Draws a circular capture button and turns taps into recording-state changes or a photo request.
 * In mode 2, a tap outside the 400 ms debounce window asks onRecordVideoListener whether recording
 * is paused or running. It then flips recordState between 1 and 0 through setState, which triggers
 * a redraw. In any other mode a tap calls onCapturePicture instead. onDraw paints a filled circle
 * and a ring whose colours and widths depend on recordState, adding the pause bitmap in state 0;
 * init sets up that bitmap and strokeWidth, and onSizeChanged derives the geometry from them.
 */
package com.ralsavex.module.media.store.picker.business.videocapture.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick

import app.media.model.ColorResources
import app.media.model.StoreDrawableIds
import media.capture.support.record.RecordStatusChecker
import app.analytics.newPaintAntiAlias

@NBSInstrumented
class RecordVideoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * 按钮中心点x坐标
     */
    private var centerX = 0

    /**
     * 按钮中心点y坐标
     */
    private var centerY = 0

    /**
     * 暂停button中的图片x坐标
     */
    private var pauseX = 0f

    /**
     * 暂停button中的图片y坐标
     */
    private var pauseY = 0f

    /**
     * 按钮外围半径
     */
    private var outerRadius = 0f

    /**
     * 按钮直径
     */
    private var diameter = 0

    /**
     * Time of the last accepted click. Taps dropped by the 400 ms check do not update it, so the
     * window is always measured from the last handled tap.
     */
    private var lastClickTime: Long = 0

    /**
     * 录制状态回调，点击时检测状态变化
     */
    var onRecordVideoListener: RecordStatusChecker? = null
    /**
     * Called on a tap when recordMode is anything other than 2.
     */
    var onCapturePicture: (() -> Unit)? = null

    /**
     * 录制模式，2是视频录制模式，其他是拍照模式
     * 默认视频录制模式
     */
    private var recordMode = 2

    /**
     * 录制状态，0时绘制暂停图标，
     * 默认为1
     */
    private var recordState = 1

    /**
     * 暂停时画笔
     */
    private val paintRecordPauseLazy = lazy {
        // Each lazy paint uses PatchProxy's result when it is supported. Otherwise it builds an
        // anti-aliased paint once, on first access through the matching getter.
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            21887,
            arrayOf<Class<*>>(),
            Paint::class.java
        )
        if (result.isSupported) {
            return@lazy result.result as Paint
        }
        newPaintAntiAlias(true)
    }

    /**
     * 普通画笔
     */
    private val paintLazy = lazy {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            21885,
            arrayOf<Class<*>>(),
            Paint::class.java
        )
        if (result.isSupported) {
            return@lazy result.result as Paint
        }
        newPaintAntiAlias(true)
    }
    /**
     * 按钮外环画笔
     */
    private val paintRingLazy = lazy {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            21889,
            arrayOf<Class<*>>(),
            Paint::class.java
        )
        if (result.isSupported) {
            return@lazy result.result as Paint
        }
        // Stroke style makes drawArc outline the circle rather than fill it.
        newPaintAntiAlias(true).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * 绘制外环时矩形
     */
    private val arcRect = RectF()
    /**
     * Resolved once at construction; it colours the half-transparent ring in state 0.
     */
    private val whiteAlpha50: Int = resources.getColor(ColorResources.media_store_white_alpha_50)
    /**
     * Both drawing states share this paint, so onDraw resets its colour on every pass.
     */
    private val paint: Paint
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                21878,
                arrayOf<Class<*>>(),
                Paint::class.java
            )
            if (result.isSupported) {
                return result.result as Paint
            }
            return paintLazy.value
        }

    /**
     * 暂停图标画笔
     */
    private val paintRecordPause: Paint
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                21877,
                arrayOf<Class<*>>(),
                Paint::class.java
            )
            if (result.isSupported) {
                return result.result as Paint
            }
            return paintRecordPauseLazy.value
        }
    private val paintRing: Paint
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                21879,
                arrayOf<Class<*>>(),
                Paint::class.java
            )
            if (result.isSupported) {
                return result.result as Paint
            }
            return paintRingLazy.value
        }
    /**
     * 拍摄按钮边缘的厚度
     */
    private var strokeWidth = 0
    /**
     * Assigned in init only when decoding returns a bitmap. onSizeChanged and the state-0 branch
     * of onDraw read it, and reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordPauseBitmap: Bitmap

    /**
     * Only changes how later clicks are handled; no redraw is requested.
     */
    fun setRecordMode(mode: Int) {
        recordMode = mode
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf<Any>(v), this,
                changeQuickRedirect, false, 21884, arrayOf(View::class.java), Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        val now = System.currentTimeMillis()
        // A tap within 400 ms of the last accepted one is dropped.
        if (now - lastClickTime < 400) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        if (recordMode == 2) {
            if (recordState == 0) {
                // With a null listener the comparison is false, so the state stays unchanged.
                if (true == onRecordVideoListener?.isPaused()) {
                    setState(1)
                }
            } else {
                if (true == onRecordVideoListener?.isRecording()) {
                    setState(0)
                }
            }
        } else {
            onCapturePicture?.invoke()
        }
        lastClickTime = now
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf(canvas), this,
                changeQuickRedirect, false, 21882, arrayOf(Canvas::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        if (recordState == 0) {
            // draw bg
            paint.color = resources.getColor(ColorResources.media_store_white)
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), outerRadius, paint)
            // draw ring
            arcRect[strokeWidth.toFloat(), strokeWidth.toFloat(), (diameter - strokeWidth).toFloat()] =
                (diameter - strokeWidth).toFloat()
            // The line above calls RectF.set(left, top, right, bottom) through Kotlin's
            // indexed-set convention. In state 0 the rect is inset by strokeWidth and the stroke
            // is doubled. With strokeWidth 9 and diameter 240 the ring spans radius 102 to 120,
            // exactly meeting the filled circle of radius 102.
            paintRing.let {
                it.color = whiteAlpha50
                it.strokeWidth = strokeWidth * 2f
            }
            canvas.drawArc(arcRect, 0f, 360f, false, paintRing)
            // draw pause icon
            canvas.drawBitmap(
                recordPauseBitmap, pauseX,
                pauseY, paintRecordPause
            )
        } else {
            // draw bg
            paint.color = resources.getColor(ColorResources.media_store_main_color)
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), outerRadius, paint)
            // draw ring
            val padding = strokeWidth / 2f
            // Here the rect is inset by half the stroke, so in the same example the 9 px white
            // ring spans radius 111 to 120. That leaves a 9 px gap outside the filled circle of
            // radius 102.
            arcRect[padding, padding, diameter - padding] = diameter - padding
            paintRing.let {
                it.strokeWidth = strokeWidth.toFloat()
                it.color = Color.WHITE
            }
            canvas.drawArc(arcRect, 0f, 360f, false, paintRing)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(
                arrayOf(w, h, oldw, oldh), this,
                changeQuickRedirect, false, 21881, arrayOf(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // With a measured diameter of 240 and strokeWidth 9, outerRadius is 120 - 18 = 102. The
        // centre comes from w and h halved by the shift, while diameter uses the smaller measured
        // side.
        diameter = Math.min(measuredHeight, measuredWidth)
        outerRadius = diameter / 2f - strokeWidth * 2
        centerX = w shr 1
        centerY = h shr 1
        // Offsetting by half the bitmap size centres the pause icon on the button.
        pauseX = (centerX - (recordPauseBitmap.width shr 1)).toFloat()
        pauseY = (centerY - (recordPauseBitmap.height shr 1)).toFloat()
    }

    fun setState(recordState: Int) {
        if (PatchProxy.proxy(
                arrayOf(recordState), this,
                changeQuickRedirect, false, 21883, arrayOf(Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.recordState = recordState
        invalidate()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        if (!PatchProxy.proxy(
                arrayOf(), this,
                changeQuickRedirect, false, 21880,
                arrayOf(), Void.TYPE
            ).isSupported
        ) {
            // Uses 9 px in the layout editor preview; otherwise 3 dp truncated to whole pixels,
            // e.g. 9 at density 3.
            strokeWidth = if (isInEditMode) 9 else {
                (3 * resources.displayMetrics.density).toInt()
            }
            val options = BitmapFactory.Options()
            // RGB_565 decodes the icon with no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val origin =
                NBSBitmapFactoryInstrumentation.decodeResource(
                    context.resources,
                    StoreDrawableIds.media_store_icon_record_pause_red,
                    options
                )
            origin?.also {
                recordPauseBitmap = Bitmap.createScaledBitmap(origin, it.width, it.height, false)
            }
            // Registers the view as its own click listener so that taps reach onClick.
            setOnClickListener(this)
        }
    }
}
