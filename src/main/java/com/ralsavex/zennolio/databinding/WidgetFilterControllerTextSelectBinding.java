/*
 * Binds the widget_filter_controller_text_select layout, a LinearLayoutCompat root with a text
 * view, filterRadioButton, and an image view, filterRadioButtonImg, held as final fields. Callers
 * either inflate the layout, which feeds the new tree to bind, or call bind on an existing tree;
 * bind fails with a NullPointerException naming the first id it cannot find. getRoot, both inflate
 * methods and bind each check PatchProxy with the static changeQuickRedirect before running their
 * own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class WidgetFilterControllerTextSelectBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Unlike the other fields this one is private; getRoot returns it as a View and getRoot_2 as a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView filterRadioButton;

  @NonNull
  public final AppCompatImageView filterRadioButtonImg;

  private WidgetFilterControllerTextSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView filterRadioButton,
      @NonNull AppCompatImageView filterRadioButtonImg) {
    this.rootView = rootView;
    this.filterRadioButton = filterRadioButton;
    this.filterRadioButtonImg = filterRadioButtonImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Falls through to getRoot_2 only when the redirect does not support this call.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        16273, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRoot_2();
  }

  @NonNull
  public static WidgetFilterControllerTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 16270, new Class[]{LayoutInflater.class},
        WidgetFilterControllerTextSelectBinding.class);
    if (result.isSupported) {
      return (WidgetFilterControllerTextSelectBinding) result.result;
    }
    // Passes null and false, so the inflated view receives no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterControllerTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Byte wraps attachToParent as 1 or 0 so it fits the Object array the proxy receives.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 16271,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        WidgetFilterControllerTextSelectBinding.class);
    if (result.isSupported) {
      return (WidgetFilterControllerTextSelectBinding) result.result;
    }
    View root = inflater.inflate(R.layout.widget_filter_controller_text_select, parent, false);
    // Adding here rather than inside inflate keeps root as the bound view; it assumes parent is
    // non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterControllerTextSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 16272, new Class[]{View.class}, WidgetFilterControllerTextSelectBinding.class);
    if (result.isSupported) {
      return (WidgetFilterControllerTextSelectBinding) result.result;
    }
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The text view is checked before the image, and the id left in id when this block is exited
    // decides which name appears in the error.
    missingId: {
      id = R.id.filter_radio_button;
      AppCompatTextView filterRadioButton = rootView.findViewById(id);
      if (filterRadioButton == null) {
        break missingId;
      }

      id = R.id.filter_radio_button_img;
      AppCompatImageView filterRadioButtonImg = rootView.findViewById(id);
      if (filterRadioButtonImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException, even
      // though both children were found.
      return new WidgetFilterControllerTextSelectBinding((LinearLayoutCompat) rootView,
          filterRadioButton, filterRadioButtonImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayoutCompat getRoot_2() {
    return rootView;
  }
}
