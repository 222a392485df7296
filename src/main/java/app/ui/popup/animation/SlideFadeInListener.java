/*
 * Sets the static Logger2.panelAnimating flag while an animation runs and clears it at the end, so
 * SlidePopup and PanelPopup ignore hide and toggle requests until then. The popup argument is not
 * kept.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.log.Logger2;

/**
 * SlideFadeInListener 动画监听器。
 *
 */
public class SlideFadeInListener implements Animation.AnimationListener {

	public SlideFadeInListener(SlidePopup popup) {

	}

	/** {@inheritDoc} */
	public void onAnimationEnd(Animation animation) {
		Logger2.panelAnimating = false;
	}

	/** {@inheritDoc} */
	public void onAnimationRepeat(Animation animation) {
	}

	/** {@inheritDoc} */
	public void onAnimationStart(Animation animation) {
		Logger2.panelAnimating = true;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
