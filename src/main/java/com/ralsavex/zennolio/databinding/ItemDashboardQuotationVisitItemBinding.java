/*
 * Binds a dashboard visitor list item, a ConstraintLayout root with an avatar, online indicator,
 * title, subtitle and action text, to typed public fields. The two inflate overloads end in bind,
 * and bind can also be called on an already inflated view. bind resolves each required child by ID
 * and throws, naming the first missing one, if any is absent. Unlike the other fields,
 * visitOnlineRoot is not looked up: it is the root view itself, so it and getRootView return the
 * same object. Every public entry point first offers the call to PatchProxy, whose supported
 * result replaces the rest of that method.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class ItemDashboardQuotationVisitItemBinding implements ViewBinding {
  /**
   * Static hook read by every PatchProxy.proxy call in this class; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView visitAction;

  @NonNull
  public final FrameLayout visitAvatar;

  @NonNull
  public final HTSimpleDraweeView visitAvatarIcon;

  @NonNull
  public final HTSimpleDraweeView visitAvatarLevel;

  @NonNull
  public final ConstraintLayout visitOnlineRoot;

  @NonNull
  public final AppCompatImageView visitOnlineState;

  @NonNull
  public final TextView visitSubTitle;

  @NonNull
  public final TextView visitTitle;

  /**
   * Private, so instances come only from bind; visitOnlineRoot and rootView arrive as the same
   * view.
   */
  private ItemDashboardQuotationVisitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView visitAction, @NonNull FrameLayout visitAvatar,
      @NonNull HTSimpleDraweeView visitAvatarIcon, @NonNull HTSimpleDraweeView visitAvatarLevel,
      @NonNull ConstraintLayout visitOnlineRoot, @NonNull AppCompatImageView visitOnlineState,
      @NonNull TextView visitSubTitle, @NonNull TextView visitTitle) {
    this.rootView = rootView;
    this.visitAction = visitAction;
    this.visitAvatar = visitAvatar;
    this.visitAvatarIcon = visitAvatarIcon;
    this.visitAvatarLevel = visitAvatarLevel;
    this.visitOnlineRoot = visitOnlineRoot;
    this.visitOnlineState = visitOnlineState;
    this.visitSubTitle = visitSubTitle;
    this.visitTitle = visitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance call, so this is the receiver and the static flag is false; without a supported
    // result it returns the root from getRootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15475, new Class[0], View.class);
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
  public static ItemDashboardQuotationVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15472, new Class[]{LayoutInflater.class}, ItemDashboardQuotationVisitItemBinding.class);
    if (result.isSupported) {
      return (ItemDashboardQuotationVisitItemBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardQuotationVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a Byte, 1 or 0, inside the Object argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15473, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDashboardQuotationVisitItemBinding.class);
    if (result.isSupported) {
      return (ItemDashboardQuotationVisitItemBinding) result.result;
    }
    // Inflates with attachToRoot false so the returned view is the item root, not parent, while
    // parent still supplies layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_dashboard_quotation_visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardQuotationVisitItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15474, new Class[]{View.class}, ItemDashboardQuotationVisitItemBinding.class);
    if (result.isSupported) {
      return (ItemDashboardQuotationVisitItemBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out here with id holding the ID that was not found; for example, with
    // visit_avatar_icon absent, id is R.id.visit_avatar_icon when control reaches the error path.
    missingId: {
      id = R.id.visit_action;
      TextView visitAction = rootView.findViewById(id);
      if (visitAction == null) {
        break missingId;
      }

      id = R.id.visit_avatar;
      FrameLayout visitAvatar = rootView.findViewById(id);
      if (visitAvatar == null) {
        break missingId;
      }

      id = R.id.visit_avatar_icon;
      HTSimpleDraweeView visitAvatarIcon = rootView.findViewById(id);
      if (visitAvatarIcon == null) {
        break missingId;
      }

      id = R.id.visit_avatar_level;
      HTSimpleDraweeView visitAvatarLevel = rootView.findViewById(id);
      if (visitAvatarLevel == null) {
        break missingId;
      }

      // The online root is the layout root itself, so no lookup or null check is made and id is
      // left at the previous value; this cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout visitOnlineRoot = (ConstraintLayout) rootView;

      id = R.id.visit_online_state;
      AppCompatImageView visitOnlineState = rootView.findViewById(id);
      if (visitOnlineState == null) {
        break missingId;
      }

      id = R.id.visit_sub_title;
      TextView visitSubTitle = rootView.findViewById(id);
      if (visitSubTitle == null) {
        break missingId;
      }

      id = R.id.visit_title;
      TextView visitTitle = rootView.findViewById(id);
      if (visitTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as visitOnlineRoot.
      return new ItemDashboardQuotationVisitItemBinding((ConstraintLayout) rootView, visitAction,
          visitAvatar, visitAvatarIcon, visitAvatarLevel, visitOnlineRoot, visitOnlineState,
          visitSubTitle, visitTitle);
    }
    // getResourceName gives the package:type/entry form, so the exception names the ID entry of
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
