/*
 * Network setup hook that adds a RefererInterceptor to the OkHttp client builder it receives. Each
 * request sent through the resulting client then gets the referer headers.
 */
package referer.network

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork
import okhttp3.OkHttpClient
import referer.interceptor.RefererInterceptor

/**
 * Description : 包含referer的请求头初始化
 */
class RefererNetworkInit : IInitNetwork {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun init(builder: OkHttpClient.Builder) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    builder
                ), this, changeQuickRedirect, false, 20296, arrayOf<Class<*>>(OkHttpClient.Builder::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Added as an application interceptor, so it sees each call's request once, before OkHttp
        // handles retries and redirects.
        builder.addInterceptor(RefererInterceptor())
    }
}
