/*
 * Wraps the hunter_support_dialog_layout_content_v2 layout, exposing its ZZRelativeLayout root and
 * nine descendant views as typed final fields. The inflate overloads inflate the layout and pass
 * the root to bind; bind can also be called directly on a root that is already inflated. bind
 * checks the views in a fixed order and throws a NullPointerException that names the first id it
 * cannot find, so it never returns a partly filled binding. Every public method first hands its
 * arguments to PatchProxy along with the shared changeQuickRedirect, and the code below runs only
 * when that call is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

/**
 * The constructor is private, so bind is the only place instances are built, and each one keeps
 * only final view references.
 */
public final class HunterSupportDialogLayoutContentV2Binding implements ViewBinding {
  // Hot-patch redirect used by Robust.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same instance as background, because bind passes the cast root for both.
   */
  @NonNull
  private final ZZRelativeLayout rootView;

  @NonNull
  public final ZZRelativeLayout background;

  @NonNull
  public final ZZLinearLayout bottomButtonLayout;

  @NonNull
  public final ZZImageView commonDialogCloseBtn;

  @NonNull
  public final ZZLinearLayout commonDialogContentLayout;

  @NonNull
  public final ZZTextView commonDialogContentText;

  @NonNull
  public final ZZTextView commonDialogOperateOneBtn;

  @NonNull
  public final ZZTextView commonDialogOperateTwoBtn;

  @NonNull
  public final ZZTextView commonDialogTitleText;

  /**
   * Typed only as View, so bind accepts any view type under hor_line; the same holds for verLine.
   */
  @NonNull
  public final View horLine;

  @NonNull
  public final View verLine;

  /**
   * Stores the views exactly as bind found them; no check happens here.
   */
  private HunterSupportDialogLayoutContentV2Binding(@NonNull ZZRelativeLayout rootView,
      @NonNull ZZRelativeLayout background, @NonNull ZZLinearLayout bottomButtonLayout,
      @NonNull ZZImageView commonDialogCloseBtn,
      @NonNull ZZLinearLayout commonDialogContentLayout,
      @NonNull ZZTextView commonDialogContentText, @NonNull ZZTextView commonDialogOperateOneBtn,
      @NonNull ZZTextView commonDialogOperateTwoBtn, @NonNull ZZTextView commonDialogTitleText,
      @NonNull View horLine, @NonNull View verLine) {
    this.rootView = rootView;
    this.background = background;
    this.bottomButtonLayout = bottomButtonLayout;
    this.commonDialogCloseBtn = commonDialogCloseBtn;
    this.commonDialogContentLayout = commonDialogContentLayout;
    this.commonDialogContentText = commonDialogContentText;
    this.commonDialogOperateOneBtn = commonDialogOperateOneBtn;
    this.commonDialogOperateTwoBtn = commonDialogOperateTwoBtn;
    this.commonDialogTitleText = commonDialogTitleText;
    this.horLine = horLine;
    this.verLine = verLine;
  }

  /**
   * Returns the root as a plain View for ViewBinding users; without a supported patch result it is
   * identical to getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    // The integer differs for each method of the class; the receiver is this and the static flag
    // is false because this is an instance method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15328, new Class[0], View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRoot_2();
  }

  /**
   * Gives the root as ZZRelativeLayout so callers can use its own type without a cast.
   */
  @NonNull
  public ZZRelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static HunterSupportDialogLayoutContentV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15325, new Class[]{LayoutInflater.class}, HunterSupportDialogLayoutContentV2Binding.class);
    if (proxyResult.isSupported) {
      return (HunterSupportDialogLayoutContentV2Binding) proxyResult.result;
    }
    // The parent is null and attachToParent is false, so the root's layout attributes yield no
    // LayoutParams and the caller must add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HunterSupportDialogLayoutContentV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte holding 1 or 0, while boolean.class still describes its
    // type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15326, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HunterSupportDialogLayoutContentV2Binding.class);
    if (proxyResult.isSupported) {
      return (HunterSupportDialogLayoutContentV2Binding) proxyResult.result;
    }
    // A parent, when given, only shapes the LayoutParams; false keeps inflate returning this
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.hunter_support_dialog_layout_content_v2, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HunterSupportDialogLayoutContentV2Binding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15327, new Class[]{View.class}, HunterSupportDialogLayoutContentV2Binding.class);
    if (proxyResult.isSupported) {
      return (HunterSupportDialogLayoutContentV2Binding) proxyResult.result;
    }
    // id holds the last looked-up view id for the error message.
    int id;
    // The block is left only through break; id is assigned before each lookup, so afterwards it
    // holds the first missing id in this order. For example, if both common_dialog_close_btn and
    // ver_line are absent, the message names common_dialog_close_btn.
    missingId: {
      // The root must itself be a ZZRelativeLayout, or this cast throws ClassCastException before
      // any lookup; a null root passes the cast and fails at the next findViewById.
      ZZRelativeLayout background = (ZZRelativeLayout) rootView;

      id = R.id.bottom_button_layout;
      // findViewById casts to the variable's type, so a view under this id with a different class
      // throws ClassCastException rather than being reported as missing.
      ZZLinearLayout bottomButtonLayout = rootView.findViewById(id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.common_dialog_close_btn;
      ZZImageView commonDialogCloseBtn = rootView.findViewById(id);
      if (commonDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.common_dialog_content_layout;
      ZZLinearLayout commonDialogContentLayout = rootView.findViewById(id);
      if (commonDialogContentLayout == null) {
        break missingId;
      }

      id = R.id.common_dialog_content_text;
      ZZTextView commonDialogContentText = rootView.findViewById(id);
      if (commonDialogContentText == null) {
        break missingId;
      }

      id = R.id.common_dialog_operate_one_btn;
      ZZTextView commonDialogOperateOneBtn = rootView.findViewById(id);
      if (commonDialogOperateOneBtn == null) {
        break missingId;
      }

      id = R.id.common_dialog_operate_two_btn;
      ZZTextView commonDialogOperateTwoBtn = rootView.findViewById(id);
      if (commonDialogOperateTwoBtn == null) {
        break missingId;
      }

      id = R.id.common_dialog_title_text;
      ZZTextView commonDialogTitleText = rootView.findViewById(id);
      if (commonDialogTitleText == null) {
        break missingId;
      }

      id = R.id.hor_line;
      View horLine = rootView.findViewById(id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.ver_line;
      View verLine = rootView.findViewById(id);
      if (verLine == null) {
        break missingId;
      }

      return new HunterSupportDialogLayoutContentV2Binding((ZZRelativeLayout) rootView, background,
          bottomButtonLayout, commonDialogCloseBtn, commonDialogContentLayout,
          commonDialogContentText, commonDialogOperateOneBtn, commonDialogOperateTwoBtn,
          commonDialogTitleText, horLine, verLine);
    }
    // Converts the last id tried into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
