/*
 * Binds the item_dashboard_normal_title layout so its six looked-up child views and
 * ConstraintLayout root are reachable through typed final fields. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind, which finds every required child before
 * calling the private constructor. Each public method first passes its call to the Robust
 * PatchProxy hook held in changeQuickRedirect and uses that result when it is marked supported.
 * When a required child is absent, bind throws a NullPointerException naming its resource ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemDashboardNormalTitleBinding implements ViewBinding {
  /**
   * Shared static state read by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotationExplain;

  @NonNull
  public final AppCompatImageView quotationIcon;

  @NonNull
  public final View quotationLine;

  /**
   * Filled from the root itself in bind, so it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout quotationRoot;

  @NonNull
  public final TextView quotationTitle;

  @NonNull
  public final AppCompatImageView quotationTitleAction;

  @NonNull
  public final AppCompatTextView quotationTitleSub;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ItemDashboardNormalTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotationExplain, @NonNull AppCompatImageView quotationIcon,
      @NonNull View quotationLine, @NonNull ConstraintLayout quotationRoot,
      @NonNull TextView quotationTitle, @NonNull AppCompatImageView quotationTitleAction,
      @NonNull AppCompatTextView quotationTitleSub) {
    this.rootView = rootView;
    this.quotationExplain = quotationExplain;
    this.quotationIcon = quotationIcon;
    this.quotationLine = quotationLine;
    this.quotationRoot = quotationRoot;
    this.quotationTitle = quotationTitle;
    this.quotationTitleAction = quotationTitleAction;
    this.quotationTitleSub = quotationTitleSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the hook marks its result supported, that value is returned instead of the stored root.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15448, new Class[0], View.class);
    if (proxyResult.isSupported) return (View) proxyResult.result;
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardNormalTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15445, new Class[]{LayoutInflater.class}, ItemDashboardNormalTitleBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardNormalTitleBinding) proxyResult.result;
    // Passes a null parent and false, so the returned root is detached and has no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardNormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, for the hook's argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15446, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ItemDashboardNormalTitleBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardNormalTitleBinding) proxyResult.result;
    // Inflation never attaches by itself; the parent only influences layout params here.
    View root = inflater.inflate(R.layout.item_dashboard_normal_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardNormalTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15447, new Class[]{View.class}, ItemDashboardNormalTitleBinding.class);
    if (proxyResult.isSupported) return (ItemDashboardNormalTitleBinding) proxyResult.result;
    // Holds the ID of the most recent lookup, which becomes the reported ID when a lookup fails.
    int id;
    // Breaking out of this labeled block on a null view bypasses the constructor and reaches the
    // throw below.
    missingId: {
      id = R.id.quotation_explain;
      AppCompatImageView quotationExplain = rootView.findViewById(id);
      if (quotationExplain == null) {
        break missingId;
      }

      id = R.id.quotation_icon;
      AppCompatImageView quotationIcon = rootView.findViewById(id);
      if (quotationIcon == null) {
        break missingId;
      }

      id = R.id.quotation_line;
      View quotationLine = rootView.findViewById(id);
      if (quotationLine == null) {
        break missingId;
      }

      // Cast after the first three lookups; a root that is not a ConstraintLayout throws a
      // ClassCastException here rather than the missing-ID exception.
      ConstraintLayout quotationRoot = (ConstraintLayout) rootView;

      id = R.id.quotation_title;
      TextView quotationTitle = rootView.findViewById(id);
      if (quotationTitle == null) {
        break missingId;
      }

      id = R.id.quotation_title_action;
      AppCompatImageView quotationTitleAction = rootView.findViewById(id);
      if (quotationTitleAction == null) {
        break missingId;
      }

      id = R.id.quotation_title_sub;
      AppCompatTextView quotationTitleSub = rootView.findViewById(id);
      if (quotationTitleSub == null) {
        break missingId;
      }

      return new ItemDashboardNormalTitleBinding((ConstraintLayout) rootView, quotationExplain,
          quotationIcon, quotationLine, quotationRoot, quotationTitle, quotationTitleAction,
          quotationTitleSub);
    }
    // Example: if quotation_line is absent, id still equals R.id.quotation_line after the break,
    // so getResourceName returns its package:id/quotation_line name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
