/*
 * Logs the outcome of deleting the clipped file. The untyped onComplete casts its argument to
 * Boolean and hands it to the typed overload, which writes one log line with the clip layout's
 * file path and the result. Each overload checks the Robust patch hook separately, so a patch can
 * take over either one.
 */
package app.camera.clip;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.scan.imei.fragment.ClipViewFragment$ClipCallback;

import app.log.Logger2;
import app.common.api.Callback2;
import app.analytics.AppUtils;

public class DeleteClippedFileCallback implements Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClipViewFragment$ClipCallback fragmentRef;

    public DeleteClippedFileCallback(ClipViewFragment$ClipCallback fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onComplete(Object arg1) {
        if (PatchProxy.proxy(new Object[]{arg1}, this, changeQuickRedirect, false, 17444,
                new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-Boolean argument throws ClassCastException here, while null passes the cast and is
        // logged as "null".
        onComplete(((Boolean) arg1));
    }

    public void onComplete(Boolean arg1) {
        if (PatchProxy.proxy(new Object[]{arg1}, this, changeQuickRedirect, false, 17443,
                new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is read through fragmentRef when the callback fires, not when it was built, and
        // two dashes separate it from the result.
        Logger2.log(AppUtils.newBuilderFromString("jdoe-删除文件").append(fragmentRef.this$0.mClipViewLayout
                .getFilePathFromUri())
                .append("--")
                .append(arg1)
                .toString());
    }
}
