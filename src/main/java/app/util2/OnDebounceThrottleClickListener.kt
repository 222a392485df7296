/*
 * Wraps a click listener so clicks reach it only as DebounceThrottleUtils allows, either debounced
 * or throttled per clicked view over a fixed interval in milliseconds. The type, interval and
 * delegate are fixed at construction, and null views are ignored.
 */
package app.util2

import android.view.View
import com.ralsavex.zennolio.common.utils.DebounceThrottleType
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils

/**
 * 防抖点击事件监听
 */
class OnDebounceThrottleClickListener : View.OnClickListener {
    /** 防抖时长间隔，单位：毫秒 */
    private val timeMillis: Long

    /** 点击事件处理器 */
    internal val onClickListener: View.OnClickListener

    /** 防抖类型，DEBOUNCE:防抖；THROTTLE：节流 */
    private val debounceThrottleType: DebounceThrottleType

    constructor(type: DebounceThrottleType, timeMillis: Long, listener: View.OnClickListener) {
        debounceThrottleType = type
        this.timeMillis = timeMillis
        onClickListener = listener
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // Any type other than DEBOUNCE or THROTTLE drops the click.
        when (debounceThrottleType) {
            DebounceThrottleType.DEBOUNCE -> onDebounceClick(view)
            DebounceThrottleType.THROTTLE -> onThrottleClick(view)
            else -> {}
        }
    }

    private fun onDebounceClick(view: View) {
        // The delegate runs only inside the callback that DebounceThrottleUtils invokes for this
        // view and interval.
        DebounceThrottleUtils.debounce(view, timeMillis) { onClickListener.onClick(view) }
    }

    private fun onThrottleClick(view: View) {
        DebounceThrottleUtils.throttle(view, timeMillis) { onClickListener.onClick(view) }
    }

}
