/*
 * Receives OPPO data messages through the compatible callback service, passing each one to the
 * base class with the application context and then logging it verbosely.
 */
package com.ralsavex.module.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import lanvolor.core.PushLogger;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        if (PatchProxy.proxy(new Object[]{context, dataMessage}, this, changeQuickRedirect, false, 23326, new Class[]{Context.class, DataMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // The application context is passed instead of the caller's context, so the base class
        // receives the app-wide context rather than the component's own.
        super.processMessage(context.getApplicationContext(), dataMessage);
        PushLogger.logVerbose("PushMessageService#processMessage，oppo DataMessage = "+ dataMessage);
    }
}
