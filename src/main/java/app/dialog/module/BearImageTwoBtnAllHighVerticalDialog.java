/*
 * Supplies the vertical image-content layout (style f2) for its DialogDataType and replaces
 * ImageContentDialog's click handling. Each recognised view reports a fixed result code through
 * sendResult, and the two operate buttons close the dialog only when dismissOnClick is set.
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

/**
 * 类描述：带上方插画的标题内容弹窗，左右两个按钮，竖直展示
 */
@DialogDataType(name = "bearImageTitleContentLeftAndRightTwoBtnTypeAllHighVertical")
@NBSInstrumented
public class BearImageTwoBtnAllHighVerticalDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_f2;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // When the proxy reports isSupported, a replacement registered on changeQuickRedirect has
        // already handled the click, so the body is skipped; onClickEventExit still runs first so
        // the enter/exit pair stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29592, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 按钮1
        if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
            sendResult(1003);
            if (dismissOnClick) {
                closeDialog();
            }
        }
        // 按钮2
        else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
            sendResult(1004);
            if (dismissOnClick) {
                closeDialog();
            }
        }
        // 关闭按钮
        else if (v.getId() == ViewIds.common_dialog_close_btn) {
            // The close button always dismisses, regardless of dismissOnClick.
            sendResult(1000);
            closeDialog();
        }
        // 上方插画按钮
        else if (v.getId() == ViewIds.common_dialog_top_image) {
            // The top image reports 1005 but leaves the dialog open; any other id reports nothing.
            sendResult(1005);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
