/*
 * Binds the item_dashboard_event_order_item layout so callers reach its eleven looked-up child
 * views and its root through typed final fields instead of repeated lookups. Calls run from
 * inflate(inflater) into the three-argument inflate, which builds the view tree and passes it to
 * bind. bind looks up each required child and calls the private constructor only when every lookup
 * succeeds. Every public method first offers the call to the Robust PatchProxy hook held in
 * changeQuickRedirect and returns that result when it is marked supported. A missing child stops
 * bind with a NullPointerException naming the absent ID.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class ItemDashboardEventOrderItemBinding implements ViewBinding {
  /**
   * Static, so one value serves every instance; each PatchProxy.proxy call in this class reads it,
   * and when the returned result is not marked supported the method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventOrderDetail;

  @NonNull
  public final TextView eventOrderDetailAction;

  @NonNull
  public final FrameLayout eventOrderDetailRoot;

  @NonNull
  public final View eventOrderLine;

  @NonNull
  public final TextView eventOrderName;

  @NonNull
  public final FrameLayout eventOrderNameRoot;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout eventOrderRoot;

  @NonNull
  public final TextView eventOrderTime;

  @NonNull
  public final TextView eventOrderTimes;

  @NonNull
  public final FrameLayout userAvatar;

  @NonNull
  public final HTSimpleDraweeView userAvatarIcon;

  @NonNull
  public final HTSimpleDraweeView userAvatarLevel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemDashboardEventOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventOrderDetail, @NonNull TextView eventOrderDetailAction,
      @NonNull FrameLayout eventOrderDetailRoot, @NonNull View eventOrderLine,
      @NonNull TextView eventOrderName, @NonNull FrameLayout eventOrderNameRoot,
      @NonNull ConstraintLayout eventOrderRoot, @NonNull TextView eventOrderTime,
      @NonNull TextView eventOrderTimes, @NonNull FrameLayout userAvatar,
      @NonNull HTSimpleDraweeView userAvatarIcon, @NonNull HTSimpleDraweeView userAvatarLevel) {
    this.rootView = rootView;
    this.eventOrderDetail = eventOrderDetail;
    this.eventOrderDetailAction = eventOrderDetailAction;
    this.eventOrderDetailRoot = eventOrderDetailRoot;
    this.eventOrderLine = eventOrderLine;
    this.eventOrderName = eventOrderName;
    this.eventOrderNameRoot = eventOrderNameRoot;
    this.eventOrderRoot = eventOrderRoot;
    this.eventOrderTime = eventOrderTime;
    this.eventOrderTimes = eventOrderTimes;
    this.userAvatar = userAvatar;
    this.userAvatarIcon = userAvatarIcon;
    this.userAvatarLevel = userAvatarLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each method passes its own number and parameter types to the hook; a supported result
    // replaces the normal return value.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15440, new Class[0], View.class);
    if (proxyResult.isSupported) return (View) proxyResult.result;
    // Returns the same root as getRootLayout, widened to View for the ViewBinding contract.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEventOrderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15437, new Class[]{LayoutInflater.class}, ItemDashboardEventOrderItemBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardEventOrderItemBinding) proxyResult.result;
    // With a null parent the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEventOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the hook boxed as a Byte, 1 for true and 0 for false, while Boolean.TYPE
    // is recorded as its parameter type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15438, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemDashboardEventOrderItemBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardEventOrderItemBinding) proxyResult.result;
    // attachToRoot stays false so a non-null parent only supplies layout params; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.item_dashboard_event_order_item, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEventOrderItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15439, new Class[]{View.class}, ItemDashboardEventOrderItemBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardEventOrderItemBinding) proxyResult.result;
    // id always holds the last ID tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.event_order_detail;
      TextView eventOrderDetail = rootView.findViewById(id);
      if (eventOrderDetail == null) {
        break missingId;
      }

      id = R.id.event_order_detail_action;
      TextView eventOrderDetailAction = rootView.findViewById(id);
      if (eventOrderDetailAction == null) {
        break missingId;
      }

      id = R.id.event_order_detail_root;
      FrameLayout eventOrderDetailRoot = rootView.findViewById(id);
      if (eventOrderDetailRoot == null) {
        break missingId;
      }

      id = R.id.event_order_line;
      View eventOrderLine = rootView.findViewById(id);
      if (eventOrderLine == null) {
        break missingId;
      }

      id = R.id.event_order_name;
      TextView eventOrderName = rootView.findViewById(id);
      if (eventOrderName == null) {
        break missingId;
      }

      id = R.id.event_order_name_root;
      FrameLayout eventOrderNameRoot = rootView.findViewById(id);
      if (eventOrderNameRoot == null) {
        break missingId;
      }

      // No lookup here: a root that is not a ConstraintLayout fails with a ClassCastException
      // instead of the missing-ID message, and only after the six lookups above have succeeded.
      ConstraintLayout eventOrderRoot = (ConstraintLayout) rootView;

      id = R.id.event_order_time;
      TextView eventOrderTime = rootView.findViewById(id);
      if (eventOrderTime == null) {
        break missingId;
      }

      id = R.id.event_order_times;
      TextView eventOrderTimes = rootView.findViewById(id);
      if (eventOrderTimes == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      FrameLayout userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_icon;
      HTSimpleDraweeView userAvatarIcon = rootView.findViewById(id);
      if (userAvatarIcon == null) {
        break missingId;
      }

      id = R.id.user_avatar_level;
      HTSimpleDraweeView userAvatarLevel = rootView.findViewById(id);
      if (userAvatarLevel == null) {
        break missingId;
      }

      return new ItemDashboardEventOrderItemBinding((ConstraintLayout) rootView, eventOrderDetail,
          eventOrderDetailAction, eventOrderDetailRoot, eventOrderLine, eventOrderName,
          eventOrderNameRoot, eventOrderRoot, eventOrderTime, eventOrderTimes, userAvatar,
          userAvatarIcon, userAvatarLevel);
    }
    // Example: if the event_order_time lookup returns null, id still equals R.id.event_order_time
    // and getResourceName gives its full package:id/event_order_time form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
