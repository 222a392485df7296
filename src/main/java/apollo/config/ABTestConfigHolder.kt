/*
 * Holds the current A/B test config in a process-wide object that starts as ABTestConfigVo.DEFAULT
 * and is replaced when a load succeeds. refreshConfig hands a new ABTestConfigCallback to the
 * injected loader, so callback must be set first; until then a refresh does nothing. A successful
 * non-null result is stored in config and then pushed to listener. Errors, failures and null
 * results keep the previous config.
 */
package apollo.config

import app.config.load.ABTestConfigLoaderApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.apollo.vo.ABTestConfigVo
import i.d0.e.l.callback.ResultCallback
import i.d0.e.l.callback.ValueHolder

object ABTestConfigHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var callback: ABTestConfigLoaderApi? = null

    @JvmField
    var listener: ValueHolder<ABTestConfigVo>? = null

    @JvmField
    val defaultConfig: ABTestConfigVo
    @JvmField
    var config: ABTestConfigVo

    init {
        this.defaultConfig = ABTestConfigVo.DEFAULT
        this.config = defaultConfig
    }

    fun refreshConfig() {
        // Each public method first asks PatchProxy, and a supported result ends the call before
        // the normal body runs.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2985, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val callback = this.callback
        if (callback != null) {
            callback.loadConfig(null, ABTestConfigCallback())
        }
    }

    fun isRnPrerenderEnabled(): Boolean {
        val proxy =
                PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2986, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val isRNPrerenderEnabled = this.config.isRNPrerenderEnabled
        // A config without the flag counts as disabled.
        return isRNPrerenderEnabled ?: false
    }

    class ABTestConfigCallback : ResultCallback<Any?> {
        override fun onError(th: Throwable?) {}
        override fun onFail(respCode: Int?, errMsg: String?) {}

        override fun onSuccess(obj: Any?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 2988, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            // obj must be null or an ABTestConfigVo, or this cast throws.
            val abTestConfigVo = obj as ABTestConfigVo?
            if (!PatchProxy.proxy(arrayOf(abTestConfigVo),
                            this,
                            changeQuickRedirect,
                            false,
                            2987,
                            arrayOf<Class<*>>(ABTestConfigVo::class.java),
                            Void.TYPE).isSupported && abTestConfigVo != null) {
                // config is written before listener is told, so a listener that reads
                // ABTestConfigHolder.config sees the new value.
                ABTestConfigHolder.config = abTestConfigVo
                listener?.setValue(abTestConfigVo)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
