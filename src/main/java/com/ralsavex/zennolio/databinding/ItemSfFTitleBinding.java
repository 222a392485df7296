/*
 * Wraps the item_sf_f_title layout, a root ConstraintLayout with two HeroTextViews that bind finds
 * by ID. The root is also exposed as the public seriesAll field, so seriesAll and the view from
 * getRoot are one object. Either inflate overload builds the tree and hands it to bind, which
 * checks both children before calling the private constructor. Every public method first offers
 * the call to PatchProxy, returning the patched result when isSupported is set.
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
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemSfFTitleBinding implements ViewBinding {
  // Hot-fix hook; when a patch is installed the proxied methods may be redirected.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout seriesAll;

  /**
   * This and sfTitle hold the views found by sf_optional and sf_title; bind throws before
   * construction if either is absent.
   */
  @NonNull
  public final HeroTextView sfOptional;

  @NonNull
  public final HeroTextView sfTitle;

  private ItemSfFTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seriesAll, @NonNull HeroTextView sfOptional,
      @NonNull HeroTextView sfTitle) {
    this.rootView = rootView;
    this.seriesAll = seriesAll;
    this.sfOptional = sfOptional;
    this.sfTitle = sfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15787,
        new Class[0], View.class);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ItemSfFTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15784,
        new Class[]{LayoutInflater.class}, ItemSfFTitleBinding.class);
    if (result.isSupported) {
      return (ItemSfFTitleBinding) result.result;
    }
    // With a null parent and no attaching, the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSfFTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 15785,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSfFTitleBinding.class);
    if (result.isSupported) {
      return (ItemSfFTitleBinding) result.result;
    }
    // Inflating without attaching returns the layout root itself for bind. The parent.addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sf_f_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSfFTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15786,
        new Class[]{View.class}, ItemSfFTitleBinding.class);
    if (result.isSupported) {
      return (ItemSfFTitleBinding) result.result;
    }
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException and no missing-view message is built.
      ConstraintLayout seriesAll = (ConstraintLayout) rootView;

      // sf_optional is checked before sf_title, so if both are missing only sf_optional is named.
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

      return new ItemSfFTitleBinding((ConstraintLayout) rootView, seriesAll, sfOptional, sfTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName expands it to the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
