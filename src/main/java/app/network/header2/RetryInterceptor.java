/*
 * Resends a request while the server answers with a 5xx status, up to a fixed number of extra
 * attempts, and returns the last response whatever its code.
 */
package app.network.header2;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int limit;

    /**
     * The limit parameter sets how often requests are retried at most.
     */
    public RetryInterceptor(int limit) {
        this.limit = limit;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 22456,
            new Class[]{Chain.class}, Response.class);
        if (result.isSupported) {
            return (Response) result.result;
        }
        // With limit 2 and three 503 answers, retryCount goes from 0 to 1 to 2, the third check 2
        // < 2 fails, and the third response is returned. That makes at most limit + 1 attempts,
        // and a limit of zero or less never retries.
        int retryCount = 0;
        Request request = chain.request();
        Response response = chain.proceed(request);
        // 服务端5xx错误时最多重试limit次
        while (response.code() >= 500 && response.code() <= 599 && retryCount++ < limit) {
            // The previous response is closed so its body and connection are released before the
            // same request is sent again.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
