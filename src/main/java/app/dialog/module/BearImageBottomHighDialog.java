/*
 * Image-and-text dialog registered under its DialogDataType name, with its own layout and its own
 * tap handling. onClick maps the first and second buttons to results 1003 and 1004. It closes
 * after those only when the inherited dismissOnClick flag is set. The close button reports 1000
 * and always closes, and the top image reports 1005 and leaves the dialog open.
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
@DialogDataType(name = "bearImageTitleContentLeftAndRightTwoBtnTypeBottomHighVertical")
public class BearImageBottomHighDialog extends ImageContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // When PatchProxy reports the call as supported through changeQuickRedirect, the routing
        // below is skipped. The exit hook still runs, so every onClickEventEnter gets its matching
        // onClickEventExit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29589, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1003);
            if (dismissOnClick) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1004);
            if (dismissOnClick) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
        } else if (v.getId() == ViewIds.common_dialog_top_image) {
            // Only the image tap reports a result without any close call, so the dialog stays on
            // screen.
            sendResult(1005);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_c2;
    }

}
