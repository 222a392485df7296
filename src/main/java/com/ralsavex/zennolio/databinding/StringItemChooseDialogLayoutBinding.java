/*
 * Gives typed access to the five child views of the string_item_choose_dialog_layout layout, whose
 * root is a RelativeLayout: three TextViews, a plain View and a RecyclerView. inflate builds the
 * view tree and passes its root to bind. bind resolves btn_back, btn_ok, line, rv and title in
 * that order and throws at the first id that is absent, so no field of a constructed binding is
 * null. Each method asks the shared Robust patch hook first and returns its result whenever the
 * hook reports the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class StringItemChooseDialogLayoutBinding implements ViewBinding {
    /**
     * One hook serves the whole class: the static methods pass null as the target, and getRoot
     * passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnOk;

    /**
     * Typed only as View, so any view carrying the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView title;

    private StringItemChooseDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnBack, @NonNull TextView btnOk, @NonNull View line,
            @NonNull RecyclerView rv, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOk = btnOk;
        this.line = line;
        this.rv = rv;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16233, new Class[0], View.class);
        if (result.isSupported) return (RelativeLayout) result.result;
        return rootView;
    }

    @NonNull
    public static StringItemChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16230, new Class[]{LayoutInflater.class}, StringItemChooseDialogLayoutBinding.class);
        if (result.isSupported) return (StringItemChooseDialogLayoutBinding) result.result;
        // Passes a null parent and no attachment, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StringItemChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16231, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, StringItemChooseDialogLayoutBinding.class);
        if (result.isSupported) return (StringItemChooseDialogLayoutBinding) result.result;
        // attach is always false here. When attaching is requested it happens next with addView,
        // so the returned root is this layout's RelativeLayout. A true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.string_item_choose_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StringItemChooseDialogLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16232, new Class[]{View.class}, StringItemChooseDialogLayoutBinding.class);
        if (result.isSupported) return (StringItemChooseDialogLayoutBinding) result.result;
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // Lookups run in declaration order and the first null wins. For example, if both btn_ok
        // and rv are missing, id is R.id.btn_ok at the break, so only btn_ok is reported.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rv;
            // findViewById casts to the assigned type. A view with id rv that is not a
            // RecyclerView throws ClassCastException rather than reaching the break.
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new StringItemChooseDialogLayoutBinding((RelativeLayout) rootView, btnBack, btnOk, line, rv, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
