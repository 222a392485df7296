/*
 * Image-and-text dialog registered as middleImageTitleContentLeftAndRightTwoBtnTypeAllHigh; it
 * keeps all ImageContentDialog behaviour and only swaps in the style-b all-high layout resource.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

/**
 * 图文弹窗b样式(letf\right全高)
 *
 */
@DialogDataType(name = "middleImageTitleContentLeftAndRightTwoBtnTypeAllHigh")
public class ImageContentAllHighDialog extends ImageContentDialog {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public int getLayoutId() {
		return LayoutRes2.common_dialog_layout_image_content_style_b_all_high;
	}

}
