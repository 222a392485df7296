/*
 * Describes one launch request consumed by KitViewManager.launchKitView.
 */
package app.kit.viewmanager

import android.app.Activity
import android.os.Bundle
import app.welsatix.activity.ActivityHelper
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewLaunchMode

/**
 * By default it targets the current activity, uses the canonical class name as tag (empty if none)
 * and single-instance mode.
 */
data class ZZKitIntent constructor(
        var targetClass: Class<out AbsZZKitView>,
        var activity: Activity? = ActivityHelper.getCurrentActivity(),
        var bundle: Bundle? = null,
        var tag: String = targetClass.canonicalName ?: "",
        var mode: ZZKitViewLaunchMode = ZZKitViewLaunchMode.SINGLE_INSTANCE)
