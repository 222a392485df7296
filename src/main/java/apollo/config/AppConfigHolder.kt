/*
 * Keeps the app-wide global config in a process-wide object, starting from
 * AppGlobalConfigVo.DEFAULT and replaced only by a successful, non-null load. refreshConfig does
 * nothing until callback is set; after that, each call starts a new load with a fresh
 * AppConfigCallback. On success the holder's config is updated first and listener then gets the
 * same value. onError and onFail do nothing, so failed loads keep the last config.
 */
package apollo.config

import app.config.load.AppGlobalConfigLoaderApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.apollo.vo.AppGlobalConfigVo
import i.d0.e.l.callback.ResultCallback
import i.d0.e.l.callback.ValueHolder

object AppConfigHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var callback: AppGlobalConfigLoaderApi? = null

    @JvmField
    var listener: ValueHolder<AppGlobalConfigVo>? = null

    /**
     * Stays the DEFAULT instance even after config is replaced by a load.
     */
    @JvmField
    val defaultConfig: AppGlobalConfigVo
    @JvmField
    var config: AppGlobalConfigVo

    init {
        this.defaultConfig = AppGlobalConfigVo.DEFAULT
        this.config = defaultConfig
    }

    fun refreshConfig() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2995, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val callback = this.callback
        if (callback != null) {
            callback.loadConfig(null, AppConfigCallback())
        }
    }

    class AppConfigCallback : ResultCallback<Any?> {
        override fun onError(th: Throwable?) {}
        override fun onFail(respCode: Int?, errMsg: String?) {}

        override fun onSuccess(obj: Any?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 2999, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            // A null result, or a call that PatchProxy handles, leaves config and listener
            // untouched; a non-null object of another type makes this cast throw.
            val appGlobalConfigVo = obj as AppGlobalConfigVo?
            if (!PatchProxy.proxy(arrayOf(appGlobalConfigVo),
                            this,
                            changeQuickRedirect,
                            false,
                            2998,
                            arrayOf<Class<*>>(AppGlobalConfigVo::class.java),
                            Void.TYPE).isSupported && appGlobalConfigVo != null) {
                AppConfigHolder.config = appGlobalConfigVo
                listener?.setValue(appGlobalConfigVo)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
