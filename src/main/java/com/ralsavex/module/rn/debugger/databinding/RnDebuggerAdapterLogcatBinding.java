/*
 * Binds the Logcat list row layout to typed view references. Either inflate builds the view tree
 * and passes it to bind, which looks up the four required children by id and wraps them with the
 * root in one instance whose fields are all final. Every method except getRootView first offers
 * its call to the Robust patch hook held in changeQuickRedirect, and runs its own body only when
 * no patch result is supported. The root must be a ConstraintLayout, and a missing child stops
 * binding with an exception that names its resource.
 */
package com.ralsavex.module.rn.debugger.databinding;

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

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

/**
 * 布局 rn_debugger_adapter_logcat 的视图绑定类（Logcat 列表项）。
 */
public final class RnDebuggerAdapterLogcatBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each proxied method passes it to PatchProxy so that a
     * loaded patch can take over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept private behind a typed getter; getRoot returns the same object as a plain View to
     * satisfy the ViewBinding contract.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout containerLeft;

    @NonNull public final TextView logIndex;

    @NonNull public final TextView logMessage;

    @NonNull public final View viewDivider;

    private RnDebuggerAdapterLogcatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLeft, @NonNull TextView logIndex,
            @NonNull TextView logMessage, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.containerLeft = containerLeft;
        this.logIndex = logIndex;
        this.logMessage = logMessage;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is an instance method, so this is passed as the receiver and the static flag is
        // false; a supported patch result replaces the normal return.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23951, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static RnDebuggerAdapterLogcatBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23948, new Class[]{LayoutInflater.class}, RnDebuggerAdapterLogcatBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerAdapterLogcatBinding) proxyResult.result;
        }
        // A null parent with false leaves the row detached and inflated without layout params
        // taken from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnDebuggerAdapterLogcatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it fits the Object
        // array handed to the patch hook.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23949, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerAdapterLogcatBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerAdapterLogcatBinding) proxyResult.result;
        }
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root rather than the parent; the parent, if given, only supplies layout params, and
        // attaching is done explicitly below.
        View root = inflater.inflate(LayoutRes2.rn_debugger_adapter_logcat, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDebuggerAdapterLogcatBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23950, new Class[]{View.class}, RnDebuggerAdapterLogcatBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerAdapterLogcatBinding) proxyResult.result;
        }
        int id;
        // 任一子视图缺失时跳出，按最后查找的 id 报错
        missingId: {
            // Lookups run in this order, so when several children are missing only the first
            // absent one is reported and the later ones are never checked.
            id = ViewIds.container_left;
            ConstraintLayout containerLeft = rootView.findViewById(id);
            if (containerLeft == null) {
                break missingId;
            }
            id = ViewIds.log_index;
            TextView logIndex = rootView.findViewById(id);
            if (logIndex == null) {
                break missingId;
            }
            id = ViewIds.log_message;
            TextView logMessage = rootView.findViewById(id);
            if (logMessage == null) {
                break missingId;
            }
            id = ViewIds.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view error.
            return new RnDebuggerAdapterLogcatBinding((ConstraintLayout) rootView, containerLeft, logIndex, logMessage, viewDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // log_message child gives a message ending in id/log_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
