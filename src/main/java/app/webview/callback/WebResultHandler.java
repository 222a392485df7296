/*
 * Passes each result value to WebContainerLayout's skeleton reporting, through the shared
 * INSTANCE.
 */
package app.webview.callback;

import com.ralsavex.module.webview.container.widget.WebContainerLayout;

import i.d0.i.h0.g.callback.ResultCallback;

public final class WebResultHandler implements ResultCallback {
	public static final WebResultHandler INSTANCE = new WebResultHandler();

	@Override
	public final void onResult(Object value) {
		// A value that is not a Boolean fails this cast with ClassCastException.
		WebContainerLayout.reportSkeletonResult((Boolean) value);
	}
}
