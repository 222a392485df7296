/*
 * Gives typed, non-null access to the children of the fragment_clue_selling_goods layout, whose
 * root must be a ConstraintLayout. Callers either call inflate, which inflates the layout,
 * optionally attaches it to a parent and passes it to bind, or call bind directly on a view they
 * already inflated. bind looks up each child id in a fixed order and throws on the first one it
 * cannot find, so a binding object only exists when every field can be filled. Each public entry
 * point first offers the call to PatchProxy with the shared changeQuickRedirect and returns the
 * proxied result whenever PatchProxy marks it as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroCardCouponView;
import com.ralsavex.zennolio.business.clue.view.HeroClueFlipperView;
import com.ralsavex.zennolio.business.clue.view.HeroCluePublishView;
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessShadowView;
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessView;
import com.ralsavex.zennolio.business.clue.view.HeroFontTextView;
import com.ralsavex.zennolio.business.clue.view.HeroRealPriceParentView;
import com.ralsavex.zennolio.business.clue.view.HeroRuleView;
import com.ralsavex.zennolio.common.view.ShortcutsView;
import com.ralsavex.zennolio.common.widget.banner.Banner;

public final class FragmentClueSellingGoodsBinding implements ViewBinding {

    /**
     * Static, so one value covers every instance and every static method here; each entry point
     * passes it to PatchProxy.proxy before running its own body, and that body runs only when the
     * returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same object as layoutRoot, because bind passes the cast root view for both
     * constructor parameters; getRoot and getRootLayout return it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Banner bannerAd;
    /**
     * Typed as a plain View, so bind accepts whatever widget carries the clue id without a cast.
     */
    @NonNull
    public final View clue;
    @NonNull
    public final HeroCardCouponView clueCoupon;
    @NonNull
    public final AppCompatImageView clueRight;
    @NonNull
    public final ShortcutsView clueSort;
    @NonNull
    public final ShortcutsView clueSortFloating;
    @NonNull
    public final HeroFontTextView clueTitle;
    @NonNull
    public final HeroClueFlipperView flipperView;
    @NonNull
    public final HeroCluePublishView goPublish;
    @NonNull
    public final TextView goPublishFloating;
    @NonNull
    public final AppCompatImageView imgQualificationCertificate;
    @NonNull
    public final LinearLayout layoutContactConsultant;
    @NonNull
    public final Space layoutPlaceholderBottom;
    /**
     * Unlike the other fields this is not found by id: it is the root view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutRootContent;
    @NonNull
    public final ConstraintLayout layoutRootFloating;
    @NonNull
    public final ConstraintLayout layoutRootPublishFloating;
    @NonNull
    public final NestedScrollView nsvRoot;
    @NonNull
    public final ConstraintLayout publish;
    @NonNull
    public final AppCompatTextView publishTime;
    @NonNull
    public final HeroClueQuickAccessView quickAccess;
    @NonNull
    public final HeroClueQuickAccessShadowView quickAccessShadow;
    @NonNull
    public final HeroRealPriceParentView record;
    @NonNull
    public final HeroRuleView rule;
    /**
     * Holds the child whose id is R.id.view, not the root passed to bind; bind keeps it in a local
     * named innerView so the parameter named view stays usable.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View viewBg;

    private FragmentClueSellingGoodsBinding(@NonNull final ConstraintLayout rootView,
                                            @NonNull final Banner bannerAd,
                                            @NonNull final View clue,
                                            @NonNull final HeroCardCouponView clueCoupon,
                                            @NonNull final AppCompatImageView clueRight,
                                            @NonNull final ShortcutsView clueSort,
                                            @NonNull final ShortcutsView clueSortFloating,
                                            @NonNull final HeroFontTextView clueTitle,
                                            @NonNull final HeroClueFlipperView flipperView,
                                            @NonNull final HeroCluePublishView goPublish,
                                            @NonNull final TextView goPublishFloating,
                                            @NonNull final AppCompatImageView imgQualificationCertificate,
                                            @NonNull final LinearLayout layoutContactConsultant,
                                            @NonNull final Space layoutPlaceholderBottom,
                                            @NonNull final ConstraintLayout layoutRoot,
                                            @NonNull final ConstraintLayout layoutRootContent,
                                            @NonNull final ConstraintLayout layoutRootFloating,
                                            @NonNull final ConstraintLayout layoutRootPublishFloating,
                                            @NonNull final NestedScrollView nsvRoot,
                                            @NonNull final ConstraintLayout publish,
                                            @NonNull final AppCompatTextView publishTime,
                                            @NonNull final HeroClueQuickAccessView quickAccess,
                                            @NonNull final HeroClueQuickAccessShadowView quickAccessShadow,
                                            @NonNull final HeroRealPriceParentView record,
                                            @NonNull final HeroRuleView rule,
                                            @NonNull final View view,
                                            @NonNull final View viewBg) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.clue = clue;
        this.clueCoupon = clueCoupon;
        this.clueRight = clueRight;
        this.clueSort = clueSort;
        this.clueSortFloating = clueSortFloating;
        this.clueTitle = clueTitle;
        this.flipperView = flipperView;
        this.goPublish = goPublish;
        this.goPublishFloating = goPublishFloating;
        this.imgQualificationCertificate = imgQualificationCertificate;
        this.layoutContactConsultant = layoutContactConsultant;
        this.layoutPlaceholderBottom = layoutPlaceholderBottom;
        this.layoutRoot = layoutRoot;
        this.layoutRootContent = layoutRootContent;
        this.layoutRootFloating = layoutRootFloating;
        this.layoutRootPublishFloating = layoutRootPublishFloating;
        this.nsvRoot = nsvRoot;
        this.publish = publish;
        this.publishTime = publishTime;
        this.quickAccess = quickAccess;
        this.quickAccessShadow = quickAccessShadow;
        this.record = record;
        this.rule = rule;
        this.view = view;
        this.viewBg = viewBg;
    }

    @NonNull
    public static FragmentClueSellingGoodsBinding bind(@NonNull final View view) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // When PatchProxy reports the call as supported, its result is cast and returned and none
        // of the lookups below run.
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 15087, new Class[]{View.class}, FragmentClueSellingGoodsBinding.class);
        if (result.isSupported) {
            return (FragmentClueSellingGoodsBinding) result.result;
        }
        // missingId always holds the id being looked up right now, and each step overwrites it
        // before searching; if lookups for banner_ad and clue succeed but clue_coupon returns
        // null, control falls out with missingId equal to R.id.clue_coupon, so the error names
        // that id.
        int missingId = R.id.banner_ad;
        // findViewById searches the given view and its descendants; a null result means the id is
        // absent, while a view of another type under that id makes the cast throw
        // ClassCastException instead of reaching the error below.
        final Banner bannerAd = (Banner) view.findViewById(missingId);
        if (bannerAd != null) {
            missingId = R.id.clue;
            final View clue = view.findViewById(missingId);
            if (clue != null) {
                missingId = R.id.clue_coupon;
                final HeroCardCouponView clueCoupon = (HeroCardCouponView) view.findViewById(missingId);
                if (clueCoupon != null) {
                    missingId = R.id.clue_right;
                    final AppCompatImageView clueRight = (AppCompatImageView) view.findViewById(missingId);
                    if (clueRight != null) {
                        missingId = R.id.clue_sort;
                        final ShortcutsView clueSort = (ShortcutsView) view.findViewById(missingId);
                        if (clueSort != null) {
                            missingId = R.id.clue_sort_floating;
                            final ShortcutsView clueSortFloating = (ShortcutsView) view.findViewById(missingId);
                            if (clueSortFloating != null) {
                                missingId = R.id.clue_title;
                                final HeroFontTextView clueTitle = (HeroFontTextView) view.findViewById(missingId);
                                if (clueTitle != null) {
                                    missingId = R.id.flipperView;
                                    final HeroClueFlipperView flipperView = (HeroClueFlipperView) view.findViewById(missingId);
                                    if (flipperView != null) {
                                        missingId = R.id.go_publish;
                                        final HeroCluePublishView goPublish = (HeroCluePublishView) view.findViewById(missingId);
                                        if (goPublish != null) {
                                            missingId = R.id.go_publish_floating;
                                            final TextView goPublishFloating = (TextView) view.findViewById(missingId);
                                            if (goPublishFloating != null) {
                                                missingId = R.id.img_qualification_certificate;
                                                final AppCompatImageView imgQualificationCertificate = (AppCompatImageView) view.findViewById(missingId);
                                                if (imgQualificationCertificate != null) {
                                                    missingId = R.id.layout_contact_consultant;
                                                    final LinearLayout layoutContactConsultant = (LinearLayout) view.findViewById(missingId);
                                                    if (layoutContactConsultant != null) {
                                                        missingId = R.id.layout_placeholder_bottom;
                                                        final Space layoutPlaceholderBottom = (Space) view.findViewById(missingId);
                                                        if (layoutPlaceholderBottom != null) {
                                                            // The root itself is cast rather than looked up, so
                                                            // missingId is not changed here; if the root is not
                                                            // a ConstraintLayout this throws ClassCastException
                                                            // and not the missing-view error.
                                                            final ConstraintLayout layoutRoot = (ConstraintLayout) view;
                                                            missingId = R.id.layout_root_content;
                                                            final ConstraintLayout layoutRootContent = (ConstraintLayout) view.findViewById(missingId);
                                                            if (layoutRootContent != null) {
                                                                missingId = R.id.layout_root_floating;
                                                                final ConstraintLayout layoutRootFloating = (ConstraintLayout) view.findViewById(missingId);
                                                                if (layoutRootFloating != null) {
                                                                    missingId = R.id.layout_root_publish_floating;
                                                                    final ConstraintLayout layoutRootPublishFloating = (ConstraintLayout) view.findViewById(missingId);
                                                                    if (layoutRootPublishFloating != null) {
                                                                        missingId = R.id.nsv_root;
                                                                        final NestedScrollView nsvRoot = (NestedScrollView) view.findViewById(missingId);
                                                                        if (nsvRoot != null) {
                                                                            missingId = R.id.publish;
                                                                            final ConstraintLayout publish = (ConstraintLayout) view.findViewById(missingId);
                                                                            if (publish != null) {
                                                                                missingId = R.id.publish_time;
                                                                                final AppCompatTextView publishTime = (AppCompatTextView) view.findViewById(missingId);
                                                                                if (publishTime != null) {
                                                                                    missingId = R.id.quick_access;
                                                                                    final HeroClueQuickAccessView quickAccess = (HeroClueQuickAccessView) view.findViewById(missingId);
                                                                                    if (quickAccess != null) {
                                                                                        missingId = R.id.quick_access_shadow;
                                                                                        final HeroClueQuickAccessShadowView quickAccessShadow = (HeroClueQuickAccessShadowView) view.findViewById(missingId);
                                                                                        if (quickAccessShadow != null) {
                                                                                            missingId = R.id.record;
                                                                                            final HeroRealPriceParentView record = (HeroRealPriceParentView) view.findViewById(missingId);
                                                                                            if (record != null) {
                                                                                                missingId = R.id.rule;
                                                                                                final HeroRuleView rule = (HeroRuleView) view.findViewById(missingId);
                                                                                                if (rule != null) {
                                                                                                    missingId = R.id.view;
                                                                                                    // Named innerView because the parameter is already
                                                                                                    // called view; it fills the field also named view.
                                                                                                    final View innerView = view.findViewById(missingId);
                                                                                                    if (innerView != null) {
                                                                                                        missingId = R.id.view_bg;
                                                                                                        final View viewBg = view.findViewById(missingId);
                                                                                                        if (viewBg != null) {
                                                                                                            // layoutRoot appears twice because the root serves
                                                                                                            // both as the private rootView and as the public
                                                                                                            // layoutRoot field.
                                                                                                            return new FragmentClueSellingGoodsBinding(layoutRoot, bannerAd, clue, clueCoupon, clueRight, clueSort, clueSortFloating, clueTitle, flipperView, goPublish, goPublishFloating, imgQualificationCertificate, layoutContactConsultant, layoutPlaceholderBottom, layoutRoot, layoutRootContent, layoutRootFloating, layoutRootPublishFloating, nsvRoot, publish, publishTime, quickAccess, quickAccessShadow, record, rule, innerView, viewBg);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id in
        // missingId into its full resource name for the message, and throws
        // Resources.NotFoundException itself if that id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentClueSellingGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // Only the delegation is patchable here; the three-argument overload still makes its own
        // PatchProxy check when it is reached.
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, patchRedirect, true, 15085, new Class[]{LayoutInflater.class}, FragmentClueSellingGoodsBinding.class);
        return result.isSupported ? (FragmentClueSellingGoodsBinding) result.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15088, new Class[0], View.class);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public static FragmentClueSellingGoodsBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                          @Nullable final ViewGroup viewGroup,
                                                          final boolean attachToParent) {
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        Object[] objArr = new Object[3];
        objArr[0] = layoutInflater;
        objArr[1] = viewGroup;
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the matching
        // type entry passed alongside it is Boolean.TYPE.
        objArr[2] = new Byte((byte) (attachToParent ? 1 : 0));
        final PatchProxyResult result = PatchProxy.proxy(objArr, null, patchRedirect, true, 15086, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentClueSellingGoodsBinding.class);
        if (result.isSupported) {
            return (FragmentClueSellingGoodsBinding) result.result;
        } else {
            // Inflating with attachToRoot false still lets the inflater build layout params from
            // viewGroup, and it returns the layout root itself; with true it would return the
            // parent, which bind could not use as the root.
            final View view = layoutInflater.inflate(R.layout.fragment_clue_selling_goods, viewGroup, false);
            // When attachToParent is true, viewGroup must be non-null, or addView throws
            // NullPointerException; when false, viewGroup may be null.
            if (attachToParent) {
                viewGroup.addView(view);
            }
            // Done after any addView, so bind sees the same tree whether or not it was attached,
            // and throws if any required child is missing.
            return bind(view);
        }
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
