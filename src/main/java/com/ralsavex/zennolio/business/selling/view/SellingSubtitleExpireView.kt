/*
 * Shows a countdown subtitle on top of CountDownTimerView. The constructor installs two objects: a
 * finish listener that forwards to the callback stored by fillData, and a formatter that renders
 * each tick. fillData starts the timer, or hides the view instead when either time value is
 * missing or not positive. setSubTitleConfig supplies an optional template with a {time}
 * placeholder. The formatter reads this template on every tick, so it can be changed while the
 * countdown runs. Each method consults PatchProxy first and skips its body when the proxy reports
 * the call as supported.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.callback.FinishableCallback
import app.countdown.CountDownCallback
import app.countdown.CountDownFormatter
import app.countdown.CountDownTimerInfo
import app.analytics.concatTwoStrings
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.view.CountDownTimerView

/**
 * 倒计时副标题视图
 */
class SellingSubtitleExpireView : CountDownTimerView {
    /**
     * formatTime treats null and empty alike; both select the built-in wording.
     */
    private var startContent: String? = ""

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set only by fillData when both times are valid; an invalid call keeps any earlier callback.
     */
    private var mCallBack: FinishableCallback<String>? = null

    fun setSubTitleConfig(startContent: String?) {
        this.startContent = startContent
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setListener(object :
            CountDownCallback() {
            override fun onFinish(info: CountDownTimerInfo) {
                var patchProxy2 = PatchProxy.proxy(
                    arrayOf(
                        info
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    11329,
                    arrayOf(CountDownTimerInfo::class.java),
                    Void.TYPE
                )
                if (patchProxy2.isSupported) {
                    return
                }
                super.onFinish(info)
                // Runs after the base finish handling; nothing happens if fillData never stored a
                // callback.
                mCallBack?.onFinish()
            }
        })
        setProvider(object : CountDownFormatter() {
            override fun formatTime(info: CountDownTimerInfo): CharSequence {
                var patchProxy = PatchProxy.proxy(
                    arrayOf(
                        info
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    11330,
                    arrayOf(CountDownTimerInfo::class.java),
                    CharSequence::class.java
                )
                if (patchProxy.isSupported) {
                    return patchProxy.result as CharSequence
                }

                val day = info.remainingDays
                val days = day.toString()
                val hours = info.remainingHours.toString().padStart(2, '0')
                val minutes = info.remainingMinutes.toString().padStart(2, '0')
                val seconds = info.remainingSeconds.toString().padStart(2, '0')
                // The template path drops the day count entirely. For example, 1 day, 2 h, 3 min
                // and 4 s with template "A {time}" yields "A 02:03:04". Each unit is zero-padded
                // to two digits.
                return if (!startContent.isNullOrEmpty() && startContent?.contains("{time}") == true) {
                    startContent.toString()
                        .replace("{time}", "$hours:$minutes:$seconds")
                } else {
                    // Without a template, days appear only when positive. The same time then
                    // yields "1", the day suffix, "02:03:04" and the fixed trailing text.
                    if (day > 0) {
                        "$days" + "天" + "$hours:$minutes:$seconds" + "后可查看"
                    } else {
                        "$hours:$minutes:$seconds" + "后可查看"
                    }

                }
            }

            override fun formatPlaceholder(info: CountDownTimerInfo): CharSequence {
                var patchProxy = PatchProxy.proxy(
                    arrayOf(
                        info
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    11331,
                    arrayOf(CountDownTimerInfo::class.java),
                    CharSequence::class.java
                )
                if (patchProxy.isSupported) {
                    return patchProxy.result as CharSequence
                }

                // The placeholder keeps the shape of a formatted value. It builds one zero per
                // digit of the day count (12 days gives "00") and passes that to concatTwoStrings
                // along with the zeroed clock text. With no days it returns plain "00:00:00".
                val day = info.remainingDays
                return if (day > 0) {
                    concatTwoStrings(
                        "0".padEnd(
                            day.toString().length,
                            '0'
                        ), "天00:00:00"
                    )
                } else {
                    "00:00:00"
                }
            }
        })
    }

    fun fillData(validDate: Long?, remainingTime: Long?, callBack: FinishableCallback<String>) {
        var patchProxy1 = PatchProxy.proxy(
            arrayOf(
                validDate,
                remainingTime,
                callBack
            ),
            this,
            changeQuickRedirect,
            false,
            11328,
            arrayOf(
                java.lang.Long::class.java,
                java.lang.Long::class.java,
                FinishableCallback::class.java
            ),
            Void.TYPE
        )
        if (patchProxy1.isSupported) {
            return
        }

        // Both values must be present and positive. If either is zero, negative or missing, the
        // view is hidden, and nothing in this method makes it visible again.
        if (validDate == null || validDate <= 0 || remainingTime == null || remainingTime <= 0) {
            this.visibility = View.GONE
        } else {
            mCallBack = callBack
            // Note the argument order: the remaining time comes first, then the valid date.
            setTime(remainingTime, validDate)
        }
    }

}
