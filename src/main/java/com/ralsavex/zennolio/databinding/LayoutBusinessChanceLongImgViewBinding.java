/*
 * Maps layout_business_chance_long_img_view onto seven typed child fields: a top profile view,
 * content, a rounded large image, time and location text, a business number, an edit button, and a
 * bottom button view. inflate produces the tree and always finishes in bind. bind also accepts an
 * existing tree, and it resolves all seven children before constructing the binding, so every
 * field is non-null once an instance exists. All public methods share the static
 * changeQuickRedirect and hand their call to PatchProxy.proxy first, using its result whenever
 * that result is marked supported.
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

public final class LayoutBusinessChanceLongImgViewBinding implements ViewBinding {
    
    /**
     * Every PatchProxy.proxy call here reads this one static slot, including the instance-level
     * getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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

    /**
     * This constructor is private; bind calls it only after each of the seven lookups has returned
     * non-null.
     */
    private LayoutBusinessChanceLongImgViewBinding(@NonNull BaseConstraintLayout rootView,
                                                   @NonNull BusinessChanceBtnView bottomBtn, @NonNull AppCompatTextView businessNum,
                                                   @NonNull BusinessChanceInfoView content, @NonNull AppCompatTextView editBtn,
                                                   @NonNull BusinessChanceLargeImgRound roundImg,
                                                   @NonNull AppCompatTextView timeLocation, @NonNull AvatarProfileTopView topInfo) {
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
        // A supported proxy result is returned as the root instead of the stored field.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15859, new Class[0], View.class);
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
    public static LayoutBusinessChanceLongImgViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 15856, new Class[]{LayoutInflater.class}, LayoutBusinessChanceLongImgViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceLongImgViewBinding) proxyResult.result;
        }

        // Passing a null parent with attachToParent false yields a detached view without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessChanceLongImgViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
          // attachToParent is boxed as a Byte, 1 or 0, while the class array declares that slot as
          // Boolean.TYPE.
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 15857, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutBusinessChanceLongImgViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceLongImgViewBinding) proxyResult.result;
        }

        // attachToRoot stays false so that inflation only borrows layout params from the parent.
        // The explicit addView below attaches the view, and it requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_business_chance_long_img_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessChanceLongImgViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect, true, 15858, new Class[]{View.class}, LayoutBusinessChanceLongImgViewBinding.class);
        if(proxyResult.isSupported) {
            return (LayoutBusinessChanceLongImgViewBinding) proxyResult.result;
        }

        // id is updated before every lookup, so after a break it names the child that failed. If
        // bottom_btn through round_img are all found but time_location is not, the message names
        // time_location.
        int id;
        missingId: {
        // The checks run in a fixed order: bottom_btn, business_num, content, edit_btn, round_img,
        // time_location, top_info. Only the first absent child is reported, even when several are
        // missing.
        id = R.id.bottom_btn;
        BusinessChanceBtnView bottomBtn = rootView.findViewById(R.id.bottom_btn);
        if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.business_num;
            AppCompatTextView businessNum = rootView.findViewById(R.id.business_num);
            if (businessNum == null) {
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

            id = R.id.round_img;
            BusinessChanceLargeImgRound roundImg = rootView.findViewById(R.id.round_img);
            if (roundImg == null) {
                break missingId;
            }

            id = R.id.time_location;
            AppCompatTextView timeLocation = rootView.findViewById(R.id.time_location);
            if (timeLocation == null) {
                break missingId;
            }

            id = R.id.top_info;
            AvatarProfileTopView topInfo = rootView.findViewById(R.id.top_info);
            if (topInfo == null) {
                break missingId;
            }

            // All seven children are present at this point. The root must still be a
            // BaseConstraintLayout, or this cast throws ClassCastException.
            return new LayoutBusinessChanceLongImgViewBinding((BaseConstraintLayout) rootView, bottomBtn,
                businessNum, content, editBtn, roundImg, timeLocation, topInfo);
        }
        // Control arrives here only through a break. getResourceName converts the stored ID into
        // its resource name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
