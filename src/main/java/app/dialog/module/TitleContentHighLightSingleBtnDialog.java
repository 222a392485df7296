/*
 * Picks layout style g for a TitleContentDialog and handles its clicks: button one sends 1003,
 * button two 1004 and the close button 1000. The two operate buttons dismiss only when the
 * inherited autoDismiss is true, while the close button always dismisses.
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
 * 类描述：标题、内容，单个高亮按钮
 */
@DialogDataType(name = "titleContentHightLightSingleBtnType")
@NBSInstrumented
public class TitleContentHighLightSingleBtnDialog extends TitleContentDialog{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_g;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The instrumentation exit is called before returning so that each onClickEventEnter stays
        // paired even when a replacement on changeQuickRedirect takes the call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29535, new Class[]{View.class}, void.class).isSupported) {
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
        // Reached for every click that was not taken over, including ids matched by none of the
        // branches, which send no result.
        NBSActionInstrumentation.onClickEventExit();
    }


}
