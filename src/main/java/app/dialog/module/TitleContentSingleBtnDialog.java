/*
 * Uses layout style g2 for a TitleContentDialog and overrides the click handling. The operate
 * buttons send 1003 and 1004 and close only under the inherited autoDismiss, while the close
 * button sends 1000 and always closes.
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

/**
 * 类描述：标题、内容，单个按钮
 */
@DialogDataType(name = "titleContentSingleBtnType")
@NBSInstrumented
public class TitleContentSingleBtnDialog extends TitleContentDialog{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_g2;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A true isSupported result means the call was served by the object on
        // changeQuickRedirect; the exit call keeps the instrumentation pair balanced on that early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29536, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 按钮1
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1003);
            if (autoDismiss) {
                closeDialog();
            }
        }
        // 按钮2
        else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1004);
            if (autoDismiss) {
                closeDialog();
            }
        }
        // 关闭按钮
        else if (v.getId() == ViewIds.common_dialog_close_btn) {
            sendResult(1000);
            closeDialog();
        }
        // Any view id not listed above ends here without a result or a dismissal.
        NBSActionInstrumentation.onClickEventExit();
    }
}
