/*
 * Keeps one process-wide Volley RequestQueue behind a singleton proxy that the SingleTon holder
 * creates on first access. Callers fetch the proxy with getRequestQueue and must call init before
 * add. init stops any earlier queue, builds a new one on the context taken from ServiceRegistry,
 * and starts it. When no OkHttpClient is given, the queue falls back to HurlStack. The queue sits
 * in a public static field, so every user of the proxy shares it.
 */
package com.ralsavex.netcontroller.volley.toolbox;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.ralsavex.netcontroller.volley.OkHttpClientStack;

import app.service.adapter.ServiceRegistry;

import okhttp3.OkHttpClient;

@Deprecated
public class VolleyProxy {

    public static RequestQueueProxy getRequestQueue() {
        return RequestQueueProxy.get();
    }

    private static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        // A null stack means init got no OkHttpClient, so Volley uses a plain HurlStack with no
        // URL rewriter.
        return Volley.newRequestQueue(context, stack == null ? new HurlStack(null) : stack);
    }

    public static final class RequestQueueProxy {

        private static RequestQueueProxy get() {
            return SingleTon.instance;
        }

        /**
         * Shared by every caller and replaced on each init; it stays null until the first init.
         */
        public static RequestQueue requestQueue;

        private static OkHttpClientStack getOkHttpClientStack(OkHttpClient okHttpClient) {
            if (okHttpClient == null) {
                return null;
            }
            return new OkHttpClientStack(okHttpClient);
        }

        /**
         * The old queue is stopped before the field is overwritten so its dispatchers stop.
         * Calling init again with another client swaps in a freshly started queue.
         */
        public synchronized void init(OkHttpClient okHttpClient) {
            if (requestQueue != null) {
                requestQueue.stop();
            }
            requestQueue = newRequestQueue(ServiceRegistry.getBaseService().getContext(), getOkHttpClientStack(okHttpClient));
            requestQueue.start();
        }

        public <T> Request<T> add(@Nullable Request<T> request) {
            // Adding before any init throws IllegalStateException naming the request instead of
            // failing inside Volley.
            if (requestQueue == null) {
                throw new IllegalStateException("请求发送之前，必须先初始化#request:" + request);
            }
            return requestQueue.add(request);
        }

        public static class SingleTon {
            private static RequestQueueProxy instance = new RequestQueueProxy();

            private SingleTon() {
            }
        }
    }
}
