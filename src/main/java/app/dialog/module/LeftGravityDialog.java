/*
 * Title-and-content dialog registered under its DialogDataType name. It inherits binding and
 * clicks from TitleContentDialog and only changes the layout resource.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "titleContentLeftGravityLeft_AndRightTwoBtnType")
public class LeftGravityDialog extends TitleContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_d;
    }
}
