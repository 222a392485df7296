/*
 * Draws a horizontal recording progress bar. It paints a background fill, then each finished entry
 * in segments laid end to end, then the in-progress currentSegment, a minimum-length marker, and a
 * cursor at the end of the drawn progress. Every x position is a length scaled by width /
 * maxDuration. setProgress updates the live length of currentSegment and sets recording, which
 * stops the blink loop started in init and keeps the cursor drawn. Each entry point first calls
 * PatchProxy.proxy and returns without doing its own work when the result reports isSupported.
 */
package com.ralsavex.module.media.store.picker.business.videocapture.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

import app.media.model.ColorResources
import media.capture.support.record.RecordInfo
import app.analytics.newPaintAntiAlias

class RecordProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var bgColor = 0
    private var progressColor = 0
    private var pendingColor = 0
    private var whiteColor = 0
    private var blinkOn = false
    /**
     * 每个段长度间的间距
     */
    private val gapWidth =
        context.resources.displayMetrics.density * 1
    /**
     * 最短时长标记符的宽度
     */
    private val markerWidth =
        context.resources.displayMetrics.density * 2
    /**
     * 是否正在录制
     */
    internal var recording = false
    /**
     * 最长录制时长
     */
    private var maxDuration = 0
    /**
     * Recorded length below which the minimum marker is drawn, in the same units as segment
     * timestamps and maxDuration.
     */
    private var minDuration = 0
    /**
     * 已有的录制进度，setProgress 时从传入的进度中扣除
     */
    internal var baseProgress = 0L
    /**
     * 已录制好的段
     */
    internal val segments = ArrayList<RecordInfo>()
    /**
     * Segment being recorded now; setProgress rewrites its timestamp, and onDraw appends it after
     * all segments only while that timestamp is non-zero.
     */
    internal var currentSegment = RecordInfo()
    /**
     * The three paints are assigned only inside init, and onDraw dereferences them with !!, so
     * they must be set before the first draw.
     */
    private var progressPaint: Paint? = null
    private var pendingPaint: Paint? = null
    private var whitePaint: Paint? = null
    /**
     * 粗略判断有没有待删除片段，没有的话就不计算
     */
    internal var hasPendingSegment = false
    /**
     * Created in init with the no-argument Handler constructor, so blinkTask runs on the
     * constructing thread's Looper; cancelBlink clears every callback and message it holds.
     */
    internal var blinkHandler: Handler? = null
    private val blinkTask = object : Runnable {
        @Transient
        var nbsHandler = NBSRunnableInspect()

        // Toggles blinkOn and re-posts itself, so the cursor flips every 500 ms until cancelBlink
        // removes the pending post.
        override fun run() {
            NBSRunnableInstrumentation.preRunMethod(this)
            if (PatchProxy.proxy(
                    arrayOf(), this, changeQuickRedirect,
                    false, 21876, arrayOf(), Void.TYPE
                ).isSupported
            ) {
                NBSRunnableInstrumentation.sufRunMethod(this)
                return
            }
            blinkOn = !blinkOn
            blinkHandler?.postDelayed(this, 500)
            invalidate()
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    init {
        if (!PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false, 21866, arrayOf(), Void.TYPE
            ).isSupported
        ) {
            bgColor = resources.getColor(ColorResources.media_store_record_progress_bg)
            progressColor = resources.getColor(ColorResources.media_store_record_progress)
            pendingColor = resources.getColor(ColorResources.media_store_record_progress_pending)
            whiteColor = resources.getColor(ColorResources.media_store_white)
            progressPaint = newPaintAntiAlias(true).apply { color = progressColor }
            pendingPaint = newPaintAntiAlias(true).apply { color = pendingColor }
            whitePaint = newPaintAntiAlias(true).apply { color = whiteColor }
            hasPendingSegment = false
            blinkHandler = Handler()
            // The first toggle happens 500 ms after construction.
            scheduleBlink()
        }
    }

    internal fun scheduleBlink() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false, 21873, arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        blinkHandler?.postDelayed(blinkTask, 500)
    }

    private fun cancelBlink() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect,
                false, 21874, arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        blinkHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(
                arrayOf(canvas), this, changeQuickRedirect,
                false, 21867, arrayOf(Canvas::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        // draw bg
        canvas.drawColor(bgColor)
        // 绘制已录制的段
        var totalDuration = 0
        var left = 0f
        var right: Float
        for (segment in segments) {
            // A segment's right edge is the cumulative length through it, divided by maxDuration
            // and multiplied by width. For example, maxDuration 15000, width 300 and timestamps
            // 3000 then 4500 give right edges 60 and 150.
            right = ((totalDuration + segment.timestamp) / maxDuration.toFloat() * width)
            // The duration field acts as a state code here: 1 paints in the progress colour, 2 in
            // the pending colour, and 3 in white stretched gapWidth to the left. Any other value
            // leaves the span unpainted, but left still advances.
            when (segment.duration) {
                1 -> {
                    canvas.drawRect(left, 0f, right, height.toFloat(), progressPaint!!)
                }
                2 -> {
                    canvas.drawRect(left, 0f, right, height.toFloat(), pendingPaint!!)
                }
                3 -> {
                    canvas.drawRect(left - gapWidth, 0f, right, height.toFloat(), whitePaint!!)
                }
            }
            totalDuration += segment.timestamp.toInt()
            left = right
        }
        // 绘制当前段
        if (currentSegment.timestamp != 0L) {
            // Continuing the example, a current timestamp of 1500 adds 1500 / 15000 * 300 = 30 px,
            // so the bar ends at 180.
            right = left + currentSegment.timestamp / maxDuration.toFloat() * width
            canvas.drawRect(left, 0f, right, height.toFloat(), progressPaint!!)
            left = right
        }
        val recordedDuration = totalDuration + currentSegment.timestamp
        // 绘制最短时长标志符
        if (recordedDuration < minDuration) {
            right = minDuration / maxDuration.toFloat() * width
            canvas.drawRect(
                right,
                0f,
                right + markerWidth,
                height.toFloat(),
                whitePaint!!
            )
        }
        // 绘制闪动分隔符
        if (blinkOn
            || recording
        ) {
            // The cursor sits at the end of the last drawn span; while recording it is always
            // shown, otherwise it follows blinkOn.
            canvas.drawRect(left, 0f, left + markerWidth, height.toFloat(), whitePaint!!)
        }
    }

    /**
     * Every x position is divided by this value, so it must be positive before onDraw runs;
     * neither setter invalidates, so changes show on the next redraw.
     */
    fun setMaxDuration(maxDuration: Int) {
        this.maxDuration = maxDuration
    }

    fun setMinDuration(minDuration: Int) {
        this.minDuration = minDuration
    }

    fun setProgress(currentProgress: Long) {
        if (PatchProxy.proxy(
                arrayOf(currentProgress), this,
                changeQuickRedirect, false, 21868, arrayOf(Long::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        recording = true
        cancelBlink()
        // 标记待删除记录确认状态 若有待删除，无论增减视频时长都完成确认
        if (hasPendingSegment) {
            // Only the first segment with state 2 is set back to 1 and the flag cleared; if no
            // segment has state 2, hasPendingSegment stays true.
            for (segment in segments) {
                if (segment.duration == 2) {
                    segment.duration = 1
                    hasPendingSegment = false
                    break
                }
            }
        }
        currentSegment.duration = 1
        // Progress arrives as a running total, and subtracting baseProgress leaves the current
        // segment's own length, e.g. 12000 - 9000 = 3000.
        currentSegment.timestamp = currentProgress - baseProgress
        invalidate()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
