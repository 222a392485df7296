/*
 * Binds the layout_business_chance_horizontal_view tree to eight typed child fields: avatar and
 * top profile views, content, image list, counters, an edit button, and a bottom row holding a
 * button view. inflate builds the view tree and then delegates to bind. bind can also take a tree
 * the caller already holds, and it resolves every child before any binding object exists, so a
 * binding never carries a null field. Each public method first routes through PatchProxy.proxy
 * with the shared static changeQuickRedirect and returns the proxy's object when that result is
 * marked supported.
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

public final class LayoutBusinessChanceHorizontalViewBinding implements ViewBinding {
    
    /**
     * Read by every PatchProxy.proxy call below, both the static factories and the instance
     * getRoot, so changing it redirects all of them together.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final AvatarProfileView avatarInfo;

    @NonNull
    public final BusinessChanceBtnView bottomBtn;

    /**
     * Holds the bottom LinearLayoutCompat, looked up separately from bottomBtn; the binding does
     * not check whether one sits inside the other.
     */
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

    /**
     * The constructor is private, so an instance only comes from bind, after every argument has
     * been found non-null.
     */
    private LayoutBusinessChanceHorizontalViewBinding(@NonNull BaseConstraintLayout rootView,
                                                      @NonNull AvatarProfileView avatarInfo, @NonNull BusinessChanceBtnView bottomBtn,
                                                      @NonNull LinearLayoutCompat bottomView, @NonNull BusinessChanceInfoView content,
                                                      @NonNull AppCompatTextView editBtn, @NonNull BusinessChanceImageListView imgList,
                                                      @NonNull AppCompatTextView infoNum, @NonNull AvatarProfileTopView topInfo) {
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
        // A supported proxy result replaces the normal return of rootView; otherwise the call
        // falls through to getRootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15847, new Class[0], View.class);
        if(proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
      return rootView;
    }

    @NonNull
    public static LayoutBusinessChanceHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 15844, new Class[]{LayoutInflater.class}, LayoutBusinessChanceHorizontalViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceHorizontalViewBinding) proxyResult.result;
        }

        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
          // The boolean argument is boxed as a Byte, 1 for true and 0 for false, next to a
          // Boolean.TYPE entry in the class array.
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 15845, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutBusinessChanceHorizontalViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceHorizontalViewBinding) proxyResult.result;
        }

        // attachToRoot is always false here, so the parent only supplies layout params. The real
        // attach is the explicit addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_business_chance_horizontal_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceHorizontalViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect, true, 15846, new Class[]{View.class}, LayoutBusinessChanceHorizontalViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceHorizontalViewBinding) proxyResult.result;
        }

        // Before each findViewById, id is set to the ID about to be checked, so whichever lookup
        // fails leaves its own ID behind when break exits the labeled block.
        int id;
        missingId: {
        // Checks run in a fixed order: avatar_info, bottom_btn, bottom_view, content, edit_btn,
        // imgList, info_num, top_info. Only the first missing one is reported. If avatar_info and
        // top_info were both absent, the message would name avatar_info alone.
        id = R.id.avatar_info;
        AvatarProfileView avatarInfo = rootView.findViewById(R.id.avatar_info);
        if (avatarInfo == null) {
                break missingId;
            }

            id = R.id.bottom_btn;
            BusinessChanceBtnView bottomBtn = rootView.findViewById(R.id.bottom_btn);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            LinearLayoutCompat bottomView = rootView.findViewById(R.id.bottom_view);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.content;
            BusinessChanceInfoView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            AppCompatTextView editBtn = rootView.findViewById(R.id.edit_btn);
            if (editBtn == null) {
                break missingId;
            }

            // This child's resource name is imgList as written, unlike the underscored IDs around
            // it.
            id = R.id.imgList;
            BusinessChanceImageListView imgList = rootView.findViewById(R.id.imgList);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.info_num;
            AppCompatTextView infoNum = rootView.findViewById(R.id.info_num);
            if (infoNum == null) {
                break missingId;
            }

            id = R.id.top_info;
            AvatarProfileTopView topInfo = rootView.findViewById(R.id.top_info);
            if (topInfo == null) {
                break missingId;
            }

            // The cast requires the bound root to be a BaseConstraintLayout, or a
            // ClassCastException is thrown even though all eight children were found.
            return new LayoutBusinessChanceHorizontalViewBinding((BaseConstraintLayout) rootView, avatarInfo,
                bottomBtn, bottomView, content, editBtn, imgList, infoNum, topInfo);
        }
        // Control reaches here only after a break. getResourceName turns the stored ID into its
        // full resource name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
