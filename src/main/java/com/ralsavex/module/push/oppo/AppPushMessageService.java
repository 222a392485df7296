/*
 * Receives OPPO (HeyTap) data messages as a DataMessageCallbackService; each message is first
 * handed to the base class and then written to the verbose push log.
 */
package com.ralsavex.module.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import lanvolor.core.PushLogger;

public class AppPushMessageService extends DataMessageCallbackService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // If a Robust patch in changeQuickRedirect claims this method, PatchProxy runs the patch
        // and the whole original body is skipped, including the super call.
        if (PatchProxy.proxy(new Object[]{context, dataMessage}, this, changeQuickRedirect, false, 23306, new Class[]{Context.class, DataMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        super.processMessage(context, dataMessage);
        PushLogger.logVerbose("AppPushMessageService#processMessage，oppo DataMessage = " + dataMessage);
    }
}
