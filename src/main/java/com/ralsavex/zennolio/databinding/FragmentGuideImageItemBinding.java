/*
 * Holds typed references to the fragment_guide_image_item layout, whose root is a ZZFrameLayout
 * holding an ImageView and a Button. inflate creates the view tree, attaches it on request and
 * hands it to bind. bind looks up the image first and the button second, and builds the binding
 * only when both exist; otherwise it throws with the missing id. Every public method lets
 * PatchProxy answer first and uses that answer when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZFrameLayout;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_guide_image_item}.
 */
public final class FragmentGuideImageItemBinding implements ViewBinding {

    /**
     * Static hook passed to each proxied method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root typed as ZZFrameLayout, matching the cast in bind.
     */
    @NonNull
    private final ZZFrameLayout rootView;

    @NonNull
    public final ImageView guideImageView;

    @NonNull
    public final Button guideStartButton;

    /**
     * Private; bind is the only caller and passes views it has already checked.
     */
    private FragmentGuideImageItemBinding(@NonNull final ZZFrameLayout rootView,
            @NonNull final ImageView guideImageView, @NonNull final Button guideStartButton) {
        this.rootView = rootView;
        this.guideImageView = guideImageView;
        this.guideStartButton = guideStartButton;
    }

    /**
     * Typed access to the root; getRoot returns the same object as a View.
     */
    @NonNull
    public ZZFrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result replaces the root returned here; otherwise getRootView supplies
        // it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15148, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static FragmentGuideImageItemBinding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15145, new Class[]{LayoutInflater.class}, FragmentGuideImageItemBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGuideImageItemBinding) proxyResult.result;
        }
        // Uses a null parent and no attach, so the caller adds the root wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideImageItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte, 1 or 0, in the argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte)0)}, null, changeQuickRedirect, true, 15146, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentGuideImageItemBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGuideImageItemBinding) proxyResult.result;
        }
        // Inflated detached; a given parent only shapes the layout params until the addView below
        // runs, and that call requires a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_guide_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideImageItemBinding bind(@NonNull final View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15147, new Class[]{View.class}, FragmentGuideImageItemBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGuideImageItemBinding) proxyResult.result;
        }
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // If guide_image_view is absent the block ends at once and the button is never looked up.
        missingId: {
            id = R.id.guide_image_view;
            final ImageView guideImageView = rootView.findViewById(id);
            if (guideImageView == null) {
                break missingId;
            }
            id = R.id.guide_start_button;
            final Button guideStartButton = rootView.findViewById(id);
            if (guideStartButton == null) {
                break missingId;
            }
            // A root of any type other than ZZFrameLayout fails this cast with ClassCastException.
            return new FragmentGuideImageItemBinding((ZZFrameLayout) rootView, guideImageView, guideStartButton);
        }
        // Turns the failed id into its full resource name for the message, for example one ending
        // in id/guide_start_button.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
