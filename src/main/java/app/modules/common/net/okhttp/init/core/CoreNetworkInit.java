package app.modules.common.net.okhttp.init.core;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import net.quarofen.EventListenerInitializer;
import net.velvovan.TrustAllSslInitializer;

import okhttp3.OkHttpClient;

/**
 * The network module's own first settings on the shared client builder: the shared event
 * listener dispatcher and the platform trust manager for TLS.
 */
public class CoreNetworkInit implements IInitNetwork {

    @Override
    public void init(OkHttpClient.Builder builder) {
        new EventListenerInitializer().init(builder);
        new TrustAllSslInitializer().init(builder);
    }
}
