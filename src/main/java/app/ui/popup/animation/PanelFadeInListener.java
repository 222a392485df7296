/*
 * Sets the static Logger2.panelAnimating flag for the length of an animation and clears it at the
 * end; PanelPopup and SlidePopup skip their hide while it is set. The popup argument is ignored.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.log.Logger2;

/**
 * PanelFadeInListener 动画监听器。
 *
 */
public class PanelFadeInListener implements Animation.AnimationListener {

	public PanelFadeInListener(PanelPopup popup) {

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
