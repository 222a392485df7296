/*
 * Binds the activity_person_verify_privacy layout, which holds two ZZButton buttons, a Guideline,
 * a ZZImageButton, an ImageView, a LinearLayout agreement row and two ZZTextView texts under a
 * ConstraintLayout root. inflate produces the view tree and hands the root to bind. bind looks up
 * all eight children in a fixed order and builds the binding only if every one is present. Each
 * public method lets PatchProxy.proxy answer first and falls back to the normal code when
 * isSupported is false.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZButton;
import com.ralsavex.uilib.common.ZZImageButton;
import com.ralsavex.uilib.common.ZZTextView;

public final class ActivityPersonVerifyPrivacyBinding implements ViewBinding {
  /**
   * Static value that each PatchProxy.proxy call in the class receives as its redirect argument.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZZButton btnBegin;

  @NonNull
  public final ZZButton btnReject;

  /**
   * Held as a view like the others, so the layout must contain a Guideline with this id or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ZZImageButton imgBtnClick;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final ZZTextView tvPrivacy;

  @NonNull
  public final ZZTextView tvPrivacyTwo;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityPersonVerifyPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZButton btnBegin, @NonNull ZZButton btnReject, @NonNull Guideline guideline,
      @NonNull ZZImageButton imgBtnClick, @NonNull ImageView ivImg,
      @NonNull LinearLayout layoutAgreement, @NonNull ZZTextView tvPrivacy,
      @NonNull ZZTextView tvPrivacyTwo) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnReject = btnReject;
    this.guideline = guideline;
    this.imgBtnClick = imgBtnClick;
    this.ivImg = ivImg;
    this.layoutAgreement = layoutAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyTwo = tvPrivacyTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the proxy's value when supported; otherwise the stored ConstraintLayout via
    // getRoot_2.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14876,
        new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonVerifyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14873,
        new Class[]{LayoutInflater.class}, ActivityPersonVerifyPrivacyBinding.class);
    if (result.isSupported) {
      return (ActivityPersonVerifyPrivacyBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonVerifyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Object array holds the flag as a Byte, 1 or 0, while the Class array lists it as
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14874,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityPersonVerifyPrivacyBinding.class);
    if (result.isSupported) {
      return (ActivityPersonVerifyPrivacyBinding) result.result;
    }
    // attachToParent decides the add below, not this call, so a supplied parent only provides
    // layout parameters here; attaching with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_person_verify_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonVerifyPrivacyBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14875,
        new Class[]{View.class}, ActivityPersonVerifyPrivacyBinding.class);
    if (result.isSupported) {
      return (ActivityPersonVerifyPrivacyBinding) result.result;
    }
    int id;
    // Each step writes the id before its lookup, so a break leaves id naming the first missing
    // view; if btn_begin and btn_reject exist but guideline does not, the message names guideline
    // and the later five are never looked up.
    missingId: {
      id = R.id.btn_begin;
      ZZButton btnBegin = (ZZButton) rootView.findViewById(id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ZZButton btnReject = (ZZButton) rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgBtn_click;
      // The cast requires this id to resolve to a ZZImageButton or a subclass; any other view type
      // throws ClassCastException instead of reaching the missing-view message.
      ZZImageButton imgBtnClick = (ZZImageButton) rootView.findViewById(id);
      if (imgBtnClick == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = (LinearLayout) rootView.findViewById(id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      ZZTextView tvPrivacy = (ZZTextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_two;
      ZZTextView tvPrivacyTwo = (ZZTextView) rootView.findViewById(id);
      if (tvPrivacyTwo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, even after all eight children are found.
      return new ActivityPersonVerifyPrivacyBinding((ConstraintLayout) rootView, btnBegin, btnReject,
          guideline, imgBtnClick, ivImg, layoutAgreement, tvPrivacy, tvPrivacyTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
