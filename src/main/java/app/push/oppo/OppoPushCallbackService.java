/*
 * Receives Heytap push SDK result callbacks for registration, unregistration, push time, push and
 * notification status, and errors. A successful registration stores the reg id under "oppo_token".
 * It then handles the shared startup latch once for this instance, provided the 0x100000 bit of
 * DeviceInfo.cacheLimit is set. Finally it broadcasts the token inside the app. A failed
 * registration re-requests registration up to twice. A successful unregistration clears the stored
 * token, and the other callbacks only log. Every method first offers the call to Robust's
 * PatchProxy and returns early when a patch handled it.
 */
package app.push.oppo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.log.Logger2;
import app.common.helper.outline.Outline;
import lanvolor.core.DeviceInfo;
import lanvolor.core.PushLogger;

import java.util.concurrent.CountDownLatch;

public class OppoPushCallbackService implements ICallBackResultService {
    /**
     * Robust patch hook read by every PatchProxy.proxy call in this class; when a patch claims a
     * call, isSupported is true and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to persist the token and to build and send the in-package broadcast, so a null
     * context would fail at the first getPackageName or config write.
     */
    public final Context context;

    public OppoPushCallbackService(Context context) {
        this.context = context;
    }

    /**
     * Counts consecutive failed registrations; a success resets it to 0, and each failure compares
     * it against 2 before asking for a new registration.
     */
    public transient int retryCount;
    /**
     * Ensures this instance touches the startup latch at most once; volatile so a callback
     * arriving on another thread sees the update.
     */
    public transient volatile boolean latchCounted = false;

    @Override
    public void onRegister(int code, String regID, String appPackageName, String deviceId) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), regID, appPackageName, deviceId}, this, changeQuickRedirect, false, 23320, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Success needs both a zero code and a non-empty reg id, so a zero code with an empty id
        // is treated as a failure and may be retried.
        if (code == 0 && !TextUtils.isEmpty(regID)) {
            retryCount = 0;
            newToken(regID);
            Logger2.info(PushLogger.tag + "注册成功 registerId:" + regID);
        } else {
            // request registration again, at most twice
            if (retryCount < 2) {
                HeytapPushManager.getRegister();
            }
            // Incremented even when no retry is made; three failures in a row leave it at 3, with
            // new requests sent only after the first two, until a success resets it.
            retryCount++;
            StringBuilder builder = new StringBuilder();
            // Whatever the SDK passed as regID is logged after ",msg=", so on failure that
            // argument appears in the log.
            Outline.appendWithInt(builder, PushLogger.tag, "注册失败 code=", code, ",msg=");
            Outline.appendAndLog(builder, regID);
        }

    }

    private void newToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 23319, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(PushLogger.tag + "oppo registerId = " + token);
        // Persisted before the latch and the broadcast are handled; each success overwrites the
        // earlier value.
        DeviceInfo.putConfigString(context, "oppo_token", token);

        // the startup latch is handled only once per instance
        CountDownLatch latch = DeviceInfo.startupLatch;
        if (latch != null && !latchCounted) {
            // The flag is set before the bit test, so if the 0x100000 bit of cacheLimit is clear,
            // this instance never hands the latch to countDownAndNewBuilder, even on later
            // successes.
            latchCounted = true;
            if ((DeviceInfo.cacheLimit & 0x100000) != 0) {
                Outline.logBuilderAndIntInfo(Outline.countDownAndNewBuilder(latch), PushLogger.tag, "oppo 初始化成功回调， countDown -1", 30);
            }
        }

        Intent intent = Outline.newIntentWithAction("com.dortefen.ralsavex.push.common");
        intent.setPackage(this.context.getPackageName());
        intent.putExtra("push_type", 2);
        intent.putExtra("push_action", 2);
        // The channel value 1048576 equals the 0x100000 bit tested on cacheLimit above.
        intent.putExtra("push_ext_channel", 1048576);
        intent.putExtra("push_value", token);
        // The broadcast stays inside this package and is only delivered to receivers holding the
        // package's LANVOLOR_RECEIVE permission.
        this.context.sendBroadcast(intent, this.context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
    }

    @Override
    public void onUnRegister(int code, String regID, String appPackageName) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), regID, appPackageName}, this, changeQuickRedirect, false, 23321, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (code == 0) {//注销成功
            // An empty string, not null, is written, so the "oppo_token" entry stays present but
            // empty after a successful unregistration.
            DeviceInfo.putConfigString(this.context, "oppo_token", "");
            PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onUnRegister，注销成功 code=" + code);
        } else {
            PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onUnRegister，注销失败 code=" + code);
        }
    }

    @Override
    public void onSetPushTime(int code, String pushTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), pushTime}, this, changeQuickRedirect, false, 23322, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onSetPushTime，SetPushTime code=" + code + ",result:" + pushTime);
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), new Integer(status)}, this, changeQuickRedirect, false, 23323, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only code 0 together with status 0 counts as normal; any other pair, including code 0
        // with a non-zero status, takes the error branch.
        if (code == 0 && status == 0) {//推送状态正常
            PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onGetPushStatus，Push状态正常 code=" + code + ",status=" + status);
        } else {//推送状态错误
            PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onGetPushStatus，Push状态错误 code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), new Integer(status)}, this, changeQuickRedirect, false, 23324, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as the push status check: both values must be zero.
        if (code == 0 && status == 0) {//通知状态正常
            PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onGetNotificationStatus，通知状态正常 code=" + code + ",status=" + status);
        } else {//通知状态错误
            PushLogger.logVerbose("OppoPushCallbackResultServiceImpl#onGetNotificationStatus，通知状态错误 code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onError(int code, String msg, String longMsg, String logTag) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg, longMsg, logTag}, this, changeQuickRedirect, false, 23325, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logged at warn level, unlike the other result callbacks, which log verbosely.
        PushLogger.logWarn("OppoPushCallbackResultServiceImpl#onError，通知状态错误 code=" + code + ",msg=" + msg);
    }
}
