/*
 * Collects typed references to the views of the fragment_selling_detail layout so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_selling_detail and pass its root to bind. bind looks up each required child by
 * ID. It throws a NullPointerException naming the first ID it cannot find; otherwise it passes
 * every view to the private constructor. Each of the three static entry points first offers its
 * call to PatchProxy through the shared static changeQuickRedirect field, and returns the proxy's
 * result instead when it reports isSupported. No field is reassigned after construction.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.CircleImageView;
import com.ralsavex.zennolio.business.selling.view.SellingBtnContainerView;
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailMemberInfoView;
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailView;
import com.ralsavex.zennolio.business.selling.view.SellingProgressView;
import com.ralsavex.zennolio.business.selling.view.SellingQuotationInProgressView;
import com.ralsavex.zennolio.business.selling.view.SellingRightBottomFloatView;
import com.ralsavex.zennolio.business.selling.view.SellingTitleExpireView;
import com.ralsavex.zennolio.common.media.view.HunterVideoView;
import com.ralsavex.zennolio.common.view.AppTipNotifyView;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

/**
 * Meets the ViewBinding contract by returning, from getRoot, the ConstraintLayout that bind
 * received as its root.
 */
public final class FragmentSellingDetailBinding implements ViewBinding {
    /**
     * Public and static, so code outside this class can assign it. Every PatchProxy.proxy call
     * below passes it, so its value at call time decides whether the three static methods run
     * their own bodies. Nothing in this class assigns it, so it keeps the default null unless set
     * elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private and reached only through getRoot. It holds the same instance as layoutRoot, because
     * bind passes one cast root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CollapsingToolbarLayout appBarCollapsing;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout bottomGuest;

    @NonNull
    public final AppCompatTextView bottomGuestStatusTv;

    @NonNull
    public final ImageView btnFullscreen;

    @NonNull
    public final ImageView btnMute;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final FrameLayout chatRoot;

    @NonNull
    public final NestedScrollView chatRootEmpty;

    @NonNull
    public final SellingClueDetailView clueDetail;

    @NonNull
    public final SellingClueDetailMemberInfoView clueDetailGuest;

    @NonNull
    public final LinearLayoutCompat collapsedAction;

    /**
     * A ConstraintLayout Group. Changing its visibility applies that visibility to the views it
     * references in the layout, so callers toggle those views through this one handle.
     */
    @NonNull
    public final Group collapsedActionGroup;

    @NonNull
    public final View collapsedActionLine;

    @NonNull
    public final ConstraintLayout collapsedChat;

    @NonNull
    public final TextView collapsedChatTitle;

    @NonNull
    public final ConstraintLayout collapsedDetail;

    @NonNull
    public final ConstraintLayout collapsedExDetail;

    @NonNull
    public final ZZSimpleDraweeView collapsedImg;

    @NonNull
    public final TextView collapsedPrice;

    @NonNull
    public final ConstraintLayout collapsedRoot;

    @NonNull
    public final TextView collapsedTitle;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final SellingQuotationInProgressView headerQuotation;

    @NonNull
    public final ConstraintLayout headerRoot;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout imgIndicator;

    @NonNull
    public final AppCompatImageView imgSellingReport;

    @NonNull
    public final ViewPager2 imgVp;

    @NonNull
    public final CircleImageView ivState;

    /**
     * Not found by an ID lookup. bind casts the root view itself into this field, so it is the
     * same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final FrameLayout layoutRootChatMessageHistory;

    @NonNull
    public final View loading;

    @NonNull
    public final SellingProgressView progressRootNew;

    @NonNull
    public final RecyclerView reshootRecyclerView;

    /**
     * rightBottom and rightTop share the SellingRightBottomFloatView class and differ only in the
     * ID they were found under.
     */
    @NonNull
    public final SellingRightBottomFloatView rightBottom;

    @NonNull
    public final SellingRightBottomFloatView rightTop;

    @NonNull
    public final SellingBtnContainerView sellingBtnLeft;

    @NonNull
    public final SellingBtnContainerView sellingBtnRight;

    @NonNull
    public final AppTipNotifyView tipView;

    @NonNull
    public final HeroTextView tvDesc;

    @NonNull
    public final HeroTextView tvLocation;

    @NonNull
    public final HeroTextView tvPublishTime;

    @NonNull
    public final TextView tvSellingStatement;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SellingTitleExpireView tvTitleTime;

    @NonNull
    public final ConstraintLayout videoContainer;

    @NonNull
    public final HunterVideoView videoView;

    @NonNull
    public final AppCompatImageView videoViewCover;

    @NonNull
    public final View viewBg;

    private FragmentSellingDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CollapsingToolbarLayout appBarCollapsing, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout bottomGuest, @NonNull AppCompatTextView bottomGuestStatusTv,
            @NonNull ImageView btnFullscreen, @NonNull ImageView btnMute, @NonNull ImageView btnPlayPause,
            @NonNull FrameLayout chatRoot, @NonNull NestedScrollView chatRootEmpty,
            @NonNull SellingClueDetailView clueDetail, @NonNull SellingClueDetailMemberInfoView clueDetailGuest,
            @NonNull LinearLayoutCompat collapsedAction, @NonNull Group collapsedActionGroup,
            @NonNull View collapsedActionLine, @NonNull ConstraintLayout collapsedChat,
            @NonNull TextView collapsedChatTitle, @NonNull ConstraintLayout collapsedDetail,
            @NonNull ConstraintLayout collapsedExDetail, @NonNull ZZSimpleDraweeView collapsedImg,
            @NonNull TextView collapsedPrice, @NonNull ConstraintLayout collapsedRoot, @NonNull TextView collapsedTitle,
            @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout headerLayout,
            @NonNull SellingQuotationInProgressView headerQuotation, @NonNull ConstraintLayout headerRoot,
            @NonNull ImageView imgBack, @NonNull LinearLayout imgIndicator,
            @NonNull AppCompatImageView imgSellingReport, @NonNull ViewPager2 imgVp, @NonNull CircleImageView ivState,
            @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout layoutRootChatMessageHistory,
            @NonNull View loading, @NonNull SellingProgressView progressRootNew,
            @NonNull RecyclerView reshootRecyclerView, @NonNull SellingRightBottomFloatView rightBottom,
            @NonNull SellingRightBottomFloatView rightTop, @NonNull SellingBtnContainerView sellingBtnLeft,
            @NonNull SellingBtnContainerView sellingBtnRight, @NonNull AppTipNotifyView tipView,
            @NonNull HeroTextView tvDesc, @NonNull HeroTextView tvLocation, @NonNull HeroTextView tvPublishTime,
            @NonNull TextView tvSellingStatement, @NonNull TextView tvTitle,
            @NonNull SellingTitleExpireView tvTitleTime, @NonNull ConstraintLayout videoContainer,
            @NonNull HunterVideoView videoView, @NonNull AppCompatImageView videoViewCover, @NonNull View viewBg) {
        this.rootView = rootView;
        this.appBarCollapsing = appBarCollapsing;
        this.appBarLayout = appBarLayout;
        this.bottomGuest = bottomGuest;
        this.bottomGuestStatusTv = bottomGuestStatusTv;
        this.btnFullscreen = btnFullscreen;
        this.btnMute = btnMute;
        this.btnPlayPause = btnPlayPause;
        this.chatRoot = chatRoot;
        this.chatRootEmpty = chatRootEmpty;
        this.clueDetail = clueDetail;
        this.clueDetailGuest = clueDetailGuest;
        this.collapsedAction = collapsedAction;
        this.collapsedActionGroup = collapsedActionGroup;
        this.collapsedActionLine = collapsedActionLine;
        this.collapsedChat = collapsedChat;
        this.collapsedChatTitle = collapsedChatTitle;
        this.collapsedDetail = collapsedDetail;
        this.collapsedExDetail = collapsedExDetail;
        this.collapsedImg = collapsedImg;
        this.collapsedPrice = collapsedPrice;
        this.collapsedRoot = collapsedRoot;
        this.collapsedTitle = collapsedTitle;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.headerQuotation = headerQuotation;
        this.headerRoot = headerRoot;
        this.imgBack = imgBack;
        this.imgIndicator = imgIndicator;
        this.imgSellingReport = imgSellingReport;
        this.imgVp = imgVp;
        this.ivState = ivState;
        this.layoutRoot = layoutRoot;
        this.layoutRootChatMessageHistory = layoutRootChatMessageHistory;
        this.loading = loading;
        this.progressRootNew = progressRootNew;
        this.reshootRecyclerView = reshootRecyclerView;
        this.rightBottom = rightBottom;
        this.rightTop = rightTop;
        this.sellingBtnLeft = sellingBtnLeft;
        this.sellingBtnRight = sellingBtnRight;
        this.tipView = tipView;
        this.tvDesc = tvDesc;
        this.tvLocation = tvLocation;
        this.tvPublishTime = tvPublishTime;
        this.tvSellingStatement = tvSellingStatement;
        this.tvTitle = tvTitle;
        this.tvTitleTime = tvTitleTime;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
        this.videoViewCover = videoViewCover;
        this.viewBg = viewBg;
    }

    /**
     * Returns the root passed to the constructor, which is also the object in the public
     * layoutRoot field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the root is inflated without layout params from any
     * parent. The patch check runs here and again in the three-argument overload and in bind, so
     * each step can be replaced on its own.
     */
    @NonNull
    public static FragmentSellingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15301,
                new Class[]{LayoutInflater.class}, FragmentSellingDetailBinding.class);
        // When a patch handles the call, its result is cast and returned as is, and no inflation
        // takes place.
        if (result.isSupported) {
            return (FragmentSellingDetailBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSellingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 for true or 0 for false, so it fits the Object
        // array passed to the proxy alongside its Class signature.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15302,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentSellingDetailBinding.class);
        if (result.isSupported) {
            return (FragmentSellingDetailBinding) result.result;
        }
        // Inflating with attachToRoot false while still passing parent lets the inflater build
        // layout params from parent. Attaching by hand below means bind always receives the
        // inflated root itself, rather than the parent that LayoutInflater returns when it
        // attaches.
        View root = inflater.inflate(R.layout.fragment_selling_detail, parent, false);
        // If attachToParent is true while parent is null, parent.addView throws a
        // NullPointerException, so callers must supply a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy contains every required ID. rootView itself must be a
     * ConstraintLayout, or the casts for layoutRoot and the constructor argument throw
     * ClassCastException.
     */
    @NonNull
    public static FragmentSellingDetailBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15303,
                new Class[]{View.class}, FragmentSellingDetailBinding.class);
        if (result.isSupported) {
            return (FragmentSellingDetailBinding) result.result;
        }
        // Declared outside the labeled block so that after any break it still holds the ID whose
        // lookup failed, which the error path below turns into a resource name.
        int id;
        // The labeled block gives all missing-view cases a single exit. Any failed lookup breaks
        // out to the throw after the block, and only a pass through every check reaches the return
        // inside it.
        missingId: {
            // Each step assigns id before searching. For example, a null result for R.id.btn_mute
            // leaves id equal to R.id.btn_mute when control leaves the block. findViewById checks
            // rootView and its descendants. A view found under an ID but of another class fails
            // with ClassCastException at the assignment, not with the NullPointerException below.
            id = R.id.app_bar_collapsing;
            CollapsingToolbarLayout appBarCollapsing = rootView.findViewById(id);
            if (appBarCollapsing == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first failure. When several views
            // are absent, only the earliest one in the sequence is reported.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_guest;
            ConstraintLayout bottomGuest = rootView.findViewById(id);
            if (bottomGuest == null) {
                break missingId;
            }

            id = R.id.bottom_guest_status_tv;
            AppCompatTextView bottomGuestStatusTv = rootView.findViewById(id);
            if (bottomGuestStatusTv == null) {
                break missingId;
            }

            id = R.id.btn_fullscreen;
            ImageView btnFullscreen = rootView.findViewById(id);
            if (btnFullscreen == null) {
                break missingId;
            }

            id = R.id.btn_mute;
            ImageView btnMute = rootView.findViewById(id);
            if (btnMute == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            ImageView btnPlayPause = rootView.findViewById(id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.chat_root;
            FrameLayout chatRoot = rootView.findViewById(id);
            if (chatRoot == null) {
                break missingId;
            }

            id = R.id.chat_root_empty;
            NestedScrollView chatRootEmpty = rootView.findViewById(id);
            if (chatRootEmpty == null) {
                break missingId;
            }

            // clueDetail and clueDetailGuest are different view classes under separate IDs, so
            // each must exist independently in the layout.
            id = R.id.clue_detail;
            SellingClueDetailView clueDetail = rootView.findViewById(id);
            if (clueDetail == null) {
                break missingId;
            }

            id = R.id.clue_detail_guest;
            SellingClueDetailMemberInfoView clueDetailGuest = rootView.findViewById(id);
            if (clueDetailGuest == null) {
                break missingId;
            }

            id = R.id.collapsed_action;
            LinearLayoutCompat collapsedAction = rootView.findViewById(id);
            if (collapsedAction == null) {
                break missingId;
            }

            id = R.id.collapsed_action_group;
            Group collapsedActionGroup = rootView.findViewById(id);
            if (collapsedActionGroup == null) {
                break missingId;
            }

            id = R.id.collapsed_action_line;
            View collapsedActionLine = rootView.findViewById(id);
            if (collapsedActionLine == null) {
                break missingId;
            }

            id = R.id.collapsed_chat;
            ConstraintLayout collapsedChat = rootView.findViewById(id);
            if (collapsedChat == null) {
                break missingId;
            }

            id = R.id.collapsed_chat_title;
            TextView collapsedChatTitle = rootView.findViewById(id);
            if (collapsedChatTitle == null) {
                break missingId;
            }

            id = R.id.collapsed_detail;
            ConstraintLayout collapsedDetail = rootView.findViewById(id);
            if (collapsedDetail == null) {
                break missingId;
            }

            id = R.id.collapsed_ex_detail;
            ConstraintLayout collapsedExDetail = rootView.findViewById(id);
            if (collapsedExDetail == null) {
                break missingId;
            }

            id = R.id.collapsed_img;
            ZZSimpleDraweeView collapsedImg = rootView.findViewById(id);
            if (collapsedImg == null) {
                break missingId;
            }

            id = R.id.collapsed_price;
            TextView collapsedPrice = rootView.findViewById(id);
            if (collapsedPrice == null) {
                break missingId;
            }

            id = R.id.collapsed_root;
            ConstraintLayout collapsedRoot = rootView.findViewById(id);
            if (collapsedRoot == null) {
                break missingId;
            }

            id = R.id.collapsed_title;
            TextView collapsedTitle = rootView.findViewById(id);
            if (collapsedTitle == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = rootView.findViewById(id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_quotation;
            SellingQuotationInProgressView headerQuotation = rootView.findViewById(id);
            if (headerQuotation == null) {
                break missingId;
            }

            id = R.id.header_root;
            ConstraintLayout headerRoot = rootView.findViewById(id);
            if (headerRoot == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_indicator;
            LinearLayout imgIndicator = rootView.findViewById(id);
            if (imgIndicator == null) {
                break missingId;
            }

            id = R.id.img_selling_report;
            AppCompatImageView imgSellingReport = rootView.findViewById(id);
            if (imgSellingReport == null) {
                break missingId;
            }

            // Like every lookup here, this only confirms that the view exists; any adapter or
            // content for it is left to callers.
            id = R.id.img_vp;
            ViewPager2 imgVp = rootView.findViewById(id);
            if (imgVp == null) {
                break missingId;
            }

            id = R.id.iv_state;
            CircleImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            // No lookup and no null check are done here because rootView is non-null by contract.
            // This cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_root_chat_message_history;
            FrameLayout layoutRootChatMessageHistory = rootView.findViewById(id);
            if (layoutRootChatMessageHistory == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress_root_new;
            SellingProgressView progressRootNew = rootView.findViewById(id);
            if (progressRootNew == null) {
                break missingId;
            }

            id = R.id.reshoot_recycler_view;
            RecyclerView reshootRecyclerView = rootView.findViewById(id);
            if (reshootRecyclerView == null) {
                break missingId;
            }

            // rightBottom and rightTop are both SellingRightBottomFloatView, so exchanging their
            // IDs would compile and silently swap the two views.
            id = R.id.right_bottom;
            SellingRightBottomFloatView rightBottom = rootView.findViewById(id);
            if (rightBottom == null) {
                break missingId;
            }

            id = R.id.right_top;
            SellingRightBottomFloatView rightTop = rootView.findViewById(id);
            if (rightTop == null) {
                break missingId;
            }

            // The same holds for sellingBtnLeft and sellingBtnRight, which share
            // SellingBtnContainerView and differ only by ID.
            id = R.id.selling_btn_left;
            SellingBtnContainerView sellingBtnLeft = rootView.findViewById(id);
            if (sellingBtnLeft == null) {
                break missingId;
            }

            id = R.id.selling_btn_right;
            SellingBtnContainerView sellingBtnRight = rootView.findViewById(id);
            if (sellingBtnRight == null) {
                break missingId;
            }

            id = R.id.tip_view;
            AppTipNotifyView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            // tvDesc, tvLocation and tvPublishTime all resolve to HeroTextView, so a wrong ID
            // among them shows up only at runtime as the wrong text, not as an error.
            id = R.id.tv_desc;
            HeroTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_location;
            HeroTextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_publish_time;
            HeroTextView tvPublishTime = rootView.findViewById(id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tv_selling_statement;
            TextView tvSellingStatement = rootView.findViewById(id);
            if (tvSellingStatement == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            SellingTitleExpireView tvTitleTime = rootView.findViewById(id);
            if (tvTitleTime == null) {
                break missingId;
            }

            // videoContainer, videoView and videoViewCover are looked up separately. A layout that
            // nests videoView inside videoContainer still needs every ID to be present.
            id = R.id.video_container;
            ConstraintLayout videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_view;
            HunterVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.video_view_cover;
            AppCompatImageView videoViewCover = rootView.findViewById(id);
            if (videoViewCover == null) {
                break missingId;
            }

            // This is the last required ID. Passing this check means every lookup succeeded and
            // control falls through to the constructor call.
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast root is handed over twice in
            // effect, once as rootView and once as layoutRoot. Arguments must stay in the
            // constructor's parameter order.
            return new FragmentSellingDetailBinding((ConstraintLayout) rootView, appBarCollapsing, appBarLayout,
                    bottomGuest, bottomGuestStatusTv, btnFullscreen, btnMute, btnPlayPause, chatRoot, chatRootEmpty,
                    clueDetail, clueDetailGuest, collapsedAction, collapsedActionGroup, collapsedActionLine,
                    collapsedChat, collapsedChatTitle, collapsedDetail, collapsedExDetail, collapsedImg, collapsedPrice,
                    collapsedRoot, collapsedTitle, coordinator, headerLayout, headerQuotation, headerRoot, imgBack,
                    imgIndicator, imgSellingReport, imgVp, ivState, layoutRoot, layoutRootChatMessageHistory, loading,
                    progressRootNew, reshootRecyclerView, rightBottom, rightTop, sellingBtnLeft, sellingBtnRight,
                    tipView, tvDesc, tvLocation, tvPublishTime, tvSellingStatement, tvTitle, tvTitleTime,
                    videoContainer, videoView, videoViewCover, viewBg);
        }
        // Converts the failed ID into its full resource name, ending for example in id/btn_mute
        // for the case traced above. If the ID has no resource name, getResourceName throws
        // Resources.NotFoundException, which then replaces the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull return contract. The message names only the first
        // missing view, since the checks stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
