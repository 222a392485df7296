/*
 * Shows an image-and-content dialog with two stacked buttons in its own layout, and routes clicks
 * on the inherited views to result codes through sendResult.
 */
package app.dialog.module;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;

@NBSInstrumented
@DialogDataType(name = "middleImageTitleContentTopAndBottomTwoBtnType")
public class MiddleImageTwoBtnDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_b2;
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // When a patch is installed for this method, PatchProxy runs it and the body is skipped;
        // every return path calls onClickEventExit to pair with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29585, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each operate button reports its own code and closes only when dismissOnClick is set, so
        // with it false the dialog stays open after reporting.
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1003);
            if (dismissOnClick) {
                closeDialog();
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1004);
            if (dismissOnClick) {
                closeDialog();
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The close button always closes, whatever dismissOnClick says.
        if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A tap on the top image reports a code but never closes the dialog; any other view falls
        // through with no result.
        if (v.getId() == ViewIds.common_dialog_top_image) {
            sendResult(1005);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
