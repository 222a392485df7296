/*
 * Keeps one shared OkHttpClient, built lazily under the class lock with NBS instrumentation, and
 * formats HTTP Range header values for partial transfers.
 */
package filetransfer.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

@NBSInstrumented
public class HttpClientHolder {
	/**
	 * Null until the first getClient call builds it; later calls return this same instance.
	 */
	public static OkHttpClient client;
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 将开始与结束转化为字符串拼接
	 */
	public static String rangeHeader(long start, long end) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect,
				true, 20155, new Class[]{long.class, long.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// An end of 0 means open-ended: (100, 0) gives bytes=100-, while (0, 499) gives
		// bytes=0-499.
		return String.format("bytes=%s-%s", start, end == 0L ? "" : end);
	}
	
	/**
	 * 获取客户端实例，确保应用启动后，只存在一个实例
	 */
	public synchronized static OkHttpClient getClient() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20154, new Class[0],
				OkHttpClient.class);
		if (result.isSupported) {
			return (OkHttpClient) result.result;
		}
		// Because the method is synchronized, this check and the build happen as one step, so
		// concurrent first calls still create only one client.
		if (client == null) {
			// initialize OkHttpClient
			OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.init()
					.newBuilder()
					.connectTimeout(10, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS);
			
			// If either setting throws, the stack trace is printed and building continues with
			// whatever settings were already applied.
			try {
				builder.followSslRedirects(true);
				
				// Limits the client to HTTP/1.1, so no HTTP/2 connection is negotiated.
				builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			client = builder instanceof OkHttpClient.Builder ? NBSOkHttp3Instrumentation.builderInit(builder) : builder.build();
		}
		
		return client;
	}
}
