/*
 * Holds typed references to the fragment_guide layout: two plain views, layout_left and
 * layout_right, and a ViewPager2 for the content. The inflate overloads lead into the
 * three-argument form, which inflates detached, optionally adds the root to the parent, and calls
 * bind. bind resolves each id in turn and returns a new instance, or throws naming the first id it
 * could not find. Each public method defers to PatchProxy first and returns its result whenever
 * that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_guide}.
 */
public final class FragmentGuideBinding implements ViewBinding {

    /**
     * Static hook read by every proxied method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as plain View, so the binding makes no assumption about the widget type behind
     * layout_left and layout_right.
     */
    @NonNull
    public final View layoutLeft;

    @NonNull
    public final View layoutRight;

    /**
     * Typed as ViewPager2 because bind assigns the findViewById result to that type; a different
     * widget under vp_content fails there with ClassCastException.
     */
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Reached only from bind, once all three views have been found.
     */
    private FragmentGuideBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final View layoutLeft, @NonNull final View layoutRight,
            @NonNull final ViewPager2 vpContent) {
        this.rootView = rootView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.vpContent = vpContent;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15144, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // On the unpatched path this returns the same object as getRootView, widened to View.
        return getRootView();
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15141, new Class[]{LayoutInflater.class}, FragmentGuideBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGuideBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte)0)}, null, changeQuickRedirect, true, 15142, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentGuideBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGuideBinding) proxyResult.result;
        }
        // Inflation uses the parent only for layout params; attaching happens below and only on
        // request, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull final View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15143, new Class[]{View.class}, FragmentGuideBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentGuideBinding) proxyResult.result;
        }
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // A break jumps past this block with id left at the lookup that failed; reaching the
        // return means all three views were found.
        missingId: {
            id = R.id.layout_left;
            final View layoutLeft = rootView.findViewById(id);
            if (layoutLeft == null) {
                break missingId;
            }
            id = R.id.layout_right;
            final View layoutRight = rootView.findViewById(id);
            if (layoutRight == null) {
                break missingId;
            }
            id = R.id.vp_content;
            final ViewPager2 vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout for this cast to succeed.
            return new FragmentGuideBinding((ConstraintLayout) rootView, layoutLeft, layoutRight, vpContent);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // If only the pager is absent, layout_left and layout_right pass their earlier checks and
        // the message carries a name ending in id/vp_content.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
