package app.modules.common.net.okhttp.init.debug;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import java.io.IOException;

import app.log.Logger2;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Added only while ZZNetworkManager's debug flag is set: logs each request line and the
 * response code with the time it took.
 */
public class DebugNetworkInit implements IInitNetwork {

    @Override
    public void init(OkHttpClient.Builder builder) {
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long start = System.nanoTime();
                Logger2.debug("--> %s %s", request.method(), request.url());
                Response response = chain.proceed(request);
                Logger2.debug("<-- %s %s (%sms)", response.code(), request.url(),
                        (System.nanoTime() - start) / 1000000L);
                return response;
            }
        });
    }
}
