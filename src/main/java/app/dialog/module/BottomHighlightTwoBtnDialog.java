/*
 * TitleContentDialog variant with its own layout and button result codes. It inherits initViews
 * and bindData, so autoDismiss comes from dialogArgs.cancelable. The first and second buttons
 * report 1003 and 1004 instead of the base 1001 and 1002, and close only when autoDismiss is true.
 * The close button reports 1000 and always closes. This override does not pass the tap to
 * AutoTrackClick as the base onClick does.
 */
package app.dialog.module;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;

@NBSInstrumented
@DialogDataType(name = "titleContentTopAndBottomTwoBtnTypeBottomHighLight")
public class BottomHighlightTwoBtnDialog extends TitleContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // If PatchProxy reports the call as supported, the routing is skipped and only the exit
        // hook runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29534, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1003);
            if (autoDismiss) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1004);
            if (autoDismiss) {
                closeDialog();
            }
        } else if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_b2;
    }
}
