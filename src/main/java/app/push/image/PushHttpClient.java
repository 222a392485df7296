/*
 * Posts push-related reports to the server over HTTPS and reads integer fields from the JSON
 * replies. postRequest is the shared transport: it sends the parameter map as a single form field
 * holding JSON, adds headers supplied by configuration, and returns the body only for 2xx replies.
 * registerDevice and reportPushClick each build their parameters and call it on a new thread,
 * retrying through parseIntField until respCode is 0 or three attempts have run. getSslContext and
 * getHostnameVerifier lazily create shared objects that are applied to connections only when
 * debugging is enabled.
 */
package app.push.image;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.push.PushConfig;
import com.ralsavex.module.push.PushManager;
import lanvolor.core.PushConstants;
import lanvolor.core.PushLogger;
import app.analytics.AppUtils;
import app.log.Logger2;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

@NBSInstrumented
public final class PushHttpClient {
    /**
     * Created once by getSslContext under the class lock. It is volatile so that the unlocked
     * first check sees a fully initialised context.
     */
    public static volatile SSLContext sslContext;
    /**
     * Filled on first use by getHostnameVerifier and then reused for every debug connection.
     */
    public static volatile HostnameVerifier hostnameVerifier;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the int stored under key code in the JSON object responseStr. It returns -1 when the
     * string is null or empty, is not valid JSON, or lacks a value readable as an int. For
     * example, {"respCode":0} yields 0, while a null body yields -1, so the retry loops treat a
     * failed request as unsuccessful.
     */
    public static int parseIntField(String responseStr, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseStr, code}, null, changeQuickRedirect, true, 23196, new Class[]{String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{responseStr, code}, null, changeQuickRedirect, true, 23193, new Class[]{String.class, String.class}, Integer.TYPE);
        if (innerResult.isSupported) {
            return ((Integer) innerResult.result).intValue();
        }
        int anInt = -1;
        if (!TextUtils.isEmpty(responseStr)) {
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                anInt = jsonObject.optInt(code, -1);
            } catch (Exception e) {
                // Parse failures are logged at level 30 and leave the result at -1.
                Logger2.logThrowable(30, PushLogger.tag, e);
            }
        }

        return anInt;
    }

    public static SSLContext getSslContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23194, new Class[0], SSLContext.class);
        if (result.isSupported) {
            return (SSLContext) result.result;
        } else {
            if (sslContext == null) {
                synchronized (PushHttpClient.class) {
                    // A second check inside the lock means that when two threads race past the
                    // first check, only one context is created.
                    if (sslContext == null) {
                        try {
                            SSLContext context = SSLContext.getInstance("TLS");
                            // Null trust managers keep the platform's default certificate validation.
                            context.init(null, null, new SecureRandom());
                            sslContext = context;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return sslContext;
        }
    }

    /**
     * Creates the verifier on first use. There is no second check inside the lock, so racing
     * threads may each assign an instance, but the verifier holds no state and every instance
     * delegates in the same way.
     */
    public static HostnameVerifier getHostnameVerifier() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23195, new Class[0], HostnameVerifier.class);
        if (result.isSupported) {
            return (HostnameVerifier) result.result;
        } else {
            if (hostnameVerifier == null) {
                synchronized (PushHttpClient.class) {
                    hostnameVerifier = new PushHttpClient.PlatformHostnameVerifier();
                }
            }

            return hostnameVerifier;
        }
    }

    /**
     * Returns the body of a 2xx reply, or null for any other status or any exception.
     * requestParams must be mutable, because sdk_version is added to it and entries with null
     * values are removed from it.
     */
    @Nullable
    public static String postRequest(String requestUrl, @NonNull Map<String, String> requestParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestUrl, requestParams}, null, changeQuickRedirect, true, 23189, new Class[]{String.class, Map.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            requestParams.put("sdk_version", "0.11.0");
            Iterator<Map.Entry<String, String>> iterator = requestParams.entrySet().iterator();

            Map.Entry<String, String> entry;
            while(iterator.hasNext()) {
                entry = iterator.next();
                // Removing through the iterator avoids ConcurrentModificationException and keeps
                // null values out of the request body.
                if (null == entry || null == entry.getValue()) {
                    iterator.remove();
                }
            }

            Logger2.logFormat(AppUtils.appendTwoStrings(new StringBuilder(), PushLogger.tag, "requestUrl = %s，requestParams = %s"), requestUrl, requestParams);

            OutputStream os = null;
            InputStream is = null;
            InputStreamReader ir = null;
            String result = null;
            HttpsURLConnection conn = null;

            try {
                // The cast requires an https URL; an http one throws ClassCastException, which the
                // catch turns into a null return.
                conn = (HttpsURLConnection)NBSInstrumentation.openConnection(new URL(requestUrl).openConnection());
                // The custom verifier and socket factory are installed only in debug builds;
                // otherwise the connection keeps the platform defaults.
                if (PushConstants.debugEnabled) {
                    conn.setHostnameVerifier(getHostnameVerifier());
                    conn.setSSLSocketFactory(getSslContext().getSocketFactory());
                }

                conn.setRequestMethod("POST");
                conn.setConnectTimeout(12000);
                conn.setReadTimeout(12000);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                String data = new JSONObject(requestParams).toString();
                // The whole map is sent as a single form field. For example, {uid=0} becomes
                // request={"uid":"0"}.
                data = "request=" + data;
                byte[] entityBytes = data.getBytes("UTF-8");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The length is counted in UTF-8 bytes rather than characters, so non-ASCII values
                // still produce the correct header.
                conn.setRequestProperty("Content-Length", String.valueOf(entityBytes.length));
                // Configured headers are applied after the fixed ones, so a header with the same
                // name replaces Content-Type or Content-Length. Null keys and values are skipped.
                PushConfig.IRequestHeader header = PushManager.pushConfig.requestHeader;
                if (header != null) {
                    Map<String, String> headers = header.requestHeaders();
                    if (headers != null) {
                        Iterator<Map.Entry<String, String>> headerIterator = headers.entrySet().iterator();

                        while(headerIterator.hasNext()) {
                            Map.Entry<String, String> entry1 = headerIterator.next();
                            String key = entry1.getKey();
                            String val = entry1.getValue();
                            if (key != null && val != null) {
                                conn.setRequestProperty(key, val);
                            }
                        }
                    }
                }

                os = conn.getOutputStream();
                os.write(entityBytes);
                os.flush();
                os.close();
                // getResponseCode completes the exchange. Any non-2xx status leaves result null
                // while still being logged below.
                int responseCode = conn.getResponseCode();
                if (responseCode >= 200 && responseCode < 300) {
                    is = conn.getInputStream();
                    ir = new InputStreamReader(is, "UTF-8");
                    StringWriter sw = new StringWriter();
                    // The body is read in 16384-char chunks until read returns -1, which marks the
                    // end of the stream.
                    char[] buffer = new char[16384];

                    int n;
                    while(-1 != (n = ir.read(buffer))) {
                        sw.write(buffer, 0, n);
                    }

                    sw.close();
                    is.close();
                    result = sw.toString();
                }

                Logger2.logFormatWithLevel(30, PushLogger.tag + "requestUrl = %s，code = %s，result = %s", requestUrl, responseCode, result);
            } catch (Exception e) {
                Logger2.logThrowable(30, PushLogger.tag + "requestUrlFail = " + requestUrl + " " + e, e);
                e.printStackTrace();
                // This return still runs the finally block, and result is null unless the body had
                // already been read.
                return result;
            } finally {
                // The finally block closes the streams whether the call succeeded or failed.
                // Closing a stream that was already closed above has no further effect.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (ir != null) {
                    try {
                        ir.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (conn != null) {
                    conn.disconnect();
                }

            }

            return result;
        }
    }

    /**
     * Registers this device on a new thread and returns at once without reporting the outcome. An
     * empty or null uid is sent as "0", and deviceId is sent under both token and deviceToken.
     */
    public static void registerDevice(final String clientVersion, final String appType, final String deviceId, final String uid) {
        if (!PatchProxy.proxy(new Object[]{clientVersion, appType, deviceId, uid}, null, changeQuickRedirect, true, 23190, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            (new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    // preRunMethod and sufRunMethod bracket the body for instrumentation;
                    // sufRunMethod runs even when the patch guard takes over.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23197, new Class[0], Void.TYPE).isSupported) {
                        HashMap requestParams = new HashMap();
                        requestParams.put("appType", appType);
                        requestParams.put("token", deviceId);
                        requestParams.put("deviceToken", deviceId);
                        requestParams.put("uid", !TextUtils.isEmpty(uid) ? uid : "0");
                        requestParams.put("clientVersion", clientVersion);
                        requestParams.put("osVersion", Build.VERSION.RELEASE);
                        // cnt++ < 3 tests the value before incrementing it, so attempts run with
                        // cnt 0, 1 and 2, three at most. They run back to back with no delay.
                        int cnt = 0;

                        // Up to three attempts until the server answers respCode 0.
                        while(cnt++ < 3 && PushHttpClient.parseIntField(PushHttpClient.postRequest(PushConstants.reportDeviceInfoUrl, requestParams), "respCode") != 0) {
                            ;
                        }
                    }

                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            })).start();
        }

    }

    /**
     * Reports a notification tap on a new thread. type is fixed to "1", and jumpUrl is encoded
     * with Uri.encode before it is placed in the JSON.
     */
    public static void reportPushClick(final String appPushId, final String pushId, final String channel, final String deviceId, final String biz, final String jumpUrl) {
        if (!PatchProxy.proxy(new Object[]{appPushId, pushId, channel, deviceId, biz, jumpUrl}, null, changeQuickRedirect, true, 23191, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            (new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23198, new Class[0], Void.TYPE).isSupported) {
                        HashMap requestParam = new HashMap();
                        requestParam.put("appId", appPushId);
                        requestParam.put("pushid", pushId);
                        requestParam.put("channel", channel);
                        requestParam.put("token", deviceId);
                        requestParam.put("biz", biz);
                        requestParam.put("type", "1");
                        requestParam.put("url", Uri.encode(jumpUrl));
                        int cnt = 0;

                        // Up to three attempts until the server answers respCode 0.
                        while(cnt++ < 3 && PushHttpClient.parseIntField(PushHttpClient.postRequest(PushConstants.onClickPushUrl, requestParam), "respCode") != 0) {
                            ;
                        }
                    }

                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            })).start();
        }

    }

    /**
     * Delegates every check to the platform's default hostname verifier, so installing it in debug
     * builds keeps standard hostname matching.
     */
    public static class PlatformHostnameVerifier implements HostnameVerifier {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PlatformHostnameVerifier() {
        }

        public boolean verify(String hostName, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
        }
    }
}
