package app.ui.popup.animation;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.log.Logger2;

/**
 * fade-out animation listener that cleans up bound views.
 * 
 */
public class PanelFadeOutListener implements Animation.AnimationListener {

	/**
	 * owning popup instance.
	 */
	public final PanelPopup owner;

	/**
	 * create cleanup listener bound to specific popup.
	 * 
	 * @param popup owner popup
	 */
	public PanelFadeOutListener(PanelPopup popup) {
		// Keeps the owner so posted cleanup can hide and release its views.
		owner = popup;
	}

	/** {@inheritDoc} */
	public void onAnimationEnd(Animation animation) {

		// When a patch handles this call, no cleanup is scheduled.
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29421, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}
		// Already cleaned up, so nothing is posted a second time.
		if (owner.container == null) {
			return;
		}

		// handler cleanup logic.
		owner.container.post(new PanelCleanupRunnable(this));

	}

	/** {@inheritDoc} */
	public void onAnimationRepeat(Animation animation) {
	}

	/** {@inheritDoc} */
	public void onAnimationStart(Animation animation) {
		// Blocks further hide() calls until cleanup clears the flag.
		Logger2.panelAnimating = true;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
