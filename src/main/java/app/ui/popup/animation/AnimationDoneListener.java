/*
 * Animation listener tied to one SlidePopup: when the animation ends, it clears the content view's
 * animation and sets the popup's shown flag.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束之后清除内容动画，并标记为已显示
 */
public class AnimationDoneListener implements Animation.AnimationListener{
	public static ChangeQuickRedirect changeQuickRedirect;
	public final SlidePopup popup;

	public AnimationDoneListener(SlidePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29448, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}

		// The null check covers a popup whose content was already released; shown is set either
		// way.
		if (popup.content != null) {
			popup.content.clearAnimation();
		}
		popup.shown = true;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
