/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation of the Tingyun APM agent: builds the OkHttp client as asked, adding no interceptor. */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {
    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
