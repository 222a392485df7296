/*
 * Reuses ImageContentDialog unchanged except for the layout it returns, and registers that variant
 * under its own data-type name.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnTypeAllHigh")
public class TopImageContentDialog2 extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_all_high;
    }
}
