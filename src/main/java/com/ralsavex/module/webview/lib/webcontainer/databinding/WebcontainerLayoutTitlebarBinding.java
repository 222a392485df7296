/*
 * Binds the main title bar layout's seven required views, including the title text, to typed
 * fields after inflating that layout directly into a given parent. inflate attaches the layout's
 * views to the parent and passes the parent to bind, and that parent is what getRoot later
 * returns. bind looks the views up one at a time and either returns a complete instance or throws,
 * naming the first absent ID. Both static factories consult PatchProxy.proxy with the class-wide
 * changeQuickRedirect first and return its result when isSupported is set.
 */
package com.ralsavex.module.webview.lib.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.ids.ResourceIds;
import app.res.ids.DialogLayouts;

import java.util.Objects;

public final class WebcontainerLayoutTitlebarBinding implements ViewBinding {

    /**
     * A single public static reference, read by both factories on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView titlebarBackBtn;

    @NonNull
    public final LinearLayout titlebarBtnRowOld;

    @NonNull
    public final ImageView titlebarBtnRowOldLeftBtn;

    @NonNull
    public final TextView titlebarBtnRowOldRightBtn;

    @NonNull
    public final LinearLayout titlebarButtonContainer;

    @NonNull
    public final ImageView titlebarCloseBtn;

    @NonNull
    public final TextView titlebarTitle;

    private WebcontainerLayoutTitlebarBinding(@NonNull View rootView,
            @NonNull ImageView titlebarBackBtn, @NonNull LinearLayout titlebarBtnRowOld,
            @NonNull ImageView titlebarBtnRowOldLeftBtn,
            @NonNull TextView titlebarBtnRowOldRightBtn,
            @NonNull LinearLayout titlebarButtonContainer, @NonNull ImageView titlebarCloseBtn,
            @NonNull TextView titlebarTitle) {
        this.rootView = rootView;
        this.titlebarBackBtn = titlebarBackBtn;
        this.titlebarBtnRowOld = titlebarBtnRowOld;
        this.titlebarBtnRowOldLeftBtn = titlebarBtnRowOldLeftBtn;
        this.titlebarBtnRowOldRightBtn = titlebarBtnRowOldRightBtn;
        this.titlebarButtonContainer = titlebarButtonContainer;
        this.titlebarCloseBtn = titlebarCloseBtn;
        this.titlebarTitle = titlebarTitle;
    }

    @NonNull
    public static WebcontainerLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {

        // No receiver is passed because the method is static; a supported result replaces
        // everything below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 27276, new Class[]{LayoutInflater.class, ViewGroup.class}, WebcontainerLayoutTitlebarBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutTitlebarBinding) result.result;
        }
        // Rejects a null parent up front, since the inflate below attaches to it and bind then
        // searches it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate overload adds the layout's views to parent itself, so
        // nothing else needs to attach them.
        inflater.inflate(DialogLayouts.webcontainer_layout_titlebar, parent);
        return bind(parent);
    }

    @NonNull
    public static WebcontainerLayoutTitlebarBinding bind(@NonNull View rootView) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27277, new Class[]{View.class}, WebcontainerLayoutTitlebarBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutTitlebarBinding) result.result;
        }
        int id;
        // id is updated before each lookup, so a break leaves the ID that was not found; if only
        // titlebar_title is missing, the first six lookups succeed and the error names
        // titlebar_title.
        missingId: {
            id = ResourceIds.titlebar_back_btn;
            ImageView titlebarBackBtn = rootView.findViewById(id);
            if (titlebarBackBtn == null) {
                break missingId;
            }

            id = ResourceIds.titlebar_btn_row_old;
            LinearLayout titlebarBtnRowOld = rootView.findViewById(id);
            if (titlebarBtnRowOld == null) {
                break missingId;
            }

            id = ResourceIds.titlebar_btn_row_old_left_btn;
            ImageView titlebarBtnRowOldLeftBtn = rootView.findViewById(id);
            if (titlebarBtnRowOldLeftBtn == null) {
                break missingId;
            }

            id = ResourceIds.titlebar_btn_row_old_right_btn;
            TextView titlebarBtnRowOldRightBtn = rootView.findViewById(id);
            if (titlebarBtnRowOldRightBtn == null) {
                break missingId;
            }

            id = ResourceIds.titlebar_button_container;
            LinearLayout titlebarButtonContainer = rootView.findViewById(id);
            if (titlebarButtonContainer == null) {
                break missingId;
            }

            id = ResourceIds.titlebar_close_btn;
            ImageView titlebarCloseBtn = rootView.findViewById(id);
            if (titlebarCloseBtn == null) {
                break missingId;
            }

            id = ResourceIds.titlebar_title;
            // A view under this ID that is not a TextView causes a ClassCastException on this
            // assignment, not the missing-view error.
            TextView titlebarTitle = rootView.findViewById(id);
            if (titlebarTitle == null) {
                break missingId;
            }

            return new WebcontainerLayoutTitlebarBinding((View) rootView, titlebarBackBtn,
                    titlebarBtnRowOld, titlebarBtnRowOldLeftBtn, titlebarBtnRowOldRightBtn,
                    titlebarButtonContainer, titlebarCloseBtn, titlebarTitle);
        }
        // Reached only through a break, since finding all seven views returns from inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
