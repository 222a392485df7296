/*
 * Hooks promotion loading into activity lifecycle events at app boot. execute2 registers one
 * listener with the platform's ActivityLifecycleDispatcher. On resume, the first non-launch
 * activity after each return to the foreground, and every MainActivity, goes through
 * observeLifecycle, which loads promotions only for LifecycleOwner activities. On create, an
 * activity whose exact class name matches the IM or IM-group constant gets the matching
 * PromotionalLiveData source, and a PromotionalBannerTask carrying it is posted to its decor view.
 * The listener's firstLaunch flag is reset by onAppForeground, so that callback decides which
 * later resume counts as first.
 */
package app.boot2

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.base.util.ServiceRegistry
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.lifecycle.ActivityLifecycleDispatcher
import app.lifecycle.ActivityLifecycleListener
import app.promotional.data.PromotionalLiveData
import app.ui.strings.ActivityClassNames
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.core.boot.Boot
import kotlin.jvm.internal.Ref
import app.boot2.PromotionalBannerTask

/**
 * 促销活动启动任务
 */
@Boot(name = "促销活动")
class PromotionBoot: TaskAction {
    override fun execute2(config: ModuleConfig) {
        // If an installed patch claims this method, PatchProxy reports isSupported and the
        // original body is skipped; every method here starts with the same guard.
        if(PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false, 16901, arrayOf<Class<*>>(ModuleConfig::class.java), Void.TYPE).isSupported) {
            return
        }

        (ServiceRegistry.platform as ActivityLifecycleDispatcher).addListener(object: ActivityLifecycleListener() {
            // True until the first qualifying resume of each foreground session.
            private var firstLaunch = true
            override fun onActivityResumed(activity: Activity) {
                if(PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 16909, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Example: after foregrounding, LaunchActivity resumes and is skipped with the
                // flag left true; MainActivity then resumes, takes this branch and clears the
                // flag. Later MainActivity resumes use the else branch, so the first one loads
                // once, not twice.
                if(this.firstLaunch && activity != null && (activity !is LaunchActivity && activity !is DoAppLaunchActivity)) {
                    firstLaunch = false
                    this@PromotionBoot.observeLifecycle(activity)
                } else if (activity is MainActivity) {
                    this@PromotionBoot.observeLifecycle(activity)
                }
            }

            override fun onAppForeground(activity: Activity) {
                if(PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 16906, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Re-arms the first-activity branch so promotions load again after the app returns
                // from the background.
                this.firstLaunch = true
            }

            override fun onAppBackground(activity: Activity) {
                if(PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 16907, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
                    return
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if(PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, changeQuickRedirect, false, 16908, arrayOf<Class<*>>(Activity::class.java, Bundle::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Stays null for activities matching neither name, and then nothing is posted.
                val liveData = Ref.ObjectRef<Any?>()
                // Compares exact class names, so subclasses of the IM activities do not match.
                when (activity.javaClass.name) {
                    ActivityClassNames.imActivityName -> {
                        liveData.element = PromotionalLiveData.imDistinct
                    }
                    ActivityClassNames.imGroupActivityName -> {
                        liveData.element = PromotionalLiveData.imGroupDistinct
                    }
                }
                if (liveData.element != null) {
                    // View.post defers the banner task to a later main-thread message, after
                    // onCreate has returned.
                    activity.window.decorView.post(PromotionalBannerTask(this@PromotionBoot, activity, liveData))
                }
            }
        })
    }

    /**
     * Activities that are not LifecycleOwner are ignored without error.
     */
    private fun observeLifecycle(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this,
                changeQuickRedirect, false, 16903, arrayOf<Class<*>>(Activity::class.java),
                Void.TYPE).isSupported
        ) {
            return
        }
        // 监听宿主Activity生命周期
        if(activity is LifecycleOwner) {
            PromotionalLiveData.loadPromotions(activity)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
