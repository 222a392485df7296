/*
 * Shows a countdown to expiry on top of CountDownTimerView. fillData stores the finish callback,
 * resets the one-time switch and calls setTime; it hides the view instead when either time is
 * missing or not positive. The listener forwards onFinish to that callback. When the timer is
 * cancelled with less than a day left, the listener calls setTime again, once, with a 1000 ms
 * interval. ExpireTimeFormatter shows whole days while any remain, and otherwise a zero-padded
 * hours:minutes:seconds clock.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.callback.FinishableCallback
import app.countdown.CountDownCallback
import app.countdown.CountDownFormatter
import app.countdown.CountDownTimerInfo
import com.ralsavex.zennolio.common.view.CountDownTimerView

class HeroClueExpireView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CountDownTimerView(context, attrs, defStyleAttr) {

    private var mCallBack: FinishableCallback<String>? = null
    /**
     * Set to false after the first switch to the 1000 ms interval, so later cancels do not restart
     * the timer. fillData sets it back to true.
     */
    private var isSwitch: Boolean = true

    init {
        setListener(object : CountDownCallback() {
            override fun onFinish(info: CountDownTimerInfo) {
                super.onFinish(info)
                mCallBack?.onFinish()
            }

            override fun onCancel(info: CountDownTimerInfo) {
                super.onCancel(info)
                //当计时器设定时间时长小于一天的情况下
                //切换为每秒刷新一次，只切换一次
                if (isSwitch && info.remainingDays < DAY) {
                    isSwitch = false
                    val timeDifference = info.startTime
                    setTime(
                        timeDifference,
                        info.remainingTimeForStart,
                        1000,
                        true
                    )
                }
            }
        })
        setProvider(ExpireTimeFormatter())
    }


    class ExpireTimeFormatter : CountDownFormatter() {
        override fun formatTime(info: CountDownTimerInfo): CharSequence {
            val days = info.remainingDays
            val hour = info.remainingHours.toString().padStart(2, '0')
            val minute = info.remainingMinutes.toString().padStart(2, '0')
            val second = info.remainingSeconds.toString().padStart(2, '0')
            return if (days > 0) {
                days.toString() + "天后过期"
            } else {
                "$COUNT_DOWN $hour:$minute:$second"
            }
        }

        override fun formatPlaceholder(info: CountDownTimerInfo): CharSequence {
            val days = info.remainingDays
            // Emits one zero per digit of the day count, so 12 days gives "00" before the suffix.
            return if (days > 0) {
                "0".padEnd(
                    days.toString().length,
                    '0'
                ) + "天后过期"
            } else {
                "$COUNT_DOWN 00:00:00"
            }
        }
    }

    /**
     * 设置过期时间与当前时间并开始倒计时
     */
    fun fillData(
        expireTime: Long?,
        currentTime: Long?,
        callBack: FinishableCallback<String>
    ) {
        if (expireTime != null && expireTime > 0 && currentTime != null && currentTime > 0) {
            isSwitch = true
            this.mCallBack = callBack
            // DAY * 24 * 60 * 60 * 1000 is 86,400,000. An expireTime of 90,000,000 passes
            // 3,600,000 as the third setTime argument, while any value up to 86,400,000 passes
            // 1000.
            val cutDownTime = if (expireTime > DAY * 24 * 60 * 60 * 1000) {
                //如果时长大于1天倒计时，则取整天后剩余的时长进行倒计时设定
                expireTime % (DAY * 24 * 60 * 60 * 1000)
            } else {
                //如果时间戳设定小于1天，倒计时最小间隔单位为1s
                1000
            }
            setTime(
                currentTime,
                expireTime,
                cutDownTime,
                true
            )
        } else {
            visibility = View.GONE
        }
    }

    companion object {
        private const val DAY = 1L
        private const val COUNT_DOWN = "倒计时"
    }
}
