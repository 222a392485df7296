/*
 * Turns the label and value row layout into one object holding an arrow image, a label text, a
 * value text and the wrapper around the value. Creation runs through inflate, which builds the
 * view tree and optionally adds it to a parent, and then bind. bind looks up the four views in a
 * fixed order and stores them with the ConstraintLayout root; a missing view stops it with an
 * exception naming that view. Before running its own body, each method except the constructor asks
 * PatchProxy with the static changeQuickRedirect field. A supported result from PatchProxy is
 * returned in place of the body.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * This class holds a rn_debugger_view_label_value view.
 * Provides a typed reference to the view in the associated layout.
 */
public final class RnDebuggerViewLabelValueBinding implements ViewBinding {
  /**
   * One static field drives the proxy checks of getRoot, both inflate methods and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueWrapper;

  private RnDebuggerViewLabelValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView label, @NonNull TextView value,
      @NonNull LinearLayout valueWrapper) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.label = label;
    this.value = value;
    this.valueWrapper = valueWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot is the only proxied instance method, so it alone passes this instead of null.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 23991, new Class[] {}, View.class);
    if (proxyResult.isSupported) {
      return (ConstraintLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static RnDebuggerViewLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater }, null, changeQuickRedirect, true, 23988, new Class[] {LayoutInflater.class}, RnDebuggerViewLabelValueBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewLabelValueBinding) proxyResult.result;
    }
    // The short form never attaches, and it leaves the root's layout params unresolved because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnDebuggerViewLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte holding 1 or 0 because the argument array holds objects
    // only.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 23989, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerViewLabelValueBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewLabelValueBinding) proxyResult.result;
    }
    // Inflating against the parent without attaching lets the root's layout params match the
    // parent type. Adding the view is left to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(com.ralsavex.module.rn.debugger.R.layout.rn_debugger_view_label_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding always wraps the inflated root, never the parent, even when the view
    // was attached.
    return bind(root);
  }

  @NonNull
  public static RnDebuggerViewLabelValueBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView }, null, changeQuickRedirect, true, 23990, new Class[] {View.class}, RnDebuggerViewLabelValueBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewLabelValueBinding) proxyResult.result;
    }
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The arrow is checked first. If both arrow and value_wrapper are missing, only the arrow id
      // reaches the error.
      id = com.ralsavex.module.rn.debugger.R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.value;
      // value is a TextView in this layout; findViewById's result is cast to that type, so another
      // view type under this id throws ClassCastException.
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.value_wrapper;
      LinearLayout valueWrapper = rootView.findViewById(id);
      if (valueWrapper == null) {
        break missingId;
      }

      // All four views were found, so this cast of the root to ConstraintLayout is the last point
      // of failure: a different root type throws ClassCastException.
      return new RnDebuggerViewLabelValueBinding((ConstraintLayout) rootView, arrow, label, value,
          valueWrapper);
    }
    // id is only ever read here after a break, so it always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
