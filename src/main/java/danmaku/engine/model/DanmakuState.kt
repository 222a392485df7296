package danmaku.engine.model

import androidx.annotation.UiThread
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import danmaku.control.DanmakuController
import java.util.LinkedList

/**
 * 弹幕播放状态，如播放进度、播放时间、弹幕列表等
 *
 */
@NBSInstrumented
class DanmakuState(controller: DanmakuController) {

    /**
     * 弹幕的存储列表
     */
    val items = LinkedList<DanmakuItem>()

    val pendingItems = LinkedList<DanmakuItem>()

    val activeItems = LinkedList<DanmakuItem>()

    /**
     * 起始时间之前已经过的弹幕数量
     */
    var passedCount = 0

    /**
     * 基准时间，start时为目标时间
     */
    var baseTime = 0L

    /**
     * 基准系统时间，start时的系统时间
     */
    var startSystemTime = 0L

    /**
     * 当前时间，由基准时间得出
     */
    @JvmField
    var currentTime = 0L

    val config: DanmakuConfig = controller.config

    var started = false

    /**
     * 设置起始时间
     */
    @UiThread
    fun start(time: Long) {
        // When a hot-fix patch handles this call, the patch replaces the whole body and none of
        // the state below is reset.
        if (PatchProxy.proxy(arrayOf<Any>(time), this, changeQuickRedirect, false, 14661, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) return
        started = true
        passedCount = 0
        // Negative start times are clamped to zero, but passedCount below is counted against the
        // raw time.
        baseTime = Math.max(0L, time)
        startSystemTime = System.currentTimeMillis()
        currentTime = baseTime
        // This assumes items is sorted by showAtTime, because counting stops at the first item at
        // or after the start time. For example, with showAtTime values 0, 500 and 900 and a start
        // time of 600, passedCount is 2.
        for (item in items) {
            if (item.showAtTime >= time) {
                break
            }
            passedCount++
        }
    }

    /**
     * 按播放速度计算当前时间
     */
    @UiThread
    fun getCurrentTime(): Long {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14663, arrayOf<Class<*>>(), java.lang.Long.TYPE)
        if (result.isSupported) {
            return result.result as Long
        }
        // Before start(), the last stored value is returned unchanged.
        if (!started) {
            return currentTime
        }
        // Speed is a percentage, so at a speed of 150, 2000 ms of wall time after start advances
        // the current time by 3000 ms from baseTime.
        currentTime = ((System.currentTimeMillis() - startSystemTime) * config.playback.speed / 100.0f + baseTime).toLong()
        return currentTime
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
