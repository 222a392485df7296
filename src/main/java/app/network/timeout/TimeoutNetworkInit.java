/*
 * An IInitNetwork step that sets the client's connect, read and write timeouts to 20 seconds each;
 * OkHttp applies the read and write limits to each socket operation, not to the whole call.
 */
package app.network.timeout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class TimeoutNetworkInit implements IInitNetwork {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(OkHttpClient.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 22457,
            new Class[]{OkHttpClient.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        builder
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
        ;
    }
}
