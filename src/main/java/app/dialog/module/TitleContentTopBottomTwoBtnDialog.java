/*
 * Gives TitleContentDialog the layout common_dialog_layout_content_style_f for its DialogDataType
 * name; no other behaviour is overridden.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.countdown.LayoutRes2;

/**
 * 类描述：标题和内容，上下两个按钮
 */
@DialogDataType(name = "titleContentTopAndBottomTwoBtnTypeNoHigh")
public class TitleContentTopBottomTwoBtnDialog extends TitleContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_f;
    }
}
