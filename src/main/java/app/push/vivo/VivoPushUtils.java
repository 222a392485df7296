/*
 * Takes a vivo reg id from any caller, tagged with a scene name for the logs, and validates it. A
 * valid id is stored under "vivo_token", and the channel alias is bound to the push client with a
 * type 1 VivoPushActionListener. The shared startup latch is handled once for the class through a
 * static flag. Returns -1 for a null context, -2 for an empty id, and 0 otherwise.
 */
package app.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.vivo.push.PushClient;

import app.log.Logger2;
import app.common.helper.outline.Outline;
import lanvolor.core.DeviceInfo;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;

import java.util.concurrent.CountDownLatch;

public class VivoPushUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, unlike the per-instance flag in the OPPO callback, so only the first call that
     * passes validation while a latch exists can touch it.
     */
    public static boolean latchCounted = false;

    public static int receiveRegId(Context context, String regId, String scene) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, regId, scene}, null, changeQuickRedirect, true, 23347, new Class[]{Context.class, String.class, String.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Validation failures are returned as codes rather than thrown; each is wrapped in an
        // Exception only for logging and error reporting, and nothing is stored.
        if (context == null) {
            Exception e = new Exception(Outline.concatThreeStrings("vivo onReceiveRegId: scene=", scene, " context=null"));
            Logger2.logWarnWithTag(30, PushLogger.tag, "VIPushUtils", e);
            PushEvents.logError("VIPushUtils", e);
            return -1;
        }

        if (TextUtils.isEmpty(regId)) {
            // regId may be null or empty here, and that value is included in the message.
            Exception e = new Exception(Outline.concatFourStrings("vivo onReceiveRegId: scene=", scene, " regId=", regId));
            Logger2.logWarnWithTag(30, PushLogger.tag, "VIPushUtils", e);
            PushEvents.logError("VIPushUtils", e);
            return -2;
        }

        StringBuilder builder = new StringBuilder();
        Outline.appendFourStringsToBuilder(builder, PushLogger.tag, "VIPushUtils onReceiveRegId: regId=", regId, " scene=");
        Logger2.info(builder.append(scene).toString());

        DeviceInfo.putConfigString(context, "vivo_token", regId);

        String alias = DeviceInfo.getChannelAlias(context);
        StringBuilder aliasBuilder = new StringBuilder();
        Outline.appendFourStringsToBuilder(aliasBuilder, PushLogger.tag, "VIPushUtils onReceiveRegId: alias=", alias, " scene=");
        PushLogger.logVerbose(aliasBuilder.append(scene).toString());
        if (!TextUtils.isEmpty(alias)) {
            // The listener carries regId, so its type 1 branch can broadcast it once bindAlias
            // reports back.
            PushClient.getInstance(context).bindAlias(alias, new VivoPushActionListener(context, 1, regId));
        } else {
            // An empty alias skips binding but not the latch handling below, and the call still
            // returns 0.
            PushEvents.logError("vivo_bindAlias_0", new Exception("alias is empty or null"));
        }

        // the startup latch is handled only once
        CountDownLatch latch = DeviceInfo.startupLatch;
        if (latch != null && !latchCounted) {
            // Set before the 0x1000000 bit test, so with that bit clear this class never hands the
            // latch to countDownAndNewBuilder.
            latchCounted = true;
            if ((DeviceInfo.cacheLimit & 0x1000000) != 0) {
                Outline.logBuilderAndIntInfo(Outline.countDownAndNewBuilder(latch), PushLogger.tag, "vivo 成功回调， countDown -1", 30);
            }
        }
        return 0;
    }
}
