/*
 * Binds the fragment_clue_sku layout to its close icon, footer, RecyclerView, title and two
 * HeroTextView buttons under a ConstraintLayout root. inflate creates the view tree, optionally
 * adds it to a parent, and passes it to bind, which looks up the six ids in a fixed order and
 * throws naming the first one that is absent. Every public entry point checks PatchProxy first and
 * returns its result when the call is marked supported, so the bodies here run only otherwise.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class FragmentClueSkuBinding implements ViewBinding {

    /**
     * Shared by all methods of the class and handed to PatchProxy at the start of each entry
     * point.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final RecyclerView rySf;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final HeroTextView tvConfirm;
    @NonNull
    public final HeroTextView tvReset;

    /**
     * Private; bind calls it only after all six lookups succeeded, so none of the final fields is
     * null.
     */
    private FragmentClueSkuBinding(@NonNull final ConstraintLayout rootView,
                                   @NonNull final AppCompatImageView close,
                                   @NonNull final LinearLayout llFooter,
                                   @NonNull final RecyclerView rySf,
                                   @NonNull final AppCompatTextView title,
                                   @NonNull final HeroTextView tvConfirm,
                                   @NonNull final HeroTextView tvReset) {
        this.rootView = rootView;
        this.close = close;
        this.llFooter = llFooter;
        this.rySf = rySf;
        this.title = title;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }

    @NonNull
    public static FragmentClueSkuBinding bind(@NonNull final View view) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // When PatchProxy marks this call as supported, its object is returned and no lookups run.
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 15095, new Class[]{View.class}, FragmentClueSkuBinding.class);
        if (result.isSupported) {
            return (FragmentClueSkuBinding) result.result;
        }
        // missingId tracks the id being searched; for example, with close and ll_footer present
        // but ry_sf absent, control drops to the throw with missingId equal to R.id.ry_sf.
        int missingId = R.id.close;
        // A view that has this id but another type makes the cast throw ClassCastException rather
        // than the missing-view error.
        final AppCompatImageView close = (AppCompatImageView) view.findViewById(missingId);
        if (close != null) {
            missingId = R.id.ll_footer;
            final LinearLayout llFooter = (LinearLayout) view.findViewById(missingId);
            if (llFooter != null) {
                missingId = R.id.ry_sf;
                final RecyclerView rySf = (RecyclerView) view.findViewById(missingId);
                if (rySf != null) {
                    missingId = R.id.title;
                    final AppCompatTextView title = (AppCompatTextView) view.findViewById(missingId);
                    if (title != null) {
                        missingId = R.id.tv_confirm;
                        final HeroTextView tvConfirm = (HeroTextView) view.findViewById(missingId);
                        if (tvConfirm != null) {
                            missingId = R.id.tv_reset;
                            final HeroTextView tvReset = (HeroTextView) view.findViewById(missingId);
                            if (tvReset != null) {
                                // The root is cast rather than found by id, so it must itself be a
                                // ConstraintLayout.
                                return new FragmentClueSkuBinding((ConstraintLayout) view, close, llFooter, rySf, title, tvConfirm, tvReset);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName turns the numeric id into its full
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentClueSkuBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, patchRedirect, true, 15093, new Class[]{LayoutInflater.class}, FragmentClueSkuBinding.class);
        return result.isSupported ? (FragmentClueSkuBinding) result.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15096, new Class[0], View.class);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public static FragmentClueSkuBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                 @Nullable final ViewGroup viewGroup,
                                                 final boolean attachToParent) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        Object[] objArr = new Object[3];
        objArr[0] = layoutInflater;
        objArr[1] = viewGroup;
        // The flag travels to PatchProxy boxed as a Byte of 1 or 0.
        objArr[2] = new Byte((byte) (attachToParent ? 1 : 0));
        final PatchProxyResult result = PatchProxy.proxy(objArr, null, patchRedirect, true, 15094, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentClueSkuBinding.class);
        if (result.isSupported) {
            return (FragmentClueSkuBinding) result.result;
        } else {
            // attachToRoot stays false so inflate returns the layout root, not the parent;
            // viewGroup only supplies layout params here.
            final View view = layoutInflater.inflate(R.layout.fragment_clue_sku, viewGroup, false);
            // With attachToParent true, viewGroup must not be null, or addView throws
            // NullPointerException.
            if (attachToParent) {
                viewGroup.addView(view);
            }
            // Binding after the optional addView gives the same result either way and throws if
            // any of the six children is missing.
            return bind(view);
        }
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
