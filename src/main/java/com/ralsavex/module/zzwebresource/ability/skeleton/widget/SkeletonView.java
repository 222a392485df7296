/*
 * A skeleton placeholder image view that owns two view animations loaded from animation resources.
 * The show animation makes the view visible as it starts, and the hide animation sets it to GONE
 * once it ends. Every constructor runs setupAnimations after the superclass constructor, so both
 * fields are filled before any caller can use them. Nothing in this class starts the animations;
 * the view only reacts through their listeners.
 */
package com.ralsavex.module.zzwebresource.ability.skeleton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.res3.AnimRes;

public class SkeletonView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Loaded in setupAnimations. Its listener switches the view to VISIBLE when the animation
     * starts, so the view is on screen for the whole animation.
     */
    public Animation showAnimation;
    /**
     * Its listener sets GONE only at animation end, so the view stays visible while the hide
     * animation runs and then stops taking layout space.
     */
    public Animation hideAnimation;

    public SkeletonView(Context context) {
        super(context);
        setupAnimations();
    }

    public SkeletonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupAnimations();
    }

    public SkeletonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimations();
    }

    /**
     * All three constructors share this setup, and it must run after super so that getContext() is
     * available for loading resources. FIT_START scales the image to fit inside the view, keeps
     * its aspect ratio and anchors it at the start edge.
     */
    public final void setupAnimations() {
        // When the Robust patch proxy reports this method as supported, the whole body below is
        // skipped, including loading both animations.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27846, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        setScaleType(ScaleType.FIT_START);

        showAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.skeleton_anim_show);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27849, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Visibility is raised at start rather than end, so the animation plays on a view
                // that is actually shown.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.skeleton_anim_hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27850, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hiding at the end rather than the start lets the whole hide animation play
                // before the view leaves layout.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
