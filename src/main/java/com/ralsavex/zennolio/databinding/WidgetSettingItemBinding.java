/*
 * Binds the widget_setting_item layout, a RelativeLayout root holding the TextViews complete and
 * tvTitle, to typed fields. The inflate overloads inflate the layout, attach it to the parent when
 * asked, and pass the root to bind, which finds both views by ID or throws naming the missing one.
 * getRoot, the inflate overloads and bind each return the Robust PatchProxy result instead of
 * running their own body when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class WidgetSettingItemBinding implements ViewBinding {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView complete;

  @NonNull public final TextView tvTitle;

  /**
   * Only bind calls this, after both lookups succeed, so neither TextView field is null.
   */
  private WidgetSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView complete,
                                   @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.complete = complete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When no patch applies, getRoot returns the same object as getRootLayout, typed as View.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16301,
                                               new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16298,
                                               new Class[]{LayoutInflater.class}, WidgetSettingItemBinding.class);
    if (result.isSupported) {
      return (WidgetSettingItemBinding) result.result;
    }
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes into the argument array as a Byte of 1 or 0, while the declared
    // parameter class stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 16299,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetSettingItemBinding.class);
    if (result.isSupported) {
      return (WidgetSettingItemBinding) result.result;
    }
    // attachToRoot stays false so bind gets the item's own root; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.widget_setting_item, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16300,
                                               new Class[]{View.class}, WidgetSettingItemBinding.class);
    if (result.isSupported) {
      return (WidgetSettingItemBinding) result.result;
    }
    int id;
    missingId: {
      // complete is looked up first, so if both IDs are missing, the exception names complete.
      id = R.id.complete;
      TextView complete = (TextView) rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout throws
      // ClassCastException after both children were found.
      return new WidgetSettingItemBinding((RelativeLayout) rootView, complete, tvTitle);
    }
    // Reached only through a break; id still holds the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
