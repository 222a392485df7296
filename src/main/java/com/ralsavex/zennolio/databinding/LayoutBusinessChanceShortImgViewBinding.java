/*
 * Binds the inflated short-image business-chance layout and exposes its seven child views as
 * typed, non-null fields. Both inflate methods end in bind, and callers can also pass an
 * already-inflated root to bind directly. bind looks up each child by id in a fixed order and
 * builds the binding only when all seven are found; otherwise it throws, naming the first missing
 * id. Every public method first offers its call to PatchProxy, and a supported result replaces the
 * normal body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.peers.view.AvatarProfileTopView;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceBtnView;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceInfoView;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLargeImgRound;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessChanceShortImgViewBinding implements ViewBinding {
    /**
     * Static hook shared by the instance and static methods; each PatchProxy.proxy call receives
     * it, and it stays null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept private; getRootView returns it with its concrete BaseConstraintLayout type, and
     * getRoot returns it as a plain View.
     */
    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final BusinessChanceBtnView bottomBtn;

    @NonNull
    public final AppCompatTextView businessNum;

    @NonNull
    public final BusinessChanceInfoView content;

    @NonNull
    public final AppCompatTextView editBtn;

    @NonNull
    public final BusinessChanceLargeImgRound roundImg;

    @NonNull
    public final AppCompatTextView timeLocation;

    @NonNull
    public final AvatarProfileTopView topInfo;

    private LayoutBusinessChanceShortImgViewBinding(@NonNull BaseConstraintLayout rootView, @NonNull BusinessChanceBtnView bottomBtn, @NonNull AppCompatTextView businessNum, @NonNull BusinessChanceInfoView content, @NonNull AppCompatTextView editBtn, @NonNull BusinessChanceLargeImgRound roundImg, @NonNull AppCompatTextView timeLocation, @NonNull AvatarProfileTopView topInfo) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.businessNum = businessNum;
        this.content = content;
        this.editBtn = editBtn;
        this.roundImg = roundImg;
        this.timeLocation = timeLocation;
        this.topInfo = topInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No arguments and a non-static call, so the instance itself is passed; a supported result
        // is returned in place of the root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15863, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutBusinessChanceShortImgViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15860, new Class[]{LayoutInflater.class}, LayoutBusinessChanceShortImgViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessChanceShortImgViewBinding) result.result;
        }
        // Passing a null parent means the root's own layout attributes are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceShortImgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels boxed as a Byte of 1 or 0, while the type array declares it as
        // Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15861, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutBusinessChanceShortImgViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessChanceShortImgViewBinding) result.result;
        }
        // attachToRoot is always false here, so a non-null parent still supplies layout parameters
        // but the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.layout_business_chance_short_img_view, parent, false);
        // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
        // a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceShortImgViewBinding bind(@NonNull View rootView) {
        // Records the id of the first child that was not found and is read only on the failure
        // path.
        int id;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15862, new Class[]{View.class}, LayoutBusinessChanceShortImgViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessChanceShortImgViewBinding) result.result;
        }
        // Each lookup is nested inside the previous success, so only the first missing id is
        // reported. A view of another class fails its cast with a ClassCastException.
        BusinessChanceBtnView bottomBtn = (BusinessChanceBtnView) rootView.findViewById(R.id.bottom_btn);
        if (bottomBtn == null) {
            id = R.id.bottom_btn;
        } else {
            AppCompatTextView businessNum = (AppCompatTextView) rootView.findViewById(R.id.business_num);
            if (businessNum == null) {
                id = R.id.business_num;
            } else {
                BusinessChanceInfoView content = (BusinessChanceInfoView) rootView.findViewById(R.id.content);
                if (content == null) {
                    id = R.id.content;
                } else {
                    AppCompatTextView editBtn = (AppCompatTextView) rootView.findViewById(R.id.edit_btn);
                    if (editBtn == null) {
                        id = R.id.edit_btn;
                    } else {
                        BusinessChanceLargeImgRound roundImg = (BusinessChanceLargeImgRound) rootView.findViewById(R.id.round_img);
                        if (roundImg == null) {
                            id = R.id.round_img;
                        } else {
                            AppCompatTextView timeLocation = (AppCompatTextView) rootView.findViewById(R.id.time_location);
                            if (timeLocation == null) {
                                id = R.id.time_location;
                            } else {
                                AvatarProfileTopView topInfo = (AvatarProfileTopView) rootView.findViewById(R.id.top_info);
                                if (topInfo != null) {
                                    // Reached only when all seven lookups succeed; the root itself
                                    // must be a BaseConstraintLayout or this cast throws.
                                    return new LayoutBusinessChanceShortImgViewBinding((BaseConstraintLayout) rootView, bottomBtn, businessNum, content, editBtn, roundImg, timeLocation, topInfo);
                                }
                                id = R.id.top_info;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, so a missing edit button is reported
        // by its edit_btn entry rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
