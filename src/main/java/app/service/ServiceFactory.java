/*
 * Turns a ServiceFactoryConfig into a built Retrofit instance and creates service interface
 * implementations from it. Before building, the constructor adds an HTTP client and a Gson
 * converter to the config's Retrofit.Builder. createService delegates to Retrofit.create, so the
 * call adapter factories added to the config decide how NetworkCall return types are handled.
 */
package app.service;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.OkHttpClient;

import app.network.ZZNetworkManager;
import app.service.config.ServiceFactoryConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Summary: 创建Service配置的工厂类
 */
public class ServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Retrofit retrofit;

    public static ServiceFactory create(@NonNull ServiceFactoryConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 22463,
            new Class[]{ServiceFactoryConfig.class}, ServiceFactory.class);
        if (result.isSupported) {
            return (ServiceFactory) result.result;
        }
        return new ServiceFactory(config);
    }

    public ServiceFactory(@NonNull ServiceFactoryConfig config) {
        Retrofit.Builder retrofitBuilder = config.retrofitBuilder;
        OkHttpClient client = config.client;
        // These calls change the config's own Retrofit.Builder, so a second factory built from the
        // same config also sees the converter added by the first, ahead of its own.
        retrofitBuilder.client(client != null
                ? client
                : ZZNetworkManager.getOkHttpClient());
        Gson gson = config.gson;
        // A null gson falls back to the default Gson instance that GsonConverterFactory creates
        // itself.
        GsonConverterFactory factory = gson != null
                ? GsonConverterFactory.create(gson)
                : GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(factory);
        this.retrofit = retrofitBuilder.build();
    }

    /**
     * 创建指定Service
     *
     * @param tClass Service对应的接口class
     * @return 指定的Service
     */
    public <T> T createService(Class<T> tClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tClass}, this, changeQuickRedirect, false, 22464,
            new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Retrofit.create returns a proxy, and each method's adapter and converter are resolved on
        // its first call rather than here.
        return retrofit.create(tClass);
    }

    /**
     * Same as createService; callers that hold the factory itself call it by this name.
     */
    public <T> T create(Class<T> tClass) {
        return createService(tClass);
    }
}
