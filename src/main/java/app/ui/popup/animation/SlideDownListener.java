/*
 * Mirror of the slide-back listener: when the background's slide-down animation ends, it clears
 * the shared animating flag, removes the animation and shifts the background's layout down by
 * SlidePopup.computeOffsetOf.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import app.common.base.view.PopupAnimationState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束之后清除背景动画，并按偏移量下移背景位置
 */
public class SlideDownListener implements Animation.AnimationListener{
	public static ChangeQuickRedirect changeQuickRedirect;
	public final SlidePopup popup;
	
	public SlideDownListener(SlidePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29449, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}

		// The flag is lowered before the null checks, so it is reset even when the background is
		// gone.
		PopupAnimationState.animating = false;
		if (popup.background != null) {
			popup.background.clearAnimation();
		}

		//按偏移量下移背景
		if (popup.background != null){
			// Both edges move by the same offset, keeping the height; with top 0, bottom 300 and
			// an offset of 80, the new bounds run from 80 to 380.
			popup.background.layout(popup.background.getLeft(),popup.background.getTop() + SlidePopup.computeOffsetOf(popup)
					,popup.background.getRight(),popup.background.getBottom() + SlidePopup.computeOffsetOf(popup));
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

		PopupAnimationState.animating = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
