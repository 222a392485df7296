/*
 * Wraps the activity_get_imei_code layout, giving callers typed access to two buttons and a
 * FrameLayout under a LinearLayout root. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and passes its root to bind. bind looks up the three children in
 * order and either builds the binding or throws, naming the first one it could not find. Before
 * running its own body, each method asks PatchProxy whether changeQuickRedirect handles the call.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ActivityGetImeiCodeBinding implements ViewBinding {

    /**
     * Static field read by every PatchProxy.proxy call here; while the proxy reports the call as
     * unsupported, each method runs its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Exposed through getRoot as a View and through getRoot_2 as a LinearLayout; both return this
     * same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCamera;

    @NonNull
    public final Button btnScan;

    @NonNull
    public final FrameLayout content;

    private ActivityGetImeiCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
                                       @NonNull Button btnScan, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnScan = btnScan;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned in place of the root.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14852, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityGetImeiCodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14849, new Class[]{LayoutInflater.class}, ActivityGetImeiCodeBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGetImeiCodeBinding) patchProxyResult.result;
        }
        // A null parent with false attaches nothing and gives the root no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetImeiCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToParent travels as a Byte of 1 or 0 in the argument array, while the type array
        // declares boolean.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14850, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityGetImeiCodeBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGetImeiCodeBinding) patchProxyResult.result;
        }
        // Passing false makes inflate return the layout root, not the parent; bind relies on
        // receiving that root.
        View root = inflater.inflate(R.layout.activity_get_imei_code, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetImeiCodeBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 14851, new Class[]{View.class}, ActivityGetImeiCodeBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityGetImeiCodeBinding) patchProxyResult.result;
        }
        // i tracks the ID of the current lookup; for example, if btn_camera is found but btn_scan
        // is not, the exception names btn_scan.
        int i = R.id.btn_camera;
        Button btnCamera = view.findViewById(R.id.btn_camera);
        if (btnCamera != null) {
            i = R.id.btn_scan;
            Button btnScan = view.findViewById(R.id.btn_scan);
            if (btnScan != null) {
                i = R.id.content;
                FrameLayout content = view.findViewById(R.id.content);
                if (content != null) {
                    // The cast requires the root to be a LinearLayout and throws
                    // ClassCastException otherwise.
                    return new ActivityGetImeiCodeBinding((LinearLayout) view, btnCamera, btnScan,
                            content);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
