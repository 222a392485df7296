/*
 * Registers an image-content dialog type that only swaps in its own layout; clicks and binding are
 * inherited unchanged from the base class.
 */
package app.dialog.module;

import app.dialog.countdown.LayoutRes2;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnTypeNoHigh")
public class TopImageNoHighDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId(){
        return LayoutRes2.common_dialog_layout_image_content_no_high;
    }
}
