/*
 * Plain style-b image-and-text dialog registered as middleImageTitleContentLeftAndRightTwoBtnType;
 * it inherits ImageContentDialog behaviour and only chooses its layout resource.
 */
package app.dialog.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;

/**
 * 图文弹窗b样式
 *
 */
@DialogDataType(name = "middleImageTitleContentLeftAndRightTwoBtnType")
public class ImageContentStyleBDialog extends ImageContentDialog {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public int getLayoutId() {
		return LayoutRes2.common_dialog_layout_image_content_style_b;
	}
	
}
