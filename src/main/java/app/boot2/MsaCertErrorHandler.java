/*
 * Error callback that logs the received Throwable through Logger2 under an MsaPemHelper message,
 * unless MsaPemHelper's PatchProxy redirect takes the call; a non-Throwable argument fails the
 * cast.
 */
package app.boot2;

import com.meituan.robust.PatchProxy;

import app.log.Logger2;
import com.ralsavex.module.qtoken.MsaPemHelper;

public final class MsaCertErrorHandler implements rx.functions.Action1 {
    public static final MsaCertErrorHandler INSTANCE = new MsaCertErrorHandler();

    @Override
    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        if (!PatchProxy.proxy(new Object[]{th}, null, MsaPemHelper.changeQuickRedirect, true, 16866, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            Logger2.logError("MsaPemHelper getoaidcert exception", th);
        }
    }
}
