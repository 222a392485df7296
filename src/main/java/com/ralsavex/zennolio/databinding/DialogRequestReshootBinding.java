/*
 * Binds the four child views of R.layout.dialog_request_reshoot, whose root must be a FrameLayout,
 * into final fields. The inflate overloads funnel into bind, which searches for each child by id
 * and throws NullPointerException naming the first one absent. Each public method lets PatchProxy
 * answer first through the static changeQuickRedirect and returns its result when that result is
 * marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class DialogRequestReshootBinding implements ViewBinding {
    /**
     * Read by the PatchProxy.proxy call at the top of every public method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView reshootCancel;

    @NonNull
    public final TextView reshootConfirm;

    @NonNull
    public final AppCompatEditText reshootEdit;

    @NonNull
    public final TextView reshootTitle;

    private DialogRequestReshootBinding(@NonNull FrameLayout rootView, @NonNull TextView reshootCancel, @NonNull TextView reshootConfirm, @NonNull AppCompatEditText reshootEdit, @NonNull TextView reshootTitle) {
        this.rootView = rootView;
        this.reshootCancel = reshootCancel;
        this.reshootConfirm = reshootConfirm;
        this.reshootEdit = reshootEdit;
        this.reshootTitle = reshootTitle;
    }

    @NonNull
    
    public static DialogRequestReshootBinding bind(@NonNull View rootView) {
        // A supported proxy result replaces the whole lookup, so the checks below run only when no
        // patch handles the call.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15015, new Class[]{View.class}, DialogRequestReshootBinding.class);
        if (proxyResult.isSupported) {
            return (DialogRequestReshootBinding)proxyResult.result;
        }
        // id of the view currently looked up, reported if it is missing
        int id;
        // Each failed lookup jumps past the return to the throw, with id left on the view that was
        // not found. If reshoot_cancel and reshoot_confirm exist but reshoot_edit does not, the
        // message names reshoot_edit and reshoot_title is not searched.
        missingId: {
            id = R.id.reshoot_cancel;
            TextView reshootCancel = rootView.findViewById(id);
            if (reshootCancel == null) {
                break missingId;
            }
            id = R.id.reshoot_confirm;
            TextView reshootConfirm = rootView.findViewById(id);
            if (reshootConfirm == null) {
                break missingId;
            }
            id = R.id.reshoot_edit;
            AppCompatEditText reshootEdit = rootView.findViewById(id);
            if (reshootEdit == null) {
                break missingId;
            }
            id = R.id.reshoot_title;
            TextView reshootTitle = rootView.findViewById(id);
            if (reshootTitle == null) {
                break missingId;
            }
            // The FrameLayout cast holds only if the passed root really is one; any other type
            // fails here with ClassCastException.
            return new DialogRequestReshootBinding((FrameLayout) rootView, reshootCancel,
                   reshootConfirm, reshootEdit, reshootTitle);
        }
        // Converts the numeric id into its resource name so the exception shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    
    public static DialogRequestReshootBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15013, new Class[]{LayoutInflater.class}, DialogRequestReshootBinding.class);
        if (proxyResult.isSupported) {
            return (DialogRequestReshootBinding)proxyResult.result;
        }
        // Passing a null parent with false means the root gets no parent-derived layout params and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    
    public View getRoot() {
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15016, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Delegates to getRoot_2, which returns the same root typed as FrameLayout.
        return this.getRoot_2();
    }

    @NonNull
    
    public static DialogRequestReshootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The proxy receives the boolean boxed as a Byte holding 1 or 0 inside the Object array.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 15014, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogRequestReshootBinding.class);
        if (proxyResult.isSupported) {
            return (DialogRequestReshootBinding)proxyResult.result;
        }
        // Inflating with attachToRoot false keeps the returned view as the layout root for bind,
        // while parent, if present, still provides layout params.
        View root = inflater.inflate(R.layout.dialog_request_reshoot, parent, false);
        // Adds the view by hand, which requires parent to be non-null whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return rootView;
    }
}
