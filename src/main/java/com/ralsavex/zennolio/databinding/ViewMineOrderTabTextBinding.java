/*
 * Binds the view_mine_order_tab_text layout: a FrameLayout root with two TextViews and an
 * ImageView inside it. Both inflate overloads end in bind, which looks up tvBadge, tv_indicator
 * and tvTab in that order. It builds the binding only when all three are found, and otherwise
 * throws naming the first missing ID. Every public method except getRoot_2 first offers the call
 * to PatchProxy.proxy with the shared static changeQuickRedirect. A supported result is returned
 * in place of the method's own work.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ViewMineOrderTabTextBinding implements ViewBinding {
  /**
   * One static redirect shared by getRoot and the three static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBadge;

  /**
   * Holds the ImageView found under R.id.tv_indicator.
   */
  @NonNull
  public final ImageView tvIndicator;

  @NonNull
  public final TextView tvTab;

  private ViewMineOrderTabTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBadge,
      @NonNull ImageView tvIndicator, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvIndicator = tvIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16261, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ViewMineOrderTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16258, new Class[]{LayoutInflater.class}, ViewMineOrderTabTextBinding.class);
    if (result.isSupported) {
      return (ViewMineOrderTabTextBinding) result.result;
    }
    // Delegates with a null parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineOrderTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16259,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewMineOrderTabTextBinding.class);
    if (result.isSupported) {
      return (ViewMineOrderTabTextBinding) result.result;
    }
    // Inflating against the parent without attaching resolves the root's layout attributes.
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.view_mine_order_tab_text, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineOrderTabTextBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16260, new Class[]{View.class}, ViewMineOrderTabTextBinding.class);
    if (result.isSupported) {
      return (ViewMineOrderTabTextBinding) result.result;
    }
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first failure. For example, if tvBadge is present but tv_indicator is
    // absent, id is R.id.tv_indicator, tvTab is never searched, and the exception names
    // tv_indicator.
    missingId: {
      id = R.id.tvBadge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      ImageView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ViewMineOrderTabTextBinding((FrameLayout) rootView, tvBadge, tvIndicator, tvTab);
    }
    // Converts the failing numeric id to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
