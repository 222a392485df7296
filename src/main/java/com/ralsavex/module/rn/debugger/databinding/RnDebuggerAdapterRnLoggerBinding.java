/*
 * Binds the Logger list row layout, a LinearLayout holding five text fields for index, level,
 * message, time and type. inflate creates the view tree, optionally adds it to a parent, and hands
 * it to bind, which resolves each child by id and builds a single instance. Each method except
 * getRootView first consults the Robust patch hook in changeQuickRedirect and returns a patched
 * result whenever one is supported. Binding fails with an exception naming the first required
 * child that cannot be found.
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

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * 布局 rn_debugger_adapter_rn_logger 的视图绑定类（Logger 列表项）。
 */
public final class RnDebuggerAdapterRnLoggerBinding implements ViewBinding {
   /**
    * One static hook shared by all instances and consulted by every proxied method below.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Holds the same root that getRoot returns, typed as LinearLayout for callers that need it.
    */
   @NonNull private final LinearLayout rootView;

   @NonNull public final TextView logIndex;

   @NonNull public final TextView logLevel;

   @NonNull public final TextView logMessage;

   @NonNull public final TextView logTime;

   @NonNull public final TextView logType;

   private RnDebuggerAdapterRnLoggerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logIndex, @NonNull TextView logLevel, @NonNull TextView logMessage,
      @NonNull TextView logTime, @NonNull TextView logType) {
     this.rootView = rootView;
     this.logIndex = logIndex;
     this.logLevel = logLevel;
     this.logMessage = logMessage;
     this.logTime = logTime;
     this.logType = logType;
   }

   @NonNull
   public LinearLayout getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     // Patched results are cast straight to View, so a patch must return a View here.
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23955, new Class[]{}, View.class);
     if (proxyResult.isSupported) {
       return (View) proxyResult.result;
     }
     return getRootView();
   }

   @NonNull
   public static RnDebuggerAdapterRnLoggerBinding inflate(@NonNull LayoutInflater inflater) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23952, new Class[]{LayoutInflater.class}, RnDebuggerAdapterRnLoggerBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerAdapterRnLoggerBinding) proxyResult.result;
     }
     // Delegates to the three-argument overload with no parent and no attaching.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RnDebuggerAdapterRnLoggerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The Class array mirrors the parameter list, with boolean.class for the flag even though it
     // travels boxed as a Byte.
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23953, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerAdapterRnLoggerBinding.class);
     if (proxyResult.isSupported) {
         return (RnDebuggerAdapterRnLoggerBinding) proxyResult.result;
     }
     // The parent is passed only for layout params; attaching is left to the explicit addView
     // below so that bind always receives the row root.
     View root = inflater.inflate(LayoutRes2.rn_debugger_adapter_rn_logger, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RnDebuggerAdapterRnLoggerBinding bind(@NonNull View rootView) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23954, new Class[]{View.class}, RnDebuggerAdapterRnLoggerBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerAdapterRnLoggerBinding) proxyResult.result;
     }
     int id;
     // 任一子视图缺失时跳出，按最后查找的 id 报错
     missingId: {
       // The order of these five lookups decides which id the error names: if log_level and
       // log_time are both absent, log_level is reported.
       id = ViewIds.log_index;
       TextView logIndex = rootView.findViewById(id);
       if (logIndex == null) {
         break missingId;
       }
       id = ViewIds.log_level;
       TextView logLevel = rootView.findViewById(id);
       if (logLevel == null) {
         break missingId;
       }
       id = ViewIds.log_message;
       TextView logMessage = rootView.findViewById(id);
       if (logMessage == null) {
         break missingId;
       }
       id = ViewIds.log_time;
       TextView logTime = rootView.findViewById(id);
       if (logTime == null) {
         break missingId;
       }
       id = ViewIds.log_type;
       TextView logType = rootView.findViewById(id);
       if (logType == null) {
         break missingId;
       }
       // Casting the root to LinearLayout throws ClassCastException if the layout root is changed
       // to another view type.
       return new RnDebuggerAdapterRnLoggerBinding((LinearLayout) rootView, logIndex, logLevel, logMessage, logTime, logType);
     }
     // Only reached through a break, when id still holds the id of the child that was not found.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
