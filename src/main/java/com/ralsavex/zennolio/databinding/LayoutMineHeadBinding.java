/*
 * Binds the children of the layout_mine_head layout to typed fields so that callers can reach each
 * view without repeated lookups. Both inflate overloads funnel into the three-argument one. That
 * overload inflates the layout and hands its root to bind, which resolves every child by id, stops
 * at the first one absent and passes all of them to the private constructor. Each method except
 * getRoot_2 first offers the call to PatchProxy through the shared static changeQuickRedirect. It
 * runs its own body only when the returned result reports the call unsupported.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.clue.view.HeroMineRankView;
import com.ralsavex.zennolio.business.publish.widget.FlowLayout;
import com.ralsavex.zennolio.business.mine.view.HeroEditInfo;
import com.ralsavex.zennolio.business.mine.view.HeroExpandView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;
import com.ralsavex.zennolio.business.mine.view.DanmakuView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutMineHeadBinding implements ViewBinding {
    /**
     * Shared by every instance and by the static methods. It is passed to each PatchProxy.proxy
     * call here, so one assignment affects getRoot, both inflate overloads and bind at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot and getRoot_2. bind sets it to the same object as flHead.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeroExpandView clExpand;

    @NonNull
    public final DanmakuView danmakuView;

    @NonNull
    public final HeroEditInfo editInfoNotify;

    /**
     * Not found by id. bind casts the root view itself into this field, so it always refers to the
     * same object as rootView.
     */
    @NonNull
    public final ConstraintLayout flHead;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final HeroMineRankView heroMineTag;

    @NonNull
    public final HeroUserAgeView iconUserAge;

    @NonNull
    public final ImageView imgAiEntrance;

    @NonNull
    public final HTSimpleDraweeView ivHeadBottom;

    @NonNull
    public final ImageView layoutSameCity;

    @NonNull
    public final LinearLayout layoutUserInfo;

    @NonNull
    public final LinearLayout llyBusiness;

    @NonNull
    public final FlowLayout llyContainer;

    @NonNull
    public final LinearLayout llyInfo;

    @NonNull
    public final HeroEditInfo llyMineEdit;

    @NonNull
    public final LinearLayout platFormCzertifiedLabels;

    @NonNull
    public final FrameLayout rlHead;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMainBusiness;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvReliable;

    @NonNull
    public final TextView tvTagManager;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final AppCompatImageView zzLevel;

    @NonNull
    public final ZZSimpleDraweeView zzUserHeader;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor only stores the references and validates nothing itself.
     */
    private LayoutMineHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeroExpandView clExpand, @NonNull DanmakuView danmakuView,
            @NonNull HeroEditInfo editInfoNotify, @NonNull ConstraintLayout flHead,
            @NonNull FlexboxLayout flexboxLayout, @NonNull HeroMineRankView heroMineTag,
            @NonNull HeroUserAgeView iconUserAge, @NonNull ImageView imgAiEntrance,
            @NonNull HTSimpleDraweeView ivHeadBottom, @NonNull ImageView layoutSameCity,
            @NonNull LinearLayout layoutUserInfo, @NonNull LinearLayout llyBusiness,
            @NonNull FlowLayout llyContainer, @NonNull LinearLayout llyInfo,
            @NonNull HeroEditInfo llyMineEdit, @NonNull LinearLayout platFormCzertifiedLabels,
            @NonNull FrameLayout rlHead, @NonNull TextView tvInfo, @NonNull TextView tvMainBusiness,
            @NonNull TextView tvNo, @NonNull TextView tvReliable, @NonNull TextView tvTagManager,
            @NonNull TextView tvUserName, @NonNull AppCompatImageView zzLevel,
            @NonNull ZZSimpleDraweeView zzUserHeader) {
        this.rootView = rootView;
        this.clExpand = clExpand;
        this.danmakuView = danmakuView;
        this.editInfoNotify = editInfoNotify;
        this.flHead = flHead;
        this.flexboxLayout = flexboxLayout;
        this.heroMineTag = heroMineTag;
        this.iconUserAge = iconUserAge;
        this.imgAiEntrance = imgAiEntrance;
        this.ivHeadBottom = ivHeadBottom;
        this.layoutSameCity = layoutSameCity;
        this.layoutUserInfo = layoutUserInfo;
        this.llyBusiness = llyBusiness;
        this.llyContainer = llyContainer;
        this.llyInfo = llyInfo;
        this.llyMineEdit = llyMineEdit;
        this.platFormCzertifiedLabels = platFormCzertifiedLabels;
        this.rlHead = rlHead;
        this.tvInfo = tvInfo;
        this.tvMainBusiness = tvMainBusiness;
        this.tvNo = tvNo;
        this.tvReliable = tvReliable;
        this.tvTagManager = tvTagManager;
        this.tvUserName = tvUserName;
        this.zzLevel = zzLevel;
        this.zzUserHeader = zzUserHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Passes this and false, where the static methods below pass null and true. The empty
        // Object and Class arrays match a method with no parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16069,
                new Class[0], View.class);
        // When the redirect handles the call, its result is returned and getRoot_2 is skipped.
        if (result.isSupported) {
            return (View) result.result;
        }
        // Delegates so that the interface method and the typed accessor share one body.
        return getRoot_2();
    }

    /**
     * Typed variant for callers that need ConstraintLayout methods. Unlike getRoot, it takes no
     * detour through PatchProxy.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16066,
                new Class[]{LayoutInflater.class}, LayoutMineHeadBinding.class);
        if (result.isSupported) {
            return (LayoutMineHeadBinding) result.result;
        }
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied until it is added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while boolean.class in
        // the type array records the declared parameter type.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 16067,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMineHeadBinding.class);
        if (result.isSupported) {
            return (LayoutMineHeadBinding) result.result;
        }
        // Inflates with attachToRoot false even when attaching. The parent still supplies layout
        // params for the root, and inflate then returns the layout's root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.layout_mine_head, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id in lookup order. For example, if
     * cl_expand and danmaku_view are found but editInfoNotify is not, id still holds
     * R.id.editInfoNotify at the break and the message names that resource. A root that is not a
     * ConstraintLayout fails with ClassCastException instead, once the first three lookups
     * succeed.
     */
    @NonNull
    public static LayoutMineHeadBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16068,
                new Class[]{View.class}, LayoutMineHeadBinding.class);
        if (result.isSupported) {
            return (LayoutMineHeadBinding) result.result;
        }
        // Always holds the id of the latest lookup, so after a break it identifies the view that
        // was missing.
        int id;
        // Labeled block: any break jumps past the return to the error path below, and reaching the
        // return means every required view was found.
        missingId: {
            id = R.id.cl_expand;
            // findViewById searches the whole subtree, including rootView itself, so how deeply a
            // child is nested does not matter.
            HeroExpandView clExpand = rootView.findViewById(id);
            if (clExpand == null) {
                break missingId;
            }

            id = R.id.danmaku_view;
            DanmakuView danmakuView = rootView.findViewById(id);
            if (danmakuView == null) {
                break missingId;
            }

            id = R.id.editInfoNotify;
            HeroEditInfo editInfoNotify = rootView.findViewById(id);
            if (editInfoNotify == null) {
                break missingId;
            }

            // Uses the root instead of a lookup, so id is left unchanged here. A root of another
            // type fails with ClassCastException rather than the missing-view message.
            ConstraintLayout flHead = (ConstraintLayout) rootView;

            id = R.id.flexbox_layout;
            FlexboxLayout flexboxLayout = rootView.findViewById(id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.hero_mine_tag;
            HeroMineRankView heroMineTag = rootView.findViewById(id);
            if (heroMineTag == null) {
                break missingId;
            }

            id = R.id.icon_user_age;
            HeroUserAgeView iconUserAge = rootView.findViewById(id);
            if (iconUserAge == null) {
                break missingId;
            }

            id = R.id.img_ai_entrance;
            ImageView imgAiEntrance = rootView.findViewById(id);
            if (imgAiEntrance == null) {
                break missingId;
            }

            id = R.id.iv_head_bottom;
            HTSimpleDraweeView ivHeadBottom = rootView.findViewById(id);
            if (ivHeadBottom == null) {
                break missingId;
            }

            id = R.id.layout_same_city;
            ImageView layoutSameCity = rootView.findViewById(id);
            if (layoutSameCity == null) {
                break missingId;
            }

            id = R.id.layout_user_info;
            LinearLayout layoutUserInfo = rootView.findViewById(id);
            if (layoutUserInfo == null) {
                break missingId;
            }

            id = R.id.lly_business;
            LinearLayout llyBusiness = rootView.findViewById(id);
            if (llyBusiness == null) {
                break missingId;
            }

            id = R.id.lly_container;
            FlowLayout llyContainer = rootView.findViewById(id);
            if (llyContainer == null) {
                break missingId;
            }

            id = R.id.lly_info;
            LinearLayout llyInfo = rootView.findViewById(id);
            if (llyInfo == null) {
                break missingId;
            }

            id = R.id.llyMineEdit;
            HeroEditInfo llyMineEdit = rootView.findViewById(id);
            if (llyMineEdit == null) {
                break missingId;
            }

            id = R.id.plat_form_czertified_labels;
            LinearLayout platFormCzertifiedLabels = rootView.findViewById(id);
            if (platFormCzertifiedLabels == null) {
                break missingId;
            }

            id = R.id.rl_head;
            FrameLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_main_business;
            TextView tvMainBusiness = rootView.findViewById(id);
            if (tvMainBusiness == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_reliable;
            TextView tvReliable = rootView.findViewById(id);
            if (tvReliable == null) {
                break missingId;
            }

            id = R.id.tv_tag_manager;
            TextView tvTagManager = rootView.findViewById(id);
            if (tvTagManager == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.zz_level;
            AppCompatImageView zzLevel = rootView.findViewById(id);
            if (zzLevel == null) {
                break missingId;
            }

            id = R.id.zz_user_header;
            ZZSimpleDraweeView zzUserHeader = rootView.findViewById(id);
            if (zzUserHeader == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as flHead.
            return new LayoutMineHeadBinding((ConstraintLayout) rootView, clExpand, danmakuView,
                    editInfoNotify, flHead, flexboxLayout, heroMineTag, iconUserAge, imgAiEntrance,
                    ivHeadBottom, layoutSameCity, layoutUserInfo, llyBusiness, llyContainer, llyInfo,
                    llyMineEdit, platFormCzertifiedLabels, rlHead, tvInfo, tvMainBusiness, tvNo,
                    tvReliable, tvTagManager, tvUserName, zzLevel, zzUserHeader);
        }
        // getResourceName turns the numeric id into its package:type/name form so that the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
