/*
 * Holds the Apollo global config for the process and turns its auto-refresh settings into per-page
 * intervals in milliseconds. The config starts as ApolloGlobalConfigVo.DEFAULT. Once callback is
 * set, refreshConfig asks the loader for a new config, and GlobalConfigCallback stores any
 * non-null result before passing it to listener. getRefreshIntervalMillis reads whichever config
 * is current at call time, so its answer can change after a load succeeds.
 */
package apollo.config

import app.config.load.ApolloGlobalConfigLoaderApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.apollo.vo.ApolloGlobalConfigVo
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalVo
import i.d0.e.l.callback.ResultCallback
import i.d0.e.l.callback.ValueHolder

object GlobalConfigHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    var callback: ApolloGlobalConfigLoaderApi? = null

    @JvmField
    var listener: ValueHolder<ApolloGlobalConfigVo>? = null

    @JvmField
    val defaultConfig: ApolloGlobalConfigVo
    @JvmField
    var config: ApolloGlobalConfigVo

    init {
        this.defaultConfig = ApolloGlobalConfigVo.DEFAULT
        this.config = defaultConfig
    }

    fun refreshConfig() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2990, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val callback = this.callback
        if (callback != null) {
            callback.loadConfig(null, GlobalConfigCallback())
        }
    }

    fun getRefreshIntervalMillis(autoRefreshIntervalPage: AutoRefreshIntervalPage): Long {
        val proxy = PatchProxy.proxy(arrayOf<Any>(autoRefreshIntervalPage),
                this,
                changeQuickRedirect,
                false,
                2991,
                arrayOf<Class<*>>(AutoRefreshIntervalPage::class.java),
                java.lang.Long.TYPE)
        if (proxy.isSupported) {
            // A patched result must be a non-null Long, or the !! throws.
            return (proxy.result as Long?)!!.toLong()
        }
        var autoRefreshIntervalVo: AutoRefreshIntervalVo? = null
        // The when has no else, so a new AutoRefreshIntervalPage entry needs its own branch here
        // for the code to compile.
        return (when (autoRefreshIntervalPage) {
            AutoRefreshIntervalPage.CHAT_GROUP -> {
                autoRefreshIntervalVo = this.config.autoRefreshInterval
                autoRefreshIntervalVo?.chatGroup
            }
            AutoRefreshIntervalPage.FIND_PEER -> {
                autoRefreshIntervalVo = this.config.autoRefreshInterval
                autoRefreshIntervalVo?.findPeer
            }
            AutoRefreshIntervalPage.PEERS -> {
                autoRefreshIntervalVo = this.config.autoRefreshInterval
                autoRefreshIntervalVo?.peers
            }
        } ?: 7200).toLong() * 1000
    }

    class GlobalConfigCallback : ResultCallback<Any?> {
        override fun onError(th: Throwable?) {}
        override fun onFail(respCode: Int?, errMsg: String?) {}

        override fun onSuccess(obj: Any?) {
            if (PatchProxy.proxy(arrayOf(obj), this, changeQuickRedirect, false, 2993, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            // Only null or an ApolloGlobalConfigVo is accepted here; any other type throws, and
            // null leaves config unchanged.
            val apolloGlobalConfigVo = obj as ApolloGlobalConfigVo?
            if (!PatchProxy.proxy(arrayOf(apolloGlobalConfigVo),
                            this,
                            changeQuickRedirect,
                            false,
                            2992,
                            arrayOf<Class<*>>(ApolloGlobalConfigVo::class.java),
                            Void.TYPE).isSupported && apolloGlobalConfigVo != null) {
                // The holder is updated before listener fires, so listener code that calls
                // getRefreshIntervalMillis already sees the new intervals.
                GlobalConfigHolder.config = apolloGlobalConfigVo
                listener?.setValue(apolloGlobalConfigVo)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
