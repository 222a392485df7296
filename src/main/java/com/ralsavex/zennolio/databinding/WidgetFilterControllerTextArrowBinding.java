/*
 * Binds the widget_filter_controller_text_arrow layout, a ConstraintLayout root holding two
 * TextViews, numBadge and tvTitle, as typed final fields. inflate builds the tree and hands it to
 * bind, which looks up both ids and throws if either is absent. getRoot, both inflate methods and
 * bind first let PatchProxy answer through changeQuickRedirect.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class WidgetFilterControllerTextArrowBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after both lookups are known to be non-null.
   */
  private WidgetFilterControllerTextArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.numBadge = numBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported redirect supplies the root; otherwise getRoot_2 returns the stored
    // ConstraintLayout as a plain View.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16269, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public static WidgetFilterControllerTextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16266, new Class[]{LayoutInflater.class},
        WidgetFilterControllerTextArrowBinding.class);
    if (result.isSupported) {
      return (WidgetFilterControllerTextArrowBinding) result.result;
    }
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterControllerTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16267,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        WidgetFilterControllerTextArrowBinding.class);
    if (result.isSupported) {
      return (WidgetFilterControllerTextArrowBinding) result.result;
    }
    // The root comes back unattached even when a parent is given, so it can be bound after the
    // optional addView below; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_filter_controller_text_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterControllerTextArrowBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16268, new Class[]{View.class}, WidgetFilterControllerTextArrowBinding.class);
    if (result.isSupported) {
      return (WidgetFilterControllerTextArrowBinding) result.result;
    }
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // num_badge is checked before tv_title, so when both are missing the message names num_badge.
    missingId: {
      id = R.id.num_badge;
      TextView numBadge = rootView.findViewById(id);
      if (numBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout for this cast to succeed.
      return new WidgetFilterControllerTextArrowBinding((ConstraintLayout) rootView, numBadge,
          tvTitle);
    }
    // The thrown message carries the resource name of whichever id was missing, for example the
    // tv_title entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }
}
