/*
 * Binds the eleven child views of the fragment_clue_want_to_buy layout, whose root is a
 * NestedScrollView, into typed fields that are mostly custom clue views. The inflate overloads
 * build the layout, attach it to a parent only on request, and pass its root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all are present; otherwise it
 * throws and names the first missing id. Every public method first offers its call to PatchProxy
 * through changeQuickRedirect with a distinct integer key, and uses the proxy's result whenever
 * isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroCardCouponView;
import com.ralsavex.zennolio.business.clue.view.HeroClueFilterView;
import com.ralsavex.zennolio.business.clue.view.HeroClueFlipperView;
import com.ralsavex.zennolio.business.clue.view.HeroCluePublishView;
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessShadowView;
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessView;
import com.ralsavex.zennolio.business.clue.view.HeroClueRecordView;
import com.ralsavex.zennolio.business.clue.view.HeroRuleView;

public final class FragmentClueWantToBuyBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * attribute and brand share the HeroClueFilterView type and differ only by the id they are
     * found under.
     */
    @NonNull
    public final HeroClueFilterView attribute;
    @NonNull
    public final HeroClueFilterView brand;
    @NonNull
    public final HeroCardCouponView clueCoupon;
    @NonNull
    public final HeroClueFlipperView flipperView;
    @NonNull
    public final HeroCluePublishView goPublish;
    @NonNull
    public final ImageView imgQualificationCertificate;
    /**
     * A plain ConstraintLayout under the publish id, separate from the goPublish view.
     */
    @NonNull
    public final ConstraintLayout publish;
    @NonNull
    public final HeroClueQuickAccessView quickAccess;
    @NonNull
    public final HeroClueQuickAccessShadowView quickAccessShadow;
    @NonNull
    public final HeroClueRecordView record;
    @NonNull
    public final HeroRuleView rule;
    /**
     * Unlike the commodity bindings, the root here is a NestedScrollView, so getRoot and the cast
     * in bind use that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Takes every child already resolved; bind is the only caller and checks each one for null
     * first.
     */
    private FragmentClueWantToBuyBinding(@NonNull NestedScrollView rootView,
                                         @NonNull HeroClueFilterView attribute, @NonNull HeroClueFilterView brand,
                                         @NonNull HeroCardCouponView clueCoupon,
                                         @NonNull HeroClueFlipperView flipperView,
                                         @NonNull HeroCluePublishView goPublish,
                                         @NonNull ImageView imgQualificationCertificate,
                                         @NonNull ConstraintLayout publish,
                                         @NonNull HeroClueQuickAccessView quickAccess,
                                         @NonNull HeroClueQuickAccessShadowView quickAccessShadow,
                                         @NonNull HeroClueRecordView record, @NonNull HeroRuleView rule) {
        this.rootView = rootView;
        this.attribute = attribute;
        this.brand = brand;
        this.clueCoupon = clueCoupon;
        this.flipperView = flipperView;
        this.goPublish = goPublish;
        this.imgQualificationCertificate = imgQualificationCertificate;
        this.publish = publish;
        this.quickAccess = quickAccess;
        this.quickAccessShadow = quickAccessShadow;
        this.record = record;
        this.rule = rule;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The lone instance method passes this as the proxy receiver with the static flag false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15100, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (NestedScrollView) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentClueWantToBuyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15097, new Class[]{LayoutInflater.class}, FragmentClueWantToBuyBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentClueWantToBuyBinding) proxyResult.result;
        }
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClueWantToBuyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag reaches the proxy as a Byte, 1 for true and 0 for false, described by
        // Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15098, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentClueWantToBuyBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentClueWantToBuyBinding) proxyResult.result;
        }
        // Inflating with attach false makes the return value the NestedScrollView root and not the
        // parent, which bind needs for its cast.
        View root = inflater.inflate(R.layout.fragment_clue_want_to_buy, parent, false);
        if (attachToParent) {
            // Called only on request, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClueWantToBuyBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15099, new Class[]{View.class}, FragmentClueWantToBuyBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentClueWantToBuyBinding) proxyResult.result;
        }
        // id keeps the last looked-up view id for the error message
        int id;
        // The eleven lookups below share one pattern: set id, search, and break out on null. Their
        // order sets which id the error reports.
        missingId:
        {
            // Like every lookup here, findViewById takes the field's type from the assignment, so
            // a view of the wrong class throws ClassCastException, not the missing-view error.
            id = R.id.attribute;
            HeroClueFilterView attribute = rootView.findViewById(id);
            if (attribute == null) {
                break missingId;
            }

            id = R.id.brand;
            HeroClueFilterView brand = rootView.findViewById(id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.clue_coupon;
            HeroCardCouponView clueCoupon = rootView.findViewById(id);
            if (clueCoupon == null) {
                break missingId;
            }

            // This id is written R.id.flipperView, in camel case, while the other ids in this
            // layout are in snake case; renaming either side breaks the lookup.
            id = R.id.flipperView;
            HeroClueFlipperView flipperView = rootView.findViewById(id);
            if (flipperView == null) {
                break missingId;
            }

            id = R.id.go_publish;
            HeroCluePublishView goPublish = rootView.findViewById(id);
            if (goPublish == null) {
                break missingId;
            }

            id = R.id.img_qualification_certificate;
            ImageView imgQualificationCertificate = rootView.findViewById(id);
            if (imgQualificationCertificate == null) {
                break missingId;
            }

            // The search runs under rootView, so a publish view nested inside another child is
            // still found.
            id = R.id.publish;
            ConstraintLayout publish = rootView.findViewById(id);
            if (publish == null) {
                break missingId;
            }

            id = R.id.quick_access;
            HeroClueQuickAccessView quickAccess = rootView.findViewById(id);
            if (quickAccess == null) {
                break missingId;
            }

            // quickAccessShadow is checked only after quickAccess succeeds, so if both are missing
            // the error names quick_access.
            id = R.id.quick_access_shadow;
            HeroClueQuickAccessShadowView quickAccessShadow = rootView.findViewById(id);
            if (quickAccessShadow == null) {
                break missingId;
            }

            id = R.id.record;
            HeroClueRecordView record = rootView.findViewById(id);
            if (record == null) {
                break missingId;
            }

            // The last lookup; passing it means all eleven children exist.
            id = R.id.rule;
            HeroRuleView rule = rootView.findViewById(id);
            if (rule == null) {
                break missingId;
            }

            // The cast needs the root to be a NestedScrollView, which holds for the layout built
            // by inflate.
            return new FragmentClueWantToBuyBinding((NestedScrollView) rootView, attribute, brand,
                    clueCoupon, flipperView, goPublish, imgQualificationCertificate, publish,
                    quickAccess, quickAccessShadow, record, rule);
        }
        // The last id assigned becomes the reported name. For example, if attribute through
        // goPublish resolve but img_qualification_certificate does not, the later six ids are
        // never searched and that id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
