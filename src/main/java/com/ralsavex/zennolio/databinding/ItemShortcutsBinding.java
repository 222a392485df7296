/*
 * Builds and holds typed references to the views of the item_shortcuts layout: an image, a name
 * label and the ConstraintLayout at its root. Both inflate methods create the view tree and pass
 * it to bind, which looks up each child by id and either returns a new binding or throws. Each
 * public method first hands the call to PatchProxy.proxy with the shared static
 * changeQuickRedirect and returns that result whenever isSupported is true, so the bodies below
 * run only when nothing else answers the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemShortcutsBinding implements ViewBinding {
  /**
   * Static and never assigned in this class, so it stays null until set elsewhere; every instance
   * and every static method reads this one field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  private ItemShortcutsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // If the redirect does not answer, the call falls through to getRoot_2, which returns the same
    // root under its narrower ConstraintLayout type.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15791, new Class[0], View.class);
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
  public static ItemShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15788, new Class[]{LayoutInflater.class}, ItemShortcutsBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsBinding) result.result;
    }
    // A null parent and no attaching means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15789, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemShortcutsBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsBinding) result.result;
    }
    // Passing parent with attachToRoot false lets parent supply layout params without attaching;
    // attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15790, new Class[]{View.class}, ItemShortcutsBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsBinding) result.result;
    }
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view just
    // searched, so the code after it names that exact view, for example R.id.tv_name when only the
    // label is missing.
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // layoutRoot is the root itself rather than a child, so it needs no lookup; the cast throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShortcutsBinding((ConstraintLayout) rootView, imgContent, layoutRoot,
          tvName);
    }
    // Reached only through a break; the id is turned into its full resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
