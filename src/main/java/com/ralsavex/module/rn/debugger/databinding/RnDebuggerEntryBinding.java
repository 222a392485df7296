/*
 * Binds the entry layout, a ConstraintLayout with an icon image and a text label. inflate produces
 * the view tree and passes it to bind, which checks both children in turn and wraps them with the
 * root. Each method except getRootView first asks the Robust patch hook in changeQuickRedirect
 * whether a patch handles the call, and returns that result if it does.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * 布局 rn_debugger_entry 的视图绑定类。
 */
public final class RnDebuggerEntryBinding implements ViewBinding {
   /**
    * Shared static hook; every proxied method in this class passes it to PatchProxy.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull private final ConstraintLayout rootView;

   @NonNull public final ImageView icon;

   @NonNull public final TextView text;

   private RnDebuggerEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
       @NonNull TextView text) {
     this.rootView = rootView;
     this.icon = icon;
     this.text = text;
   }

   @NonNull
   public ConstraintLayout getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     // When no patch supports this call, getRoot simply returns the root that getRootView gives.
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23959, new Class[]{}, View.class);
     if (proxyResult.isSupported) {
       return (View) proxyResult.result;
     }
     return getRootView();
   }

   @NonNull
   public static RnDebuggerEntryBinding inflate(@NonNull LayoutInflater inflater) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23956, new Class[]{LayoutInflater.class}, RnDebuggerEntryBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerEntryBinding) proxyResult.result;
     }
     // Equivalent to inflate(inflater, null, false): the entry is detached, with no parent layout
     // params.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RnDebuggerEntryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23957, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerEntryBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerEntryBinding) proxyResult.result;
     }
     // Inflating without attaching means bind receives the entry's own root view and not the
     // parent.
     View root = inflater.inflate(LayoutRes2.rn_debugger_entry, parent, false);
     if (attachToParent) {
       // Adding the view here throws if parent is null, so callers that pass true must also pass a
       // parent.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RnDebuggerEntryBinding bind(@NonNull View rootView) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23958, new Class[]{View.class}, RnDebuggerEntryBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerEntryBinding) proxyResult.result;
     }
     int id;
     // 任一子视图缺失时跳出，按最后查找的 id 报错
     missingId: {
       // The icon is checked first, so if both children are missing the error names icon.
       id = ViewIds.icon;
       ImageView icon = rootView.findViewById(id);
       if (icon == null) {
         break missingId;
       }

       id = ViewIds.text;
       TextView text = rootView.findViewById(id);
       if (text == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout, or this cast throws ClassCastException.
       return new RnDebuggerEntryBinding((ConstraintLayout) rootView, icon, text);
     }
     // The resource name, not the raw integer, goes into the message to make a layout mismatch
     // readable.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
