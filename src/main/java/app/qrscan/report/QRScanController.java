/*
 * Takes a scan result from the router's "result" action, sends the scanned text to the server for
 * judging, and shows the server's verdict in a dialog over the top activity, or a toast when the
 * request fails. onQRScanResult checks the request, unregisters the controller from ApiRouter and
 * hands the text to recognizeContent. recognizeContent reports an event through showCmdDialog
 * before sending. The sourceType field and the loadingDialog handle are shared with the anonymous
 * network callback, which reads them only when the response arrives.
 */
package app.qrscan.report;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.router.api.anotation.ApiController;
import com.ralsavex.router.api.anotation.ApiMethod;
import com.ralsavex.uilib.zzcommand.JudgeContentVo;

import app.api2.ApiRouter;
import app.router.invoke.ApiReq;
import app.service.adapter.ServiceRegistry;
import app.dialog.api.DialogHandle;
import app.dialog.model.DialogArgs;
import app.dialog.model2.PopupInfo;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import i.trace.core.EventReporter;

@ApiController(module = "main", controller = "QRScan")
public class QRScanController {

    /**
     * Read by recognizeContent as the "from" event value and by the success callback as the result
     * dialog's rightButton.
     */
    public int sourceType;
    /**
     * The success callback closes and clears this before the result dialog opens, so a later
     * success does not close the same handle a second time.
     */
    public DialogHandle loadingDialog;

    /**
     * Despite its name, this only reports an event named "zzCmdDialog" through EventReporter with
     * the application context. content is the event value and params are passed as given, which
     * recognizeContent fills as key, value pairs such as "from","0","source","2".
     */
    public static void showCmdDialog(String content, String... params) {
        // If a patch installed in changeQuickRedirect takes this call, isSupported is true and the
        // body is skipped; the same check opens each method below.
        if (PatchProxy.proxy(new Object[]{content, params}, null, changeQuickRedirect, true, 31887, new Class[]{String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty content reports nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EventReporter.report(ServiceRegistry.getBaseService().getContext(),"zzCmdDialog", content, params);
    }

    /**
    * 识别二维码内容 服务器行为
    */
    public void recognizeContent(String content, int sourceType) {
        if (PatchProxy.proxy(new Object[]{content, sourceType}, this, changeQuickRedirect, false, 31883, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // this.sourceType is the field and the plain sourceType is the parameter, so a scan routed
        // from onQRScanResult with the field still 0 reports "from"="0", "source"="2".
        showCmdDialog("zzCmdRecogizeContent", "from", String.valueOf(this.sourceType), "source", String.valueOf(sourceType));
        JudgeUrlDefiner definer = FormRequestEntity.get().addReqParamInfo(JudgeUrlDefiner.class).setContent(content);

        definer.send(null, new ResultCallback<JudgeContentVo>() {
            @Override
            public void onSuccess(final JudgeContentVo judgeContentVo) {
                // Here this is the anonymous callback, so the proxy check is keyed on it, while
                // changeQuickRedirect still resolves to the outer class's static field.
                if (PatchProxy.proxy(new Object[]{judgeContentVo}, this, changeQuickRedirect, false, 31894, new Class[]{JudgeContentVo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (loadingDialog!=null) {
                    loadingDialog.close();
                    loadingDialog = null;
                }
                // Shows the judged result in its dialog over the top page. The dialog reads the
                // source for its click tracking from rightButton and sends -1 to be closed.
                Activity activity = ServiceRegistry.getBaseService().getTopActivity();
                // Any other top activity, including null, gets no dialog, even though the loading
                // dialog has already been closed.
                if (activity instanceof FragmentActivity) {
                    DialogArgs<JudgeContentVo> args = new DialogArgs<>();
                    args.data = judgeContentVo;
                    // Qualified with QRScanController.this so the field is read rather than the
                    // recognizeContent parameter of the same name.
                    args.rightButton = String.valueOf(QRScanController.this.sourceType);
                    DialogLauncher launcher = DialogLauncher.create();
                    launcher.tag = "zzCommandControllerResultDialog";
                    launcher.dialogData = args;
                    launcher.callback = new DialogCallback<JudgeContentVo>() {
                        @Override
                        public void onResult(PopupInfo popupInfo) {
                            // Any other code leaves the dialog open.
                            if (popupInfo.code == -1 && popupInfo.popup != null) {
                                popupInfo.popup.close();
                            }
                        }
                    };
                    launcher.show(((FragmentActivity) activity).getSupportFragmentManager());
                }
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31895, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-empty message is shown as is. Otherwise a generic retry message is shown.
                if (!ServiceRegistry.getRouteService().isEmpty(msg, false)) {
                    ToastUtils.makeText(ServiceRegistry.getBaseService().getTopActivity(), msg, ToastStyle.redStyle).show();
                } else {
                    ToastUtils.makeTextFromRes(ServiceRegistry.getBaseService().getTopActivity(), ResStrings.network_error_please_retry, ToastStyle.legacyStyle).show();
                }
            }
        });
    }

    /**
     * Static and shared by every instance and by the anonymous callbacks; each PatchProxy call in
     * this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @ApiMethod(action = "result", workThread = false)
    public void onQRScanResult(ApiReq apiReq) {
        if (PatchProxy.proxy(new Object[]{apiReq}, this, changeQuickRedirect, false, 31882, new Class[]{ApiReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // A request without params carries no result, so it is ignored and the controller stays
        // registered.
        if (apiReq == null || apiReq.params == null) {
            return;
        }
        Bundle bundle = apiReq.params;
        String token = bundle.getString("token");
        // Continues only when the route service reports the token equal to null; otherwise it
        // returns while the controller is still registered.
        if (!ServiceRegistry.getRouteService().equalsIgnoreNull(token, null)) {
            return;
        }
        // Unregisters before the result is read, so even an empty result ends this controller's
        // registration.
        ApiRouter.getInstance().unregister(this);
        String result = bundle.getString("result");
        if (!TextUtils.isEmpty(result)) {
            // 2 is the value recognizeContent reports as "source".
            recognizeContent(result, 2);
        }
    }




}
