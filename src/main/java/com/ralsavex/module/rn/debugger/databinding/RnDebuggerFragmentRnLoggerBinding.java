/*
 * Binds the RN logger debugger layout to typed fields: a ConstraintLayout root holding a
 * LinearLayout, six TextViews and a RecyclerView. inflate turns the layout resource into views and
 * hands the root to bind, which resolves all eight views by ID in order and throws on the first
 * missing one, so the constructor only ever receives complete sets. Each proxied method checks
 * PatchProxy before its own body and returns early with the patch's result when that result is
 * supported.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class RnDebuggerFragmentRnLoggerBinding implements ViewBinding {
    /**
     * One static hook for the whole class, given to every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only from bind's ConstraintLayout cast; getRoot and getRootLayout both return it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout filterButtonsContainer;
    @NonNull
    public final TextView filterDebugBtn;
    @NonNull
    public final TextView filterErrorBtn;
    @NonNull
    public final TextView filterInfoBtn;
    @NonNull
    public final TextView filterWarnBtn;
    @NonNull
    public final TextView logCountLabel;
    @NonNull
    public final RecyclerView rnLoggerList;
    @NonNull
    public final TextView showAllBtn;

    /**
     * Private: the only caller is bind, after every lookup came back non-null.
     */
    private RnDebuggerFragmentRnLoggerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout filterButtonsContainer, @NonNull TextView filterDebugBtn,
            @NonNull TextView filterErrorBtn, @NonNull TextView filterInfoBtn,
            @NonNull TextView filterWarnBtn, @NonNull TextView logCountLabel,
            @NonNull RecyclerView rnLoggerList, @NonNull TextView showAllBtn) {
        this.rootView = rootView;
        this.filterButtonsContainer = filterButtonsContainer;
        this.filterDebugBtn = filterDebugBtn;
        this.filterErrorBtn = filterErrorBtn;
        this.filterInfoBtn = filterInfoBtn;
        this.filterWarnBtn = filterWarnBtn;
        this.logCountLabel = logCountLabel;
        this.rnLoggerList = rnLoggerList;
        this.showAllBtn = showAllBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the patch's View when supported; otherwise the same object getRootLayout
        // returns.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23979, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static RnDebuggerFragmentRnLoggerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23976, new Class[]{LayoutInflater.class}, RnDebuggerFragmentRnLoggerBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentRnLoggerBinding) proxyResult.result;
        }
        // A root inflated without a parent carries no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnDebuggerFragmentRnLoggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean becomes a Byte, 1 or 0, so the argument array holds only objects.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23977, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerFragmentRnLoggerBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentRnLoggerBinding) proxyResult.result;
        }
        // Asks the inflater never to attach so it returns the layout's own ConstraintLayout root
        // instead of the parent.
        View root = inflater.inflate(LayoutRes2.rn_debugger_fragment_rn_logger, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // Attaching happens before bind, so if bind throws on a missing view the root is already
        // in parent.
        return bind(root);
    }

    @NonNull
    public static RnDebuggerFragmentRnLoggerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23978, new Class[]{View.class}, RnDebuggerFragmentRnLoggerBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentRnLoggerBinding) proxyResult.result;
        }
        // Updated before every lookup; after a break it is the ID that was not found.
        int id;
        // The order decides the error: with filter_buttons_container and filter_debug_btn present
        // but filter_error_btn absent, id is filter_error_btn at the throw, and filter_info_btn
        // onward are never looked up.
        missingId: {
            id = ViewIds.filter_buttons_container;
            LinearLayout filterButtonsContainer = rootView.findViewById(id);
            if (filterButtonsContainer == null) {
                break missingId;
            }

            id = ViewIds.filter_debug_btn;
            TextView filterDebugBtn = rootView.findViewById(id);
            if (filterDebugBtn == null) {
                break missingId;
            }

            id = ViewIds.filter_error_btn;
            TextView filterErrorBtn = rootView.findViewById(id);
            if (filterErrorBtn == null) {
                break missingId;
            }

            id = ViewIds.filter_info_btn;
            TextView filterInfoBtn = rootView.findViewById(id);
            if (filterInfoBtn == null) {
                break missingId;
            }

            id = ViewIds.filter_warn_btn;
            TextView filterWarnBtn = rootView.findViewById(id);
            if (filterWarnBtn == null) {
                break missingId;
            }

            id = ViewIds.log_count_label;
            TextView logCountLabel = rootView.findViewById(id);
            if (logCountLabel == null) {
                break missingId;
            }

            id = ViewIds.rn_logger_list;
            RecyclerView rnLoggerList = rootView.findViewById(id);
            if (rnLoggerList == null) {
                break missingId;
            }

            id = ViewIds.show_all_btn;
            TextView showAllBtn = rootView.findViewById(id);
            if (showAllBtn == null) {
                break missingId;
            }

            // Reached only when all eight views exist; the cast throws ClassCastException for a
            // non-ConstraintLayout root.
            return new RnDebuggerFragmentRnLoggerBinding((ConstraintLayout) rootView,
                    filterButtonsContainer, filterDebugBtn, filterErrorBtn, filterInfoBtn,
                    filterWarnBtn, logCountLabel, rnLoggerList, showAllBtn);
        }
        // The message uses getResourceName's package:type/entry string, which itself throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view with its concrete type.
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Bypasses PatchProxy, unlike getRoot.
        return rootView;
    }

}
