/*
 * Base class for bridge abilities that carries its own coroutine scope and tracks whether it is
 * attached to a JsContainer. The framework first calls attach, which stores the container and then
 * runs onAttach. Later it calls detach, which cancels the scope before onDetach runs. getUrl and
 * invokeJs check attachment first and then forward to the container.
 */
package jsbridge.ability

import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.webview.download.BuryingPointUtils
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.JSMethodParam
import kotlinx.coroutines.CoroutineScope
import com.ralsavex.module.webview.container.helper.CoroutineScopeFactory
import kotlinx.coroutines.cancel

/**
 * js bridge 的抽象能力：它并非一个普通的orm对象，而是一个协程宿主，可以将异步行为绑定在他身上
 */
abstract class AbsAbility : CoroutineScope by CoroutineScopeFactory() {

    var jsContainer: JsContainer? = null
        private set

    private var _isAttached = false

    val isAttached: Boolean get() = _isAttached

    /**
     * 仅当[isAttached]=true可以使用
     */
    private fun checkAttached() {
        // When not attached, this throws if WebContainer.initialized is true; otherwise it only
        // records a tracking event and returns, so the caller carries on.
        if (_isAttached) return
        if (WebContainer.initialized) {
            throw IllegalStateException("ability not attached")
        } else {
            BuryingPointUtils.trackEvent("webContainer","useHostNotAttach")
        }
    }

    /**
     * do not invoke
     */
    @CallSuper
    internal open fun attach(jsContainer: JsContainer) {
        // The flag and the container are set before onAttach, so a subclass can already use getUrl
        // or invokeJs inside it.
        _isAttached = true
        this.jsContainer = jsContainer
        onAttach()
    }

    open fun onAttach() {

    }

    /**
     * do not invoke
     */
    internal open fun detach() {
        // Coroutines launched on this ability are cancelled before onDetach runs, and jsContainer
        // stays set after detach.
        cancel(null)
        onDetach()
        _isAttached = false
    }

    open fun onBindArguments(uri: Uri, arguments: Bundle?) {}

    open fun onDetach() {}

    /*************************WebContainerLayout快捷方法****************/

    val hostActivity: FragmentActivity? @JvmName("hostActivity") get() = jsContainer?.jsContainerHost?.hostActivity
    val hostFragment: Fragment? @JvmName("hostFragment") get() = jsContainer?.jsContainerHost?.hostFragment
    val jsContainerHost: JsContainerHost? @JvmName("jsContainerHost") get() = jsContainer?.jsContainerHost

    fun getHostActivity() = hostActivity
    fun getHostFragment() = hostFragment
    fun getJsContainerHost() = jsContainerHost

    fun getUrl(): String? {
        checkAttached()
        return jsContainer?.url
    }

    fun invokeJs(
        invokeName: String?,
        invokeState: InterfaceCallbackState,
        invokeParam: JSMethodParam?
    ) {
        checkAttached()
        // With no container, the safe call does nothing, which is how a call ends after the check
        // returns without throwing.
        jsContainer?.invokeJs(invokeName, invokeState, invokeParam)
    }
}
