/*
 * Collects app-wide helpers: styled toasts, route jumps to the user-detail, home and login pages,
 * login-state checks, logout cleanup, dialing a number the server looks up, opening a URI, and a
 * timer-based debounce. Each user-detail jump builds a new RouteDispatcher bus, sets
 * group/page/type/action to core/userDetail/jump, adds targetUid and arg_status ("1" for the own
 * profile, "0" otherwise), and launches from the current foreground activity. Logout sends the
 * server call on a separate thread and clears local state in a fixed order. The only mutable state
 * is debounceTimer, which every debounce caller shares.
 */
package com.ralsavex.zennolio.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.module.network.retrofitzz.ZZCallback

import app.base.util.ServiceRegistry
import app.callback2.ZZCallHolder
import app.config.callback.LoginInfoService
import app.config.callback.UserSessionCache
import app.coverage.CoverageService
import app.leads.grab.GrabPreloadStore
import app.logout.api.LogoutApi
import app.peers.api.PeersApi
import app.relation.callback.LogErrorCallback
import app.router2.RouteDispatcher
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.ui.strings.ImSessionManager
import app.web.util.UidHolder
import vellatia.config.VellatiaManager
import lego.logic.DebugLegoLogger
import lego.logic.MainLegoLogger
import publish.holder.PublishDraftHolder

import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.thread

object CommonUtils {
    /**
     * Non-null while a debounce window is open; debounce reads it to choose a branch, and the
     * TimerTask that ends the window sets it back to null.
     */
    private var debounceTimer: Timer? = null

    @JvmStatic
    fun truncate(text: String, maxLength: Int): String {
        // The ellipsis counts toward maxLength, so truncate("hello world", 5) keeps 4 characters
        // and returns "hell…" (5 characters); text of exactly maxLength characters comes back
        // unchanged.
        return if (text.length > maxLength) text.take(maxLength - 1) + "\u2026" else text
    }

    /**
     * 显示Toast消息（红色样式）
     *
     * @param message 要显示的消息
     */
    @JvmStatic
    fun showToast(message: String?) {
        // Null or empty messages show nothing, while showToastMessage shows a default text for
        // them instead.
        if (message.isNullOrEmpty()) {
            return
        }
        ToastUtils.makeAppText(message, ToastStyle.redStyle).show()
    }

    /**
     * 显示Toast消息（三级样式）
     *
     * @param message 要显示的消息
     */
    @JvmStatic
    fun showToastAlt(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        ToastUtils.makeAppText(message, ToastStyle.tertiaryStyle).show()
    }

    /**
     * 跳转到用户详情页（通过UID）
     * 封装 RouteDispatcher 跳转到 "core/userDetail/jump"
     *
     * @param uid 用户UID
     */
    @JvmStatic
    fun jumpToUserDetailByUid(uid: String?) {
        if (uid.isNullOrEmpty()) {
            return
        }
        // Compares against the logged-in uid so the detail page can tell the own profile ("1")
        // from another user's ("0").
        val isCurrentUser = uid == LoginInfoService.getInstance().getUid()
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "userDetail"
        bus.type = "jump"
        bus.action = "jump"
        bus.putString("targetUid", uid)
            .putString("arg_status", if (isCurrentUser) "1" else "0")
            .jumpFromContext(ServiceRegistry.appInfo.getCurrentActivity())
    }

    /**
     * 跳转到用户详情页（通过UID + 埋点参数）
     *
     * @param uid 用户UID
     * @param isMe 是否为当前用户
     * @param legoParams 埋点参数（keyWord、screenparam、searchId）
     * @param fromPage 来源页面类型
     * @param searchId 不为空时透传 legoParams 中的 searchId
     */
    @JvmStatic
    fun jumpToUserDetail(
        uid: String,
        isMe: Boolean,
        legoParams: Map<String, String>,
        fromPage: String,
        searchId: String?
    ) {
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "userDetail"
        bus.type = "jump"
        bus.action = "jump"
        // Keys missing from legoParams give null, and that null is passed to putString as is.
        val detailBus = bus.putString("targetUid", uid)
            .putString("arg_status", if (isMe) "1" else "0")
            .putString("higerfromkeyword", legoParams["keyWord"])
            .putString("screenparam", legoParams["screenparam"])
            .putString("higerfrompagetype", fromPage)
        // searchId only decides whether the key is added; the value sent is
        // legoParams["searchId"], not this argument.
        if (searchId != null) {
            detailBus.putString("higerfromsearchId", legoParams["searchId"])
        }
        detailBus.jumpFromContext(ServiceRegistry.appInfo.getCurrentActivity())
    }

    /**
     * 跳转到用户详情页（通过UID + 自定义参数）
     * 封装 RouteDispatcher 跳转，支持透传额外参数。
     * 各业务方可通过 params 传入自己需要的埋点/业务参数，CommonUtils 不感知具体 key。
     *
     * 参数值支持 String/Boolean/Int/Long/Float/Double 类型，其他类型按 toString() 传递
     *
     * @param uid 用户UID
     * @param params 需要透传的额外参数（key-value键值对）
     */
    @JvmStatic
    fun jumpToUserDetailWithParams(uid: String?, params: Map<String, Any>) {
        if (uid.isNullOrEmpty()) return
        val isCurrentUser = uid == LoginInfoService.getInstance().getUid()
        val routeBus = RouteDispatcher.newBus()
        routeBus.group = "core"
        routeBus.page = "userDetail"
        routeBus.type = "jump"
        routeBus.action = "jump"
        val bus = routeBus
            .putString("targetUid", uid)
            .putString("arg_status", if (isCurrentUser) "1" else "0")
        // Each value is put with the bus setter matching its runtime type, e.g. mapOf("index" to
        // 3) goes through putInt and a List goes through putString with its toString() text.
        params.forEach { (key, value) ->
            when (value) {
                is String -> bus.putString(key, value)
                is Boolean -> bus.putBoolean(key, value)
                is Int -> bus.putInt(key, value)
                is Long -> bus.putLong(key, value)
                is Float -> bus.putFloat(key, value)
                is Double -> bus.putDouble(key, value)
                else -> bus.putString(key, value.toString())
            }
        }
        bus.jumpFromContext(ServiceRegistry.appInfo.getCurrentActivity())
    }

    /**
     * 跳转到用户详情页（通过UID + kid）
     * 需要传递 higerfromrubikid 参数
     *
     * @param uid 用户UID
     * @param kid 消息的kid
     */
    @JvmStatic
    fun jumpToUserDetailWithKid(uid: String?, kid: String) {
        if (uid.isNullOrEmpty()) {
            return
        }
        val isCurrentUser = uid == LoginInfoService.getInstance().getUid()
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "userDetail"
        bus.type = "jump"
        bus.action = "jump"
        // kid is sent under higerfromrubikid; it is not checked for empty.
        bus.putString("targetUid", uid)
            .putString("higerfromrubikid", kid)
            .putString("arg_status", if (isCurrentUser) "1" else "0")
            .jumpFromContext(ServiceRegistry.appInfo.getCurrentActivity())
    }

    /**
     * 卡片点击跳转
     * 封装 RouteDispatcher 跳转到 "core/userDetail/jump"，自动附带卡片相关的埋点参数。
     *
     * @param mainCardInfoVo 推荐卡片信息（用于获取 isMe、uid 和 contentType）
     * @param legoParams 埋点参数（取其中的 keyWord）
     * @param cardType 卡片类型对应埋点参数（higerfromcardtype）
     * @param index 卡片位置对应埋点参数（higerfromcardindex）
     */
    @JvmStatic
    fun trackCardClick(
        mainCardInfoVo: MainCardInfoVo,
        legoParams: Map<String, String>,
        cardType: String,
        index: Int
    ) {
        // higerfromcardattribute：contentType 为 1 时传 "2"，否则传 "1"
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "userDetail"
        bus.type = "jump"
        bus.action = "jump"
        // Unlike the other jumps, isMe is taken from the card instead of comparing against the
        // logged-in uid, and the uid is not checked for null or empty.
        bus.putString("arg_status", if (mainCardInfoVo.isMe) "1" else "0")
            .putString("targetUid", mainCardInfoVo.uid)
            .putString("higerfromkeyword", legoParams["keyWord"])
            .putString("higerfromcardattribute", if (mainCardInfoVo.contentType == 1) "2" else "1")
            .putString("higerfromcardtype", cardType)
            .putString("higerfromcardindex", index.toString())
            .jumpFromContext(ServiceRegistry.appInfo.getCurrentActivity())
    }

    @JvmStatic
    fun dialPhone(owner: LifecycleOwner?, phone: String?) {
        // Without an owner or a non-blank phone no request is sent.
        if (owner == null || phone.isNullOrBlank()) return
        // The foreground activity is captured before the request and is used later in onSuccess to
        // start the dialer.
        val activity = ServiceRegistry.appInfo.getCurrentActivity() ?: return
        // 获取号码
        ZZCallHolder.create(PeersApi::class.java)
            .getUserContactMobile(phone).enqueue(object : ZZCallback<String?>(owner) {
                override fun onSuccess(t: String?) {
                    if (t.isNullOrBlank()) {
                        showToastMessage()
                        return
                    }

                    val intent = Intent(Intent.ACTION_DIAL)
                    // A result that already contains "tel" is used as the URI as is; otherwise the
                    // scheme is prefixed, e.g. "12345" becomes "tel:12345". ACTION_DIAL only opens
                    // the dialer with the number filled in.
                    val data = Uri.parse(if (t.contains("tel")) t else "tel:" + t)
                    intent.data = data
                    activity.startActivity(intent)
                }

                override fun onFail(errCode: Int, message: String?) {
                    // Shows the server message, or the default network-error text when that
                    // message is null or empty.
                    showToastMessage(message)
                }

                override fun onError(error: Throwable) {
                    showToastMessage()
                }
            })
    }

    @JvmStatic
    @JvmOverloads
    fun showToastMessage(message: String? = null) {
        // Null or empty falls back to the built-in network-error text, so this always shows a
        // toast.
        ToastUtils.makeAppText(
            if (message.isNullOrEmpty()) "网络异常，请稍后重试" else message,
            ToastStyle.redStyle
        ).show()
    }

    /*
     * The default network error toast, under the other names callers use for it.
     */
    @JvmStatic
    fun showErrorToast() = showToastMessage()

    @JvmStatic
    fun showNetworkError() = showToastMessage()

    @JvmStatic
    fun showNetworkErrorToast() = showToastMessage()

    @JvmStatic
    fun showDataError() = showToastMessage()

    @JvmStatic
    fun showDefaultError() = showToastMessage()

    @JvmStatic
    fun showDefaultErrorToast() = showToastMessage()

    @JvmStatic
    fun showDefaultToast() = showToastMessage()

    @JvmStatic
    fun showToastDefault() = showToastMessage()

    @JvmStatic
    fun showErrorMessage() = showToastMessage()

    @JvmStatic
    fun showErrorTip() = showToastMessage()

    /**
     * 显示Toast消息（成功样式）
     */
    @JvmStatic
    fun showSuccessToast(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        ToastUtils.makeAppText(message, ToastStyle.successStyle).show()
    }

    /**
     * 是否已关注：relationship 为 0 或 3 时按未关注处理（点击即关注），其余为已关注，
     * 与 PeersAdapter 里关注/取关按钮的判断一致。
     */
    @JvmStatic
    fun isFollowed(relationship: Int): Boolean {
        // For example, 0 and 3 give false (shown as not followed), and 1 or any other value gives
        // true.
        return relationship != 0 && relationship != 3
    }

    @JvmStatic
    fun isNonZeroCode(code: Int): Boolean {
        // True for every code except 0, e.g. isNonZeroCode(0) is false and isNonZeroCode(-1) is
        // true.
        return code !in intArrayOf(0)
    }

    @JvmStatic
    fun isTrue(value: Any?): Boolean {
        // Callers must pass null or a Boolean; any other non-null value makes the cast throw
        // ClassCastException.
        return value != null && value as Boolean == true
    }

    fun getUid2(): String {
        // Any exception while reading the uid is printed and "0" is returned, so callers always
        // get a non-null string.
        return try {
            LoginInfoService.getInstance().getUid()
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    fun isLoggedIn(): Boolean {
        return LoginInfoService.getInstance().isLoggedIn()
    }

    /**
     * 判断指定uid是否为当前登录用户
     *
     * @param uid 用户UID
     * @return true=是当前用户，false=非当前用户
     */
    fun isCurrentUser(uid: String?): Boolean {
        if (uid.isNullOrEmpty()) return false
        val currentUid = getUid2()
        // An empty current uid means no one is logged in, so no uid can match it.
        if (currentUid.isEmpty()) return false
        return uid == currentUid
    }

    /**
     * 登出：通知服务端、清理用户信息、重置权限
     *
     * @param keepUserInfo 是否保留本地用户信息
     */
    fun logout(keepUserInfo: Boolean) {
        // 先通知服务端登出
        thread(name = "Thread-LogoutNotifyServer") {
            // The server notice runs on its own thread, so the local cleanup below does not wait
            // for the network, and the two can finish in either order.
            notifyServerLogout()
        }

        // 本地清理
        try {
            // 1. 清除用户信息
            val shouldKeepUserInfo =
                if (keepUserInfo) false else true
            // Steps 1 to 8 share one try block, so a throw at any step skips all later steps; the
            // Throwable is printed and logout still returns normally.
            LoginInfoService.getInstance().removeUserInfo(shouldKeepUserInfo)

            // 2. 清除内存缓存
            UserSessionCache.INSTANCE.clear()
            UidHolder.checkUid("")
            UidHolder.setUid("")

            // 3. 登出 IM
            ImSessionManager.logout()

            // 4. 清理 Lego 埋点状态
            DebugLegoLogger.sendLog(null)
            MainLegoLogger.sendLog(null)

            // 5. 清除草稿
            PublishDraftHolder.imgList = null
            PublishDraftHolder.postContent = null

            // 6. 重置权限
            UserPermissionHelper.reset()
            // 重新拉取权限配置
            UserPermissionHelper.fetchPermissionConfig()

            // 7. 重置抢单预加载
            GrabPreloadStore.resetPreload()

            // 8. 更新 Vellatia 开关状态
            VellatiaManager.updateEnabledByUid()
        } catch (e: Throwable) {
            // Swallowing the Throwable here lets logoutAndGoHome always go on to the home-page
            // jump.
            e.printStackTrace()
        }
    }

    // 调用登出接口通知服务端，结果只记录错误
    private fun notifyServerLogout() {
        // Device id, channel and version go with the request; LogErrorCallback handles the
        // response, so nothing here waits on it or retries.
        val deviceId = ServiceRegistry.deviceInfo.getAndroidId()
        val config = CoverageService.config
        val channel = config.getChannel()
        val version = config.getVersion()
        ZZCallHolder.create(LogoutApi::class.java)
            .logout(deviceId, channel, version)
            .enqueue(LogErrorCallback())
    }

    fun logoutAndGoHome(activity: Activity?, keepUserInfo: Boolean) {
        // Local cleanup finishes before the jump, while the server call may still be in flight;
        // main_from_type marks the home page as opened from logout.
        logout(keepUserInfo)

        // 使用路由跳转首页 "core/homePage/jump"
        val bus = RouteDispatcher.newBus()
        bus.group = "core"
        bus.page = "homePage"
        bus.type = "jump"
        bus.action = "jump"
        bus.putString("main_from_type", "from_logout")
            .jumpFromContext(activity)
    }

    /**
     * 带登录检查的操作执行
     * 如果未登录，跳转登录页；如果已登录，执行操作
     *
     * @param onLoggedIn 已登录后执行的操作
     * @param onNotLoggedIn 未登录时执行的操作，默认为null
     */
    @JvmStatic
    @JvmOverloads
    fun checkLoginThen(onLoggedIn: (() -> Unit)?, onNotLoggedIn: (() -> Unit)? = null) {
        // When logged out, the login page opens with the arguments 33 and 0, then onNotLoggedIn
        // runs at once; onLoggedIn is not run after a later successful login.
        if (!isLoggedIn()) {
            LoginActivity.JumpToLoginActivity(
                ServiceRegistry.appInfo.getCurrentActivity(), 33, 0
            )
            onNotLoggedIn?.invoke()
            return
        }
        onLoggedIn?.invoke()
    }

    /**
     * 关闭当前页面（前台 Activity）上显示的对话框，如卖货线索详情页上传补拍图时的“正在上传”
     */
    @JvmStatic
    fun dismissDialog() {
        // Does nothing when there is no foreground activity or it is not a FragmentActivity.
        val activity = ServiceRegistry.appInfo.getCurrentActivity() as? FragmentActivity ?: return
        // Only fragments added directly to the activity's fragment manager are checked, not child
        // fragments; dismissAllowingStateLoss does not throw after the activity has saved its
        // state.
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
            it.dismissAllowingStateLoss()
        }
    }

    /**
     * 打开登录页（不指定登录后的去向，如首页底部的登录提示条）
     */
    @JvmStatic
    fun login() {
        // Passes -1 as the target, unlike checkLoginThen, which passes 33 and 0.
        LoginActivity.JumpToLoginActivity(ServiceRegistry.appInfo.getCurrentActivity(), -1)
    }

    fun openUri(context: Context?, address: String?, onFailure: (() -> Unit)?) {
        // A null context or a null or empty address returns without calling onFailure.
        if (context == null || address.isNullOrEmpty()) return
        try {
            val uri = Uri.parse(address)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure?.invoke()
        }
    }

    /**
     * 防抖函数
     *
     * 【警告】当前实现共用同一个 debounceTimer，可能导致不可预知的错误！
     * 不同业务场景共用会互相覆盖定时器，不同 delayMillis 也会互相影响。
     * 后续节流、防抖请使用 DebounceThrottleUtils 工具类。
     *
     * @param func 要执行的函数
     * @param delayMillis 防抖延迟时间（毫秒）
     * @param immediate 是否立即执行（false=延迟后执行，true=立即执行）
     */
    @Deprecated("共用同一个 debounceTimer，可能会导致不可预知的错误，后续节流、防抖使用 DebounceThrottleUtils 工具类")
    @JvmStatic
    @JvmOverloads
    fun debounce(func: () -> Unit, delayMillis: Long, immediate: Boolean? = null) {
        // A call inside an open window cancels the pending timer and starts a new full delay. With
        // immediate not true, calls at 0 ms and 200 ms with delayMillis 500 run func once at about
        // 700 ms.
        if (debounceTimer != null) {
            debounceTimer?.cancel()
            debounceTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        debounceTimer = null
                        // In immediate mode, func already ran when the window opened, so later
                        // calls inside the window only extend it.
                        if (immediate != true) {
                            func()
                        }
                    }
                }, delayMillis)
            }
            return
        }
        // Leading edge: func runs on the caller's thread right away, and the timer only closes the
        // window after delayMillis.
        if (immediate == true) {
            func()
            debounceTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        debounceTimer = null
                    }
                }, delayMillis)
            }
            return
        }
        // Trailing edge: func runs on the Timer's background thread, not on the caller's thread,
        // and the window is cleared after func returns.
        debounceTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    func()
                    debounceTimer = null
                }
            }, delayMillis)
        }
    }

}
