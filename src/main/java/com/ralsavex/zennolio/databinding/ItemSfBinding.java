/*
 * Wraps the item_sf layout: a root ConstraintLayout holding a FlowLayout and two HeroTextViews,
 * which bind finds by ID and passes to the private constructor. The root is stored twice, as the
 * private rootView returned by getRoot and as the public itemViewFilterText field, so both name
 * the same object. Inflation goes through inflate into bind, and each public method first lets
 * PatchProxy take the call, returning the patched result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.publish.widget.FlowLayout;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemSfBinding implements ViewBinding {
  // Hot-fix hook; when a patch is installed the proxied methods may be redirected.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout itemViewFilterText;

  /**
   * Found by sf_flow under the root. It is never null after construction because bind throws
   * first.
   */
  @NonNull
  public final FlowLayout sfFlow;

  @NonNull
  public final HeroTextView sfOptional;

  @NonNull
  public final HeroTextView sfTitle;

  private ItemSfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemViewFilterText, @NonNull FlowLayout sfFlow,
      @NonNull HeroTextView sfOptional, @NonNull HeroTextView sfTitle) {
    this.rootView = rootView;
    this.itemViewFilterText = itemViewFilterText;
    this.sfFlow = sfFlow;
    this.sfOptional = sfOptional;
    this.sfTitle = sfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15783,
        new Class[0], View.class);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ItemSfBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15780,
        new Class[]{LayoutInflater.class}, ItemSfBinding.class);
    if (result.isSupported) {
      return (ItemSfBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The boolean is boxed into a Byte of 1 or 0 for the argument array, with boolean.class kept
    // in the type list.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15781,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSfBinding.class);
    if (result.isSupported) {
      return (ItemSfBinding) result.result;
    }
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind expects.
    // The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSfBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15782,
        new Class[]{View.class}, ItemSfBinding.class);
    if (result.isSupported) {
      return (ItemSfBinding) result.result;
    }
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout itemViewFilterText = (ConstraintLayout) rootView;

      // Lookups break out of the labelled block at the first null, leaving id set to that view's
      // ID. If sf_flow is present but sf_optional is not, the message names sf_optional and
      // sf_title is never checked.
      id = R.id.sf_flow;
      FlowLayout sfFlow = rootView.findViewById(id);
      if (sfFlow == null) {
        break missingId;
      }

      id = R.id.sf_optional;
      HeroTextView sfOptional = rootView.findViewById(id);
      if (sfOptional == null) {
        break missingId;
      }

      id = R.id.sf_title;
      HeroTextView sfTitle = rootView.findViewById(id);
      if (sfTitle == null) {
        break missingId;
      }

      return new ItemSfBinding((ConstraintLayout) rootView, itemViewFilterText, sfFlow, sfOptional,
          sfTitle);
    }
    // Converts the leftover ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
