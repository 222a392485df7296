/*
 * Receives vivo push callbacks: pass-through messages go to the base receiver and are then logged
 * field by field, while new registration IDs are forwarded to VivoPushUtils and logged.
 */
package com.ralsavex.module.push.vivo;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import app.analytics.AppUtils;
import app.log.Logger;
import lanvolor.core.PushLogger;
import app.push.vivo.VivoPushUtils;

public class VIPushReceiver extends OpenClientPushMessageReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        if (PatchProxy.proxy(new Object[]{context, unvarnishedMessage}, this, changeQuickRedirect, false, 23345, new Class[]{Context.class, UnvarnishedMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTransmissionMessage(context, unvarnishedMessage);
        // A null message is logged as the literal null instead of being dereferenced; otherwise
        // msgId, message, target type, target content and params are joined into one string that
        // fills the %s slot.
        Logger.logFormat(AppUtils.appendTwoStrings(new StringBuilder(), PushLogger.tag, "unvarnishedMessage = %s"), unvarnishedMessage == null ? "null" : "msgId = " + unvarnishedMessage.getMsgId() + ", msg =" + unvarnishedMessage.getMessage() + ", targetType" + unvarnishedMessage.getTargetType() + ", targetContent" + unvarnishedMessage.getTragetContent() + ", params = " + unvarnishedMessage.getParams());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        if (PatchProxy.proxy(new Object[]{context, regId}, this, changeQuickRedirect, false, 23346, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base onReceiveRegId is not called; the ID goes to VivoPushUtils.receiveRegId, tagged
        // with this receiver's name, before it is logged.
        VivoPushUtils.receiveRegId(context, regId, "VIPushReceiver");
        Logger.logFormat(AppUtils.appendTwoStrings(new StringBuilder(), PushLogger.tag, "regId = %s"), regId);
    }

}
