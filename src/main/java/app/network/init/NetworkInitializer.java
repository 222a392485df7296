package app.network.init;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import okhttp3.OkHttpClient;

/**
 * The app's slot in InitManager's list of other modules' initializers. The app's own settings
 * (the User-Agent interceptor) reach the builder through NetworkInitConfig from NetworkBoot, so
 * this one adds nothing itself.
 */
public class NetworkInitializer implements IInitNetwork {

    @Override
    public void init(OkHttpClient.Builder builder) {
    }
}
