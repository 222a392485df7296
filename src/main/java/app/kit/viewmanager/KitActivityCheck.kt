/*
 * Mirrors each activity's lifecycle into a shared status map from ZZKitManager, and drives
 * ZZKitViewManager, ActivityListeners and fragment callbacks from that lifecycle. Most callbacks
 * record the status first, then return early for activities the debug filter matches. A count of
 * started activities detects the app going from no visible activity to one and back, so views are
 * destroyed or released at those edges.
 */
package app.kit.viewmanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.welsatix.activity.ActivityTracker
import com.ralsavex.zzkit.entry.viewmanager.ZZKitFragmentLifecycleCallbacks
import com.ralsavex.zzkit.entry.viewmanager.ZZKitLifeCycleStatus
import com.ralsavex.zzkit.entry.viewmanager.ZZKitManager
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager

class KitActivityCheck : Application.ActivityLifecycleCallbacks {

    /**
     * 用于识别Debug Activity
     */
    companion object DebugActivityFilter {
        /**
         * Matches only the exact simple class name, with no package check, so any activity with
         * one of these names in any package counts as a debug page and is skipped by every
         * callback.
         */
        fun isDebugActivity(activity: Activity): Boolean {
            val blackList = arrayOf(
                "WelsaTixActivity",
                "DebugActivity",
                "DebugDialogActivity",
            )
            for (value in blackList) {
                if (activity.javaClass.simpleName == value) return true
            }
            return false
        }
    }

    /**
     * 当前是否有页面展示
     */
    private var startedCount = 0

    /**
     * One shared instance, registered on each fragment activity at create and unregistered at
     * destroy.
     */
    private val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks =
        ZZKitFragmentLifecycleCallbacks()

    private fun onActivityShown(activity: Activity) {
        val decorView = activity.window.decorView
        // Posted rather than run now, so the decor view's size is read later on the UI thread,
        // after this resume callback returns.
        decorView.post(ViewSizeUpdater(decorView))
        ZZKitViewManager.getInstance().onActivityResumed(activity)
    }

    /**
     * 更新activity生命周期map中当前activity的最新状态
     */
    private fun updateLifecycleStatus(
        activity: Activity,
        targetStatus: ZZKitLifeCycleStatus
    ) {
        // The map is keyed by the class canonical name, so two live instances of the same activity
        // class share and overwrite one entry.
        val activityLifecycleHashMap =
            ZZKitManager.getActivityLifecycleInfos()
        // A missing entry is created first so each branch below can use !!. DESTROYED on an
        // unknown activity therefore adds an entry and removes it at once.
        if (activityLifecycleHashMap[activity.javaClass.canonicalName] == null) {
            val activityLifecycleStatusInfo =
                ActivityLifecycleStatusInfo(
                    lifeCycleStatus = ZZKitLifeCycleStatus.CREATED,
                    activityName = activity.javaClass.canonicalName
                )
            // A class with no canonical name, such as an anonymous one, makes this !! throw. The
            // caller's catch absorbs the exception, and the rest of that callback is skipped.
            activityLifecycleHashMap[activity.javaClass.canonicalName!!] =
                activityLifecycleStatusInfo
        }
        when (targetStatus) {
            ZZKitLifeCycleStatus.CREATED -> activityLifecycleHashMap[activity.javaClass.canonicalName]!!.lifeCycleStatus =
                ZZKitLifeCycleStatus.CREATED
            ZZKitLifeCycleStatus.RESUME -> activityLifecycleHashMap[activity.javaClass.canonicalName]!!.lifeCycleStatus =
                ZZKitLifeCycleStatus.RESUME
            ZZKitLifeCycleStatus.STOPPED -> {
                activityLifecycleHashMap[activity.javaClass.canonicalName]!!.lifeCycleStatus =
                    ZZKitLifeCycleStatus.STOPPED
                activityLifecycleHashMap[activity.javaClass.canonicalName]!!.isInvokeStopMethod =
                    true
            }
            ZZKitLifeCycleStatus.DESTROYED -> activityLifecycleHashMap.remove(activity.javaClass.canonicalName)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every callback catches and prints exceptions, so a failure never propagates out of the
        // framework's lifecycle dispatch.
        try {
            // Status is recorded before the debug filter, so debug activities still appear in the
            // map.
            updateLifecycleStatus(activity, ZZKitLifeCycleStatus.CREATED)
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }
            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            updateLifecycleStatus(activity, ZZKitLifeCycleStatus.DESTROYED)
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }

            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            }
            ZZKitViewManager.getInstance().removeActivityViews(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }
            for (listener in ActivityListeners.listeners) {
                listener.onActivityPaused(activity)
            }

            ZZKitViewManager.getInstance().notifyViewsStopped(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResumed(activity: Activity) {
        try {
            updateLifecycleStatus(activity, ZZKitLifeCycleStatus.RESUME)
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }
            ActivityTracker.onActivityResumed(activity)
            onActivityShown(activity)
            for (listener in ActivityListeners.listeners) {
                listener.onActivityResumed(activity)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try {
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }
            // Only the step from zero started activities to one calls destroyViews, and it does so
            // before the count is raised.
            if (startedCount == 0) {
                //首个页面启动
                ZZKitViewManager.getInstance().destroyViews()
            }
            startedCount++
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            updateLifecycleStatus(activity, ZZKitLifeCycleStatus.STOPPED)
            if (DebugActivityFilter.isDebugActivity(activity)) {
                return
            }
            // Lowered for each stop of a non-debug activity. Reaching zero means no started
            // activity remains and calls releaseViews, before onActivityDestroyed is called for
            // this activity.
            startedCount--
            if (startedCount == 0) {
                ZZKitViewManager.getInstance().releaseViews()
            }
            ZZKitViewManager.getInstance().onActivityDestroyed(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
