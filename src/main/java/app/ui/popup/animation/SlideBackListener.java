/*
 * When the background's slide-back animation ends, clears the shared animating flag, removes the
 * animation and lays the background out again, shifted up by SlidePopup.computeOffsetOf.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import app.common.base.view.PopupAnimationState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束之后清除背景动画，并按偏移量上移背景位置
 */
public class SlideBackListener implements Animation.AnimationListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SlidePopup popup;

    public SlideBackListener(SlidePopup popup) {
        this.popup = popup;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29447, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        PopupAnimationState.animating = false;
        if (popup.background != null) {
            // The animation is cleared before the layout call. For example, with top 100, bottom
            // 400 and an offset of 50, the new bounds run from 50 to 350, with left and right
            // unchanged.
            popup.background.clearAnimation();
            //按偏移量上移背景
            popup.background.layout(popup.background.getLeft(),popup.background.getTop() - SlidePopup.computeOffsetOf(popup),
                    popup.background.getRight(),popup.background.getBottom() - SlidePopup.computeOffsetOf(popup));
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

        // Raised at start and lowered at end, so other code reading the flag sees the slide in
        // progress.
        PopupAnimationState.animating = true;
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
