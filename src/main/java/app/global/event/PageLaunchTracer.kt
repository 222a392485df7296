/*
 * Records single-point launch events per Activity, each with its own LaunchSession kept in a map.
 * A mark is dropped when the Activity has no session or the page-launch flag is off, and release()
 * removes the Activity's session.
 */
package app.global.event

import android.app.Activity
import app.global.GlobalState
import app.vellatia.report.TagLogger

object PageLaunchTracer {
    private val logger = TagLogger.create("PageLaunch")
    private val sessions = hashMapOf<Activity, LaunchSession>()

    @JvmStatic
    fun markBegin(tag: String, activity: Activity) {
        val session = sessions[activity]

        session?.let {
            if (!GlobalState.flags.pageLaunchEnabled)
                return
            if (it.addEvent(tag))
                logger.log("${activity::class.java.simpleName} $tag")
        }
    }

    @JvmStatic
    fun release(activity: Activity) {
        if (sessions.remove(activity) != null)
            logger.log(("${activity::class.java.simpleName} release"))
    }
}
