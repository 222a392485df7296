/*
 * Binds the network proxy debugger layout, whose ConstraintLayout root must contain a TextView and
 * a RecyclerView, to two typed fields. The inflate overloads feed bind, bind checks that both
 * views exist before calling the private constructor, and each public method except getRootLayout
 * can be taken over by a patch through PatchProxy.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.color2.LayoutRes2;
import app.res.color2.ViewIds;

public final class RnDebuggerFragmentNetProxyBinding implements ViewBinding {
    /**
     * Shared static patch hook read by every proxied method below; no code in this class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView requestRecordLabel;
    @NonNull
    public final RecyclerView requestRecordList;

    /**
     * Only bind calls this, after both lookups returned non-null views.
     */
    private RnDebuggerFragmentNetProxyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView requestRecordLabel, @NonNull RecyclerView requestRecordList) {
        this.rootView = rootView;
        this.requestRecordLabel = requestRecordLabel;
        this.requestRecordList = requestRecordList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported patch result replaces the normal return of the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23971, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static RnDebuggerFragmentNetProxyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23968, new Class[]{LayoutInflater.class}, RnDebuggerFragmentNetProxyBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentNetProxyBinding) proxyResult.result;
        }
        // With no parent the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnDebuggerFragmentNetProxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23969, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerFragmentNetProxyBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentNetProxyBinding) proxyResult.result;
        }
        // The inflater is never asked to attach, so it returns the layout root itself; attaching,
        // if requested, is done by hand just below and needs a non-null parent.
        View root = inflater.inflate(LayoutRes2.rn_debugger_fragment_net_proxy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDebuggerFragmentNetProxyBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23970, new Class[]{View.class}, RnDebuggerFragmentNetProxyBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentNetProxyBinding) proxyResult.result;
        }
        // Tracks which ID is being looked up so the error below can name it.
        int id;
        missingId: {
            // request_record_label is checked first, so if both views are absent the message names
            // it rather than request_record_list.
            id = ViewIds.request_record_label;
            TextView requestRecordLabel = rootView.findViewById(id);
            if (requestRecordLabel == null) {
                break missingId;
            }

            id = ViewIds.request_record_list;
            RecyclerView requestRecordList = rootView.findViewById(id);
            if (requestRecordList == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout, even though
            // both children were found.
            return new RnDebuggerFragmentNetProxyBinding((ConstraintLayout) rootView,
                    requestRecordLabel, requestRecordList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field; the message carries the
        // package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view with its concrete type.
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

}
