/*
 * Keeps one process-wide QQ SDK instance tied to a configured app id, and answers questions that
 * need that instance. setAppId must be given a non-null id before getOrCreateTencent can return
 * anything. The first successful call builds the instance, and later calls reuse it. Each public
 * method first asks its PatchProxy redirect and returns the redirect's result when the redirect
 * supports the call.
 */
package share.qq

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.tauth.Tencent

// Lazily creates the QQ SDK instance; yields null while no app id is set.
object QqSdkHolder {
    /**
     * Null until setAppId runs; while it is null, getOrCreateTencent returns null without touching
     * the cached instance.
     */
    @JvmField
    var appId: String? = null
    /**
     * Cached SDK instance; once set, it keeps being returned even if appId is changed later.
     */
    @JvmField
    var tencent: Tencent? = null

    fun getAppName(context: Context): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context),
            this,
            QqSdkHolder.changeQuickRedirect,
            false,
            24777,
            arrayOf<Class<*>>(Context::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        return try {
            // Any failure, such as a missing package entry or null application info, yields an
            // empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.loadLabel(context.packageManager)
                .toString()
        } catch (th: Throwable) {
            ""
        }
    }

    fun getOrCreateTencent(context: Context): Tencent? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context),
            this,
            QqSdkHolder.changeQuickRedirect,
            false,
            24774,
            arrayOf<Class<*>>(Context::class.java),
            Tencent::class.java
        )
        if (result.isSupported) {
            return result.result as Tencent?
        }
        val currentAppId = appId
        if (currentAppId == null) {
            return null
        }
        if (tencent == null) {
            // The authority is the package name plus a fixed suffix, e.g. "com.example.app"
            // becomes "com.example.app.share-qq-file-provider".
            tencent = Tencent.createInstance(
                currentAppId,
                context,
                context.packageName + ".share-qq-file-provider"
            )
        }
        return tencent
    }

    fun setAppId(id: String?) {
        appId = id
    }

    /**
     * true once an app id is set and the SDK instance can be made.
     */
    fun hasInitialized(context: Context): Boolean = getOrCreateTencent(context) != null

    /**
     * False both when no app id is set and when the SDK reports QQ as absent; calling it also
     * creates the SDK instance as a side effect.
     */
    fun isQQInstall(context: Context): Boolean = getOrCreateTencent(context)?.isQQInstalled(context) == true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
