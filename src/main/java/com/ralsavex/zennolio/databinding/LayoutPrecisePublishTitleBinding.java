/*
 * Binds the layout_precise_publish_title layout, a ConstraintLayout root with two
 * AppCompatImageViews and two AppCompatTextViews, to typed fields. inflate creates the view tree
 * and hands its root to bind. bind checks the four children by id in order and throws on the first
 * one absent, so a returned binding never holds a null view. Each public method may be answered by
 * PatchProxy through the shared static changeQuickRedirect instead of its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class LayoutPrecisePublishTitleBinding implements ViewBinding {

  /**
   * Static and shared; the static methods pass a null target to PatchProxy and getRoot passes
   * this.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four child fields are filled by bind from left_icon, left_title, right_icon and
   * right_title, looked up in that order.
   */
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightTitle;

  private LayoutPrecisePublishTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView leftTitle,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightTitle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftTitle = leftTitle;
    this.rightIcon = rightIcon;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{}, this, changeQuickRedirect, false, 16121, new Class[]{},
            View.class);
    if (proxy.isSupported) {
      return (ConstraintLayout) proxy.result;
    }
    // Returns the exact view passed to bind, so getRoot() of a binding from inflate is the view
    // that inflate either attached or left detached.
    return rootView;
  }

  @NonNull
  public static LayoutPrecisePublishTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16118,
            new Class[]{LayoutInflater.class}, LayoutPrecisePublishTitleBinding.class);
    if (proxy.isSupported) {
      return (LayoutPrecisePublishTitleBinding) proxy.result;
    }
    // Same as calling the three-argument form with a null parent and false, so the root comes back
    // detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrecisePublishTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 16119,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutPrecisePublishTitleBinding.class);
    if (proxy.isSupported) {
      return (LayoutPrecisePublishTitleBinding) proxy.result;
    }
    // attachToRoot stays false so inflate returns the layout's root rather than parent, while a
    // given parent still supplies LayoutParams; attaching is then done by hand, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_precise_publish_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrecisePublishTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16120,
            new Class[]{View.class}, LayoutPrecisePublishTitleBinding.class);
    if (proxy.isSupported) {
      return (LayoutPrecisePublishTitleBinding) proxy.result;
    }

    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId:
    {
      // If both icons were absent, only left_icon would be reported, because the first null breaks
      // out before right_icon is checked.
      id = R.id.left_icon;
      AppCompatImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_title;
      AppCompatTextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_title;
      AppCompatTextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here even though all four children were found.
      return new LayoutPrecisePublishTitleBinding((ConstraintLayout) rootView, leftIcon, leftTitle,
          rightIcon, rightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
