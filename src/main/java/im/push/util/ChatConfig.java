/*
 * Turns the extension JSON of an offline push into navigation: parse it into OfflinePushExtInfo
 * and keep it only when its business info has version 1 and chat action 1 or 2. Then either launch
 * the splash entry while the IM SDK reports login status 3, or clear notifications and open a
 * one-to-one or group chat. offlinePushConsumed is shared static state that limits the splash path
 * to its first use. Each step first consults a PatchProxy redirect whose supported result replaces
 * that step.
 */
package im.push.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.analytics.AppUtils;
import app.main.business.im.ImContext;
import app.ui.strings.StringResources;
import app.main.business.im.push.OfflinePushUtils;
import app.push.PushMarker;

public class ChatConfig {
    public static final String TAG = "d".toString();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set when the splash path is taken; nothing in this class clears it, so afterwards a push
     * goes to the chat path even while the login status is still 3.
     */
    public static boolean offlinePushConsumed = false;

    public static TUILoginConfig createLoginConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16734, new Class[0], TUILoginConfig.class);
        // Returns a TUILoginConfig with only its default settings unless the redirect supplies
        // one.
        return proxy.isSupported ? (TUILoginConfig) proxy.result : new TUILoginConfig();
    }

    public static void handleOfflinePush(String ext, PushMarker callback) {
        if (PatchProxy.proxy(new Object[]{ext, null}, null, changeQuickRedirect, true, 16733,
                new Class[]{String.class, PushMarker.class}, Void.TYPE).isSupported) {
            return;
        }
        PushLog.d(TAG, "handleOfflinePush ext = " + ext);
        // Parse the extension JSON and accept only version 1 with a known chat action
        PatchProxyResult parseProxy = PatchProxy.proxy(new Object[]{ext}, null, OfflinePushUtils.changeQuickRedirect, true,
                16702, new Class[]{String.class}, OfflinePushExtInfo.class);
        OfflinePushExtInfo extInfo;
        if (parseProxy.isSupported) {
            extInfo = (OfflinePushExtInfo) parseProxy.result;
        } else if (!TextUtils.isEmpty(ext)) {
            try {
                extInfo = new Gson().fromJson(ext, OfflinePushExtInfo.class);
            } catch (Exception e) {
                String tag = OfflinePushUtils.TAG;
                String message = AppUtils.newBuilderFromString("getOfflinePushExtInfo: ").append(e.getMessage()).toString();
                if (!PatchProxy.proxy(new Object[]{tag, message}, null, PushLog.changeQuickRedirect, true, 16724,
                        new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    IMLog.w(PushLog.mixTag(tag), message);
                }
                extInfo = null;
            }
            if (extInfo != null) {
                PatchProxyResult checkProxy = PatchProxy.proxy(new Object[]{extInfo}, null,
                        OfflinePushUtils.changeQuickRedirect, true, 16704, new Class[]{OfflinePushExtInfo.class},
                        OfflinePushExtInfo.class);
                if (checkProxy.isSupported) {
                    extInfo = (OfflinePushExtInfo) checkProxy.result;
                } else if (extInfo.getBusinessInfo() != null) {
                    int version = extInfo.getBusinessInfo().getVersion();
                    int chatAction = extInfo.getBusinessInfo().getChatAction();
                    // Because && binds tighter than ||, version 1 with action 1 or 2 passes, while
                    // version 2, or version 1 with action 3, shows a long toast built from the
                    // you_app and low_version strings around the app label, logs both numbers and
                    // drops the push.
                    if (version != 1 || chatAction != 1 && chatAction != 2) {
                        String appLabel = String.valueOf(ImContext.getAppContext().getPackageManager()
                                .getApplicationLabel(ImContext.getAppContext().getApplicationInfo()));
                        ToastUtil.toastLongMessage(ImContext.getAppContext().getString(StringResources.you_app) + appLabel
                                + ImContext.getAppContext().getString(StringResources.low_version));
                        PushLog.e(OfflinePushUtils.TAG, "unknown version: " + version + " or action: " + chatAction);
                        extInfo = null;
                    }
                } else {
                    extInfo = null;
                }
            } else {
                extInfo = null;
            }
        } else {
            extInfo = null;
        }
        if (extInfo == null) {
            return;
        }
        Context context = ImContext.getAppContext();
        // Not logged in yet: start the app first instead of opening the chat
        if (V2TIMManager.getInstance().getLoginStatus() == 3 && !offlinePushConsumed) {
            offlinePushConsumed = true;
            // For host type 1, an RTCube login event goes through TUICore instead of an activity
            // start, and ext is not forwarded.
            if (TUIConfig.getTUIHostType() == 1) {
                TUICore.notifyEvent("notifyRTCubeEventKey", "notifyRTCubeLoginSubKey", null);
                return;
            }
            // The splash screen is found by its action and the LAUNCHER and DEFAULT categories,
            // not by class; FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
            // application context rather than an activity.
            Intent intent = new Intent();
            intent.setAction("com.tencent.qloud.splash");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addCategory("android.intent.category.DEFAULT");
            if (!TextUtils.isEmpty(ext)) {
                intent.putExtra("ext", ext);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // Every notification of the app is cancelled, not only the tapped one, before the chat
        // opens.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        String senderId = extInfo.getBusinessInfo().getSenderId();
        // Only chat action 1 opens a chat; action 2 passes validation but ends here, after
        // notifications are cleared.
        if (extInfo.getBusinessInfo().getChatAction() == 1) {
            if (TextUtils.isEmpty(senderId)) {
                return;
            }
            String senderNickName = extInfo.getBusinessInfo().getSenderNickName();
            int chatType = extInfo.getBusinessInfo().getChatType();
            // Chat type 1 opens the one-to-one page and 2 the group page; any other type builds
            // the bundle but starts nothing.
            if (!PatchProxy.proxy(new Object[]{senderId, senderNickName, new Integer(chatType)}, null,
                    changeQuickRedirect, true, 16729, new Class[]{String.class, String.class, int.class},
                    Void.TYPE).isSupported) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", senderId);
                bundle.putString("chatName", senderNickName);
                bundle.putInt("chatType", chatType);
                if (chatType == 1) {
                    TUICore.startActivity("TUIC2CChatActivity", bundle);
                } else if (chatType == 2) {
                    TUICore.startActivity("TUIGroupChatActivity", bundle);
                }
            }
        }
    }
}
