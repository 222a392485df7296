/*
 * Gives its DialogDataType the vertical layout style e2 and routes clicks itself: button one
 * reports 1003, button two 1004, the close button 1000 and the top image 1005. The two buttons
 * dismiss only when the inherited dismissOnClick is true.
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
 * 类描述：带上方插画的标题内容弹窗，左右两个按钮，竖向展示
 */
@DialogDataType(name = "bearImageTitleContentLeftAndRightTwoBtnTypeNoHighVertical")
@NBSInstrumented
public class BearImageTwoBtnNoHighVerticalDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_e2;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // isSupported means a replacement attached to changeQuickRedirect already ran, so the body
        // is skipped after closing the instrumentation span opened above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29591, new Class[]{View.class}, void.class).isSupported) {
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
            // Closing here ignores dismissOnClick, so the close button always ends the dialog.
            sendResult(1000);
            closeDialog();
        }
        // 上方插画按钮
        else if (v.getId() == ViewIds.common_dialog_top_image) {
            // The image click leaves the dialog open, and ids not matched above fall through to
            // the exit call without a result.
            sendResult(1005);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
