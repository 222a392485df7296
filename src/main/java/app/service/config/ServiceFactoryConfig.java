/*
 * Collects what ServiceFactory needs: a Retrofit.Builder that already has a base URL and any call
 * adapter factories, plus an optional Gson and OkHttpClient. ServiceFactory replaces the Gson and
 * the client with defaults when they are null. Code outside this package gets instances only
 * through the nested builder, since the constructor is package-private.
 */
package app.service.config;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Summary: Service工厂配置类
 */
public class ServiceFactoryConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    final public Retrofit.Builder retrofitBuilder;
    public Gson gson;
    public OkHttpClient client;

    public static class ServiceFactoryConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public final Retrofit.Builder retrofitBuilder;
        public Gson gson;
        public OkHttpClient client;

        public ServiceFactoryConfigBuilder(String baseUrl) {
            this.retrofitBuilder = new Retrofit.Builder();
            // Retrofit checks the URL here, so a null or unparsable base URL fails when the
            // builder is constructed rather than at build().
            this.retrofitBuilder.baseUrl(baseUrl);
        }

        public ServiceFactoryConfigBuilder addFactory(CallAdapter.Factory factory) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{factory}, this, changeQuickRedirect, false, 22473,
                new Class[]{CallAdapter.Factory.class}, ServiceFactoryConfigBuilder.class);
            if (result.isSupported) {
                return (ServiceFactoryConfigBuilder) result.result;
            }
            // Retrofit consults factories in the order they were added, so an earlier one that
            // claims a return type wins; a null factory throws NullPointerException.
            this.retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(factory, "factory == null"));
            return this;
        }

        public ServiceFactoryConfig build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22475,
                new Class[0], ServiceFactoryConfig.class);
            if (result.isSupported) {
                return (ServiceFactoryConfig) result.result;
            }
            // The config shares this builder's Retrofit.Builder, so addFactory calls made after
            // build() still reach configs already built, while gson and client are fixed at build
            // time.
            final ServiceFactoryConfig config = new ServiceFactoryConfig(retrofitBuilder);
            config.gson = this.gson;
            config.client = this.client;
            return config;
        }
    }

    ServiceFactoryConfig(Retrofit.Builder retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }
}
