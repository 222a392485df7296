/*
 * Binds the widget_filter_dropdown_box layout, whose root is a RelativeLayout, to six typed
 * fields: three LinearLayouts, two TextViews and a plain View. The flow matches the other bindings
 * here: inflate inflates without attaching, optionally adds the root to parent, then calls bind,
 * which resolves each id in turn and builds the object only if all six exist. getRoot, both
 * inflate methods and bind first defer to PatchProxy through the static changeQuickRedirect, which
 * this class never sets.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class WidgetFilterDropdownBoxBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Read through getRoot as a View or through getRoot_2 as a RelativeLayout; never reassigned
   * after construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llSlot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vBoxBg;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private WidgetFilterDropdownBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llSlot, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull View vBoxBg) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llFooter = llFooter;
    this.llSlot = llSlot;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.vBoxBg = vBoxBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the redirect answers, its object is cast to View and returned; otherwise the stored
    // root is returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16277, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public static WidgetFilterDropdownBoxBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16274, new Class[]{LayoutInflater.class}, WidgetFilterDropdownBoxBinding.class);
    if (result.isSupported) {
      return (WidgetFilterDropdownBoxBinding) result.result;
    }
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterDropdownBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16275,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        WidgetFilterDropdownBoxBinding.class);
    if (result.isSupported) {
      return (WidgetFilterDropdownBoxBinding) result.result;
    }
    // Passing false here keeps the return value as the layout root; passing true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_filter_dropdown_box, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterDropdownBoxBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16276, new Class[]{View.class}, WidgetFilterDropdownBoxBinding.class);
    if (result.isSupported) {
      return (WidgetFilterDropdownBoxBinding) result.result;
    }
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The lookups go ll_container, ll_footer, ll_slot, tv_confirm, tv_reset, v_box_bg; if
    // tv_confirm is missing, the three before it succeed, id stays on tv_confirm, and control
    // jumps past the return to the throw.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_slot;
      LinearLayout llSlot = rootView.findViewById(id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_box_bg;
      View vBoxBg = rootView.findViewById(id);
      if (vBoxBg == null) {
        break missingId;
      }

      // All six children were found; the cast expects the given root to be a RelativeLayout.
      return new WidgetFilterDropdownBoxBinding((RelativeLayout) rootView, llContainer, llFooter,
          llSlot, tvConfirm, tvReset, vBoxBg);
    }
    // Resolves the id left by the failed lookup into its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
