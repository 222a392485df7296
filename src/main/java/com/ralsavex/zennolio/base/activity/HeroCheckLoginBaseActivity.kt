/*
 * Holds back a page's real start-up until login is satisfied. If login checking is off or the user
 * is logged in, onCreate calls realOnCreate at once. Otherwise it opens the login page and waits
 * for a LoginTypeRequest on the EventBus: success runs realOnCreate or realOnNewIntent, and any
 * other result finishes the activity. A success that arrives while the activity is stopped is
 * replayed in onStart. Subclasses configure the page from init, which runs before super.onCreate.
 */
package com.ralsavex.zennolio.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.hunter.login.activity.LoginActivity
import app.login.request.LoginTypeRequest
import app.net.request.EventBusHelper
import app.config.callback.LoginInfoService
import app.config.callback.RegisteredNames
import app.router2.RouteDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
abstract class HeroCheckLoginBaseActivity : HeroBaseActivity() {
    /**
     * When a subclass sets this in init, onCreate inflates getLayoutResId right after
     * super.onCreate.
     */
    private var isNeedSetContentView: Boolean = false

    //    初始化方法（直接重写布局方法，setNeedSetContentView）
    open fun init() {}

    /**
     * Runs once login allows it. HeroBaseActivity.onCreate already injected route data, so this
     * injects it a second time.
     */
    open fun realOnCreate() {
        isInitWhenStart.set(false)
        RouteDispatcher.injectActivity(this)
    }

    @LayoutRes
    open fun getLayoutResId(): Int {
        return 0
    }

    /**
     * True between onStart and onStop, and decides whether a login result is applied now or
     * deferred.
     */
    private val isShown = AtomicBoolean(false)
    /**
     * Tells a deferred replay to call realOnNewIntent instead of realOnCreate.
     */
    private var isNewIntent: Boolean = false
    private val isNeedCheckLogin = AtomicBoolean(true)
    /**
     * Set when login succeeds while the activity is not shown, and consumed by onStart.
     */
    private val isInitWhenStart = AtomicBoolean(false)

    fun setNeedCheckLogin(isNeedCheckLogin: Boolean) {
        this.isNeedCheckLogin.set(isNeedCheckLogin)
    }

    fun setNeedSetContentView(isNeedSetContentView: Boolean) {
        this.isNeedSetContentView = isNeedSetContentView
    }

    fun isLogin(): Boolean {
        return LoginInfoService.getInstance().isLoggedIn
    }

    private fun doLogin() {
        // Registering TAG lets onEventMainThread ignore login results that belong to other pages.
        RegisteredNames.register(TAG)
        LoginActivity.JumpToLoginActivity(this, 35)
    }

    /**
     * 登录取消
     */
    private fun onLoginCancel() {
        finish()
    }

    /**
     * 登录成功
     */
    private fun onLoginSuccess() {
        if (isShown.get()) {
            if (isNewIntent) {
                realOnNewIntent()
                isNewIntent = false
            } else {
                realOnCreate()
            }
            isInitWhenStart.set(false)
        } else {
            isInitWhenStart.set(true)
        }
    }

    /**
     * onNewIntent，因为可能是登录后才进行的
     */
    open fun realOnNewIntent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        init()
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        if (isNeedSetContentView) {
            setContentView(getLayoutResId())
        }
        if (!isNeedCheckLogin.get() || isLogin()) {
            realOnCreate()
            isInitWhenStart.set(false)
        } else {
            // A recreated instance that is still logged out finishes instead of opening a second
            // login page.
            if (null == savedInstanceState) {
                doLogin()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     *
     * 登录回调【注意：LoginTypeRequest 的 loginTypeInfo可能为空】
     *
     * @param event Request
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        event ?: return

        val loginTypeInfoVo = event.loginTypeInfo ?: return

        // Unregistering before acting keeps a repeated event from running the callbacks twice.
        if (!RegisteredNames.isRegistered(TAG)) {
            return
        }
        RegisteredNames.unregister(TAG)

        if (loginTypeInfoVo.isLoginSuccess) {
            this.onLoginSuccess()
        } else {
            this.onLoginCancel()
        }
    }

    /**
     * Final so that subclasses react through realOnNewIntent; setIntent makes getIntent return the
     * new intent, including when it is replayed after login.
     */
    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!isNeedCheckLogin.get() || isLogin()) {
            realOnNewIntent()
            isInitWhenStart.set(false)
        } else {
            // Unlike onCreate, there is no saved-state check here, so a logged-out new intent
            // always opens login.
            isNewIntent = true
            doLogin()
        }
    }

    override fun onStart() {
        super.onStart()
        isShown.set(true)
        // Example: login succeeded while stopped, so isInitWhenStart is true. The next onStart, if
        // still logged in, replays realOnNewIntent when isNewIntent is set, and realOnCreate
        // otherwise.
        if (isInitWhenStart.get() && isNeedCheckLogin.get() && isLogin()) {
            if (isNewIntent) {
                realOnNewIntent()
                isNewIntent = false
            } else {
                realOnCreate()
            }
            isInitWhenStart.set(false)
        }
    }

    override fun onStop() {
        super.onStop()
        isShown.set(false)
    }
}
