/*
 * Defines the container an ability is attached to. Abilities call invokeJs with a name, a callback
 * state and a parameter, read page details such as url, user agent and start time, and reach the
 * hosting screen through jsContainerHost. The invokeJs overloads and lifecycle callbacks have
 * default bodies, so implementations supply only the three-argument invokeJs and the other
 * abstract members.
 */
package jsbridge.ability

import android.content.Context
import android.content.Intent
import android.view.ViewParent
import com.ralsavex.module.webview.container.buz.bridge.IJSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState

interface JsContainer {

    /**
     * Delegates to the three-argument form with InterfaceCallbackState.SUCCESS.
     */
    fun invokeJs(invokeName: String?, invokeParam: IJSMethodParam?) {
        invokeJs(invokeName, InterfaceCallbackState.SUCCESS, invokeParam)
    }

    fun invokeJs(invokeName: String?, invokeState: InterfaceCallbackState, invokeParam: IJSMethodParam?)


    /**
     * Delegates with SUCCESS and a null parameter.
     */
    fun invokeJs(invokeName: String?) {
        invokeJs(invokeName, InterfaceCallbackState.SUCCESS, null)
    }

    fun containsAbilityMethod(abilityMethodName: String): Boolean

    fun requestUniqueId(): String

    fun getContext(): Context

    /**
     * 获取页面 url
     */
    val url: String?

    /**
     * 获取ua
     */
    val userAgent: String?

    /**
     * 首次加载的原始url
     */
    val originalUrl: String?

    /**
     * 获取webview的初始化开始时间
     */
    val initializeStartTime: Long

    /**
     * 获取关于容器支持的行为操作
     *
     */
    val jsContainerHost: JsContainerHost?

    val markSet: Set<String?>

    fun addMark(mark: String)

    val viewParent: ViewParent?

    val isVisible: Boolean

    /**
     * 重新加载页面
     */
    fun reload()

    /**
     * 宿主生命周期，默认不处理
     */
    fun onCreate() {}

    /**
     * onStart, onResume, onStop and onActivityResult are likewise no-ops unless overridden.
     */
    fun onStart() {}

    fun onResume() {}

    fun onStop() {}

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}
}

/**
 * Property form of [JsContainer.getContext].
 */
val JsContainer.context: Context get() = getContext()
