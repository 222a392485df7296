/*
 * Listener for a popup's hide animation. It raises the shared animating flag when the animation
 * starts. When the animation ends, it posts a HideRunnable to the container, so teardown runs as a
 * later message rather than inside the callback.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import app.common.base.view.PopupAnimationState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束之后，通过容器投递关闭弹框的任务
 */
public class HideEndListener implements Animation.AnimationListener{
	public static ChangeQuickRedirect changeQuickRedirect;
	public final SlidePopup popup;

	public HideEndListener(SlidePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29445, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}

		// With no container there is nothing to post to, so teardown is skipped.
		if (popup.container == null) {
			return;
		}
		popup.container.post(new HideRunnable(this));
	}

	@Override
	public void onAnimationStart(Animation animation) {
		PopupAnimationState.animating = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
