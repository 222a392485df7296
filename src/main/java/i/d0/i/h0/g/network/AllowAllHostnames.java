package i.d0.i.h0.g.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 修改 HTTPS 认证方法
 */
public class AllowAllHostnames implements HostnameVerifier {

    /**
     * 使用系统默认的主机名校验
     *
     * @param hostname 接口地址
     * @param session  上下文引用
     * @return 是否通过认证
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Delegates to the platform default verifier rather than accepting every host.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
