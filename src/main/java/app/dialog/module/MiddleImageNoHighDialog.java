/*
 * Image-and-text dialog registered under its DialogDataType name. It overrides only getLayoutId,
 * so binding and tap handling remain those of ImageContentDialog.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "middleImageTitleContentLeftAndRightTwoBtnTypeNoHigh")
public class MiddleImageNoHighDialog extends ImageContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_b_no_high;
    }
}
