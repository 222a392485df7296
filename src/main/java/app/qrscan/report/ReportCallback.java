/*
 * Finishes ResultDialog's report flow once the report request returns. Both outcomes first send
 * result 2 to the dialog. Success then shows a report-success toast on the top activity and sends
 * -1. Failure shows the given message in red style, or a generic retry toast when the route
 * service reports the message as empty, and sends no -1.
 */
package app.qrscan.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.service.adapter.ServiceRegistry;

public class ReportCallback implements ResultCallback<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog that sent result 1 before starting the report; it receives 2 on either outcome.
     */
    public final ResultDialog dialog;

    public ReportCallback(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 31859, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.sendResult(2);
        ToastUtils.makeTextFromRes(ServiceRegistry.getBaseService().getTopActivity(), ResStrings.dialog_zzcommand_report_success, ToastStyle.tertiaryStyle).show();
        dialog.sendResult(-1);
    }

    @Override
    public void onError(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 31860, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.sendResult(2);
        if (!ServiceRegistry.getRouteService().isEmpty(errMsg, false)) {
            ToastUtils.makeText(ServiceRegistry.getBaseService().getTopActivity(), errMsg, ToastStyle.redStyle).show();
        } else {
            ToastUtils.makeTextFromRes(ServiceRegistry.getBaseService().getTopActivity(), ResStrings.network_error_please_retry, ToastStyle.legacyStyle).show();
        }
    }
}
