/*
 * Defines one step that configures an OkHttp client builder before the client is built.
 */
package com.ralsavex.module.network.okhttpwrapper.init;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

@Keep
public interface IInitNetwork {
    void init(@NonNull OkHttpClient.Builder builder);
}
