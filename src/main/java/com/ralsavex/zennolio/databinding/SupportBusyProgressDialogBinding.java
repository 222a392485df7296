/*
 * Binds the support_busy_progress_dialog layout, a ZZLinearLayout root with one ZZTextView inside
 * it, to typed fields. The inflate overloads create the view tree and pass the root to bind, which
 * requires progress_text_view and throws with its resource name if it is missing. Every method
 * first lets the shared Robust patch hook supply a result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZTextView;

public final class SupportBusyProgressDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ZZLinearLayout rootView;

    /**
     * Non-null once the binding is built, because bind throws before construction if the lookup
     * fails.
     */
    @NonNull
    public final ZZTextView progressTextView;

    private SupportBusyProgressDialogBinding(@NonNull ZZLinearLayout rootView,
            @NonNull ZZTextView progressTextView) {
        this.rootView = rootView;
        this.progressTextView = progressTextView;
    }

    @Override
    @NonNull
    public ZZLinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16237, new Class[0], View.class);
        if (result.isSupported) return (ZZLinearLayout) result.result;
        return rootView;
    }

    @NonNull
    public static SupportBusyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16234, new Class[]{LayoutInflater.class}, SupportBusyProgressDialogBinding.class);
        if (result.isSupported) return (SupportBusyProgressDialogBinding) result.result;
        // Delegates with a null parent and attachToParent false, so the root comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportBusyProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16235, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SupportBusyProgressDialogBinding.class);
        if (result.isSupported) return (SupportBusyProgressDialogBinding) result.result;
        // Inflates unattached and then adds the root by hand when asked, so bind is given the
        // ZZLinearLayout itself rather than parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.support_busy_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportBusyProgressDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16236, new Class[]{View.class}, SupportBusyProgressDialogBinding.class);
        if (result.isSupported) return (SupportBusyProgressDialogBinding) result.result;
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        missingId: {
            id = R.id.progress_text_view;
            // findViewById searches rootView and its descendants. A match of another type fails
            // here with ClassCastException instead of the missing-view message.
            ZZTextView progressTextView = rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }

            // The root is cast only here, after the lookup, so a root that is not a ZZLinearLayout
            // throws ClassCastException at this point.
            return new SupportBusyProgressDialogBinding((ZZLinearLayout) rootView, progressTextView);
        }
        // Reached only when progress_text_view was not found. getResourceName gives the id's full
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
