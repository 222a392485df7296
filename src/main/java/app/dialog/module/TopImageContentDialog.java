/*
 * Reuses ImageContentDialog with a taller vertical layout and its own click handling. The two
 * action buttons send 1003 and 1004 and close only when dismissOnClick is set. The close button
 * sends 1000 and always closes, while a top image click sends 1005 and the dialog stays open.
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

/**
 * 上面是图片；
 * 中间是标题、内容；
 * 找个是左右的两个按钮。
 */
@NBSInstrumented
@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnTypeHighVertical")
public class TopImageContentDialog extends ImageContentDialog {

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29593, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A click on any other view id sends nothing, and where the dialog closes, the result is
		// sent first.
		if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
			sendResult(1003);
			if (dismissOnClick) {
				closeDialog();
			}
		} else if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
			sendResult(1004);
			if (dismissOnClick) {
				closeDialog();
			}
		} else if (v.getId() == ViewIds.common_dialog_close_btn) {
			sendResult(1000);
			this.closeDialog();
		} else if (v.getId() == ViewIds.common_dialog_top_image) {
			sendResult(1005);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public int getLayoutId() {
		return LayoutRes2.common_dialog_layout_image_content_top_high_vertical;
	}
}
