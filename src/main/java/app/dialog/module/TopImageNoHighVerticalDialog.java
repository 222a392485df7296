/*
 * Shows the image-content dialog in a vertical layout and routes clicks on its operate, close and
 * top-image views to result codes, closing the dialog as each view requires.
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
@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnTypeNoHighVertical")
public class TopImageNoHighVerticalDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_no_high_vertical;
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // When a patch is installed for this method, PatchProxy runs it and the body is skipped;
        // each return path calls onClickEventExit to balance the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29584, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each operate button reports its code and closes only when dismissOnClick is set, so with
        // it false the dialog stays open.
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
        // The close button always closes, regardless of dismissOnClick.
        if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The top image reports a code without closing; unmatched views send nothing.
        if (v.getId() == ViewIds.common_dialog_top_image) {
            sendResult(1005);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
