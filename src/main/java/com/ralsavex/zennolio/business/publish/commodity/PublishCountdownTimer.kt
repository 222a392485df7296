/*
 * Counts down to a publish deadline on one-second ticks. On each tick it stores the whole seconds
 * left in an IntRef that the caller also holds, and writes a countdown sentence into the
 * fragment's pubTime view. When time runs out, it hands control back through onCountdownEnd.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.os.CountDownTimer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref

class PublishCountdownTimer(
    private val remainingSeconds: Ref.IntRef,
    private val fragment: PublishCommodityFragment,
    private val onCountdownEnd: () -> Unit,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    millisUntilFinished
                ), this, changeQuickRedirect, false, 9418,
                arrayOf<Class<*>>(Long::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Integer division drops the partial second. For example, 90061500 ms gives 90061 s, which
        // splits into 1 day, 1 hour, 1 minute and 1 second.
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        // The shared ref is updated before the text is built, so anyone reading it sees the same
        // value as the label.
        remainingSeconds.element = totalSeconds
        val days = totalSeconds / 86400
        val hours = totalSeconds % 86400 / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        // Below a full day the day field is dropped and hours run from 0 to 23. From one day up,
        // the days field is shown as well.
        val timeStr = if (days > 0) {
            String.format("请于%02d天%02d:%02d:%02d内发布完成", days, hours, minutes, seconds)
        } else {
            String.format("请于%02d:%02d:%02d内发布完成", hours, minutes, seconds)
        }
        // The fragment's binding is read on every tick, so it must still be reachable for as long
        // as the timer runs.
        fragment.mBinding.pubTime.text = timeStr
    }

    override fun onFinish() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                9419,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This runs when CountDownTimer finishes without being cancelled. The label keeps whatever
        // text the last tick wrote.
        onCountdownEnd.invoke()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
