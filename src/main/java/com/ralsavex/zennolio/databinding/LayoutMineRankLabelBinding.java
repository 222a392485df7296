/*
 * Binds the layout_mine_rank_label layout, a LinearLayout root holding two ImageViews and a
 * GradientTextView, to typed fields. Both inflate overloads end in bind. bind finds each child by
 * id and passes them all to the private constructor, so a built instance holds only non-null
 * views. Every public method first offers its call to PatchProxy with the shared
 * changeQuickRedirect, and returns the proxy's result instead when the proxy reports the call as
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.GradientTextView;

public final class LayoutMineRankLabelBinding implements ViewBinding {

  /**
   * Shared by all instances and passed into every PatchProxy.proxy call here; getRoot passes this
   * as the target, while the static methods pass null.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTag;

  /**
   * Declared as GradientTextView, so the view with id tv_state must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView tvState;

  private LayoutMineRankLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivTag, @NonNull GradientTextView tvState) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTag = ivTag;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{}, this, changeQuickRedirect, false, 16109, new Class[]{},
            View.class);
    if (proxy.isSupported) {
      return (LinearLayout) proxy.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutMineRankLabelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16106,
            new Class[]{LayoutInflater.class}, LayoutMineRankLabelBinding.class);
    if (proxy.isSupported) {
      return (LayoutMineRankLabelBinding) proxy.result;
    }
    // With a null parent the inflated root gets no LayoutParams from a parent and is not attached,
    // so the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineRankLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 16107,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            LayoutMineRankLabelBinding.class);
    if (proxy.isSupported) {
      return (LayoutMineRankLabelBinding) proxy.result;
    }
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, while a given parent still supplies its LayoutParams. Attaching then
    // happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_rank_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineRankLabelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16108,
            new Class[]{View.class}, LayoutMineRankLabelBinding.class);
    if (proxy.isSupported) {
      return (LayoutMineRankLabelBinding) proxy.result;
    }

    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId:
    {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_state;
      GradientTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here after all three lookups succeed.
      return new LayoutMineRankLabelBinding((LinearLayout) rootView, ivArrow, ivTag, tvState);
    }
    // id still holds the lookup that failed. For example, if iv_tag is absent it holds
    // R.id.iv_tag, and getResourceName turns it into its package:id/iv_tag style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
