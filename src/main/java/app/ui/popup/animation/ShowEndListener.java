/*
 * When the first stage of a show animation ends, posts a ShowRunnable to the background view; that
 * runnable makes the content visible and calls popup.show(0). Nothing is posted if the background
 * has already been released.
 */
package app.ui.popup.animation;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束之后，通过背景视图投递显示内容的任务
 */
public class ShowEndListener implements Animation.AnimationListener{
	public static ChangeQuickRedirect changeQuickRedirect;
	public final SlidePopup popup;
	
	public ShowEndListener(SlidePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// A patch that handles the call skips the posting entirely.
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29443, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}

		if (popup.background != null) {
			popup.background.post(new ShowRunnable(this));
		}
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
