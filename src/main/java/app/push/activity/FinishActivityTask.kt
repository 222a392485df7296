/*
 * Wraps a call to finish() on the given push activity as a Runnable.
 */
package app.push.activity

import com.ralsavex.module.push.mob.MobPushActivity

class FinishActivityTask(private val activity: MobPushActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
