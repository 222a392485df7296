/*
 * Base for managers that react to an activity being attached and can close their kit view.
 */
package app.kit.viewmanager

import android.app.Activity

abstract class BaseKitManager {
    init {
        this.javaClass.simpleName
    }

    /**
     * activity生命周期
     */
    abstract fun onActivityAttached(activity: Activity?)

    abstract fun closeKitView()
}
