/*
 * Binds the dev-support settings page: a ScrollView root holding two value labels, three action
 * buttons and five switches. inflate creates the tree and passes it to bind, which resolves all
 * ten children by id in a fixed order and builds one instance from them. Each method except
 * getRootView first routes its call through the Robust patch hook in changeQuickRedirect, and its
 * own body runs only when no patch result is supported. If any child is missing, bind throws a
 * NullPointerException carrying the resource name of the first absent id, and no binding is
 * returned.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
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
 * 布局 rn_debugger_fragment_dev_support 的视图绑定类。
 */
public final class RnDebuggerFragmentDevSupportBinding implements ViewBinding {
   /**
    * Static, so one hook serves all instances and all four proxied methods of this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The typed ScrollView root; getRootView returns it directly, and getRoot returns it as a View.
    */
   @NonNull private final ScrollView rootView;

   @NonNull public final TextView devBundleUrlValue;

   @NonNull public final Button devOpenMenuBtn;

   @NonNull public final Button devReloadJsBtn;

   @NonNull public final TextView devServerHostValue;

   @NonNull public final Button devToggleInspectorBtn;

   @NonNull public final Switch switchDevSupport;

   @NonNull public final Switch switchFps;

   @NonNull public final Switch switchHmr;

   @NonNull public final Switch switchJsDev;

   @NonNull public final Switch switchRemoteDebug;

   private RnDebuggerFragmentDevSupportBinding(@NonNull ScrollView rootView,
      @NonNull TextView devBundleUrlValue, @NonNull Button devOpenMenuBtn,
      @NonNull Button devReloadJsBtn, @NonNull TextView devServerHostValue,
      @NonNull Button devToggleInspectorBtn, @NonNull Switch switchDevSupport,
      @NonNull Switch switchFps, @NonNull Switch switchHmr, @NonNull Switch switchJsDev,
      @NonNull Switch switchRemoteDebug) {
     this.rootView = rootView;
     this.devBundleUrlValue = devBundleUrlValue;
     this.devOpenMenuBtn = devOpenMenuBtn;
     this.devReloadJsBtn = devReloadJsBtn;
     this.devServerHostValue = devServerHostValue;
     this.devToggleInspectorBtn = devToggleInspectorBtn;
     this.switchDevSupport = switchDevSupport;
     this.switchFps = switchFps;
     this.switchHmr = switchHmr;
     this.switchJsDev = switchJsDev;
     this.switchRemoteDebug = switchRemoteDebug;
   }

   @NonNull
   public ScrollView getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     // Passing this with the static flag false marks this as the instance-level call; the static
     // inflate and bind calls pass null and true.
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23963, new Class[]{}, View.class);
     if (proxyResult.isSupported) {
       return (View) proxyResult.result;
     }
     return getRootView();
   }

   @NonNull
   public static RnDebuggerFragmentDevSupportBinding inflate(@NonNull LayoutInflater inflater) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23960, new Class[]{LayoutInflater.class}, RnDebuggerFragmentDevSupportBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerFragmentDevSupportBinding) proxyResult.result;
     }
     // No parent is given, so the page is inflated detached and gets no parent layout params.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RnDebuggerFragmentDevSupportBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The flag is boxed as Byte 1 or 0 so that all three arguments fit the Object array sent to
     // the patch hook.
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23961, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerFragmentDevSupportBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerFragmentDevSupportBinding) proxyResult.result;
     }
     // attachToRoot stays false so the returned view is the ScrollView itself; the parent only
     // supplies layout params.
     View root = inflater.inflate(LayoutRes2.rn_debugger_fragment_dev_support, parent, false);
     if (attachToParent) {
       // Attaching is done by hand after inflating; it requires a non-null parent.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RnDebuggerFragmentDevSupportBinding bind(@NonNull View rootView) {
     PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23962, new Class[]{View.class}, RnDebuggerFragmentDevSupportBinding.class);
     if (proxyResult.isSupported) {
       return (RnDebuggerFragmentDevSupportBinding) proxyResult.result;
     }
     int id;
     // 任一子视图缺失时跳出，按最后查找的 id 报错
     missingId: {
       // The ten lookups run in this order and stop at the first miss, so if both switch_fps and
       // switch_hmr were absent only switch_fps would be reported.
       id = ViewIds.dev_bundle_url_value;
       TextView devBundleUrlValue = rootView.findViewById(id);
       if (devBundleUrlValue == null) {
         break missingId;
       }

       id = ViewIds.dev_open_menu_btn;
       // findViewById is generic, so the result is cast to the declared type at assignment: a view
       // with this id that is not a Button throws ClassCastException instead of being reported as
       // missing.
       Button devOpenMenuBtn = rootView.findViewById(id);
       if (devOpenMenuBtn == null) {
         break missingId;
       }

       id = ViewIds.dev_reload_js_btn;
       Button devReloadJsBtn = rootView.findViewById(id);
       if (devReloadJsBtn == null) {
         break missingId;
       }

       id = ViewIds.dev_server_host_value;
       TextView devServerHostValue = rootView.findViewById(id);
       if (devServerHostValue == null) {
         break missingId;
       }

       id = ViewIds.dev_toggle_inspector_btn;
       Button devToggleInspectorBtn = rootView.findViewById(id);
       if (devToggleInspectorBtn == null) {
         break missingId;
       }

       id = ViewIds.switch_dev_support;
       // The same cast rule holds for each Switch lookup: the id must resolve to a Switch, not
       // merely to some view.
       Switch switchDevSupport = rootView.findViewById(id);
       if (switchDevSupport == null) {
         break missingId;
       }

       id = ViewIds.switch_fps;
       Switch switchFps = rootView.findViewById(id);
       if (switchFps == null) {
         break missingId;
       }

       id = ViewIds.switch_hmr;
       Switch switchHmr = rootView.findViewById(id);
       if (switchHmr == null) {
         break missingId;
       }

       id = ViewIds.switch_js_dev;
       Switch switchJsDev = rootView.findViewById(id);
       if (switchJsDev == null) {
         break missingId;
       }

       id = ViewIds.switch_remote_debug;
       Switch switchRemoteDebug = rootView.findViewById(id);
       if (switchRemoteDebug == null) {
         break missingId;
       }

       // Reached only after all ten children were found; the root cast requires the layout root to
       // be a ScrollView.
       return new RnDebuggerFragmentDevSupportBinding((ScrollView) rootView, devBundleUrlValue,
           devOpenMenuBtn, devReloadJsBtn, devServerHostValue, devToggleInspectorBtn,
           switchDevSupport, switchFps, switchHmr, switchJsDev, switchRemoteDebug);
     }
     // id still holds the value assigned just before the failing lookup, so the message names the
     // child that was not found.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
