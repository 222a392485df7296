/*
 * Binds views from a layout that inflate adds straight into a given parent, so the parent itself
 * serves as the binding's root. bind looks up three text views and a line view beneath that root
 * and keeps them in final fields. inflate, bind and the static changeQuickRedirect hook route
 * through PatchProxy first, returning its result when it is supported. getRoot is the one method
 * with no proxy step.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

/**
 * This class holds a rn_debugger_view_template view.
 * Provides a typed reference to the view in the associated layout.
 */
public final class RnDebuggerViewTemplateBinding implements ViewBinding {
  /**
   * Static hook consulted by inflate and bind only; getRoot does not use it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomLeftTv;

  @NonNull
  public final TextView bottomRightTv;

  @NonNull
  public final TextView middleTv;

  @NonNull
  public final View offlineResourceEnableLine;

  private RnDebuggerViewTemplateBinding(@NonNull View rootView, @NonNull TextView bottomLeftTv,
      @NonNull TextView bottomRightTv, @NonNull TextView middleTv,
      @NonNull View offlineResourceEnableLine) {
    this.rootView = rootView;
    this.bottomLeftTv = bottomLeftTv;
    this.bottomRightTv = bottomRightTv;
    this.middleTv = middleTv;
    this.offlineResourceEnableLine = offlineResourceEnableLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Unlike the other methods, this returns the stored root directly, with no proxy step.
    return rootView;
  }

  @NonNull
  public static RnDebuggerViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No attach flag is passed because this layout is always added to the parent.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent }, null, changeQuickRedirect, true, 23992, new Class[] {LayoutInflater.class, ViewGroup.class}, RnDebuggerViewTemplateBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewTemplateBinding) proxyResult.result;
    }
    // A null parent throws NullPointerException with the message parent before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent adds the inflated views to that parent. Its
    // return value is not needed, because the views are found through the parent next.
    inflater.inflate(com.ralsavex.module.rn.debugger.R.layout.rn_debugger_view_template, parent);
    // Binding the parent makes the parent the root, so the lookups below search everything inside
    // it, not only the newly added views.
    return bind(parent);
  }

  @NonNull
  public static RnDebuggerViewTemplateBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView }, null, changeQuickRedirect, true, 23993, new Class[] {View.class}, RnDebuggerViewTemplateBinding.class);
    if (proxyResult.isSupported) {
      return (RnDebuggerViewTemplateBinding) proxyResult.result;
    }
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run bottom_left_tv, bottom_right_tv, middle_tv, then the line, and this order
      // decides which single id is reported when several are missing.
      id = com.ralsavex.module.rn.debugger.R.id.bottom_left_tv;
      TextView bottomLeftTv = rootView.findViewById(id);
      if (bottomLeftTv == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.bottom_right_tv;
      TextView bottomRightTv = rootView.findViewById(id);
      if (bottomRightTv == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.middle_tv;
      TextView middleTv = rootView.findViewById(id);
      if (middleTv == null) {
        break missingId;
      }

      id = com.ralsavex.module.rn.debugger.R.id.offline_resource_enable_line;
      View offlineResourceEnableLine = rootView.findViewById(id);
      if (offlineResourceEnableLine == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view that contains the four ids
      // can be bound.
      return new RnDebuggerViewTemplateBinding(rootView, bottomLeftTv, bottomRightTv, middleTv,
          offlineResourceEnableLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only middle_tv is absent, the two earlier lookups succeed and id still holds
    // R.id.middle_tv when this exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
