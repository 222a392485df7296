/*
 * Collects what a download client needs: a cache directory, a cache-enabled flag, an OkHttp client
 * and progress listeners. A Builder is made first from a Context and fills the directory and the
 * flag. The caller may then set its public client or listener fields before passing it to the
 * constructor. The constructor copies those values, builds a default instrumented client when none
 * was given, and creates a new NetworkBase for each config.
 */
package app.welvilio;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import i.net.base.NetworkBase;
import video.cache.VideoCacheDir;
import okhttp3.OkHttpClient;

@NBSInstrumented
public class HttpClientConfig {
    public File cacheDir;
    public boolean cacheEnabled;
    public OkHttpClient client;
    public NetworkBase base;

    /**
     * Holds the builder's listener if one was set; the list stays public and mutable, so more
     * listeners can be added after construction.
     */
    public List<ProgressListener> listeners;

    public HttpClientConfig(Builder builder, Options options) {
        listeners = new ArrayList<ProgressListener>();
        cacheDir = builder.cacheDir;
        cacheEnabled = builder.cacheEnabled;
        if (builder.listener != null) {
            listeners.add(builder.listener);
        }
        //未指定client时创建默认配置的client
        if (builder.client == null) {
            // The default client gives up on connecting after 10 seconds and on a silent read
            // after 60 seconds, while a write timeout of 0 means OkHttp never times out writes.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(0, TimeUnit.SECONDS);
            client = NBSOkHttp3Instrumentation.builderInit(clientBuilder);
        } else {
            client = builder.client;
        }
        base = null;
        base = new NetworkBase();
    }

    public static class Builder {
        public File cacheDir;
        public boolean cacheEnabled;
        public OkHttpClient client;
        public ProgressListener listener;

        public Builder(@NonNull Context context) {
            try {
                cacheDir = VideoCacheDir.getVideoCacheDir(context);
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no active network getActiveNetworkInfo returns null, and the resulting
                // exception lands in the catch, so being offline leaves caching enabled; if
                // getVideoCacheDir throws, cacheDir stays null.
                cacheEnabled = cm.getActiveNetworkInfo().isConnectedOrConnecting();
            } catch (Exception e) {
                //获取失败时默认为true
                cacheEnabled = true;
            }
        }
    }
}
