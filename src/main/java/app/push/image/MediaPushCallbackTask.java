/*
 * Reports a click on a media push to the push server by posting a form of app id, type, business
 * code, channel, token and timestamp. As a Runnable it does its work in run(), and everything
 * inside the try is best-effort: any exception is logged and then dropped. The app id comes from
 * the "push_id" config and otherwise from a fixed mapping by package name. The token falls back to
 * the stored "alias" config value.
 */
package app.push.image;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.push.MessageHandleService;

import app.log.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import lanvolor.core.DeviceInfo;
import lanvolor.core.PushLogger;

@NBSInstrumented
public class MediaPushCallbackTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final MessageHandleService service;
    public final Context context;
    public final String token;
    public final String biz;
    public final int channel;

    public MediaPushCallbackTask(MessageHandleService service, Context context, String token, String biz, int channel) {
        this.service = service;
        this.context = context;
        this.token = token;
        this.biz = biz;
        this.channel = channel;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23143, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        Logger2.print(PushLogger.tag + "click media message callback to server");
        try {
            // The timestamp uses local time to the second on a 24-hour clock. A new formatter is
            // made on each run, so no SimpleDateFormat instance is shared between threads.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            String time = simpledateformat.format(new Date());
            HashMap<String, String> map = new HashMap<>();
            String appId = DeviceInfo.getConfigString(this.context, "push_id", null);
            // 未配置 push_id 时按包名确定 appid
            if (TextUtils.isEmpty(appId)) {
                // Package names other than the three listed are sent as the appid unchanged.
                appId = this.context.getPackageName();
                if ("com.dortefen".equals(appId)) {
                    appId = "1";
                } else if ("com.dortefen.ralsavex".equals(appId)) {
                    appId = "7";
                } else if ("com.dortefen.bangjob".equals(appId)) {
                    appId = "5";
                }
            }
            String s = this.token;
            // A null or empty token falls back to the "alias" config, with "" passed as the
            // default.
            if (TextUtils.isEmpty(token)) {
                s = DeviceInfo.getConfigString(this.context, "alias", "");
            }
            map.put("appid", appId);
            map.put("type", "2");
            // A missing biz is sent as an empty string rather than being left out of the form.
            map.put("biz", !TextUtils.isEmpty(this.biz) ? this.biz : "");
            map.put("channel", Integer.toString(channel));
            map.put("token", s);
            map.put("time", time);
            PushHttpClient.postRequest("https://push.example/push/callback", map);
        } catch (Exception e) {
            // Any failure is only logged, including one thrown by postRequest. The instrumentation
            // exit hook below still runs afterwards.
            Logger2.printThrowable(30, PushLogger.tag, e);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
