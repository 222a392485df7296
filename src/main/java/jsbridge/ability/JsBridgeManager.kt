/*
 * Gathers the abilities of the given JS bridges at construction and routes container callbacks to
 * them. The init block puts each ability into one list per listener interface it implements. It
 * then reorders the back and close lists by the configured class lists and writes request codes
 * into annotated ability fields through reflection. Each public callback walks the matching list
 * in order. A Throwable is rethrown when WebContainer.initialized is true; otherwise it is
 * reported to exceptionReporter and the loop goes on to the next listener.
 */
package jsbridge.ability

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityActivityRequestCode
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.ActivityResultListener
import webcontainer.ability.BackInterceptor
import webcontainer.ability.BackPressHandler
import webcontainer.ability.PermissionResultListener
import webcontainer.ability.VisibilityListener
import webcontainer.ability.WindowListener
import webview.client.InterfaceSorter
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * 注册和管理jsbridge
 * @see AbsJsBridge
 */
@NBSInstrumented
abstract class JsBridgeManager(
        private val jsBridges: List<AbsJsBridge>
) {
    companion object {
        private val TAG = "WV-JsBridgeManager"
    }

    /**
     * The seven lists are filled by independent type checks in init, so one ability that
     * implements several interfaces sits in several lists. Within a list, order follows bridge
     * order and then each bridge's abilityGroupList order.
     */
    private val containerLifecycleInterfaces = ArrayList<AbilityLifecycle>()
    private val onActivityResultInterfaces = ArrayList<ActivityResultListener>()
    private val onRequestPermissionsResultInterfaces = ArrayList<PermissionResultListener>()
    /**
     * Dispatch stops at the first interceptor that returns true, so the order set by
     * sortInterfaces decides which interceptors are asked at all.
     */
    private val onBackInterfaces = ArrayList<BackInterceptor>()
    private val onCloseInterfaces = ArrayList<BackPressHandler>()
    private val onVisibleChangedInterfaces = ArrayList<VisibilityListener>()
    private val onAttachStateChangeInterfaces = ArrayList<WindowListener>()
    // 当前最新一次bindArguments的参数
    internal var lastBindArguments: Bundle? = null
        private set
    /**
     * Set in onBindArguments together with lastBindArguments; both stay null until the first call.
     */
    internal var lastBindUrl: String? = null
        private set

    /**
     * Lists must be complete before sortInterfaces and generateAbilityActivityRequestCode run,
     * because both read them.
     */
    init {
        for (bridge in jsBridges) {
            WebContainer.webProvider.logger.log(TAG, "#init# addJavascriptInterface, bridge=$bridge, javascriptInterfaceName=${bridge.javascriptInterfaceName}")
            for (ability in bridge.abilityGroupList) {
                if (ability is AbilityLifecycle) {
                    containerLifecycleInterfaces.add(ability)
                }
                if (ability is ActivityResultListener) {
                    onActivityResultInterfaces.add(ability)
                }
                if (ability is PermissionResultListener) {
                    onRequestPermissionsResultInterfaces.add(ability)
                }
                if (ability is BackInterceptor) {
                    onBackInterfaces.add(ability)
                }
                if (ability is BackPressHandler) {
                    onCloseInterfaces.add(ability)
                }
                if (ability is VisibilityListener) {
                    onVisibleChangedInterfaces.add(ability)
                }
                if (ability is WindowListener) {
                    onAttachStateChangeInterfaces.add(ability)
                }
            }
        }
        sortInterfaces()
        generateAbilityActivityRequestCode()
    }

    /**
     * 确保比较的类都是 [AbsAbility] 的子类
     */
    private fun assertAbilityForJs(list: List<Class<*>>?) {
        // A null or empty class list passes without checks.
        if (list == null || list.isEmpty()) {
            return
        }
        for (clazz in list) {
            // require throws IllegalArgumentException with the lazily built message when a
            // configured class does not extend AbsAbility.
            require(AbsAbility::class.java.isAssignableFrom(clazz)) {
                clazz.name + " not extends AbilityForWeb"
            }
        }
    }

    /**
     * Runs the check only when WebContainer.initialized is true; otherwise a final field is let
     * through to setInt.
     */
    private fun assertFieldNotFinal(clazz: Class<*>, field: Field) {
        if (!WebContainer.initialized) {
            return
        }
        if (Modifier.isFinal(field.modifiers)) {
            throw IllegalArgumentException(
                "can not use final modifier on AbilityActivityRequestCode marked field, class=${clazz.name}, field=${field.name}"
            )
        }
    }

    /**
     * Only the upper bound is checked; 9999 itself is accepted, and negative explicit codes are
     * not rejected here.
     */
    private fun assertRequestCodeValid(clazz: Class<*>, field: Field, requestCode: Int) {
        if (!WebContainer.initialized) {
            return
        }
        if (requestCode > 9999) {
            throw IllegalArgumentException(
                "AbilityActivityRequestCode max is 9999, current=${requestCode}, class=${clazz.name}, field=${field.name}"
            )
        }
    }

    /**
     * 编译期默认的 requestCode 为 [Int.MIN_VALUE]
     */
    private fun generateAbilityActivityRequestCode() {
        // 检查所有用户指定的 requestCode 是否重复
        val userSpecRequestCodeMap = HashMap<Int, ActivityResultListener>()
        // First pass: collect every explicit code, that is every code other than Int.MIN_VALUE,
        // and detect clashes before any automatic code is handed out.
        for (listener in onActivityResultInterfaces) {
            val userSpecRequestCodes = listener.javaClass.declaredFields
                .filterNotNull()
                .mapNotNull { field -> getRequestCodeAnnotationInfo(field) }
                .toMutableList()
            // When initialized, a result listener with no annotated field fails construction.
            if (WebContainer.initialized && userSpecRequestCodes.isEmpty()) {
                throw IllegalStateException("${listener.javaClass.name} implement IOnActivityResult, but none of the fields are marked by AbilityActivityRequestCode")
            }
            // Int.MIN_VALUE marks a field with no explicit code, so these fields take no part in
            // the duplicate check.
            userSpecRequestCodes.removeAll { it.wantCode == Int.MIN_VALUE }

            for (userSpecRequestCode in userSpecRequestCodes) {
                // HashMap.put returns the previous owner of the code. Two fields of the same
                // listener with the same code also clash, because the previous owner is then the
                // listener itself. When not initialized, the later listener silently replaces the
                // earlier one.
                val prevListener = userSpecRequestCodeMap.put(userSpecRequestCode.wantCode, listener)
                if (prevListener != null) {
                    if (WebContainer.initialized) {
                        throw IllegalStateException("wantCode $userSpecRequestCode is duplicate, at ${prevListener.javaClass.name} and ${listener.javaClass.name}")
                    }
                }
            }
        }

        val userSpecRequestsSet: Set<Int> = userSpecRequestCodeMap.keys
        // Second pass. Automatic codes start at 1 and skip explicit ones. Example with explicit
        // codes {1,3}: listener A has two unannotated-code fields and gets 2, then 4; listener B's
        // explicit field is written as 3.
        var nextRequestCodeOffset = 1
        // 生成所有未指定的 requestCode
        for (listener in onActivityResultInterfaces) {
            val fields = listener.javaClass.declaredFields
                .filterNotNull()
                .filter { field -> isRequestCodeAnnotationPresent(field) }

            for (field in fields) {
                // Needed so private annotated fields can be written by setInt.
                field.isAccessible = true
                assertFieldNotFinal(listener.javaClass, field)

                // 跳过所有已指定的
                while (userSpecRequestsSet.contains(nextRequestCodeOffset)) {
                    nextRequestCodeOffset++
                }

                // 需要同时兼容 [Int.MIN_VALUE] 和 用户指定
                val userSpecRequestCode = getRequestCodeAnnotationInfo(field)!!
                // The !! above cannot fail, because the filter kept only fields that carry the
                // annotation.
                if (userSpecRequestCode.wantCode == Int.MIN_VALUE) {
                    assertRequestCodeValid(listener.javaClass, field, nextRequestCodeOffset)
                    // Post-increment writes the current offset and then advances it, so the next
                    // field starts looking from the following number.
                    field.setInt(listener, nextRequestCodeOffset++)
                } else {
                    assertRequestCodeValid(listener.javaClass, field, userSpecRequestCode.wantCode)
                    field.setInt(listener, userSpecRequestCode.wantCode)
                }
            }
        }
    }

    /**
     * Returns null when the field has no annotation, which lets mapNotNull drop such fields.
     */
    private fun getRequestCodeAnnotationInfo(field: Field): RequestCodeInfo? {
        return field.getAnnotation(AbilityActivityRequestCode::class.java)?.run { RequestCodeInfo(wantCode) }
    }

    private fun isRequestCodeAnnotationPresent(field: Field): Boolean
            = field.isAnnotationPresent(AbilityActivityRequestCode::class.java)

    /**
     * 按配置的类顺序对 [onBackInterfaces]、[onCloseInterfaces] 排序
     */
    @Suppress("UNCHECKED_CAST")
    private fun sortInterfaces() {
        // Without a classListProvider both lists keep their registration order.
        val classListProvider = WebContainer.classListProvider ?: return
        val blacklist = classListProvider.blacklistClasses
        val whiteList = classListProvider.whitelistClasses

        assertAbilityForJs(blacklist)
        assertAbilityForJs(whiteList)

        // The unchecked casts treat the listener lists as AbsAbility lists. The back list is
        // ordered by blacklistClasses and the close list by whitelistClasses.
        InterfaceSorter.sortByClassOrder(onBackInterfaces as MutableList<AbsAbility>, blacklist)
        InterfaceSorter.sortByClassOrder(onCloseInterfaces as MutableList<AbsAbility>, whiteList)
    }

    fun containsAbilityMethod(abilityMethodName: String): Boolean {
        // Bridges are asked in list order, and the search stops at the first one that reports the
        // method name.
        for (bridge in jsBridges) {
            if (bridge.containsAbilityMethod(abilityMethodName)) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AbsJsBridge> getJsBridge(clazz: Class<T>): T? {
        for (bridge in jsBridges) {
            // Matches the exact runtime class only, so an instance of a subclass of clazz is not
            // returned.
            if (bridge.javaClass == clazz) {
                return bridge as T
            }
        }
        return null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every listener receives every result; no filtering by requestCode happens here.
        for (listener in onActivityResultInterfaces) {
            try {
                listener.onActivityResult(requestCode, resultCode, data)
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onActivityResult", t)
            }
        }
    }

    fun onAttachedToWindow() {
        for (listener in onAttachStateChangeInterfaces) {
            try {
                listener.onAttachedToWindow()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onAttachedToWindow", t)
            }
        }
    }

    /**
     * 是否存在拦截物理返回键的
     * @see onCloseMayBeIntercept
     */
    fun onBackMayBeIntercept(): Boolean {
        // Returns true at the first interceptor that returns true. A thrown Throwable that is only
        // reported counts as not intercepting, and the loop goes on.
        for (interceptor in onBackInterfaces) {
            try {
                if (interceptor.onBackMayBeIntercept()) {
                    return true
                }
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onBackMayBeIntercept", t)
            }
        }
        return false
    }

    /**
     * 是否存在的中断[Activity.finish]的
     * @see onBackMayBeIntercept
     */
    fun onCloseMayBeIntercept(): Boolean {
        // Same short-circuit rule as onBackMayBeIntercept, but each handler is queried with
        // shouldIntercept.
        for (handler in onCloseInterfaces) {
            try {
                if (handler.shouldIntercept()) {
                    return true
                }
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onCloseMayBeIntercept", t)
            }
        }
        return false
    }

    fun onBindArguments(url: String?, arguments: Bundle?) {
        lastBindUrl = url
        this.lastBindArguments = arguments
        // A null url is parsed as an empty string. Every ability of every bridge is notified, not
        // only those in the lifecycle list.
        val uri = Uri.parse(url ?: "")
        for (bridge in jsBridges) {
            for (ability in bridge.abilityGroupList) {
                try {
                    ability.onBindArguments(uri, arguments)
                }catch (t: Throwable) {
                    if (WebContainer.initialized) {
                        throw t
                    }
                    WebContainer.webProvider.exceptionReporter.report("$TAG#onBindArguments", t)
                }
            }
        }
    }

    open fun onCreate() {
        for (lifecycle in containerLifecycleInterfaces) {
            try {
                lifecycle.onCreate()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onCreate", t)
            }
        }
    }

    /**
     * Abilities are notified first and bridges second. When errors are only reported, a failing
     * ability does not stop the bridges from being destroyed. When initialized, the first
     * Throwable aborts the rest.
     */
    fun onDestroy() {
        for (lifecycle in containerLifecycleInterfaces) {
            try {
                lifecycle.onDestroy()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onDestroy", t)
            }
        }

        for (bridge in jsBridges) {
            try {
                bridge.onDestroy()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onDestroy", t)
            }
        }
    }

    fun onDetachedFromWindow() {
        for (listener in onAttachStateChangeInterfaces) {
            try {
                listener.onDetachedFromWindow()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onDetachedFromWindow", t)
            }
        }
    }

    fun onPause() {
        for (lifecycle in containerLifecycleInterfaces) {
            try {
                lifecycle.onPause()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onPause", t)
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Like onActivityResult, every permission listener receives every result regardless of
        // requestCode.
        for (listener in onRequestPermissionsResultInterfaces) {
            try {
                listener.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onRequestPermissionsResult", t)
            }
        }
    }

    open fun onResume() {
        for (lifecycle in containerLifecycleInterfaces) {
            try {
                lifecycle.onResume()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onResume", t)
            }
        }
    }

    open fun onStart() {
        for (lifecycle in containerLifecycleInterfaces) {
            try {
                lifecycle.onStart()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onStart", t)
            }
        }
    }

    open fun onStop() {
        for (lifecycle in containerLifecycleInterfaces) {
            try {
                lifecycle.onStop()
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onStop", t)
            }
        }
    }

    fun onVisibleChanged(visible: Boolean) {
        for (listener in onVisibleChangedInterfaces) {
            try {
                listener.onVisibleChanged(visible)
            }catch (t: Throwable) {
                if (WebContainer.initialized) {
                    throw t
                }
                WebContainer.webProvider.exceptionReporter.report("$TAG#onVisibleChanged", t)
            }
        }
    }

    /**
     * wantCode is the value read from the annotation; Int.MIN_VALUE means an automatic code is to
     * be assigned.
     */
    class RequestCodeInfo (val wantCode: Int)
}
