/*
 * Keeps one in-memory snapshot of the user's identity and per-scene permission entries, and
 * answers permission checks against it. updateUserPermission replaces the snapshot from a server
 * response, and checkPermission reads it. A granted entry may grant at once, grant with a count
 * and instructions, or ask a remote URL. A denied entry runs boot actions on bootHandler and then
 * reports denial, and entries with no usable boot data go through handleDefaultDenied. While
 * httpClient or bootHandler is null, every call that needs it does nothing.
 */
package com.ralsavex.zennolio.userpermission

import android.os.Handler
import android.util.Log
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import com.ralsavex.zennolio.userpermission.config.UserIdentity
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.vo.UserPermissionBootVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionGrantedVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionVo

import app.permission.PermissionDeniedCallback
import app.permission.PermissionRequestCallback
import app.permission.callback.PermissionBootListener
import app.permission.callback.PermissionRequester
import app.permission.callback.PermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import app.util2.StackTraceHelper
import i.d0.e.l.callback.ResultCallback

/**
 * 用户权限控制类
 */
object UserPermissionHelper {
    /**
     * Created on first use, which is when an undefined scene code is logged; it posts that warning
     * to the main thread.
     */
    private val mHandle by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 当前用户身份，默认为空
     */
    private val identityLiveData = MutableLiveData<UserIdentity?>()

    /**
     * Emits only when the identity differs from the last one emitted, so a refresh that yields an
     * equal identity does not notify observers again.
     */
    val distinctIdentityLiveData = identityLiveData.distinctUntilChanged()

    /**
     * 当前用户权限列表
     */
    private val sceneVoMap = mutableMapOf<String, Any>()

    /**
     * 请求用户身份与权限
     */
    private var httpClient: PermissionRequester? = null

    /**
     * Receives every boot action and each call routed through showToast; while it is null those
     * calls are dropped.
     */
    private var bootHandler: PermissionBootListener? = null

    // 上次拉取用户权限的毫秒数
    private var lastUpdateMillis = 0L

    /**
     * When false, logPermission returns at once, so log lambdas never run and undefined scene
     * codes raise no warning.
     */
    private var logEnabled = false

    internal var hasInitialized = false

    internal var isFirstCheck = false

    fun init(
        httpClient: PermissionRequester,
        bootHandler: PermissionBootListener,
        logEnabled: Boolean
    ) {
        // Only the first call takes effect; use the setters below to replace the client, handler
        // or log flag later.
        if (hasInitialized) {
            return
        }

        this.httpClient = httpClient
        this.bootHandler = bootHandler
        this.logEnabled = logEnabled

        hasInitialized = true
    }

    fun setHttpClient(httpClient: PermissionRequester?) {
        this.httpClient = httpClient
    }

    fun setBootHandler(bootHandler: PermissionBootListener?) {
        this.bootHandler = bootHandler
    }

    fun setLogEnabled(logEnabled: Boolean) {
        this.logEnabled = logEnabled
    }

    /**
     * 检查权限
     */
    fun checkPermission(
        lifecycleOwner: LifecycleOwner?,
        sceneCode: String,
        listener: PermissionResultListener,
        params: Map<String, Any?>?
    ) {
        // Looks up by exact scene code; a missing key, or an entry that is neither granted nor
        // denied, is treated as an unknown scene.
        when (val sceneVo = sceneVoMap[sceneCode]) {
            is UserPermissionGrantedVo -> {
                handlePermissionGranted(lifecycleOwner, sceneCode, sceneVo, listener, params)
            }

            is UserPermissionDeniedVo -> {
                handleDeniedBoot(sceneCode, sceneVo, listener)
            }

            else -> {
                // 权限码不在定义范围内
                handleDefaultDenied(sceneCode, listener, UserPermissionDeniedType.UNKNOWN_SCENE_CODE)
            }
        }
    }

    /**
     * 检查权限；场景 id 为空时按未知场景拒绝。refresh 为 true 且本地没有该场景时，先重新拉取权限再检查一次
     */
    fun checkPermission(
        lifecycleOwner: LifecycleOwner?,
        sceneId: String?,
        listener: PermissionResultListener?,
        extras: Map<String, Any?>?,
        refresh: Boolean
    ) {
        // A null id is still denied as an unknown scene, so the boot URL reaches onBootStart even
        // when listener is null and nobody receives onDenied.
        if (sceneId == null) {
            handleDefaultDenied(sceneId, listener, UserPermissionDeniedType.UNKNOWN_SCENE_CODE)
            return
        }
        // Without a listener there is nobody to tell the result to.
        if (listener == null) {
            return
        }
        val client = httpClient
        // Refresh happens only when the scene is missing locally and both a client and an owner
        // exist; the request gets PermissionRequestCallback with all arguments, and this call
        // returns no result itself.
        if (refresh && client != null && lifecycleOwner != null && !sceneVoMap.containsKey(sceneId)) {
            client.requestUserPermission(
                lifecycleOwner,
                PermissionRequestCallback(lifecycleOwner, sceneId, listener, extras)
            )
            return
        }
        // With refresh false, a scene missing locally is denied as unknown at once.
        checkPermission(lifecycleOwner, sceneId, listener, extras)
    }

    /**
     * Supplies the fixed log line for checkPermissionFromUrl when it stops because the owner is
     * missing or destroyed.
     */
    private object CheckPermissionLambda : () -> Array<String> {
        override fun invoke(): Array<String> {
            return arrayOf("lifecycleOwner 为 null 或者已经处于 DESTROYED 状态")
        }
    }

    private fun handlePermissionGranted(
        lifecycleOwner: LifecycleOwner?,
        sceneCode: String,
        sceneVo: UserPermissionGrantedVo,
        listener: PermissionResultListener,
        params: Map<String, Any?>?
    ) {
        // 如果无限制条件，直接允许使用
        if (sceneVo.isAstrictConditions == false) {
            // Only an explicit false grants here; a null flag goes on to the condition checks
            // below.
            callbackPermissionGranted(sceneCode, listener)
            return
        }

        val strictCondition = sceneVo.astrictCondition
        if (strictCondition == null) {
            handleDefaultDenied(sceneCode, listener)
            return
        }

        // Type 1 grants but also passes the allowed count and instructions; type 2 defers to a
        // remote check; any other value, e.g. 3 or null, is denied with the default type.
        when (strictCondition.astrictInstructionsType) {
            1 -> callbackPermissionGranted(
                sceneCode,
                listener,
                strictCondition.astrictInstructionsNum,
                strictCondition.astrictInstructions
            )
            // 实时接口判断
            2 -> checkPermissionFromUrl(
                lifecycleOwner,
                sceneCode,
                strictCondition.astrictInstructionsUrl,
                params,
                listener
            )
            // 其他状态不允许使用
            else -> handleDefaultDenied(sceneCode, listener)
        }
    }

    /**
     * 通过网络请求实时权限
     */
    private fun checkPermissionFromUrl(
        lifecycleOwner: LifecycleOwner?,
        sceneCode: String,
        url: String?,
        params: Map<String, Any?>?,
        listener: PermissionResultListener
    ) {
        // Logged before validation, so a null URL still appears in the log, as an empty string.
        logPermission(sceneCode) {
            arrayOf(
                url ?: "",
                params.toString()
            )
        }

        if (url.isNullOrEmpty()) {
            handleDefaultDenied(sceneCode, listener)
            return
        }

        // The scene code goes in first, so a "sceneCode" key in params overwrites it; e.g. params
        // {"sceneCode": "x"} sends "x".
        val fullParams = mutableMapOf<String, Any?>("sceneCode" to sceneCode)
        if (!params.isNullOrEmpty()) {
            fullParams.putAll(params)
        }

        // Without a live lifecycleOwner the request is not sent, and the listener is not called.
        if (lifecycleOwner == null || lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            logPermission(sceneCode, CheckPermissionLambda)
            return
        }

        // When httpClient is null no request is sent and the listener is never called; otherwise
        // the result arrives through PermissionDeniedCallback.
        httpClient?.requestPermissionStatus(
            lifecycleOwner,
            url,
            fullParams,
            PermissionDeniedCallback(sceneCode, listener)
        )
    }

    // 处理权限不足的引导相关逻辑
    internal fun handleDeniedBoot(
        sceneCode: String?,
        sceneVo: UserPermissionDeniedVo,
        listener: PermissionResultListener
    ) {
        val bootData = sceneVo.bootData
        if (bootData == null) {
            handleDefaultDenied(sceneCode, listener)
            return
        }

        // Types 1 to 6 run their boot actions and then share one denial below; type 3 runs the
        // jump before the toast.
        when (bootData.bootType) {
            1 -> handleToast(bootData)
            2 -> handleJump(bootData)
            3 -> {
                handleJump(bootData)
                handleToast(bootData)
            }

            4 -> handleBootDismiss(sceneVo.sceneCode, bootData)
            5 -> handleBootShow(bootData)
            6 -> handleBootComplete(bootData)
            else -> {
                handleDefaultDenied(sceneCode, listener)
                // Returns because handleDefaultDenied already called the listener; falling through
                // would report the denial twice.
                return
            }
        }

        // Reached only for boot types 1 to 6; this denial skips the onBootStart call that
        // handleDefaultDenied makes.
        callbackPermissionDenied(sceneCode, listener)
    }

    private fun handleJump(bootData: UserPermissionBootVo) {
        val jumpUrl = bootData.jumpUrl
        // A null or empty jump URL does nothing, so boot type 3 without a URL acts like type 1.
        if (jumpUrl.isNullOrEmpty()) {
            return
        }
        bootHandler?.onBootFailed(jumpUrl)
    }

    private fun handleToast(bootData: UserPermissionBootVo) {
        val toastMsg = bootData.toastMsg
        if (toastMsg.isNullOrEmpty()) {
            return
        }
        showToast(toastMsg)
    }

    private fun handleBootDismiss(sceneCode: String?, bootData: UserPermissionBootVo) {
        bootHandler?.onBootDismiss(sceneCode)
    }

    private fun handleBootShow(bootData: UserPermissionBootVo) {
        bootHandler?.onBootShow(bootData)
    }

    private fun handleBootComplete(bootData: UserPermissionBootVo) {
        bootHandler?.onBootComplete(bootData)
    }

    private fun handleDefaultDenied(
        sceneCode: String?,
        listener: PermissionResultListener?,
        deniedType: UserPermissionDeniedType? = UserPermissionDeniedType.defaultType(),
        deniedImageUrl: String? = null
    ) {
        // Each default denial first passes bootHandler.getBootUrl() to onBootStart and then
        // notifies the listener; with no bootHandler only the listener is called.
        showToast(bootHandler?.getBootUrl())
        callbackPermissionDenied(sceneCode, listener, deniedType, deniedImageUrl)
    }

    /**
     * 实时鉴权请求失败：清掉引导状态后按给定原因拒绝
     */
    fun onPermissionDenied(
        sceneCode: String?,
        listener: PermissionResultListener?,
        deniedType: UserPermissionDeniedType?
    ) {
        // A null deniedType still ends up as the default type, because callbackPermissionDenied
        // replaces null.
        handleDefaultDenied(sceneCode, listener, deniedType)
    }

    /**
     * 实时鉴权接口没有返回数据
     */
    fun onEmptyDenied(sceneCode: String?, listener: PermissionResultListener?) {
        handleDefaultDenied(sceneCode, listener)
    }

    /**
     * 实时鉴权接口返回受控
     */
    fun onControlDenied(sceneCode: String?, listener: PermissionResultListener?) {
        // Unlike onEmptyDenied, this reports DENIED rather than the default type.
        handleDefaultDenied(sceneCode, listener, UserPermissionDeniedType.DENIED)
    }

    /**
     * 展示服务端返回的提示
     */
    fun toastWrapper(msg: String?) {
        showToast(msg)
    }

    /**
     * 实时鉴权失败后忘掉上次拉取权限的时间
     */
    fun clearBoot() {
        // Only the timestamp is reset; the scene map and identity stay as they are.
        lastUpdateMillis = 0L
    }

    internal fun updateUserPermission(permissionVo: UserPermissionVo?) {
        // Locks on the helper object while replacing the snapshot; a null response returns early
        // and keeps the previous map and identity.
        synchronized(this) {
            if (permissionVo == null) {
                return@synchronized
            }

            lastUpdateMillis = System.currentTimeMillis()

            val identity = permissionVo.identity
            // LiveData.value may only be set on the main thread, so callers must be on it.
            identityLiveData.value = UserIdentity.fromIdentity(identity)

            // The map is rebuilt from scratch, granted entries before denied ones, so a code in
            // both lists ends up denied; e.g. "A" in useScene and notUseScene maps to the denied
            // entry.
            sceneVoMap.clear()
            putSceneVos(permissionVo.useScene)
            putSceneVos(permissionVo.notUseScene)
        }
    }

    private fun putSceneVos(list: List<Any?>?) {
        if (list == null) {
            return
        }

        for (item in list) {
            // Only granted or denied entries with a non-null scene code are kept; anything else in
            // the list is skipped.
            val sceneCode = when (item) {
                is UserPermissionGrantedVo -> item.sceneCode
                is UserPermissionDeniedVo -> item.sceneCode
                else -> null
            }
            if (sceneCode == null) {
                continue
            }

            sceneVoMap.put(sceneCode, item!!)
        }
    }

    /**
     * 清除数据
     */
    fun reset() {
        // The same main-thread rule applies here; distinctIdentityLiveData emits null only if its
        // last value was not null.
        identityLiveData.value = null
        sceneVoMap.clear()
    }

    private class FetchPermissionCallback : ResultCallback<UserPermissionVo?> {
        /**
         * Failures and errors are ignored, so the current snapshot stays in place.
         */
        override fun onFail(respCode: Int?, errMsg: String?) {
        }

        override fun onError(throwable: Throwable?) {
        }

        override fun onSuccess(data: UserPermissionVo?) {
            updateUserPermission(data)
        }
    }

    fun getCurrentIdentity(): String {
        return UserIdentity.keyOf(identityLiveData.getValue())
    }

    fun dispatchDenied(
        msg: String?,
        listener: PermissionResultListener?,
        type: UserPermissionDeniedType?,
        deniedImageUrl: String?
    ) {
        // Reports straight to the listener, without the onBootStart call that handleDefaultDenied
        // makes.
        callbackPermissionDenied(msg, listener, type, deniedImageUrl)
    }

    private fun callbackPermissionDenied(
        msg: String?,
        listener: PermissionResultListener?,
        type: UserPermissionDeniedType? = UserPermissionDeniedType.defaultType(),
        deniedImageUrl: String? = null
    ) {
        // A null type, passed in or defaulted, becomes the default type, so listeners always get a
        // non-null type.
        val deniedDataVo = UserPermissionDeniedVo2(type ?: UserPermissionDeniedType.defaultType(), deniedImageUrl)
        logPermission(msg) { arrayOf("未授权", deniedDataVo.toString()) }
        listener?.onDenied(deniedDataVo)
    }

    private fun callbackPermissionGranted(
        msg: String?,
        listener: PermissionResultListener?,
        astrictCount: Int? = null,
        instructions: String? = null
    ) {
        // Unconditional grants pass a null count and instructions; only restriction type 1 fills
        // them.
        val grantedDataVo = UserPermissionGrantedVo2(astrictCount, instructions)
        logPermission(msg) { arrayOf("已授权", grantedDataVo.toString()) }
        listener?.onGranted(grantedDataVo)
    }

    internal fun showToast(url: String? = null) {
        // Nothing is shown here: the value goes to bootHandler.onBootStart, and nothing happens
        // when bootHandler is null.
        bootHandler?.onBootStart(url)
    }

    fun logPermission(msg: String?, log: (() -> Any?)?) {
        if (!logEnabled) return

        // 跳过以 printLog 开头的调用方法
        var index = 0
        // Frames whose method name starts with printLog are skipped one at a time, so the tag
        // names the first caller outside them.
        var callerName = StackTraceHelper.getCallerMethodName(index)
        while (callerName.startsWith("printLog")) {
            index++
            callerName = StackTraceHelper.getCallerMethodName(index)
        }
        // Padded to 30 characters so log columns line up; longer names are kept whole.
        val tag = callerName.padEnd(30)
        val code = UserPermissionSceneCode.fromCode(msg)
        val result = code.desc
        // An undefined code also triggers a warning through showToast on the main thread, but only
        // while logging is on.
        if (code == UserPermissionSceneCode.UNKNOWN) {
            val message = "权限码\"$msg\"未在本地定义"
            mHandle.post { showToast(message) }
        }
        // An array logs one line per element, each prefixed with the scene description; null logs
        // nothing; any other value logs one line.
        when (val lines = log?.invoke()) {
            is Array<*> -> lines.forEach { Log.d(tag, "$result $it") }
            null -> Unit
            else -> Log.d(tag, "$result $lines")
        }
    }

    fun fetchPermissionConfig() {
        // Passes no lifecycle owner; on success the response replaces the snapshot, and nothing
        // happens when httpClient is null.
        httpClient?.requestUserPermission(null, FetchPermissionCallback())
    }
}
