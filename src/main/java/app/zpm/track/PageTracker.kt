package app.zpm.track

import android.app.Activity
import android.os.SystemClock
import java.util.LinkedList

/**
 * 维护页面会话标识，
 * 页面 key 由 Activity 的类名与 hashCode 组成。
 */
object PageTracker {

    var isEnable: Boolean = false

    var lastTime : Long = 0L

    /**
     * 为 true 时，下一次页面展示不上报 zpmshow（读取后即清除）。
     */
    var preventTrack: Boolean = false

    /**
     * 页面堆栈：保存页面 key。
     */
    var pageStack = LinkedList<String>()


    /**
     * 生成页面 key（`{simpleName}_{hashCode}`），activity 为空时返回 null。
     */
    /**
     * 应用退到后台：记下本次前台停留的时长（自 [lastTime] 起）。
     */
    fun backgroundTrace(activity: Activity?) {
        val foregroundMillis = if (lastTime > 0) SystemClock.elapsedRealtime() - lastTime else 0L
        ZpmReporter.report("onBackground -> page:${buildPageKey(activity)} foregroundMillis:$foregroundMillis")
    }

    fun buildPageKey(activity: Activity?): String? {
        // Two live instances of the same Activity class get different keys through hashCode, for
        // example "MainActivity_12345" and "MainActivity_67890".
        return if (activity == null) null else activity.javaClass.simpleName + "_" + activity.hashCode()
    }


}
