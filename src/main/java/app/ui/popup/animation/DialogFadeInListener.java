/*
 * Sets the shared Logger2.dialogAnimating flag while an animation plays and clears it at the end;
 * while it is set, DialogPopup.startShowAnimation does nothing. The popup argument is not kept.
 */
package app.ui.popup.animation;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.log.Logger2;

/**
 * DialogFadeInListener 动画监听器。
 *
 */
public class DialogFadeInListener implements Animation.AnimationListener {

    public DialogFadeInListener(DialogPopup popup) {
    }

    /** {@inheritDoc} */
    public void onAnimationEnd(Animation animation) {
        Logger2.dialogAnimating = false;
    }

    /** {@inheritDoc} */
    public void onAnimationRepeat(Animation animation) {
    }

    /** {@inheritDoc} */
    public void onAnimationStart(Animation animation) {
        Logger2.dialogAnimating = true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
