/*
 * Base fragment that runs argument forwarding, route injection and page-parameter binding before
 * the superclass attach. When Vellatia is enabled, it reports each visibility change with page
 * name, battery and memory tags. It also shows a busy state after a delay through a lazily created
 * manager, which setLoadingDelay drives and onDestroyView cancels.
 */
package com.ralsavex.zennolio.base.fragment

import android.app.ActivityManager
import android.content.Context
import vellatia.config.VellatiaManager
import app.util2.BooleanUtils
import app.util2.FragmentArgsHelper
import apm.log.ApmLog
import app.privacy.device.BatteryInfo
import app.privacy.device.DeviceIdProvider
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher
import app.log.Logger2
import com.ralsavex.zennolio.common.utils.FragmentShowBusyDelayManager

/**
 * fragment基类
 */
abstract class HeroBaseFragment : BaseVisibleCallbackFragment() {
    private val mFragmentShowBusyDelayManager: FragmentShowBusyDelayManager by lazy {
        FragmentShowBusyDelayManager(this)
    }

    /**
     * fragment update UI时判断是否需要更新
     */
    open fun isUpdateView(): Boolean {
        // Subclasses can override this; by default updates go ahead only while the fragment is
        // added to its activity.
        return isAdded
    }

    override fun onAttach(context: Context) {
        // These three steps run before super.onAttach, so overrides of onBindPageCommonParams run
        // ahead of the superclass's attach handling.
        FragmentArgsHelper.forwardIntentExtras(this)
        RouteDispatcher.injectFragment(this)
        onBindPageCommonParams()
        super.onAttach(context)
    }

    /**
     * 页面公共参数的绑定
     */
    open fun onBindPageCommonParams() {}

    override fun onDestroyView() {
        super.onDestroyView()
        mFragmentShowBusyDelayManager.cancelBusy()
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (VellatiaManager.enabled) {
            // A name like com.a.B becomes B/com.a; a name without a package dot is kept as is, and
            // a null canonical name, as for anonymous classes, becomes unknown.
            var pageName = this.javaClass.canonicalName
            if (pageName != null) {
                val dotPosition = pageName.lastIndexOf('.')
                if (dotPosition > 0) {
                    val className = pageName.substring(dotPosition + 1)
                    val packName = pageName.substring(0, dotPosition)
                    pageName = "$className/$packName"
                }
            }
            if (pageName == null) {
                pageName = "unknown"
            }
            val tags = mutableMapOf<String, String?>(
                Pair(
                    "pageName",
                    pageName
                ),
            )
            val batteryInfo: BatteryInfo? = VellatiaManager.batteryInfo
            if (batteryInfo != null) {
                tags.set("isCharging", BooleanUtils.booleanToString(batteryInfo.charging))
            }
            if (batteryInfo != null) {
                // Charge as a truncated percentage, e.g. level 45 of scale 50 gives 90; a zero
                // scale yields 0 instead of dividing by zero.
                val ipwr: Int = if (batteryInfo.scale == 0) 0 else (batteryInfo.level * 100 / batteryInfo.scale)
                tags.set("pwr", ipwr.toString())
            }
            val deviceIdProvider = DeviceIdProvider
            val context = (ServiceRegistry.appInfo as ContextResources).applicationContext
            // Total and available memory tags are added only when memory info is returned.
            val memInfo: ActivityManager.MemoryInfo? = deviceIdProvider.getMemoryInfo2(context)
            if (memInfo != null) {
                tags.set("mem", memInfo.totalMem.toString())
            }
            if (memInfo != null) {
                tags.set("freeMem", memInfo.availMem.toString())
            }
            val log =
                if (isVisibleToUser) "onFragmentVisible" else "onFragmentInvisible"
            ApmLog.logInfo("Vellatia", log, tags)
        }
        // Logged on every visibility change, whether or not Vellatia is enabled.
        Logger2.logFormat(20, "FragmentLifeCycle: %s onVisibleToUser %s", TAG, isVisibleToUser)
    }

    /**
     * 设置加载效果延迟展示
     */
    fun setLoadingDelay(isLoading: Boolean, cancelable: Boolean = true) {
        // Locks on the manager so posting and cancelling the delayed busy state do not interleave
        // between threads.
        synchronized(mFragmentShowBusyDelayManager, {
            if (isLoading) {
                mFragmentShowBusyDelayManager.postBusyDelayed(cancelable)
            } else {
                mFragmentShowBusyDelayManager.cancelBusy()
                // The busy indicator is switched off at once only when the fragment is visible to
                // the user.
                if (mFragmentShowBusyDelayManager.mFragment.isVisibleToUser
                ) {
                    mFragmentShowBusyDelayManager.mFragment.setOnBusy(false)
                }
            }
        })
    }
}
