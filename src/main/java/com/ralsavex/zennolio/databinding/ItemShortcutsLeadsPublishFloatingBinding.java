/*
 * Wraps the views of the item_shortcuts_leads_publish_floating layout in a binding with an
 * AppCompatImageView, a TextView and the ConstraintLayout root, which also serves as layoutRoot.
 * Calls flow from either inflate overload into bind, which checks each required child in turn and
 * throws with the missing id's name if one is absent. Every public method routes first through
 * PatchProxy.proxy using the static changeQuickRedirect and returns its result when isSupported is
 * true, so the normal bodies act as the fallback path.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemShortcutsLeadsPublishFloatingBinding implements ViewBinding {
  /**
   * Shared across all instances and the static factories; left null here, and read by every proxy
   * call in the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  private ItemShortcutsLeadsPublishFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Falls back to getRoot_2 when unsupported, returning the root typed as ConstraintLayout.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15799, new Class[0], View.class);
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
  public static ItemShortcutsLeadsPublishFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15796, new Class[]{LayoutInflater.class}, ItemShortcutsLeadsPublishFloatingBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsLeadsPublishFloatingBinding) result.result;
    }
    // Same as calling the three-argument form with a null parent and attaching disabled.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutsLeadsPublishFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15797, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemShortcutsLeadsPublishFloatingBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsLeadsPublishFloatingBinding) result.result;
    }
    // Inflation never attaches by itself; when attachToParent is true, the root is added manually
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shortcuts_leads_publish_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutsLeadsPublishFloatingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15798, new Class[]{View.class}, ItemShortcutsLeadsPublishFloatingBinding.class);
    if (result.isSupported) {
      return (ItemShortcutsLeadsPublishFloatingBinding) result.result;
    }
    int id;
    // The labelled block lets any null lookup jump straight to the error path while id keeps the
    // value of the view that was missing; if img_content is absent, tv_name is never searched.
    missingId: {
      id = R.id.img_content;
      AppCompatImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // No lookup for layoutRoot: it is the bound view cast to ConstraintLayout, and a different
      // root type throws ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is stored twice, as rootView and as layoutRoot, both the same object.
      return new ItemShortcutsLeadsPublishFloatingBinding((ConstraintLayout) rootView, imgContent,
          layoutRoot, tvName);
    }
    // Only a break reaches this point; getResourceName gives the readable name for the id that
    // failed, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
