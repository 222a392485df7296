/*
 * Binds the layout_publish_button_tag layout, a ConstraintLayout root with a ZZSimpleDraweeView
 * and an ImageView, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind requires both children by id and stores them through the private constructor. Every public
 * method first asks PatchProxy, via the shared static changeQuickRedirect, and returns the proxy's
 * result when the proxy reports the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class LayoutPublishButtonTagBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ZZSimpleDraweeView, so the view with id img_icon must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZZSimpleDraweeView imgIcon;

  @NonNull
  public final ImageView imgTag;

  private LayoutPublishButtonTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZZSimpleDraweeView imgIcon, @NonNull ImageView imgTag) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{}, this, changeQuickRedirect, false, 16125, new Class[]{},
            View.class);
    if (proxy.isSupported) {
      return (ConstraintLayout) proxy.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutPublishButtonTagBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16122,
            new Class[]{LayoutInflater.class}, LayoutPublishButtonTagBinding.class);
    if (proxy.isSupported) {
      return (LayoutPublishButtonTagBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishButtonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 16123,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutPublishButtonTagBinding.class);
    if (proxy.isSupported) {
      return (LayoutPublishButtonTagBinding) proxy.result;
    }
    // Inflated with attachToRoot false so the layout's own root comes back with a given parent's
    // LayoutParams; the optional addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_publish_button_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishButtonTagBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16124,
            new Class[]{View.class}, LayoutPublishButtonTagBinding.class);
    if (proxy.isSupported) {
      return (LayoutPublishButtonTagBinding) proxy.result;
    }

    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId:
    {
      // img_icon is checked before img_tag, so when both are missing the message names img_icon.
      id = R.id.img_icon;
      ZZSimpleDraweeView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException
      // after both lookups pass.
      return new LayoutPublishButtonTagBinding((ConstraintLayout) rootView, imgIcon, imgTag);
    }
    // id is the one whose lookup returned null; getResourceName gives its full package:id/name
    // form for the message, ending in img_tag when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
