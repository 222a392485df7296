/*
 * Binds the item_dashboard_event_order_title layout to typed fields for its six looked-up child
 * views and its ConstraintLayout root. Both inflate overloads build the tree and pass it to bind,
 * which checks each required child in turn and reaches the private constructor only when all are
 * present. Each public method first consults the Robust PatchProxy hook through
 * changeQuickRedirect and returns the patched value when one is marked supported. A missing child
 * ends bind with a NullPointerException that names the ID.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.CircleImageView;

public final class ItemDashboardEventOrderTitleBinding implements ViewBinding {
  /**
   * Read by every PatchProxy.proxy call below; an unsupported result lets the normal method body
   * run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView eventOrderDot;

  /**
   * Not looked up by ID: bind stores the root itself here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout eventOrderRoot;

  @NonNull
  public final TextView eventOrderTitle;

  @NonNull
  public final AppCompatImageView eventOrderTitleAction;

  @NonNull
  public final LinearLayoutCompat eventOrderTitleActionRoot;

  @NonNull
  public final AppCompatTextView eventOrderTitleNumSub;

  @NonNull
  public final AppCompatTextView eventOrderTitleSub;

  /**
   * Reached only from bind, after each view has been checked for null.
   */
  private ItemDashboardEventOrderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView eventOrderDot, @NonNull ConstraintLayout eventOrderRoot,
      @NonNull TextView eventOrderTitle, @NonNull AppCompatImageView eventOrderTitleAction,
      @NonNull LinearLayoutCompat eventOrderTitleActionRoot,
      @NonNull AppCompatTextView eventOrderTitleNumSub, @NonNull AppCompatTextView eventOrderTitleSub) {
    this.rootView = rootView;
    this.eventOrderDot = eventOrderDot;
    this.eventOrderRoot = eventOrderRoot;
    this.eventOrderTitle = eventOrderTitle;
    this.eventOrderTitleAction = eventOrderTitleAction;
    this.eventOrderTitleActionRoot = eventOrderTitleActionRoot;
    this.eventOrderTitleNumSub = eventOrderTitleNumSub;
    this.eventOrderTitleSub = eventOrderTitleSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported result from the hook is returned as the root instead of rootView.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15444, new Class[0], View.class);
    if (proxyResult.isSupported) return (View) proxyResult.result;
    // Delegates so the typed ConstraintLayout accessor and the View accessor always return the
    // same object.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardEventOrderTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15441, new Class[]{LayoutInflater.class}, ItemDashboardEventOrderTitleBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardEventOrderTitleBinding) proxyResult.result;
    // Equivalent to calling the overload below with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardEventOrderTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as a Byte of 1 or 0 so it fits the Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15442, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemDashboardEventOrderTitleBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardEventOrderTitleBinding) proxyResult.result;
    // Inflates without attaching; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_dashboard_event_order_title, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardEventOrderTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15443, new Class[]{View.class}, ItemDashboardEventOrderTitleBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardEventOrderTitleBinding) proxyResult.result;
    // Updated before each lookup so the exception below can name the view that failed.
    int id;
    // A break on any null lookup skips the constructor and leads to the exception after this
    // block.
    missingId: {
      id = R.id.event_order_dot;
      CircleImageView eventOrderDot = rootView.findViewById(id);
      if (eventOrderDot == null) {
        break missingId;
      }

      // The cast follows the event_order_dot lookup, so a root without that view reports the
      // missing dot ID before any ClassCastException from a root that is not a ConstraintLayout.
      ConstraintLayout eventOrderRoot = (ConstraintLayout) rootView;

      id = R.id.event_order_title;
      TextView eventOrderTitle = rootView.findViewById(id);
      if (eventOrderTitle == null) {
        break missingId;
      }

      id = R.id.event_order_title_action;
      AppCompatImageView eventOrderTitleAction = rootView.findViewById(id);
      if (eventOrderTitleAction == null) {
        break missingId;
      }

      id = R.id.event_order_title_action_root;
      LinearLayoutCompat eventOrderTitleActionRoot = rootView.findViewById(id);
      if (eventOrderTitleActionRoot == null) {
        break missingId;
      }

      id = R.id.event_order_title_num_sub;
      AppCompatTextView eventOrderTitleNumSub = rootView.findViewById(id);
      if (eventOrderTitleNumSub == null) {
        break missingId;
      }

      id = R.id.event_order_title_sub;
      AppCompatTextView eventOrderTitleSub = rootView.findViewById(id);
      if (eventOrderTitleSub == null) {
        break missingId;
      }

      return new ItemDashboardEventOrderTitleBinding((ConstraintLayout) rootView, eventOrderDot,
          eventOrderRoot, eventOrderTitle, eventOrderTitleAction, eventOrderTitleActionRoot,
          eventOrderTitleNumSub, eventOrderTitleSub);
    }
    // Example: a root without event_order_title_sub passes the five earlier checks, breaks with id
    // set to R.id.event_order_title_sub, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
