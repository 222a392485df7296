/*
 * Builds and holds typed references to the views of the fragment_mine layout so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an existing root view straight to bind.
 * bind looks up every required child by id in a fixed order, wraps the four included sub-layouts
 * in their own binding classes, and hands all results to the private constructor, so an instance
 * exists only once every view was found. Each public entry point first asks PatchProxy.proxy,
 * keyed by the shared static changeQuickRedirect, whether it supplies the result, and returns that
 * result instead of running the body when it does.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.MineTabLayout;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

/**
 * 带增强代理的viewbinding
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Shared by every instance and by the static methods; whatever it holds at call time is what
     * each entry point passes to PatchProxy.proxy. It is public and non-final, so it can be
     * assigned from outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout root, typed as FrameLayout because bind casts the view it receives to that class;
     * exposed through getRoot and getRoot_2.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ZZSimpleDraweeView banner;

    @NonNull
    public final AppCompatImageView bannerCover;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FrameLayout fmContentContainer;

    @NonNull
    public final FrameLayout fmPersonalInfo;

    @NonNull
    public final ConstraintLayout fmTitle;

    /**
     * Not the raw view: a LayoutErrorBinding created in bind from the view whose id is
     * layout_error, so children of that included layout are reached through it.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;

    @NonNull
    public final FrameLayout layoutFloatingRoot;

    @NonNull
    public final LinearLayout llyAttention;

    @NonNull
    public final ConstraintLayout llyMineParent;

    @NonNull
    public final LinearLayout llyOrder;

    @NonNull
    public final LinearLayout llyShare;

    @NonNull
    public final LinearLayout llyUnVip;

    /**
     * Likewise a nested binding, LayoutMineTitleBinding, built from the view with id mine_title.
     */
    @NonNull
    public final LayoutMineTitleBinding mineTitle;

    @NonNull
    public final PromotionalImageView promotionalActivityImg;

    @NonNull
    public final LinearLayout rlShare;

    @NonNull
    public final MineTabLayout tlTab;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final ViewPager2 vpPager;

    /**
     * Looked up after vpPager; whether it was found also decides whether bind searches for
     * layout_bottom at all.
     */
    @NonNull
    public final CoordinatorLayout contentView;

    /**
     * A LayoutMineBottomBinding built from layout_bottom, which bind only searches for when
     * content_view was found.
     */
    @NonNull
    public final LayoutMineBottomBinding layoutBottom;

    /**
     * Built from layout_state, which is searched only after layout_bottom was found; a non-null
     * layout_state is the last check before an instance is created.
     */
    @NonNull
    public final LayoutMineStateBinding layoutState;

    /**
     * Private, so instances come only from bind, which makes sure every argument is non-null as
     * the annotations state. Arguments are passed by position, so swapping two of the same type,
     * such as the several LinearLayout or TextView parameters, would still compile but bind the
     * wrong view.
     */
    private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ZZSimpleDraweeView banner, @NonNull AppCompatImageView bannerCover,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull FrameLayout fmContentContainer, @NonNull FrameLayout fmPersonalInfo,
            @NonNull ConstraintLayout fmTitle, @NonNull LayoutErrorBinding layoutError,
            @NonNull FrameLayout layoutFloatingRoot, @NonNull LinearLayout llyAttention,
            @NonNull ConstraintLayout llyMineParent, @NonNull LinearLayout llyOrder,
            @NonNull LinearLayout llyShare, @NonNull LinearLayout llyUnVip,
            @NonNull LayoutMineTitleBinding mineTitle,
            @NonNull PromotionalImageView promotionalActivityImg, @NonNull LinearLayout rlShare,
            @NonNull MineTabLayout tlTab, @NonNull TextView tvAttention, @NonNull TextView tvChat,
            @NonNull TextView tvOrder, @NonNull TextView tvShare, @NonNull ViewPager2 vpPager,
            @NonNull CoordinatorLayout contentView, @NonNull LayoutMineBottomBinding layoutBottom,
            @NonNull LayoutMineStateBinding layoutState) {
        // Plain assignments with no copying or checks; the fields point at live views inside the
        // root's hierarchy.
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.bannerCover = bannerCover;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.fmContentContainer = fmContentContainer;
        this.fmPersonalInfo = fmPersonalInfo;
        this.fmTitle = fmTitle;
        this.layoutError = layoutError;
        this.layoutFloatingRoot = layoutFloatingRoot;
        this.llyAttention = llyAttention;
        this.llyMineParent = llyMineParent;
        this.llyOrder = llyOrder;
        this.llyShare = llyShare;
        this.llyUnVip = llyUnVip;
        this.mineTitle = mineTitle;
        this.promotionalActivityImg = promotionalActivityImg;
        this.rlShare = rlShare;
        this.tlTab = tlTab;
        this.tvAttention = tvAttention;
        this.tvChat = tvChat;
        this.tvOrder = tvOrder;
        this.tvShare = tvShare;
        this.vpPager = vpPager;
        this.contentView = contentView;
        this.layoutBottom = layoutBottom;
        this.layoutState = layoutState;
    }

    /**
     * Meets the ViewBinding contract with a View return type. The work goes to getRoot_2 unless
     * PatchProxy reports a supported result, which is then cast to View and returned.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Passes an empty argument array, this instance as target and false, where the static
        // methods below pass a null target and true, plus a numeric key, no parameter types and
        // View as the return type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15228, new Class[0], View.class);
        // When isSupported is false the normal body runs; the cast on proxy.result relies on the
        // supplier having returned a View.
        if (proxy.isSupported) {
            return (View)proxy.result;
        }
        return getRoot_2();
    }

    /**
     * Returns the same root as getRoot, but with the narrower FrameLayout type and without
     * consulting PatchProxy.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and no attachment, so the new root gets no
     * layout params from a parent.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // The single argument is boxed into the array; the null target and true flag match the
        // other static entry points.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15225, new Class[]{LayoutInflater.class}, FragmentMineBinding.class);
        if (proxy.isSupported) {
            return (FragmentMineBinding)proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0, while the declared parameter type stays
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15226, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentMineBinding.class);
        if (proxy.isSupported) {
            return (FragmentMineBinding)proxy.result;
        }
        // The attach flag given to the inflater is always false, so parent is used only to build
        // layout params. For example, inflate(inf, container, true) inflates with the container's
        // params, and the addView below then puts the root into the container.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; the caller must then supply a non-null
            // parent.
            parent.addView(root);
        }
        // Binding happens after any attachment, so the returned object refers to the same views
        // that are now children of parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated hierarchy whose root must be a FrameLayout. If any
     * required child is absent it throws a NullPointerException naming that id rather than
     * returning a partial binding.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // If PatchProxy supplies a result, no lookup is done at all.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15227, new Class[]{View.class}, FragmentMineBinding.class);
        if (proxy.isSupported) {
            return (FragmentMineBinding)proxy.result;
        }
        // Holds the id being searched at each step; when a lookup fails, this is the id the error
        // reports.
        int id;
        // Each nested if falls out of this block on its first null, which skips the return and
        // reaches the throw. For example, if app_bar and banner are present but banner_cover is
        // not, id is left at banner_cover and the message names it.
        missingId: {
            // Each id is set just before its lookup, in the order the views are checked, so the
            // first missing view in this order is the one reported, even if later ones are missing
            // too.
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
            if (appBar != null) {
                id = R.id.banner;
                ZZSimpleDraweeView banner = rootView.findViewById(R.id.banner);
                if (banner != null) {
                    id = R.id.banner_cover;
                    AppCompatImageView bannerCover = rootView.findViewById(R.id.banner_cover);
                    if (bannerCover != null) {
                        id = R.id.collapsing_toolbar_layout;
                        CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar_layout);
                        if (collapsingToolbarLayout != null) {
                            id = R.id.fm_content_container;
                            FrameLayout fmContentContainer = rootView.findViewById(R.id.fm_content_container);
                            if (fmContentContainer != null) {
                                id = R.id.fm_personal_info;
                                FrameLayout fmPersonalInfo = rootView.findViewById(R.id.fm_personal_info);
                                if (fmPersonalInfo != null) {
                                    id = R.id.fm_title;
                                    ConstraintLayout fmTitle = rootView.findViewById(R.id.fm_title);
                                    if (fmTitle != null) {
                                        id = R.id.layout_error;
                                        // Fetched as a plain View because it is wrapped right away
                                        // in its own binding class.
                                        View layoutError = rootView.findViewById(R.id.layout_error);
                                        if (layoutError != null) {
                                            // The nested binding is created as soon as its view is
                                            // found, before the later lookups run; if a later view
                                            // turns out to be missing, this object is simply
                                            // dropped.
                                            LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);
                                            id = R.id.layout_floating_root;
                                            FrameLayout layoutFloatingRoot = rootView.findViewById(R.id.layout_floating_root);
                                            if (layoutFloatingRoot != null) {
                                                id = R.id.lly_attention;
                                                LinearLayout llyAttention = rootView.findViewById(R.id.lly_attention);
                                                if (llyAttention != null) {
                                                    id = R.id.lly_mine_parent;
                                                    ConstraintLayout llyMineParent = rootView.findViewById(R.id.lly_mine_parent);
                                                    if (llyMineParent != null) {
                                                        id = R.id.lly_order;
                                                        LinearLayout llyOrder = rootView.findViewById(R.id.lly_order);
                                                        if (llyOrder != null) {
                                                            id = R.id.lly_share;
                                                            LinearLayout llyShare = rootView.findViewById(R.id.lly_share);
                                                            if (llyShare != null) {
                                                                id = R.id.lly_un_vip;
                                                                LinearLayout llyUnVip = rootView.findViewById(R.id.lly_un_vip);
                                                                if (llyUnVip != null) {
                                                                    id = R.id.mine_title;
                                                                    View mineTitle = rootView.findViewById(R.id.mine_title);
                                                                    if (mineTitle != null) {
                                                                        // Same pattern as layout_error: the found view is
                                                                        // wrapped immediately.
                                                                        LayoutMineTitleBinding binding_mineTitle = LayoutMineTitleBinding.bind(mineTitle);
                                                                        id = R.id.promotional_activity_img;
                                                                        PromotionalImageView promotionalActivityImg = rootView.findViewById(R.id.promotional_activity_img);
                                                                        if (promotionalActivityImg != null) {
                                                                            id = R.id.rl_share;
                                                                            LinearLayout rlShare = rootView.findViewById(R.id.rl_share);
                                                                            if (rlShare != null) {
                                                                                id = R.id.tlTab;
                                                                                MineTabLayout tlTab = rootView.findViewById(R.id.tlTab);
                                                                                if (tlTab != null) {
                                                                                    id = R.id.tv_attention;
                                                                                    TextView tvAttention = rootView.findViewById(R.id.tv_attention);
                                                                                    if (tvAttention != null) {
                                                                                        id = R.id.tv_chat;
                                                                                        TextView tvChat = rootView.findViewById(R.id.tv_chat);
                                                                                        if (tvChat != null) {
                                                                                            id = R.id.tv_order;
                                                                                            TextView tvOrder = rootView.findViewById(R.id.tv_order);
                                                                                            if (tvOrder != null) {
                                                                                                id = R.id.tv_share;
                                                                                                TextView tvShare = rootView.findViewById(R.id.tv_share);
                                                                                                if (tvShare != null) {
                                                                                                    id = R.id.vpPager;
                                                                                                    ViewPager2 vpPager = rootView.findViewById(R.id.vpPager);
                                                                                                    if (vpPager != null) {
                                                                                                        // From here on, the last three checks are chained
                                                                                                        // with conditional expressions instead of nested
                                                                                                        // ifs.
                                                                                                        id = R.id.content_view;
                                                                                                        CoordinatorLayout contentView = rootView.findViewById(R.id.content_view);
                                                                                                        // id moves on to layout_bottom only when
                                                                                                        // content_view was found; otherwise it stays at
                                                                                                        // content_view, so the error names that view.
                                                                                                        id = contentView == null ? id : R.id.layout_bottom;
                                                                                                        // layout_bottom is looked up only when content_view
                                                                                                        // exists; otherwise null carries the failure
                                                                                                        // forward.
                                                                                                        View layoutBottom = contentView == null ? null : rootView.findViewById(R.id.layout_bottom);
                                                                                                        // Same pattern: if layout_bottom was missing, id
                                                                                                        // stays at layout_bottom.
                                                                                                        id = layoutBottom == null ? id : R.id.layout_state;
                                                                                                        // Null whenever either earlier view was missing, so
                                                                                                        // the single check below covers all three lookups.
                                                                                                        View layoutState = layoutBottom == null ? null : rootView.findViewById(R.id.layout_state);
                                                                                                        // For example, with content_view present and
                                                                                                        // layout_bottom absent, id ends at layout_bottom,
                                                                                                        // layoutState is null, and control drops to the
                                                                                                        // throw, which names layout_bottom.
                                                                                                        if (layoutState != null) {
                                                                                                        // The cast of the root throws ClassCastException if
                                                                                                        // the layout root is of another type. The bottom and
                                                                                                        // state bindings are created only here, after every
                                                                                                        // check has passed.
                                                                                                        return new FragmentMineBinding((FrameLayout) rootView, appBar, banner, bannerCover, collapsingToolbarLayout, fmContentContainer, fmPersonalInfo, fmTitle, binding_layoutError, layoutFloatingRoot, llyAttention, llyMineParent, llyOrder, llyShare, llyUnVip, binding_mineTitle, promotionalActivityImg, rlShare, tlTab, tvAttention, tvChat, tvOrder, tvShare, vpPager, contentView, LayoutMineBottomBinding.bind(layoutBottom), LayoutMineStateBinding.bind(layoutState));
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
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced; it signals that
        // the layout lacks the required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
