/*
 * Takes its behaviour from ImageContentDialog but supplies its own layout, with a top image,
 * title, content and two stacked buttons, and its own tap handling. onClick maps each view to a
 * result code; the two buttons close the dialog only when the inherited dismissOnClick flag is
 * set, the close button always closes it and the image never does.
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
 * Description: 顶部图片，主标题，内容，上下式两个按钮
 * 页面布局：-----------------------------------
 * | 图片区域                        |
 * | 主标题，内容                    |
 * | 按钮，上下式按钮                |
 * ---------------------------------
 */
@NBSInstrumented
@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnTypeVertical")
public class TopImageContentVerticalDialog2 extends ImageContentDialog {

    /**
     * Handed to PatchProxy.proxy in onClick; a supported result makes onClick return before any
     * result is sent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_bottom_high_vertical;
    }


    @Override
    public void onClick(View v) {
        // Exited on both return paths so each enter call is matched.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29583, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Button one sends 1003 and button two 1004; with dismissOnClick false the result is still
        // sent but the dialog stays on screen.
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
            sendResult(1005);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
