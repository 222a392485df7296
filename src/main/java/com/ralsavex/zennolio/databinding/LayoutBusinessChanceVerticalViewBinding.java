/*
 * Binds the vertical business-chance layout and exposes eight child views, including an avatar
 * block, an image list and a bottom container, as typed, non-null fields. The two inflate methods
 * inflate the layout and hand its root to bind. bind can also be called on a root inflated
 * elsewhere. bind resolves every child by id before constructing the binding and throws on the
 * first one it cannot find. PatchProxy.proxy is consulted at the top of each public method and can
 * supply the result instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.peers.view.AvatarProfileTopView;
import com.ralsavex.zennolio.business.peers.view.AvatarProfileView;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceBtnView;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceImageListView;
import com.ralsavex.zennolio.business.peers.view.BusinessChanceInfoView;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessChanceVerticalViewBinding implements ViewBinding {
    /**
     * Null unless assigned; it is handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same object getRoot and getRootView return; only the declared type differs.
     */
    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final AvatarProfileView avatarInfo;

    @NonNull
    public final BusinessChanceBtnView bottomBtn;

    @NonNull
    public final LinearLayoutCompat bottomView;

    @NonNull
    public final BusinessChanceInfoView content;

    @NonNull
    public final AppCompatTextView editBtn;

    @NonNull
    public final BusinessChanceImageListView imgList;

    @NonNull
    public final AppCompatTextView infoNum;

    @NonNull
    public final AvatarProfileTopView topInfo;

    private LayoutBusinessChanceVerticalViewBinding(@NonNull BaseConstraintLayout rootView, @NonNull AvatarProfileView avatarInfo, @NonNull BusinessChanceBtnView bottomBtn, @NonNull LinearLayoutCompat bottomView, @NonNull BusinessChanceInfoView content, @NonNull AppCompatTextView editBtn, @NonNull BusinessChanceImageListView imgList, @NonNull AppCompatTextView infoNum, @NonNull AvatarProfileTopView topInfo) {
        this.rootView = rootView;
        this.avatarInfo = avatarInfo;
        this.bottomBtn = bottomBtn;
        this.bottomView = bottomView;
        this.content = content;
        this.editBtn = editBtn;
        this.imgList = imgList;
        this.infoNum = infoNum;
        this.topInfo = topInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot uses the non-static form of the proxy call with an empty argument list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15867, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
        // Returns the stored root without consulting PatchProxy, unlike getRoot.
        return rootView;
    }

    @NonNull
    public static LayoutBusinessChanceVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15864, new Class[]{LayoutInflater.class}, LayoutBusinessChanceVerticalViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessChanceVerticalViewBinding) result.result;
        }
        // With no parent, the root's layout attributes are not converted into layout parameters,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceVerticalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
        // argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15865, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutBusinessChanceVerticalViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessChanceVerticalViewBinding) result.result;
        }
        // Inflating with attachToRoot false and adding the view afterward makes the method return
        // the layout root in both cases, with the parent's layout parameters applied when a parent
        // is given.
        View root = inflater.inflate(R.layout.layout_business_chance_vertical_view, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceVerticalViewBinding bind(@NonNull View rootView) {
        // Set only on the failure path, to the id of the first view not found.
        int id;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15866, new Class[]{View.class}, LayoutBusinessChanceVerticalViewBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessChanceVerticalViewBinding) result.result;
        }
        // Eight lookups run in this order: avatar_info, bottom_btn, bottom_view, content,
        // edit_btn, imgList, info_num, top_info. If both bottom_view and imgList are absent, only
        // bottom_view is reported.
        AvatarProfileView avatarInfo = (AvatarProfileView) rootView.findViewById(R.id.avatar_info);
        if (avatarInfo == null) {
            id = R.id.avatar_info;
        } else {
            BusinessChanceBtnView bottomBtn = (BusinessChanceBtnView) rootView.findViewById(R.id.bottom_btn);
            if (bottomBtn == null) {
                id = R.id.bottom_btn;
            } else {
                LinearLayoutCompat bottomView = (LinearLayoutCompat) rootView.findViewById(R.id.bottom_view);
                if (bottomView == null) {
                    id = R.id.bottom_view;
                } else {
                    BusinessChanceInfoView content = (BusinessChanceInfoView) rootView.findViewById(R.id.content);
                    if (content == null) {
                        id = R.id.content;
                    } else {
                        AppCompatTextView editBtn = (AppCompatTextView) rootView.findViewById(R.id.edit_btn);
                        if (editBtn == null) {
                            id = R.id.edit_btn;
                        } else {
                            // This id is the camel-case imgList, unlike the snake-case ids around
                            // it.
                            BusinessChanceImageListView imgList = (BusinessChanceImageListView) rootView.findViewById(R.id.imgList);
                            if (imgList == null) {
                                id = R.id.imgList;
                            } else {
                                AppCompatTextView infoNum = (AppCompatTextView) rootView.findViewById(R.id.info_num);
                                if (infoNum == null) {
                                    id = R.id.info_num;
                                } else {
                                    AvatarProfileTopView topInfo = (AvatarProfileTopView) rootView.findViewById(R.id.top_info);
                                    if (topInfo != null) {
                                        // The cast of rootView throws a ClassCastException if the
                                        // root is not a BaseConstraintLayout.
                                        return new LayoutBusinessChanceVerticalViewBinding((BaseConstraintLayout) rootView, avatarInfo, bottomBtn, bottomView, content, editBtn, imgList, infoNum, topInfo);
                                    }
                                    id = R.id.top_info;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing id, produced by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
