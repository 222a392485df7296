/*
 * Volley HttpStack adapter that runs each Volley request through an OkHttpClient and returns the
 * answer as an Apache HttpResponse. performRequest first converts the request with getRequest: the
 * URL, then headers merged by getHeaders, then method and body from
 * setConnectionParametersForRequest and getBody. It executes the call synchronously with
 * executeCall. transferResponseToHttpResponse then rebuilds the status line, an optional body
 * entity and the headers. The client passed to the constructor is the only state and is shared by
 * every call. Every method except the constructor and hasResponseBody first lets a Robust patch
 * proxy supply its result.
 */
package com.ralsavex.netcontroller.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Internal;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

@Deprecated
public class OkHttpClientStack implements HttpStack {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null from the constructor; this is only detected in executeCall, when a request
     * actually runs.
     */
    private OkHttpClient okHttpClient;

    public OkHttpClientStack(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request,additionalHeaders}, this, changeQuickRedirect, false, 28158, new Class[]{com.android.volley.Request.class,Map.class}, HttpResponse.class);
        if(result.isSupported){
            return (HttpResponse) result.result;
        }
        // The OkHttp request is fully built before execution; Volley's URL and method code are
        // passed on so the converter knows whether a body is expected.
        Request okRequest = getRequest(request, additionalHeaders);
        Response okHttpResponse = executeCall(okRequest);
        return transferResponseToHttpResponse(request.getUrl(), request.getMethod(), okHttpResponse);
    }

    private Response executeCall(Request okRequest) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{okRequest}, this, changeQuickRedirect, false, 28162, new Class[]{Request.class}, Response.class);
        if(result.isSupported){
            return (Response) result.result;
        }
        // A missing client fails here, before any network work, with a NullPointerException
        // carrying the message.
        Objects.requireNonNull(okHttpClient, "需要初始化一個okHttpClient");
        Call okHttpCall = okHttpClient.newCall(okRequest);
        // Synchronous: this blocks until the response headers are read and throws IOException on
        // network failure, while the body stays open as a stream.
        return okHttpCall.execute();
    }

    /**
     * Follows the HTTP rules for bodiless responses: false for any HEAD request and for 1xx, 204
     * and 304 statuses. Examples: GET answered with 200 gives true, GET answered with 304 gives
     * false, and HEAD answered with 200 gives false.
     */
    private static boolean hasResponseBody(int requestMethod, int responseCode) {
        return requestMethod != com.android.volley.Request.Method.HEAD
                && !(HttpStatus.SC_CONTINUE <= responseCode && responseCode < HttpStatus.SC_OK)
                && responseCode != HttpStatus.SC_NO_CONTENT
                && responseCode != HttpStatus.SC_NOT_MODIFIED;
    }

    private HttpResponse transferResponseToHttpResponse(String url, int requestMethod, Response okHttpResponse) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url,new Integer(requestMethod),okHttpResponse}, this, changeQuickRedirect, false, 28159, new Class[]{String.class,Integer.TYPE,Response.class}, HttpResponse.class);
        if(result.isSupported){
            return (HttpResponse) result.result;
        }
        // A null response yields null rather than an exception.
        if (okHttpResponse == null) {
            return null;
        }
        // Converted before the status check, so an unmapped protocol raises its error before the
        // code is examined.
        ProtocolVersion protocolVersion = getResponseProtocol(okHttpResponse.protocol());
        if (okHttpResponse.code() == -1) {
            // Signal to the caller that something was wrong with the
            // connection.
            throw new IOException("Could not retrieve response code from okHttpClient.");
        }
        BasicStatusLine responseStatus = new BasicStatusLine(protocolVersion, okHttpResponse.code(), okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        // Bodiless responses get no entity at all, rather than an empty one.
        if (hasResponseBody(requestMethod, responseStatus.getStatusCode())) {
            response.setEntity(entityFromConnection(okHttpResponse));
        }
        // Headers are copied by index as name/value pairs, so repeated names such as several
        // Set-Cookie lines stay separate entries.
        Headers headers = okHttpResponse.headers();
        int i = 0;
        while (headers != null && i < okHttpResponse.headers().size()) {
            if (headers.name(i) != null) {
                response.addHeader(headers.name(i), headers.value(i));
            }
            i++;
        }
        return response;
    }

    /**
     * Wraps the OkHttp body stream without reading it, so whoever consumes the entity must read or
     * close its content to release the connection. A null response or null body yields an empty
     * entity with no content.
     */
    private static HttpEntity entityFromConnection(Response okHttpResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{okHttpResponse}, null, changeQuickRedirect, true, 28160, new Class[]{Response.class}, HttpEntity.class);
        if(result.isSupported){
            return (HttpEntity) result.result;
        }
        BasicHttpEntity entity = new BasicHttpEntity();
        if (okHttpResponse == null) {
            return entity;
        }
        ResponseBody body = okHttpResponse.body();
        if (body == null) {
            return entity;
        }
        entity.setContent(body.byteStream());
        // contentLength is -1 when OkHttp does not know the length, which BasicHttpEntity also
        // treats as unknown.
        entity.setContentLength(body.contentLength());
        // header returns null when Content-Encoding is absent, so no encoding is set on the
        // entity.
        entity.setContentEncoding(okHttpResponse.header("Content-Encoding"));
        if (body.contentType() != null) {
            // The full media type is kept, e.g. "application/json; charset=utf-8".
            entity.setContentType(body.contentType().toString());
        }
        return entity;
    }

    /**
     * Maps OkHttp's protocol enum to Apache versions HTTP/1.0, HTTP/1.1, HTTP/2.0 and SPDY/3.1.
     * Any other value throws IllegalAccessError, and a null argument makes the switch throw
     * NullPointerException.
     */
    private static ProtocolVersion getResponseProtocol(Protocol okHttpProtocol) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{okHttpProtocol}, null, changeQuickRedirect, true, 28161, new Class[]{Protocol.class}, ProtocolVersion.class);
        if(result.isSupported){
            return (ProtocolVersion) result.result;
        }
        ProtocolVersion v;
        switch (okHttpProtocol) {
            case HTTP_1_0:
                v = new ProtocolVersion("HTTP", 1, 0);
                break;
            case HTTP_1_1:
                v = new ProtocolVersion("HTTP", 1, 1);
                break;
            case HTTP_2:
                v = new ProtocolVersion("HTTP", 2, 0);
                break;
            case SPDY_3:
                v = new ProtocolVersion("SPDY", 3, 1);
                break;
            default:
                throw new IllegalAccessError("Unkwown protocol");
        }
        return v;
    }

    /**
     * Chooses the OkHttp method and body from Volley's method code; a null builder or request
     * throws IllegalStateException.
     */
    private void setConnectionParametersForRequest(Request.Builder builder, com.android.volley.Request<?> request)
            throws AuthFailureError {
        if(PatchProxy.proxy(new Object[]{builder,request}, this, changeQuickRedirect, false, 28164, new Class[]{Request.Builder.class,com.android.volley.Request.class}, Void.TYPE).isSupported){
            return;
        }
        if(request == null || builder == null){
            throw new IllegalStateException("Unknown request data.");
        }
        switch (request.getMethod()) {
            case com.android.volley.Request.Method.DEPRECATED_GET_OR_POST:
                // This is the deprecated way that needs to be handled for
                // backwards compatibility.
                // If the request's post body is null, then the assumption is
                // that the request is
                // GET. Otherwise, it is assumed that the request is a POST.
                byte[] postBody = request.getPostBody();
                // A null post body leaves the builder at OkHttp's default method, GET; a non-null
                // body becomes a POST typed by getBodyContentType.
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()), postBody));
                }
                break;
            case com.android.volley.Request.Method.GET:
                builder.get();
                break;
            case com.android.volley.Request.Method.DELETE:
                builder.delete();
                break;
            // POST, PUT and PATCH always get a body, possibly empty, because OkHttp refuses those
            // methods without one.
            case com.android.volley.Request.Method.POST:
                builder.post(getBody(request));
                break;
            case com.android.volley.Request.Method.PUT:
                builder.put(getBody(request));
                break;
            case com.android.volley.Request.Method.HEAD:
                builder.head();
                break;
            case com.android.volley.Request.Method.OPTIONS:
                // OPTIONS and TRACE go through method() with a null body, which OkHttp allows for
                // methods that do not require one.
                builder.method("OPTIONS", null);
                break;
            case com.android.volley.Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case com.android.volley.Request.Method.PATCH:
                builder.patch(getBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private RequestBody getBody(com.android.volley.Request<?> request) throws AuthFailureError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 28165, new Class[]{com.android.volley.Request.class}, RequestBody.class);
        if(result.isSupported){
            return (RequestBody) result.result;
        }
        // A null body becomes an empty array, so the methods that need a body still get one; the
        // media type comes from Volley's getBodyContentType.
        byte[] body = request.getBody();
        if (body == null) {
            body = new byte[0];
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private Request getRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request,additionalHeaders}, this, changeQuickRedirect, false, 28163, new Class[]{com.android.volley.Request.class,Map.class}, Request.class);
        if(result.isSupported){
            return (Request) result.result;
        }
        Request.Builder builder = new Request.Builder();
        // A null request reaches build() with no URL, and OkHttp's build throws
        // IllegalStateException for a request without one.
        if(request == null){
            return builder.build();
        }
        builder.url(request.getUrl());
        // headers() replaces the builder's whole header set; setConnectionParametersForRequest
        // afterwards changes only the method and body.
        builder.headers(getHeaders(request, additionalHeaders));
        setConnectionParametersForRequest(builder, request);
        return builder.build();
    }

    /**
     * Merges the request's own headers and then additionalHeaders into one OkHttp header set; a
     * name present in both is added twice, not overwritten.
     */
    public Headers getHeaders(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request,additionalHeaders}, this, changeQuickRedirect, false, 28166, new Class[]{com.android.volley.Request.class,Map.class}, Headers.class);
        if(result.isSupported){
            return (Headers) result.result;
        }
        Headers.Builder builder = new Headers.Builder();
        Map<String, String> map = null;
        try {
            // This public method declares no checked exceptions, so an AuthFailureError is
            // rethrown unchecked as IllegalStateException.
            map = request.getHeaders();
        } catch (AuthFailureError authFailureError) {
            throw new IllegalStateException(authFailureError);
        }
        if (map != null) {
            for (String key : map.keySet()) {
                // Keys the route service reports as empty are dropped; values it reports as empty
                // become "", so the header is still sent, with no value.
                if (ServiceRegistry.getRouteService().isEmpty(key, false)) {
                    continue;
                }
                String value = map.get(key);
                if (ServiceRegistry.getRouteService().isEmpty(value, false)) {
                    value = "";
                }
                // addLenient skips the character checks that Headers.Builder.add applies, so names
                // and values that add would reject still pass through.
                Internal.instance.addLenient(builder, key, value);
            }
        }
        if (additionalHeaders != null) {
            for (String key : additionalHeaders.keySet()) {
                if (ServiceRegistry.getRouteService().isEmpty(key, false)) {
                    continue;
                }
                String value = additionalHeaders.get(key);
                if (ServiceRegistry.getRouteService().isEmpty(value, false)) {
                    value = "";
                }
                Internal.instance.addLenient(builder, key, value);
            }
        }
        return builder.build();
    }
}
