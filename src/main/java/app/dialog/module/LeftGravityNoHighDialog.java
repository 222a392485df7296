/*
 * TitleContentDialog variant tied to its DialogDataType name. getLayoutId supplies a different
 * layout, and everything else is inherited as is.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "titleContentLeftGravityLeftAndRightTwoBtnTypeNoHigh")
public class LeftGravityNoHighDialog extends TitleContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_e;
    }

}
