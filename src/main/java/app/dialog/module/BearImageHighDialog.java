/*
 * Image-and-text dialog bound to its DialogDataType name. Only the layout differs from
 * ImageContentDialog, through getLayoutId; binding and clicks are inherited unchanged.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "bearImageTitleContentLeftAndRightTwoBtnTypeHigh")
public class BearImageHighDialog extends ImageContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_d;
    }

}
