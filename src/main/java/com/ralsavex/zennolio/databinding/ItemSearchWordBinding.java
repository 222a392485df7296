/*
 * Binds the item_search_word layout, whose single required child is a TextView, to a typed field.
 * The inflate overloads inflate the layout and then call bind. bind finds tv_content and builds
 * the binding, or throws with the view's resource name if it is missing. Each public method except
 * getRootLayout first lets PatchProxy supply a patched result.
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

public final class ItemSearchWordBinding implements ViewBinding {
  /**
   * Static, so one redirect handle governs the patch checks for all instances and for the static
   * factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only caller and passes a tv_content that it has already checked.
   */
  private ItemSearchWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported patch result takes the place of getRootLayout().
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15767, new Class[0], View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15764, new Class[]{LayoutInflater.class}, ItemSearchWordBinding.class);
    if (result.isSupported) {
      return (ItemSearchWordBinding) result.result;
    }
    // Passes a null parent and false, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 15765, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSearchWordBinding.class);
    if (result.isSupported) {
      return (ItemSearchWordBinding) result.result;
    }
    // Stays unattached here so that inflate returns the item root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_search_word, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15766, new Class[]{View.class}, ItemSearchWordBinding.class);
    if (result.isSupported) {
      return (ItemSearchWordBinding) result.result;
    }
    // The lookup records its ID first, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; otherwise the cast throws a
      // ClassCastException.
      return new ItemSearchWordBinding((ConstraintLayout) rootView, tvContent);
    }
    // Only tv_content can fail, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
