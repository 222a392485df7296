/*
 * Binds the fragment_clue_single layout, whose root must be a ConstraintLayout, to three typed
 * children: a background image, a ViewPager2 and a NestedScrollableHost. inflate inflates the
 * layout, optionally adds it to a parent and hands it to bind, which fails with the name of the
 * first id it cannot find. Each entry point first offers the call to PatchProxy and returns the
 * proxied result if it is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedScrollableHost;

public final class FragmentClueSingleBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView bgClue;
    @NonNull
    public final ViewPager2 clueViewpager;
    @NonNull
    public final NestedScrollableHost nestedScroll;

    /**
     * Private, so every instance comes from bind after all three children were found.
     */
    private FragmentClueSingleBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final AppCompatImageView bgClue,
                                      @NonNull final ViewPager2 clueViewpager,
                                      @NonNull final NestedScrollableHost nestedScroll) {
        this.rootView = rootView;
        this.bgClue = bgClue;
        this.clueViewpager = clueViewpager;
        this.nestedScroll = nestedScroll;
    }

    @NonNull
    public static FragmentClueSingleBinding bind(@NonNull final View view) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 15091, new Class[]{View.class}, FragmentClueSingleBinding.class);
        if (result.isSupported) {
            return (FragmentClueSingleBinding) result.result;
        }
        // missingId is overwritten before each lookup, so if bg_clue is present but clue_viewpager
        // is not, the throw below reports clue_viewpager.
        int missingId = R.id.bg_clue;
        final AppCompatImageView bgClue = (AppCompatImageView) view.findViewById(missingId);
        if (bgClue != null) {
            missingId = R.id.clue_viewpager;
            final ViewPager2 clueViewpager = (ViewPager2) view.findViewById(missingId);
            if (clueViewpager != null) {
                missingId = R.id.nested_scroll;
                final NestedScrollableHost nestedScroll = (NestedScrollableHost) view.findViewById(missingId);
                if (nestedScroll != null) {
                    // The root is cast, not looked up; a root that is not a ConstraintLayout
                    // throws ClassCastException here.
                    return new FragmentClueSingleBinding((ConstraintLayout) view, bgClue, clueViewpager, nestedScroll);
                }
            }
        }
        // Reached only when a lookup returned null; the id is resolved to its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentClueSingleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, patchRedirect, true, 15089, new Class[]{LayoutInflater.class}, FragmentClueSingleBinding.class);
        return result.isSupported ? (FragmentClueSingleBinding) result.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15092, new Class[0], View.class);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public static FragmentClueSingleBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                    @Nullable final ViewGroup viewGroup,
                                                    final boolean attachToParent) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        Object[] objArr = new Object[3];
        objArr[0] = layoutInflater;
        objArr[1] = viewGroup;
        objArr[2] = new Byte((byte) (attachToParent ? 1 : 0));
        final PatchProxyResult result = PatchProxy.proxy(objArr, null, patchRedirect, true, 15090, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentClueSingleBinding.class);
        if (result.isSupported) {
            return (FragmentClueSingleBinding) result.result;
        } else {
            // Passing the parent here with attachToRoot false gives the root layout params from
            // viewGroup while returning the root itself for bind.
            final View view = layoutInflater.inflate(R.layout.fragment_clue_single, viewGroup, false);
            // A true attachToParent needs a non-null viewGroup, or addView throws
            // NullPointerException.
            if (attachToParent) {
                viewGroup.addView(view);
            }
            return bind(view);
        }
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
