package app.network.init;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import okhttp3.OkHttpClient;

/**
 * An entry of InitManager's list that leaves the builder as it is.
 */
public class NoopNetworkInitializer implements IInitNetwork {

    @Override
    public void init(OkHttpClient.Builder builder) {
    }
}
