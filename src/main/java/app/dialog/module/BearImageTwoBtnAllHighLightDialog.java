/*
 * Binds the DialogDataType name declared below to ImageContentDialog with layout
 * common_dialog_layout_image_content_style_f; all other behaviour is inherited from
 * ImageContentDialog, which this class does not override.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

/**
 * 类描述：带插画的标题内容弹窗，左右两个按钮
 */
@DialogDataType(name = "bearImageTitleContentLeftAndRightTwoBtnTypeAllHighLight")
public class BearImageTwoBtnAllHighLightDialog extends ImageContentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return LayoutRes2.common_dialog_layout_image_content_style_f;
    }
}
