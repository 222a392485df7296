/*
 * Turns the item_dashboard_social layout into a binding object with typed, final references to its
 * ConstraintLayout root and to three child views found by id. inflate builds the view tree and
 * passes its root to bind, and bind checks each child in turn before it calls the private
 * constructor. The first missing child produces a NullPointerException naming its id. bind, both
 * inflate methods and getRoot first call PatchProxy with the shared static changeQuickRedirect,
 * and they use its result when that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemDashboardSocialBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AppCompatImageView imgSocialDiff;

    /**
     * This is the same object as socialRoot; getRoot_2 returns it, and so does getRoot unless the
     * call is redirected.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind does not look this view up by id; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout socialRoot;

    @NonNull
    public final TextView socialTitle;

    @NonNull
    public final TextView socialTitleSub;

    @NonNull
    public final TextView tvSocialDiff;

    private ItemDashboardSocialBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgSocialDiff, @NonNull ConstraintLayout socialRoot, @NonNull TextView socialTitle, @NonNull TextView socialTitleSub, @NonNull TextView tvSocialDiff) {
        this.rootView = rootView;
        this.imgSocialDiff = imgSocialDiff;
        this.socialRoot = socialRoot;
        this.socialTitle = socialTitle;
        this.socialTitleSub = socialTitleSub;
        this.tvSocialDiff = tvSocialDiff;
    }

    /**
     * bind returns a binding only if img_social_diff, social_title, social_title_sub and
     * tv_social_diff are all found under the given view; otherwise it throws.
     */
    @NonNull
    public static ItemDashboardSocialBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15482, new Class[]{View.class}, ItemDashboardSocialBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardSocialBinding) proxy.result;
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.img_social_diff;
        AppCompatImageView imgSocialDiff = (AppCompatImageView) view.findViewById(R.id.img_social_diff);
        if (imgSocialDiff != null) {
            // The root cast comes after the first lookup and does not update missingId, so a root
            // of the wrong class fails here with a ClassCastException rather than the missing-id
            // message.
            ConstraintLayout socialRoot = (ConstraintLayout) view;
            missingId = R.id.social_title;
            TextView socialTitle = (TextView) view.findViewById(R.id.social_title);
            if (socialTitle != null) {
                missingId = R.id.social_title_sub;
                TextView socialTitleSub = (TextView) view.findViewById(R.id.social_title_sub);
                if (socialTitleSub != null) {
                    missingId = R.id.tv_social_diff;
                    TextView tvSocialDiff = (TextView) view.findViewById(R.id.tv_social_diff);
                    if (tvSocialDiff != null) {
                        // socialRoot is passed twice, once for the private rootView and once for
                        // the public socialRoot.
                        return new ItemDashboardSocialBinding(socialRoot, imgSocialDiff, socialRoot, socialTitle, socialTitleSub, tvSocialDiff);
                    }
                }
            }
        }
        // At this point missingId holds the first id whose lookup returned null. For example, if
        // social_title_sub is absent, the message names social_title_sub and tv_social_diff is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemDashboardSocialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15480, new Class[]{LayoutInflater.class}, ItemDashboardSocialBinding.class);
        return proxy.isSupported ? (ItemDashboardSocialBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15483, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * viewGroup is only the source of layout parameters unless attachToParent is true; in that
     * case it must be non-null, and the view is added before bind validates its children.
     */
    @NonNull
    public static ItemDashboardSocialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15481, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDashboardSocialBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardSocialBinding) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.item_dashboard_social, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
