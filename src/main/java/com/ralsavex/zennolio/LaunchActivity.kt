/*
 * Decides how the app starts from a launch screen. It reads the stored privacy-policy state, shows
 * a consent dialog when the state is undecided, and every path ends in onNormalLaunch. When the
 * boot-crash counter reaches three, a hotfix config load runs first, and onNormalLaunch follows
 * either its finish callback or a five-second fallback timer posted on the main-thread handler.
 * The isTimeoutLaunched flag is shared between those two. onNormalLaunch fires config requests,
 * waits 1.5 s in the lifecycle scope, then either opens the main screen or shows a guide fragment
 * whose click opens it once.
 */
package com.ralsavex.zennolio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callback2.ZZCallHolder
import app.base.util.ServiceRegistry
import app.boot.BootInitializer
import vellatia.config.VellatiaConfigCallback
import vellatia.config.api.VellatiaConfigApi
import app.boot2.AppLifeCycleBoot
import app.route.launch.AppLaunchHandler
import apollo.config.ABTestConfigHolder
import apollo.config.AppConfigHolder
import apollo.config.GlobalConfigHolder
import app.leads.grab.GrabPreloadStore
import main.api.MainTabApi
import main.tabconfig.TabConfigCallback
import app.hotfix.HotfixInitializer
import app.hotfix.callback.OnFinishCallback
import app.dialog.promotion.ApiConstants
import privacy.dialog.PrivacyCallback
import privacy.dialog.PrivacyPolicyHelper
import app.jump.MainJumper
import app.log.Logger2
import com.fm.openinstall.OpenInstall
import com.tencent.map.geolocation.TencentLocationManager
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.crash.BootingProtectionHelper
import com.ralsavex.zennolio.log.LocalLogUploadHelper
import com.ralsavex.zennolio.log.getUploadConfig
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.zennolio.privacy.AuthStateHandler
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : FragmentActivity() {
    /**
     * Guards the guide fragment's click listener so that repeated taps start the main screen only
     * once.
     */
    private var isJumpingMain = false
    /**
     * Set only by the timeout runnable and read by the hotfix callback, so a late callback does
     * not launch a second time.
     */
    private var isTimeoutLaunched = false

    /**
     * Bound to the main looper so the timeout runnable runs on the UI thread; onDestroy clears all
     * its pending work.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Lazy so the same Runnable instance is both posted and later removed, since removeCallbacks
     * matches by identity.
     */
    private val normalRunnable: Runnable by lazy {
        Runnable {
            Logger2.log(20, "LaunchActivity Timeout")
            isTimeoutLaunched = true
            onNormalLaunch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is added, which is why this comes
        // before super.onCreate.
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.setBackgroundDrawableResource(R.drawable.bg_launch)
        super.onCreate(savedInstanceState)
        Logger2.log(20, "LaunchActivity AppLifeCycleBoot.appLaunched: ${AppLifeCycleBoot.appInForeground}")
        // When this activity is not the root of its task, it closes itself instead of repeating
        // the startup flow.
        if (!isTaskRoot) {
            finish()
            return
        }
        checkPrivacyPolicy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the 5 s timeout, so it cannot run
        // after destruction.
        handler.removeCallbacksAndMessages(null)
    }



    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun checkPrivacyPolicy() {
        // Each of the three states leads to onNormalLaunch, but only UNDETERMINED waits for user
        // input first.
        val state = AuthStateHandler.getAuthState()
        when (state) {
            AuthState.UNDETERMINED -> onPrivacyPolicyUndetermined()
            AuthState.GRANTED -> onPrivacyPolicyGranted()
            // Setting the flag makes the delayed step in onNormalLaunch skip the guide and go
            // straight to the main screen.
            AuthState.REFUSED -> {
                ApiConstants.privacyRefused = true
                onNormalLaunch()
            }
        }
    }

    /**
     * 同意《隐私政策》
     */
    @Suppress("DEPRECATION")
    private fun onPrivacyPolicyGranted() {
        ApiConstants.privacyRefused = false
        ZZPrivacyPolicy.grant()
        OpenInstall.init(this)
        // With a crashCount of 2 the app launches directly; at 3 or more it waits for the hotfix
        // config or the 5 s timer, whichever comes first.
        if (BootingProtectionHelper.crashCount >= 3) { // 启动崩溃保护
            Logger2.log(20, "LaunchActivity isCrashLimit")
            HotfixInitializer.loadConfig(application, object:OnFinishCallback{
                override fun onFinish() {
                    Logger2.log(20, "LaunchActivity HotfixCallback onFinish")
                    // Cancels the 5 s timeout so onNormalLaunch runs once, not a second time when
                    // the timer fires. If the callback arrives after the timeout has already
                    // fired, it does not launch again.
                    handler.removeCallbacks(normalRunnable)
                    if (isTimeoutLaunched) {
                        return
                    }
                    // Returns early when ServiceRegistry.appInfo reports this activity as dead.
                    if (ServiceRegistry.appInfo.isActivityDead(this@LaunchActivity)) {
                        return
                    }
                    onNormalLaunch()
                }

            }, true)
            // Hotfix回调未触发时，5s超时后正常启动
            handler.postDelayed(normalRunnable, 5000)
        } else {
            onNormalLaunch()
        }
    }

    /**
     * 拒绝《隐私政策》
     */
    private fun onPrivacyPolicyRefused() {
        ApiConstants.privacyRefused = true
        // Unlike the stored REFUSED path, this path also calls the location SDK with false.
        TencentLocationManager.setUserAgreePrivacy(false)
        onNormalLaunch()
    }


    /**
     * 未决策《隐私政策》
     */
    private fun onPrivacyPolicyUndetermined() {
        PrivacyPolicyHelper.showPrivacyDialog(this, object : PrivacyCallback {
            override fun onGranted() {
                // BootInitializer runs here only on the fresh-consent path; the stored GRANTED
                // path calls onPrivacyPolicyGranted directly.
                BootInitializer.init(application)
                onPrivacyPolicyGranted()
            }

            override fun onRefused() {}

            // Dismissal is handled as refusal, so startup continues to the main screen rather than
            // stalling.
            override fun onDismissed() {
                onPrivacyPolicyRefused()
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun onNormalLaunch() {
        Logger2.log(20, "LaunchActivity onNormalLaunch")
        //初始化配置信息
        //tab
        ZZCallHolder.create(MainTabApi::class.java).fetchBottomTabBar().enqueue(TabConfigCallback())
        GlobalConfigHolder.refreshConfig()
        AppConfigHolder.refreshConfig()
        ABTestConfigHolder.refreshConfig()
        UserPermissionHelper.fetchPermissionConfig()
        GrabPreloadStore.loadPreload()
        ZZCallHolder.create(VellatiaConfigApi::class.java).fetchConfig().enqueue(VellatiaConfigCallback())

        // 日志上传开关控制初始化
        LocalLogUploadHelper.getUploadConfig(applicationContext)

        //闪屏逻辑
        //判断是否展示入口页
        lifecycleScope.launch {
            // The delay is tied to lifecycleScope, so it is cancelled if the activity is destroyed
            // before it elapses.
            delay(1500)
            if (ApiConstants.privacyRefused) {
                //不同意隐私协议直接跳转主页
                jump2MainActivity()
                return@launch
            }
            // The guide is shown unless the stored "key_guide_version" equals "4.16.0" exactly.
            if (ServiceRegistry.falseModeSwitch.getString("key_guide_version", "") != "4.16.0") {
                loadGuideFragment()
            } else {
                jump2MainActivity()
            }
        }
    }


    private fun jump2MainActivity() {
        Logger2.log(20, "LaunchActivity jump2MainActivity")
        // Opens the main screen first, then hands this activity's launch intent to
        // AppLaunchHandler for further routing.
        MainJumper.jumpToMain(this, null)
        AppLaunchHandler.handleLaunchIntent(this, intent)
    }

    private fun loadGuideFragment() {
        Logger2.log(20, "LaunchActivity loadGuideFragment")
        val guideFragment = GuideFragment()

        // Any click in the guide leads to the main screen, and isJumpingMain lets only the first
        // click through.
        guideFragment.onClickListener = View.OnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            if (!isJumpingMain) {
                isJumpingMain = true
                jump2MainActivity()
            }
        }

        // Replaces the window's root content, and commitAllowingStateLoss avoids an exception if
        // the coroutine resumes after state was saved.
        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, guideFragment)
                .commitAllowingStateLoss()
    }
}
