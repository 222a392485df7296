/*
 * Measures frame pacing on the Choreographer and counts janky frames. A frame callback posts
 * itself again on every frame. It turns each vsync timestamp into a microsecond gap from the
 * previous frame and passes that gap to recordFrame on the shared instance. recordFrame compares
 * the gap with the average of the last four gaps and raises the medium or severe counter. All
 * counters and the window live in the companion object, so every caller shares one set of
 * statistics. Each method first asks PatchProxy, and when the call is reported as supported, the
 * proxy's result replaces the rest of the body.
 */
package com.ralsavex.vellatia.core.business.fps

import android.view.Choreographer
import app.vellatia.report.TagLogger
import app.vellatia.startup.MethodTrace
import app.vellatia.startup.TraceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

class FPSTrace {
    private class JankFrameCallback : Choreographer.FrameCallback {
        companion object {
            @JvmStatic
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun doFrame(frameTimeNanos: Long) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        frameTimeNanos
                    ), this,
                    changeQuickRedirect, false, 2523, arrayOf<Class<*>>(Long::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            TraceRegistry.beginFrame()
            // Gaps are kept in microseconds to match the thresholds in recordFrame. On the first
            // frame lastFrameTime is 0, so the gap equals the whole timestamp, and recordFrame
            // discards it through frameCount.
            val frameTime = TimeUnit.NANOSECONDS.toMicros(frameTimeNanos)
            val diffTime = frameTime - lastFrameTime
            lastFrameTime = frameTime
            instance.recordFrame(diffTime)
            // A posted frame callback runs only once, so posting it again here keeps tracing going
            // on every frame.
            choreographer.postFrameCallback(this)
            TraceRegistry.clear()
        }
    }

    private fun recordFrame(diffTime: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    diffTime
                ), this,
                changeQuickRedirect, false, 2518, arrayOf<Class<*>>(Long::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        //帧间隔不足16000微秒时不计入统计
        if (diffTime < 16000) return
        // frameCount starts at -1, so the first accepted gap only brings it to 0 and is left out
        // of the statistics.
        frameCount++
        if (frameCount > 0) {
            totalFrameTime += diffTime
            // Jank checks start only once the window holds four gaps. After that, each call polls
            // one gap and offers one, so the window stays at four.
            if (recentFrameTimes.size > 3) {
                val checkFrameTime = getAverageFrameTime()
                //超过最近几帧平均间隔的两倍才判断是否卡顿
                val threshold = 2L
                // For example, four gaps of 16667 average 16667, so a gap of 100000 exceeds 33334
                // and falls in the medium band, while 130000 would count as severe.
                if (diffTime > threshold * checkFrameTime) {
                    if (diffTime > 124998) {
                        severeJankCount++
                        totalJankTime += diffTime
                        reportJank()
                    } else if (diffTime > 83332) {
                        mediumJankCount++
                        totalJankTime += diffTime
                        reportJank()
                    }
                }
                recentFrameTimes.poll()
            }
            recentFrameTimes.offer(diffTime)
        }
    }

    private fun getAverageFrameTime(): Long {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect,
            false, 2519, arrayOf<Class<*>>(), Long::class.java
        )
        if (result.isSupported) {
            return result.result as Long
        }
        var sum: Long = 0
        for (time in recentFrameTimes) {
            sum += time
        }
        // recordFrame calls this only when the window holds four entries, so the divisor is never
        // zero there.
        return sum / recentFrameTimes.size.toLong()
    }

    fun getDecimalFormat(): DecimalFormat {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false,
            2515, arrayOf<Class<*>>(), DecimalFormat::class.java
        )
        return if (result.isSupported) result.result as DecimalFormat else decimalFormat
    }


    private object DecimalFormatInitializer : () -> DecimalFormat {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun invoke(): DecimalFormat {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect,
                false, 2522, arrayOf<Class<*>>(), Any::class.java
            )
            return if (result.isSupported) result.result as DecimalFormat else createDecimalFormat
        }

        val createDecimalFormat: DecimalFormat
            get() {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(), this, changeQuickRedirect,
                    false, 2521, arrayOf<Class<*>>(), DecimalFormat::class.java
                )
                if (result.isSupported) {
                    return result.result as DecimalFormat
                }
                // FLOOR truncates and # drops trailing zeros, so 3.456 formats as "3.45" and 2.0
                // formats as "2".
                val format = DecimalFormat("0.##")
                format.roundingMode = RoundingMode.FLOOR
                //设置小数位数，其中 0 表示如果不够就补0，# 表示如果达不到也不补齐
                val symbols = DecimalFormatSymbols()
                // Fixing '.' as the separator keeps the output the same whatever the default
                // locale uses.
                symbols.decimalSeparator = '.'
                format.decimalFormatSymbols = symbols
                return format
            }
    }

    fun reportJank() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false,
                2520, arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val trace: MethodTrace? = TraceRegistry.current
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val instance = FPSTrace()
        private val logger = TagLogger.create("FPS")
        var mediumJankCount = 0
        var severeJankCount = 0
        /**
         * Choreographer.getInstance needs a Looper on the current thread, so the companion must
         * first be touched on such a thread.
         */
        private val choreographer = Choreographer.getInstance()
        private var lastFrameTime = 0L
        private val frameCallback = JankFrameCallback()
        init {
            // The callback is posted as soon as the companion is initialized. The fields declared
            // below are set during that same initialization, before any frame can run.
            choreographer.postFrameCallback(frameCallback)
        }
        /**
         * The format is built on first use through DecimalFormatInitializer.
         */
        private val decimalFormat: DecimalFormat by lazy(DecimalFormatInitializer)
        private var frameCount = -1L
        private var totalJankTime = 0L
        private var totalFrameTime = 0L
        private var recentFrameTimes: Queue<Long> = LinkedList()
        private var label: String = "unknown"
    }

}
