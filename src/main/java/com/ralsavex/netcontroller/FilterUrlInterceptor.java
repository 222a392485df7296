/*
 * OkHttp interceptor that rewrites each outgoing request URL and then passes the request on down
 * the chain. Five fixed hosts are swapped for their replacements, and a leading http scheme is
 * upgraded to https.
 */
package com.ralsavex.netcontroller;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FilterUrlInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String filterNewsHost(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 28047, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ServiceRegistry.getRouteService().isEmpty(url, false) ? url : url.replace(getFormatUrl("legacy-main.example"), getFormatUrl("main.example"))
                .replace(getFormatUrl("legacy-api.example"), getFormatUrl("api-svc.example"))
                .replace(getFormatUrl("legacy-pic.example"), getFormatUrl("pic-svc.example"))
                .replace(getFormatUrl("legacy-dl.example"), getFormatUrl("secure-dl.example"))
                .replace(getFormatUrl("legacy-gr.example"), getFormatUrl("gr.example"))
                .replaceFirst("^(h|H)(t|T)(t|T)(p|P):", "https:");
    }

    private static String getFormatUrl(String host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 28048, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "://" + host + "/";
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 28046, new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        try {
            Request request = chain.request();
            // If OkHttp cannot parse the rewritten string, the builder throws here and the
            // exception is wrapped below.
            return chain.proceed(request.newBuilder().url(filterNewsHost(request.url().toString())).build());
        } catch (Throwable e) {
            // Every Throwable, including an IOException from later interceptors or the call
            // itself, is rethrown as a new IOException with the original as its cause.
            throw new IOException(e);
        }
    }
}
