/*
 * Title-and-content dialog for its DialogDataType name. It reuses TitleContentDialog's view
 * lookup, binding and click codes with another layout resource.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "titleContentLeftHighlightAndRightTwoBtnType")
public class LeftHighlightDialog extends TitleContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_content_style_d2;
    }

}
