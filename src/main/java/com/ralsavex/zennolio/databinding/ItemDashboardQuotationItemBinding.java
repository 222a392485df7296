/*
 * Binds a dashboard quotation list item, a ConstraintLayout root with eight required child views,
 * to typed public fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by ID and builds the immutable holder only when all are found; otherwise it
 * throws. Every public entry point first offers the call to PatchProxy, and a supported result
 * from it replaces the rest of that method.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.CircleImageView;

public final class ItemDashboardQuotationItemBinding implements ViewBinding {
  /**
   * Static hook read by every PatchProxy.proxy call in this class; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quotationAction;

  @NonNull
  public final CircleImageView quotationImg;

  @NonNull
  public final TextView quotationName;

  @NonNull
  public final LinearLayoutCompat quotationTitleRoot;

  @NonNull
  public final CircleImageView quotationUserIcon;

  @NonNull
  public final TextView quotationUserName;

  @NonNull
  public final LinearLayoutCompat quotationUserRoot;

  @NonNull
  public final TextView quotationViewTime;

  /**
   * Private, so instances come only from bind, which passes a view for each argument only after
   * finding it under the root.
   */
  private ItemDashboardQuotationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quotationAction, @NonNull CircleImageView quotationImg,
      @NonNull TextView quotationName, @NonNull LinearLayoutCompat quotationTitleRoot,
      @NonNull CircleImageView quotationUserIcon, @NonNull TextView quotationUserName,
      @NonNull LinearLayoutCompat quotationUserRoot, @NonNull TextView quotationViewTime) {
    this.rootView = rootView;
    this.quotationAction = quotationAction;
    this.quotationImg = quotationImg;
    this.quotationName = quotationName;
    this.quotationTitleRoot = quotationTitleRoot;
    this.quotationUserIcon = quotationUserIcon;
    this.quotationUserName = quotationUserName;
    this.quotationUserRoot = quotationUserRoot;
    this.quotationViewTime = quotationViewTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is an instance call, so this is passed as the receiver and the static flag is false;
    // with no supported result it falls through to getRootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15471, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardQuotationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15468, new Class[]{LayoutInflater.class}, ItemDashboardQuotationItemBinding.class);
    if (result.isSupported) {
      return (ItemDashboardQuotationItemBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardQuotationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
    // array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15469, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDashboardQuotationItemBinding.class);
    if (result.isSupported) {
      return (ItemDashboardQuotationItemBinding) result.result;
    }
    // attachToRoot is always false here, so the inflater still uses parent to build layout params
    // but returns the item view itself rather than parent; attaching is done by the next step
    // instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_quotation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardQuotationItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15470, new Class[]{View.class}, ItemDashboardQuotationItemBinding.class);
    if (result.isSupported) {
      return (ItemDashboardQuotationItemBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first missing view breaks out of this block, skipping the
    // constructor with id still set to that view's ID. For example, if quotation_img is absent,
    // quotation_action is found, id becomes R.id.quotation_img, and the error below names that
    // entry.
    missingId: {
      id = R.id.quotation_action;
      TextView quotationAction = rootView.findViewById(id);
      if (quotationAction == null) {
        break missingId;
      }

      id = R.id.quotation_img;
      CircleImageView quotationImg = rootView.findViewById(id);
      if (quotationImg == null) {
        break missingId;
      }

      id = R.id.quotation_name;
      TextView quotationName = rootView.findViewById(id);
      if (quotationName == null) {
        break missingId;
      }

      id = R.id.quotation_title_root;
      LinearLayoutCompat quotationTitleRoot = rootView.findViewById(id);
      if (quotationTitleRoot == null) {
        break missingId;
      }

      id = R.id.quotation_user_icon;
      CircleImageView quotationUserIcon = rootView.findViewById(id);
      if (quotationUserIcon == null) {
        break missingId;
      }

      id = R.id.quotation_user_name;
      TextView quotationUserName = rootView.findViewById(id);
      if (quotationUserName == null) {
        break missingId;
      }

      id = R.id.quotation_user_root;
      LinearLayoutCompat quotationUserRoot = rootView.findViewById(id);
      if (quotationUserRoot == null) {
        break missingId;
      }

      id = R.id.quotation_view_time;
      TextView quotationViewTime = rootView.findViewById(id);
      if (quotationViewTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the NullPointerException below.
      return new ItemDashboardQuotationItemBinding((ConstraintLayout) rootView, quotationAction,
          quotationImg, quotationName, quotationTitleRoot, quotationUserIcon, quotationUserName,
          quotationUserRoot, quotationViewTime);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message ends with
    // something like :id/quotation_view_time when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
