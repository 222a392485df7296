/*
 * Gathers the views of the logcat debugger layout into one object with a typed field per view: a
 * ConstraintLayout root holding, among others, a search EditText, three ImageViews, a CheckBox, a
 * RecyclerView and a count TextView. Both inflate overloads end in bind, which looks every view up
 * by ID and passes them all to the private constructor, so a built instance has no null fields.
 * getRoot, inflate and bind each first call PatchProxy.proxy, and when that result is marked
 * supported they return it and skip their own body.
 */
package com.ralsavex.module.rn.debugger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class RnDebuggerFragmentLogcatBinding implements ViewBinding {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class and shared by every instance;
     * nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts the inflated root to ConstraintLayout before it is stored here, so the layout's
     * top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bgSearchBar;
    @NonNull
    public final ImageView clearLogsBtn;
    @NonNull
    public final ImageView clearSearchBtn;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final CheckBox filterContainerCheckbox;
    @NonNull
    public final ConstraintLayout headerNormal;
    @NonNull
    public final RecyclerView logcatList;
    @NonNull
    public final TextView logcatSum;
    @NonNull
    public final ImageView searchIcon;

    private RnDebuggerFragmentLogcatBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgSearchBar, @NonNull ImageView clearLogsBtn,
            @NonNull ImageView clearSearchBtn, @NonNull EditText etSearch,
            @NonNull CheckBox filterContainerCheckbox, @NonNull ConstraintLayout headerNormal,
            @NonNull RecyclerView logcatList, @NonNull TextView logcatSum,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.bgSearchBar = bgSearchBar;
        this.clearLogsBtn = clearLogsBtn;
        this.clearSearchBtn = clearSearchBtn;
        this.etSearch = etSearch;
        this.filterContainerCheckbox = filterContainerCheckbox;
        this.headerNormal = headerNormal;
        this.logcatList = logcatList;
        this.logcatSum = logcatSum;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When an installed patch handles this call, its result is returned as is; otherwise the
        // root comes from getRootLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23967, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static RnDebuggerFragmentLogcatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23964, new Class[]{LayoutInflater.class}, RnDebuggerFragmentLogcatBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentLogcatBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnDebuggerFragmentLogcatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte of 1 or 0 so it fits the Object array passed to the patch
        // hook alongside the other arguments.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23965, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RnDebuggerFragmentLogcatBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentLogcatBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than parent, which is the view bind must receive.
        View root = inflater.inflate(LayoutRes2.rn_debugger_fragment_logcat, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDebuggerFragmentLogcatBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23966, new Class[]{View.class}, RnDebuggerFragmentLogcatBinding.class);
        if (proxyResult.isSupported) {
            return (RnDebuggerFragmentLogcatBinding) proxyResult.result;
        }
        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Lookups run in a fixed order and the first null leaves the block: if bg_search_bar is
        // found but clear_logs_btn is not, id still equals clear_logs_btn when the throw below
        // runs.
        missingId: {
            id = ViewIds.bg_search_bar;
            View bgSearchBar = rootView.findViewById(id);
            if (bgSearchBar == null) {
                break missingId;
            }

            id = ViewIds.clear_logs_btn;
            ImageView clearLogsBtn = rootView.findViewById(id);
            if (clearLogsBtn == null) {
                break missingId;
            }

            id = ViewIds.clear_search_btn;
            ImageView clearSearchBtn = rootView.findViewById(id);
            if (clearSearchBtn == null) {
                break missingId;
            }

            id = ViewIds.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = ViewIds.filter_container_checkbox;
            CheckBox filterContainerCheckbox = rootView.findViewById(id);
            if (filterContainerCheckbox == null) {
                break missingId;
            }

            id = ViewIds.header_normal;
            ConstraintLayout headerNormal = rootView.findViewById(id);
            if (headerNormal == null) {
                break missingId;
            }

            id = ViewIds.logcat_list;
            RecyclerView logcatList = rootView.findViewById(id);
            if (logcatList == null) {
                break missingId;
            }

            id = ViewIds.logcat_sum;
            TextView logcatSum = rootView.findViewById(id);
            if (logcatSum == null) {
                break missingId;
            }

            id = ViewIds.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new RnDebuggerFragmentLogcatBinding((ConstraintLayout) rootView, bgSearchBar,
                    clearLogsBtn, clearSearchBtn, etSearch, filterContainerCheckbox,
                    headerNormal, logcatList, logcatSum, searchIcon);
        }
        // getResourceName gives the full package:type/entry form of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view with its concrete type.
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Unlike getRoot, this getter bypasses the patch hook.
        return rootView;
    }

}
