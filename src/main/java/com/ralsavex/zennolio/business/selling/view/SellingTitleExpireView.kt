/*
 * Renders a selling item's countdown label, either as a plain countdown or, in pre mode, as a
 * sentence saying the item will be listed automatically after the remaining time. fillData stores
 * the mode and callback and then hands both times to the base timer view. The listener and
 * formatter set in init both build their text through getCountTimeInfo; a finished countdown calls
 * the callback's onFinish, and a cancelled one passes it the current text.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.callback.FinishableCallback
import app.countdown.CountDownCallback
import app.countdown.CountDownFormatter
import app.countdown.CountDownTimerInfo
import com.ralsavex.zennolio.common.view.CountDownTimerView

class SellingTitleExpireView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CountDownTimerView(context, attrs, defStyleAttr) {

    /**
     * Read on every format call, so it decides the prefix and suffix of each tick's text.
     */
    private var isPre = false

    companion object {
        private const val COUNT_DOWN = "倒计时"
        private const val PRE_COUNT_DOWN = "商品将在"
        private const val LAST_AUTO_PUBLISH = " 后自动上架"
    }

    init {
        setListener(object : CountDownCallback() {
            override fun onFinish(timerInfo: CountDownTimerInfo) {
                super.onFinish(timerInfo)
                mCallBack?.onFinish()
            }

            override fun onCancel(timerInfo: CountDownTimerInfo) {
                super.onCancel(timerInfo)
                mCallBack?.accept(getCountTimeInfo(timerInfo))
            }
        })
        setProvider(object : CountDownFormatter() {
            override fun formatTime(timerInfo: CountDownTimerInfo): CharSequence {
                return getCountTimeInfo(timerInfo)
            }

            // Zeroed text with as many day digits as the current value
            override fun formatPlaceholder(timerInfo: CountDownTimerInfo): CharSequence {
                val day = timerInfo.remainingDays
                // With 12 remaining days, dayLength is 2 and the placeholder is 00天00:00:00.
                return if (day > 0) {
                    val dayLength = day.toString().length
                    "0".padEnd(dayLength, '0') + "天00:00:00"
                } else {
                    "00:00:00"
                }
            }

        })
    }

    /**
     * Days appear only when above zero and are not padded; hours, minutes and seconds always get
     * two digits. Example: 2 days, 3 h, 5 min and 9 s outside pre mode give the countdown prefix,
     * a space, then 2天03:05:09.
     */
    private fun getCountTimeInfo(timerInfo: CountDownTimerInfo): String {
        val day = timerInfo.remainingDays
        val dayStr = day.toString()
        val hour = timerInfo.remainingHours.toString().padStart(2, '0')
        val miner = timerInfo.remainingMinutes.toString().padStart(2, '0')
        val second = timerInfo.remainingSeconds.toString().padStart(2, '0')
        val isPre = isPre
        val perfix = if (isPre) PRE_COUNT_DOWN else COUNT_DOWN
        val last = if (isPre) LAST_AUTO_PUBLISH else ""
        return if (day > 0) {
            "$perfix $dayStr" + "天$hour:$miner:$second$last"
        } else {
            "$perfix $hour:$miner:$second$last"
        }
    }

    private var mCallBack: FinishableCallback<String>? = null

    fun fillData(
        time: Long?,
        endTime: Long?,
        callBack: FinishableCallback<String>,
        isPre: Boolean = false
    ) {
        // Missing or non-positive times hide the view and return before the mode or callback is
        // replaced.
        if (time == null || time <= 0L || endTime == null || endTime <= 0L) {
            visibility = View.GONE
            return
        }
        this.isPre = isPre


        mCallBack = callBack
        // The mode and callback are set first so the first text and any finish or cancel use them;
        // endTime is passed before time.
        setTime(endTime, time)
    }


}
