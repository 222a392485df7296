/*
 * Vertical all-high image-and-text dialog that reuses ImageContentDialog with its own layout and
 * overrides onClick to map views to result codes. The two operate buttons send 1003 and 1004 and
 * close the dialog only when dismissOnClick is set. The close button sends 1000 and always closes
 * the dialog. The top image sends 1005 but leaves the dialog open.
 */
package app.dialog.module;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;

@NBSInstrumented
@DialogDataType(name = "middleImageTitleContentTopAndBottomTwoBtnTypeAllHigh")
public class ImageContentAllHighVerticalDialog extends ImageContentDialog {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public int getLayoutId() {
		return LayoutRes2.common_dialog_layout_image_content_style_b_all_high_vertical;
	}

	/**
	 * 点击回调
	 *
	 * @param v 点击view
	 */
	@Override
	public void onClick(View v) {
		// Each return path, the patched one included, calls onClickEventExit to match this enter
		// call. A click on any view not matched below sends no result.
		NBSActionInstrumentation.onClickEventEnter(v);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29586, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
			sendResult(1003);
			if (dismissOnClick) {
				closeDialog();
			}
			NBSActionInstrumentation.onClickEventExit();
			return;
		} else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
			sendResult(1004);
			if (dismissOnClick) {
				closeDialog();
			}
			NBSActionInstrumentation.onClickEventExit();
			return;
		} else if (v.getId() == ViewIds.common_dialog_close_btn) {
			sendResult(1000);
			closeDialog();
			NBSActionInstrumentation.onClickEventExit();
			return;
		} else if (v.getId() == ViewIds.common_dialog_top_image) {
			sendResult(1005);
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
