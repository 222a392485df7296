/*
 * OkHttp application interceptor that repeats a request while the server answers with a 5xx status
 * code.
 */
package i.d0.i.h0.g.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求重试
 */
public class RetryInterceptor implements Interceptor {

    public RetryInterceptor(int maxCount) {
    }


    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Response response;
        int tryNum = 0;
        // At most two retries, so at most three calls in total. Example: three 503 replies in a
        // row return the third 503 to the caller.
        final int maxTry = 2;
        final Request request = chain.request();

        response = chain.proceed(request);

        // 失败是否需要重试
        while (response != null && response.code() >= 500 && response.code() <= 599 && tryNum++ < maxTry) {
            // 关闭上个请求
            response.close();
            // The previous response is closed first so its body and connection are released before
            // the same request is sent again.
            response = chain.proceed(request);
        }


        return response;
    }
}
