/*
 * Decides whether the debug kit is switched on and keeps a persisted expiry time for it.
 * initEggAndEntryTrigger must run first: it stores the Application and the debug flag and loads
 * expiryTime from SharedPreferences. initKit then either enables the kit at once in debug mode or
 * sends an asynchronous check request, whose callback enables or disables the kit. setExpiryTime
 * keeps the in-memory and stored expiry in step for both the extend and clear paths, and
 * isWithinExpiry compares that expiry with the clock.
 */
package app.welsatix.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.zzkit.entry.ZZKit
import com.ralsavex.zzkit.entry.trigger.OkHttpClientFactory
import com.ralsavex.zzkit.entry.trigger.RequestGetCheckEgg
import app.service.ServiceFactory
import app.service.config.ServiceFactoryConfig
import app.callback2.ZZCallAdapterFactory
import app.log.Logger2
import java.util.concurrent.atomic.AtomicBoolean

object ZZKitEntry {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val SP_KEY_EXPIRE_TIME = "zzkit_entry_expiry_time"
    /**
     * Milliseconds that extendExpiry adds to System.currentTimeMillis.
     */
    private val EXPIRE_TIME = 2592000000L

    @JvmField
    var prefs: SharedPreferences? = null
    @JvmField
    var application: Application? = null
    @JvmField
    val eggChecked = AtomicBoolean(false)

    @JvmField
    var expiryTime: Long = 0

    @JvmField
    var debugMode: Boolean = false

    /**
     * 初始化SP，读出上次记下的到期时间；是否在30天内由 isWithinExpiry 判断
     */
    @JvmStatic
    fun initEggAndEntryTrigger(app: Application, debug: Boolean) {
        application = app
        debugMode = debug
        // Private preferences file; a missing key reads as 0, so a fresh install starts outside
        // the expiry window.
        val sp = app.getSharedPreferences("zzkit_entry", Context.MODE_PRIVATE)
        prefs = sp
        expiryTime = sp.getLong(SP_KEY_EXPIRE_TIME, 0)
    }

    @JvmStatic
    fun initKit() {
        if (PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 33691, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Debug mode skips the network check entirely and enables the kit with a fresh expiry.
        if (debugMode) {
            extendExpiry()
            enableKit()
            return
        }
        // Without a prior initEggAndEntryTrigger call, application is null and initKit returns
        // silently.
        val localApp = application ?: return
        val configBuilder = ServiceFactoryConfig.ServiceFactoryConfigBuilder("http://appdev.example/")
            .addFactory(ZZCallAdapterFactory.create())
        configBuilder.client = OkHttpClientFactory.getClient()
        // The request sends the package name, the version name (or an empty string when it is
        // unknown), a mode flag and the platform. The mode flag is "1" on this path because debug
        // mode returned earlier. enqueue is asynchronous, so the result arrives later in
        // CheckEggCallback.
        ServiceFactory.create(
            configBuilder.build()
        ).createService(RequestGetCheckEgg::class.java).checkEgg(
            localApp.packageName,
            getVersionName(localApp) ?: "",
            if (debugMode) "0" else "1",
            "android"
        ).enqueue(CheckEggCallback())
    }

    /**
     * Only onSuccess changes state; errors and failures are logged and leave the kit and the
     * expiry untouched.
     */
    private class CheckEggCallback : ZZCallback<RequestGetCheckEgg.Response>() {
        override fun onSuccess(response: RequestGetCheckEgg.Response?) {
            if (PatchProxy.proxy(arrayOf<Any?>(response), this@CheckEggCallback, changeQuickRedirect, false, 33701, arrayOf<Class<*>>(RequestGetCheckEgg.Response::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.log("[KitEntryTrigger] checkEgg success")
            onCheckEggSuccess(response)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any>(throwable), this@CheckEggCallback, changeQuickRedirect, false, 33703, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.log("[KitEntryTrigger] checkEgg onError $throwable")
        }

        override fun onFail(errorCode: Int, errorMessage: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode, errorMessage), this@CheckEggCallback, changeQuickRedirect, false, 33702, arrayOf<Class<*>>(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.log("[KitEntryTrigger] checkEgg onFail $errorMessage")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Returns the installed versionName, or null if the PackageManager or the package info is
     * missing or the lookup throws; any Throwable is swallowed.
     */
    private fun getVersionName(context: Context): String? {
        val versionNameResult = PatchProxy.proxy(arrayOf<Any>(context), this@ZZKitEntry, changeQuickRedirect, false, 33693, arrayOf<Class<*>>(Context::class.java), String::class.java)
        if (versionNameResult.isSupported) {
            return versionNameResult.result as String?
        }
        try {
            val packageManager = context.getPackageManager() ?: return null
            val packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0) ?: return null
            return packageInfo.versionName
        } catch (throwable: Throwable) {
            return null
        }
    }

    private fun onCheckEggSuccess(response: RequestGetCheckEgg.Response?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this@ZZKitEntry, changeQuickRedirect, false, 33692, arrayOf<Class<*>>(RequestGetCheckEgg.Response::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null body is ignored, so the kit is neither enabled nor disabled. Only the exact
        // string "1" enables it; any other value, including a null debuggerTools, disables it.
        if (response == null) return
        if ("1" == response.debuggerTools) {
            extendExpiry()
            enableKit()
        } else {
            disableKit()
        }
    }

    private fun disableKit() {
        if (PatchProxy.proxy(arrayOf<Any>(), this@ZZKitEntry, changeQuickRedirect, false, 33696, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        ZZKit.disable()
    }

    fun enableKit() {
        if (PatchProxy.proxy(arrayOf<Any>(), this@ZZKitEntry, changeQuickRedirect, false, 33695, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Does nothing before initEggAndEntryTrigger has run; otherwise it installs the kit with
        // the current debug flag and then shows it, in that order.
        val localApp = application ?: return
        ZZKit.Builder(localApp).debug(debugMode).install()
        ZZKit.show()
    }

    @JvmStatic
    fun isWithinExpiry(): Boolean {
        val withinExpiryResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 33694, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
        if (withinExpiryResult.isSupported) {
            return withinExpiryResult.result as Boolean
        }
        // The comparison is strict: with expiryTime 0 it is false for any real clock.
        return System.currentTimeMillis() < expiryTime
    }

    fun extendExpiry() {
        if (PatchProxy.proxy(arrayOf<Any>(), this@ZZKitEntry, changeQuickRedirect, false, 33689, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Example: at now = 1,000,000 the new expiry is 1,000,000 + 2,592,000,000 = 2,593,000,000.
        setExpiryTime(System.currentTimeMillis() + EXPIRE_TIME)
    }

    fun extendExpiryOnClose() {
        if (PatchProxy.proxy(arrayOf<Any>(), this@ZZKitEntry, changeQuickRedirect, false, 33690, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Uses zero rather than the current time, so isWithinExpiry turns false immediately.
        setExpiryTime(0)
    }

    fun setExpiryTime(expiryTime: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(expiryTime), this@ZZKitEntry, changeQuickRedirect, false, 33688, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        // The field is updated before persisting. apply writes asynchronously, and when prefs is
        // null the value lives only in memory.
        this.expiryTime = expiryTime
        prefs?.edit()?.putLong(SP_KEY_EXPIRE_TIME, expiryTime)?.apply()
    }
}
