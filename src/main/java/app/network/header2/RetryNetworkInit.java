/*
 * An IInitNetwork step that adds a 5xx retry interceptor with a limit of 2, so a call through this
 * client is tried at most three times when the server keeps failing.
 */
package app.network.header2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import okhttp3.OkHttpClient;

public class RetryNetworkInit implements IInitNetwork {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(OkHttpClient.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 22455,
            new Class[]{OkHttpClient.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        builder
                // 添加拦截器，服务端返回5xx时重试请求
                .addInterceptor(new RetryInterceptor(2))
        ;
    }
}
