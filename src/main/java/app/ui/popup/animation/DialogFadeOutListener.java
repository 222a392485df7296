package app.ui.popup.animation;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.log.Logger2;

/**
 * fade-out animation listener that cleans up bound views.
 * 
 */
public class DialogFadeOutListener implements Animation.AnimationListener {

    /**
     * owning popup instance.
     */
    public final DialogPopup owner;

    /**
     * create cleanup listener bound to specific popup.
     * 
     * @param popup owner popup
     */
    public DialogFadeOutListener(DialogPopup popup) {
        // Keeps the popup so cleanup can reach its views and host after the animation ends.
        owner = popup;
    }

    /** {@inheritDoc} */
    public void onAnimationEnd(Animation animation) {

        // When a patch handles this call, no cleanup is posted and the popup keeps its views.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 29407, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleanup already ran and nulled the container, so a second end callback does nothing.
        if (owner.container == null) {
            return;
        }

        // handler cleanup logic.
        owner.container.post(new DialogCleanupRunnable(this));

    }

    /** {@inheritDoc} */
    public void onAnimationRepeat(Animation animation) {
    }

    /** {@inheritDoc} */
    public void onAnimationStart(Animation animation) {
        // Sets the flag again at start so a second dismiss is blocked for the whole exit
        // animation.
        Logger2.dialogAnimating = true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
