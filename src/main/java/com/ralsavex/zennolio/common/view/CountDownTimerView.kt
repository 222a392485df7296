package com.ralsavex.zennolio.common.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.countdown.CountDownCallback
import app.countdown.CountDownFormatter
import app.countdown.CountDownTimerInfo

/**
 * 倒计时文本：从 startTime 起计时 duration 毫秒，每 interval 毫秒按 CountDownFormatter 刷新文字，
 * 并把开始 / 每次跳动 / 结束 / 取消回调给 CountDownCallback；离开窗口时取消。
 */
open class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: CountDownCallback? = null
    private var provider: CountDownFormatter? = null
    private var timer: CountDownTimer? = null
    private var startTime = 0L
    private var duration = 0L

    fun setListener(listener: CountDownCallback?) {
        this.listener = listener
    }

    fun setProvider(provider: CountDownFormatter?) {
        this.provider = provider
    }

    /**
     * startTime 为计时起点（毫秒时间戳，早于当前时刻时扣除已过去的时间），duration 为倒计时总时长
     */
    @JvmOverloads
    fun setTime(startTime: Long, duration: Long, interval: Long = 1000, autoStart: Boolean = true) {
        timer?.cancel()
        this.startTime = startTime
        this.duration = duration
        val elapsed = (System.currentTimeMillis() - startTime).coerceIn(0, duration)
        val remaining = if (startTime > 0) duration - elapsed else duration
        if (remaining <= 0) {
            text = provider?.formatPlaceholder(info(0))
            listener?.onFinish(info(0))
            return
        }
        text = provider?.formatTime(info(remaining))
        timer = object : CountDownTimer(remaining, interval.coerceAtLeast(1)) {
            override fun onTick(millisUntilFinished: Long) {
                val info = info(millisUntilFinished)
                text = provider?.formatTime(info)
                listener?.onTick(info)
            }

            override fun onFinish() {
                timer = null
                text = provider?.formatPlaceholder(info(0))
                listener?.onFinish(info(0))
            }
        }
        if (autoStart) start()
    }

    fun start() {
        val t = timer ?: return
        t.start()
        listener?.onStart(info(duration))
    }

    fun cancel() {
        val t = timer ?: return
        t.cancel()
        timer = null
        listener?.onCancel(info(duration - (System.currentTimeMillis() - startTime).coerceIn(0, duration)))
    }

    private fun info(remaining: Long): CountDownTimerInfo {
        val seconds = remaining / 1000
        return CountDownTimerInfo(
            startTime, duration, remaining,
            seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }
}
