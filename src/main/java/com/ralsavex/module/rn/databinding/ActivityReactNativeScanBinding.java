/*
 * Binds the scan screen's layout to typed view fields. inflate builds the
 * activity_react_native_scan tree and hands its root to bind, which finds six required children by
 * ID and stores them with the LinearLayout root through the private constructor. Every method
 * first offers its call to PatchProxy. When the result comes back supported, that value is
 * returned and the rest of the body is skipped. The one-argument inflate delegates to the
 * three-argument one, which ends in bind.
 */
package com.ralsavex.module.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.rn.RnLayoutResources;
import app.rn.ViewIds;

public final class ActivityReactNativeScanBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy by every method here, so one value governs all instances as
     * well as the static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCreateInstance;

    @NonNull
    public final MaterialButton btnLoadUrl;

    @NonNull
    public final MaterialButton btnScan;

    @NonNull
    public final TextInputEditText etBundleUrl;

    @NonNull
    public final RecyclerView rvBundles;

    @NonNull
    public final Toolbar toolbar;

    private ActivityReactNativeScanBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCreateInstance, @NonNull MaterialButton btnLoadUrl, @NonNull MaterialButton btnScan, @NonNull TextInputEditText etBundleUrl, @NonNull RecyclerView rvBundles, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnCreateInstance = btnCreateInstance;
        this.btnLoadUrl = btnLoadUrl;
        this.btnScan = btnScan;
        this.etBundleUrl = etBundleUrl;
        this.rvBundles = rvBundles;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The empty argument and type arrays match the empty parameter list; the declared return
        // class is View, but the result is cast to LinearLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23699, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ActivityReactNativeScanBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23696, new Class[]{LayoutInflater.class}, ActivityReactNativeScanBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityReactNativeScanBinding) proxyResult.result;
        }
        // A null parent means the root's own layout params are not resolved against any container,
        // and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReactNativeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Static methods pass null as the instance. The boolean is boxed as a Byte, 1 for true and
        // 0 for false, while its type entry stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23697, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityReactNativeScanBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityReactNativeScanBinding) proxyResult.result;
        }
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; the parent still supplies layout params.
        View root = inflater.inflate(RnLayoutResources.activity_react_native_scan, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReactNativeScanBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23698, new Class[]{View.class}, ActivityReactNativeScanBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityReactNativeScanBinding) proxyResult.result;
        }
        // id is overwritten just before each lookup, so after a failed lookup it still holds the
        // missing ID. For example, if btn_scan is absent, the first two checks pass, id is left as
        // ViewIds.btn_scan, and the exception names it.
        int id = ViewIds.btn_create_instance;
        MaterialButton btnCreateInstance = rootView.findViewById(id);
        if (btnCreateInstance != null) {
            id = ViewIds.btn_load_url;
            MaterialButton btnLoadUrl = rootView.findViewById(id);
            if (btnLoadUrl != null) {
                id = ViewIds.btn_scan;
                MaterialButton btnScan = rootView.findViewById(id);
                if (btnScan != null) {
                    id = ViewIds.et_bundle_url;
                    TextInputEditText etBundleUrl = rootView.findViewById(id);
                    if (etBundleUrl != null) {
                        id = ViewIds.rv_bundles;
                        RecyclerView rvBundles = rootView.findViewById(id);
                        if (rvBundles != null) {
                            id = ViewIds.toolbar;
                            Toolbar toolbar = rootView.findViewById(id);
                            if (toolbar != null) {
                                // Reached only when all six views exist; the cast throws
                                // ClassCastException if the layout root is not a LinearLayout.
                                return new ActivityReactNativeScanBinding((LinearLayout) rootView, btnCreateInstance, btnLoadUrl, btnScan, etBundleUrl, rvBundles, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last ID tried into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
