/*
 * Binds the views of the general placeholder layout: a button row with negative and positive text
 * buttons, a guideline, a Lottie animation, an inner container, title and subtitle, plus the root.
 * Inflation goes from the one-argument inflate to the three-argument one, which inflates the
 * layout and passes its root to bind. bind looks up eight children by id in a fixed order and
 * builds the instance, or throws for the first missing one. Every public method first queries
 * PatchProxy with the static changeQuickRedirect and returns the proxied result when isSupported
 * is set.
 */
package com.ralsavex.uilib.zzplaceholder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public final class LayoutZzPlaceHolderBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    /**
     * A Guideline is a layout helper, yet bind still requires it by id, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline20Percent;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    /**
     * Found by id under the root, so it differs from placeholderLayout, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout placeholderContainer;

    /**
     * Holds the same object as rootView, set by casting in bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout placeholderLayout;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, once all eight lookups are non-null.
     */
    private LayoutZzPlaceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnContainer,
                                       @NonNull TextView btnNegative, @NonNull TextView btnPositive,
                                       @NonNull Guideline guideline20Percent,
                                       @NonNull LottieAnimationView lottieAnimation,
                                       @NonNull ConstraintLayout placeholderContainer,
                                       @NonNull ConstraintLayout placeholderLayout, @NonNull TextView subtitle,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.guideline20Percent = guideline20Percent;
        this.lottieAnimation = lottieAnimation;
        this.placeholderContainer = placeholderContainer;
        this.placeholderLayout = placeholderLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutZzPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32069, new Class[]{LayoutInflater.class}, LayoutZzPlaceHolderBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutZzPlaceHolderBinding) proxyResult.result;
        }
        // Inflates with no parent and no attach, so the root is detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a proxied result this returns the ConstraintLayout root typed as View for
        // ViewBinding.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32072, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutZzPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32070, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutZzPlaceHolderBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutZzPlaceHolderBinding) proxyResult.result;
        }
        // The parent only shapes layout params because attachToRoot is false; the view is added
        // afterwards, so bind gets the root rather than the parent. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.layout_zz_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutZzPlaceHolderBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32071, new Class[]{View.class}, LayoutZzPlaceHolderBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutZzPlaceHolderBinding) proxyResult.result;
        }
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId:
        {
            // Each step sets id and then searches, so the first null exits with that id; for
            // example, with btn_container and btn_negative present but btn_positive absent, the
            // throw names btn_positive.
            id = IdResources.btn_container;
            LinearLayout btnContainer = rootView.findViewById(id);
            if (btnContainer == null) {
                break missingId;
            }

            id = IdResources.btn_negative;
            TextView btnNegative = rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = IdResources.btn_positive;
            TextView btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = IdResources.guideline_20_percent;
            Guideline guideline20Percent = rootView.findViewById(id);
            if (guideline20Percent == null) {
                break missingId;
            }

            id = IdResources.lottie_animation;
            LottieAnimationView lottieAnimation = rootView.findViewById(id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = IdResources.placeholder_container;
            ConstraintLayout placeholderContainer = rootView.findViewById(id);
            if (placeholderContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, and runs
            // only after the six lookups above succeed.
            ConstraintLayout placeholderLayout = (ConstraintLayout) rootView;

            id = IdResources.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = IdResources.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Argument order must match the constructor, with rootView and placeholderLayout both
            // the root.
            return new LayoutZzPlaceHolderBinding((ConstraintLayout) rootView, btnContainer, btnNegative,
                    btnPositive, guideline20Percent, lottieAnimation, placeholderContainer, placeholderLayout,
                    subtitle, title);
        }
        // Only a break leads here, so id is set; the message gives the resource name of the view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
