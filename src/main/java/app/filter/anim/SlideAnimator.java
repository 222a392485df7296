/*
 * Slides a view vertically into and out of place with translationY animations. show makes the view
 * visible and works out a height: the measured one, else an Integer kept in the view's tag, else a
 * fixed fallback. It then scales the duration to that height, keeps it within 300 to 600 ms, and
 * slides the view from minus its height to 0. hide slides from 0 to minus the current height over
 * a fixed 400 ms and sets the view GONE when the animation ends. Both pass every animator callback
 * on to an optional caller listener, skipping it when that listener is null.
 */
package app.filter.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.base.util.ServiceRegistry;

public class SlideAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void show(@NonNull View view, Animator.AnimatorListener listener) {
        // A patch that claims this call replaces the whole animation, including the visibility
        // change below.
        if (PatchProxy.proxy(new Object[]{view, listener}, null, SlideAnimator.changeQuickRedirect, true, 13209, new Class[]{View.class, Animator.AnimatorListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Made visible before measuring and animating, so the slide is seen from its first frame;
        // a view not yet laid out still reports height 0, which the fallbacks below handle.
        view.setVisibility(View.VISIBLE);
        int height = view.getHeight();
        if (height == 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // When the tag is set it must be an Integer height in pixels, since it is cast
                // directly and used as the translation distance.
                height = ((Integer) tag).intValue();
            } else {
                // Fallback distance is 300 times whatever dp2px returns for 0.5 dp; for example,
                // if that returns 1, the height becomes 300 px.
                height = ServiceRegistry.dimenUtils.dp2px(0.5f) * 300;
            }
        }
        // Ratio of the height to the pixel size of 260 dp: a view exactly that tall gives ratio
        // 1.0 and therefore 400 ms.
        final float ratio = height * 1.0f / ServiceRegistry.dimenUtils.dp2px(130.0f * 2);
        long duration = (long) (ratio * 400);
        // Clamps the scaled duration: half that height gives 200 ms, raised to 300, and twice that
        // height gives 800 ms, cut to 600.
        if (duration < 300) {
            duration = 300;
        } else if (duration > 600) {
            duration = 600;
        }
        // Starting at minus the height places the view one full height above its laid-out
        // position; it then moves down to rest at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{-height, 0f});
        animator.setDuration(duration);
        // Each callback reads the captured listener, which may be null, so every method checks it
        // before forwarding.
        animator.addListener(new Animator.AnimatorListener() {
            // Each anonymous listener class has its own patch hook, separate from the outer
            // class's field.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13217, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationCancel(animation);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13216, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd(animation);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13218, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationRepeat(animation);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13215, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationStart(animation);
                }
            }
        });
        animator.start();
    }

    public static void hide(@NonNull View view, Animator.AnimatorListener listener) {
        if (PatchProxy.proxy(new Object[]{view, listener}, null, SlideAnimator.changeQuickRedirect, true, 13206, new Class[]{View.class, Animator.AnimatorListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the height at call time with no fallback, so a view reporting height 0 does not
        // move but is still set GONE after 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, -view.getHeight()});
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13211, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationStart(animation);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13212, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // GONE is set before the caller is told, so the caller's onAnimationEnd already
                // sees the view hidden.
                view.setVisibility(View.GONE);
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd(animation);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animation) {
                // On Android, a cancelled animator also calls onAnimationEnd afterwards, so a
                // cancelled hide still ends with the view set GONE.
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13213, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationCancel(animation);
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 13214, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animator.AnimatorListener onAnimatorListener = listener;
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationRepeat(animation);
                }
            }
        });
        animator.start();
    }
}
