/*
 * Image-and-text dialog registered under its DialogDataType name. It keeps all of
 * ImageContentDialog's behaviour and only returns its own layout resource from getLayoutId.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "bearImageTitleContentLeftAndRightTwoBtnType")
public class BearImageDialog extends ImageContentDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_c;
    }
}
