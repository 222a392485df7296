/*
 * Turns the invoke log item layout into one object that holds its views: a label text, a line view
 * and a value container. inflate creates the tree and hands its root to bind, which looks up all
 * three views by id and stores them with the root. Each proxied method first asks PatchProxy,
 * using the static changeQuickRedirect field and a numeric key, for a replacement result. It
 * returns that result when it is supported and otherwise runs its own body.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * This class holds a rn_debugger_view_invoke_log_item view.
 * Provides a typed reference to the view in the associated layout.
 */
public final class RnDebuggerViewInvokeLogItemBinding implements ViewBinding {
  /**
   * Static hook shared by the getRoot, inflate and bind proxy calls below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View offlineResourceEnableLine;

  @NonNull
  public final LinearLayout value;

  private RnDebuggerViewInvokeLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull View offlineResourceEnableLine, @NonNull LinearLayout value) {
    this.rootView = rootView;
    this.label = label;
    this.offlineResourceEnableLine = offlineResourceEnableLine;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The Class argument is View.class even though the method returns LinearLayout, so a
    // replacement result is cast down before it is returned.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 23987, new Class[] {}, View.class);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static RnDebuggerViewInvokeLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater }, null, changeQuickRedirect, true, 23984, new Class[] {LayoutInflater.class}, RnDebuggerViewInvokeLogItemBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewInvokeLogItemBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnDebuggerViewInvokeLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array, while
    // the Class array still lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 23985, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerViewInvokeLogItemBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewInvokeLogItemBinding) proxyResult.result;
    }
    // attachToRoot is false so the parent is used only for layout params. The manual addView below
    // then attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(com.ralsavex.module.rn.debugger.R.layout.rn_debugger_view_invoke_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnDebuggerViewInvokeLogItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView }, null, changeQuickRedirect, true, 23986, new Class[] {View.class}, RnDebuggerViewInvokeLogItemBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewInvokeLogItemBinding) proxyResult.result;
    }
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in the order label, line, value, so this order decides which id is reported when
    // several views are missing.
    missingId: {
      id = com.ralsavex.module.rn.debugger.R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.offline_resource_enable_line;
      View offlineResourceEnableLine = rootView.findViewById(id);
      if (offlineResourceEnableLine == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.value;
      // value is a LinearLayout container here; the assignment casts whatever view findViewById
      // returns, so a different view type under this id throws ClassCastException.
      LinearLayout value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RnDebuggerViewInvokeLogItemBinding((LinearLayout) rootView, label,
          offlineResourceEnableLine, value);
    }
    // getResourceName turns the numeric id left by the break into a name in package:type/entry
    // form, so the message names the missing view. It throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
