/*
 * Title-and-content dialog registered under its DialogDataType name. It changes only the layout
 * resource and inherits binding and clicks from TitleContentDialog.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "titleContentTopAndBottomTwoBtnTypeLeft")
public class TopBottomLeftDialog extends TitleContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_c;
    }
}
