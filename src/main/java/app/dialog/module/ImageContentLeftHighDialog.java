/*
 * Style-b image-and-text dialog registered as middleImageTitleContentLeftAndRightTwoBtnTypeHigh;
 * it inherits all ImageContentDialog behaviour and only supplies the left-high layout resource.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

/**
 * 图文弹窗b样式dialog
 *
 */
@DialogDataType(name = "middleImageTitleContentLeftAndRightTwoBtnTypeHigh")
public class ImageContentLeftHighDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_b_left_high;
    }

}
