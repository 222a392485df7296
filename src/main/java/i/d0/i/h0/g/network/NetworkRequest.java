/*
 * Sends asynchronous POST requests on the shared client and turns JSON replies into the type named
 * by the callback's generic argument. post2 builds the request with a cached User-Agent, enqueues
 * it, and, on OkHttp's worker thread, reads the body, parses it and calls onSuccess or onError.
 * The User-Agent is computed once from the http.agent property or a WebView, reduced to printable
 * ASCII, and kept in a static field.
 */
package i.d0.i.h0.g.network;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ralsavex.module.zzwebresource.common.network.NetworkResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.module.web.resource.WebResourceManager;
import i.d0.i.h0.g.log.WebResourceLog;
import app.webres.util.DisplayHelper;
import app.webres.util.GsonUtils;
import app.log4.LoggerRegistry;

/**
 * 封装HTTP请求客户端
 *
 */
public class NetworkRequest {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public static String userAgent;

    /**
     * Reads the type argument from the callback class's direct generic superclass, so the callback
     * must be a class such as an anonymous new NetworkCallback<NetworkResponse<Foo>>(){}, which
     * yields NetworkResponse<Foo>. A class without that parameterized superclass makes the cast
     * throw ClassCastException; a null callback yields Object.class.
     */
    public static Type resolveResponseType(NetworkCallback callback) {
        Type temp = null;
        if (callback == null) {
            temp = Object.class;
        } else {
            // 获取父类的泛型
            temp = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            if (temp == null) {
                throw new IllegalStateException("callback:" + callback + "#泛型参数不正确");
            }
        }
        return temp;
    }

    /**
     * POST 方法请求网络接口并且自动解析对应数据类型 JSON => NetworkResponse<T>
     *
     * @param url      接口地址
     * @param body     请求参数
     * @param callback 回调
     */
    public static <T> void post2(String url, RequestBody body, @NonNull NetworkCallback<NetworkResponse<T>> callback) {

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("User-Agent", getUserAgent())
                .build();

        final Callback req = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Covers transport failures such as timeouts or refused connections; HTTP error
                // codes still arrive in onResponse.
                WebResourceLog.logInfo("[%s] [onFailure] error:%s", NetworkRequest.class.getSimpleName(), e.getMessage());
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() consumes the body, so it is read once here and reused for the log
                    // and the parse; a missing body becomes an empty string.
                    final String responseString = response.body() != null ? response.body().string() : "";
                    WebResourceLog.logInfo("[%s] [onResponse] url:%s code:%d response:%s",
                            NetworkRequest.class.getSimpleName(), request.url(), response.code(), responseString);

                    // 自动解析对象
                    final NetworkResponse<T> networkResponse =
                            (NetworkResponse<T>) GsonUtils.fromJsonType(responseString, resolveResponseType(callback));
                    // 处理后续操作
                    try {
                        if (networkResponse != null) {
                            callback.onSuccess(networkResponse);
                        } else {
                            callback.onError(new Exception("response为空"));
                        }
                    } catch (Throwable t) {
                        LoggerRegistry.getErrorReporter().report("处理接口返回数据异常, url:" + request.url() , t);
                    }
                } catch (Throwable t) {
                    LoggerRegistry.getErrorReporter().report("接口数据解析失败", t);
                    callback.onError(new Exception("接口数据解析失败", t));
                }
            }
        };
        HttpClientProvider.getClient().newCall(request).enqueue(req);
    }


    /**
     * 获取 userAgent
     *
     * @return userAgent
     */
    private static String getUserAgent() {
        // Lazily computed on first use; if computing fails, the field stays null, an empty string
        // is returned, and the next call tries again.
        if (NetworkRequest.userAgent == null) {
            StringBuilder result = new StringBuilder();
            try {
                String userAgentString = System.getProperty("http.agent");
                if (TextUtils.isEmpty(userAgentString)) {
                    // Falls back to the WebView's own user agent when the system property is
                    // empty.
                    userAgentString = new WebView(DisplayHelper.context).getSettings().getUserAgentString();
                }

                // 将不可打印及非 ASCII 字符替换为 '?'
                int c;
                for (int i = 0, length = userAgentString.length(); i < length; i += Character.charCount(c)) {
                    c = userAgentString.codePointAt(i);
                    if (c <= '\u001f' || c >= '\u007f') {
                        okio.Buffer buffer = new okio.Buffer();
                        buffer.writeUtf8(userAgentString, 0, i);
                        buffer.writeUtf8CodePoint('?');
                        for (int j = i + Character.charCount(c); j < length; j += Character.charCount(c)) {
                            c = userAgentString.codePointAt(j);
                            buffer.writeUtf8CodePoint(c > '\u001f' && c < '\u007f' ? c : '?');
                        }
                        userAgentString = buffer.readUtf8();
                        // The rebuilt string is all ASCII and may be shorter, since a surrogate
                        // pair becomes one '?'; updating the length lets the outer loop end
                        // without further changes.
                        length = userAgentString.length();
                        buffer.skip(buffer.size());
                    }
                }

                result.append(userAgentString);

                NetworkRequest.userAgent = result.toString();
                if (WebResourceManager.isDebug()) {
                    WebResourceLog.logInfo("[%s] userAgent:%s", NetworkRequest.class.getSimpleName(), NetworkRequest.userAgent);
                }

            } catch (Throwable e) {
                LoggerRegistry.getErrorReporter().report("getUserAgent", e);
            }
        }

        String userAgent = NetworkRequest.userAgent;
        return userAgent != null ? userAgent : "";
    }


    /**
     * POST请求，同{@link #post2}
     */
    public static <T> void post(String url, RequestBody body, @NonNull NetworkCallback<NetworkResponse<T>> callback) {
        // Same behavior as post2, under the other name.
        post2(url, body, callback);
    }
}
