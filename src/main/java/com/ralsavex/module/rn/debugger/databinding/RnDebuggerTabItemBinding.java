/*
 * Turns the tab item layout into one object that holds its views. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the tab indicator and
 * the tab text, then wraps them with the root in an immutable binding whose getRoot returns that
 * root. Every method except the constructor first calls PatchProxy with the shared
 * changeQuickRedirect field and a numeric key. When the returned result is supported, that result
 * is returned and the rest of the method is skipped.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * This class holds a rn_debugger_tab_item view.
 * Provides a typed reference to the view in the associated layout.
 */
public final class RnDebuggerTabItemBinding implements ViewBinding {
  /**
   * Static and shared by the four proxied methods; the class itself never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabText;

  private RnDebuggerTabItemBinding(@NonNull FrameLayout rootView, @NonNull View tabIndicator,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This instance method passes this and false, while the static methods pass null and true. The
    // empty Object and Class arrays describe a call that takes no arguments.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 23983, new Class[] {}, View.class);
    if (proxyResult.isSupported) {
      return (FrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static RnDebuggerTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater }, null, changeQuickRedirect, true, 23980, new Class[] {LayoutInflater.class}, RnDebuggerTabItemBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerTabItemBinding) proxyResult.result;
    }
    // A null parent with false means the root element's layout params are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnDebuggerTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 23981, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerTabItemBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerTabItemBinding) proxyResult.result;
    }
    // The parent only supplies layout params here, and attaching is done by hand below. So
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(com.ralsavex.module.rn.debugger.R.layout.rn_debugger_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the inflated root rather than the parent, so the result is the same whether or
    // not the view was attached.
    return bind(root);
  }

  @NonNull
  public static RnDebuggerTabItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView }, null, changeQuickRedirect, true, 23982, new Class[] {View.class}, RnDebuggerTabItemBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerTabItemBinding) proxyResult.result;
    }
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = com.ralsavex.module.rn.debugger.R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RnDebuggerTabItemBinding((FrameLayout) rootView, tabIndicator, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If tab_indicator is found but tab_text is not, id
    // still holds R.id.tab_text, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
