/*
 * Binds the item_quotation_select layout, whose five children are a cover image, a RadioButton and
 * three text views, to typed fields. Both inflate overloads lead into bind, and bind checks each
 * child before calling the private constructor. Each public method except getRootLayout first
 * gives PatchProxy the chance to supply its result. If any child is missing, bind throws with that
 * child's resource name.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemQuotationSelectBinding implements ViewBinding {
  /**
   * Shared by the patch checks of all four proxied methods here, both instance and static.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuotationCover;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvQuotationAddress;

  @NonNull
  public final TextView tvQuotationTitle;

  @NonNull
  public final TextView tvQuotationUserInfo;

  /**
   * Callable only from bind, after every view has been checked to be non-null.
   */
  private ItemQuotationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuotationCover, @NonNull RadioButton rbSelected,
      @NonNull TextView tvQuotationAddress, @NonNull TextView tvQuotationTitle,
      @NonNull TextView tvQuotationUserInfo) {
    this.rootView = rootView;
    this.ivQuotationCover = ivQuotationCover;
    this.rbSelected = rbSelected;
    this.tvQuotationAddress = tvQuotationAddress;
    this.tvQuotationTitle = tvQuotationTitle;
    this.tvQuotationUserInfo = tvQuotationUserInfo;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A patch that reports isSupported replaces the normal return of the root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15759, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static ItemQuotationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15756, new Class[]{LayoutInflater.class}, ItemQuotationSelectBinding.class);
    if (result.isSupported) {
      return (ItemQuotationSelectBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the patch as Byte 1 or 0, because the argument array holds
    // objects.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15757, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuotationSelectBinding.class);
    if (result.isSupported) {
      return (ItemQuotationSelectBinding) result.result;
    }
    // Inflates unattached so that inflate returns the item root, not the parent; a non-null parent
    // still provides the layout params.
    View root = inflater.inflate(R.layout.item_quotation_select, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotationSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15758, new Class[]{View.class}, ItemQuotationSelectBinding.class);
    if (result.isSupported) {
      return (ItemQuotationSelectBinding) result.result;
    }
    // Each lookup records its ID first, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      // iv_quotation_cover is checked first, so it is reported ahead of any later missing view.
      id = R.id.iv_quotation_cover;
      ImageView ivQuotationCover = rootView.findViewById(R.id.iv_quotation_cover);
      if (ivQuotationCover == null) {
        break missingId;
      }

      id = R.id.rb_selected;
      RadioButton rbSelected = rootView.findViewById(R.id.rb_selected);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tv_quotation_address;
      TextView tvQuotationAddress = rootView.findViewById(R.id.tv_quotation_address);
      if (tvQuotationAddress == null) {
        break missingId;
      }

      id = R.id.tv_quotation_title;
      TextView tvQuotationTitle = rootView.findViewById(R.id.tv_quotation_title);
      if (tvQuotationTitle == null) {
        break missingId;
      }

      id = R.id.tv_quotation_user_info;
      TextView tvQuotationUserInfo = rootView.findViewById(R.id.tv_quotation_user_info);
      if (tvQuotationUserInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemQuotationSelectBinding((ConstraintLayout) rootView, ivQuotationCover,
          rbSelected, tvQuotationAddress, tvQuotationTitle, tvQuotationUserInfo);
    }
    // id holds the ID of the lookup that failed. For example, a missing rb_selected leaves id at
    // R.id.rb_selected, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
