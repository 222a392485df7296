/*
 * Binds the layout_mine_filpper_label layout, whose root is a HeroLinearLayout, to three child
 * view references: avatar, label and labelQuickly. inflate inflates the layout, optionally adds it
 * to a parent and hands the root to bind. bind looks up the three IDs in order and throws a
 * NullPointerException naming the first one it cannot find. getRoot, both inflate overloads and
 * bind first let PatchProxy supply a result and return it when the proxy reports the call as
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutMineFilpperLabelBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept as HeroLinearLayout so getRoot_2 can return it without a cast.
   */
  @NonNull
  private final HeroLinearLayout rootView;

  @NonNull
  public final FrameLayout avatar;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView labelQuickly;

  private LayoutMineFilpperLabelBinding(@NonNull HeroLinearLayout rootView,
      @NonNull FrameLayout avatar, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView labelQuickly) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.label = label;
    this.labelQuickly = labelQuickly;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported PatchProxy result replaces the normal return entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16065, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public HeroLinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutMineFilpperLabelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16062, new Class[]{LayoutInflater.class}, LayoutMineFilpperLabelBinding.class);
    if (result.isSupported) {
      return (LayoutMineFilpperLabelBinding) result.result;
    }
    // With a null parent and no attaching, the root's XML layout_ attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineFilpperLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 16063, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutMineFilpperLabelBinding.class);
    if (result.isSupported) {
      return (LayoutMineFilpperLabelBinding) result.result;
    }
    // attachToRoot is always false here and attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mine_filpper_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineFilpperLabelBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16064, new Class[]{View.class}, LayoutMineFilpperLabelBinding.class);
    if (result.isSupported) {
      return (LayoutMineFilpperLabelBinding) result.result;
    }
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Exits to the error path at the first null lookup. For example, if avatar is found but label
    // is missing, id is R.id.label and label_quickly is never checked.
    missingId: {
      id = R.id.avatar;
      FrameLayout avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_quickly;
      AppCompatTextView labelQuickly = rootView.findViewById(R.id.label_quickly);
      if (labelQuickly == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the given view is not a HeroLinearLayout.
      return new LayoutMineFilpperLabelBinding((HeroLinearLayout) rootView, avatar, label,
          labelQuickly);
    }
    // The full resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
