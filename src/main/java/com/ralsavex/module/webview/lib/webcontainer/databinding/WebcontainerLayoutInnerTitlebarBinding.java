/*
 * Binds the inner title bar layout's seven required views to typed fields after inflating that
 * layout straight into a caller-supplied parent. inflate adds the layout's views to the parent and
 * passes the parent to bind, so the parent itself becomes the root. bind either builds a complete
 * instance or throws, naming the first view it could not find. Both static factories first offer
 * their arguments to PatchProxy.proxy through the shared changeQuickRedirect, and return its
 * result when it reports isSupported.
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

public final class WebcontainerLayoutInnerTitlebarBinding implements ViewBinding {

    /**
     * Both static factories hand this redirect to PatchProxy.proxy; it is public and static, so
     * one assignment affects every call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView innerTitlebarBackBtn;

    @NonNull
    public final LinearLayout innerTitlebarBackLayout;

    @NonNull
    public final LinearLayout innerTitlebarBtnRowOld;

    @NonNull
    public final ImageView innerTitlebarBtnRowOldLeftBtn;

    @NonNull
    public final TextView innerTitlebarBtnRowOldRightBtn;

    @NonNull
    public final LinearLayout innerTitlebarButtonContainer;

    @NonNull
    public final ImageView innerTitlebarCloseBtn;

    private WebcontainerLayoutInnerTitlebarBinding(@NonNull View rootView,
            @NonNull ImageView innerTitlebarBackBtn, @NonNull LinearLayout innerTitlebarBackLayout,
            @NonNull LinearLayout innerTitlebarBtnRowOld,
            @NonNull ImageView innerTitlebarBtnRowOldLeftBtn,
            @NonNull TextView innerTitlebarBtnRowOldRightBtn,
            @NonNull LinearLayout innerTitlebarButtonContainer,
            @NonNull ImageView innerTitlebarCloseBtn) {
        this.rootView = rootView;
        this.innerTitlebarBackBtn = innerTitlebarBackBtn;
        this.innerTitlebarBackLayout = innerTitlebarBackLayout;
        this.innerTitlebarBtnRowOld = innerTitlebarBtnRowOld;
        this.innerTitlebarBtnRowOldLeftBtn = innerTitlebarBtnRowOldLeftBtn;
        this.innerTitlebarBtnRowOldRightBtn = innerTitlebarBtnRowOldRightBtn;
        this.innerTitlebarButtonContainer = innerTitlebarButtonContainer;
        this.innerTitlebarCloseBtn = innerTitlebarCloseBtn;
    }

    @NonNull
    public static WebcontainerLayoutInnerTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {

        // The arguments, their classes and the expected return class are passed with a null
        // receiver because there is no instance; a supported result replaces the rest of the
        // method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 27274, new Class[]{LayoutInflater.class, ViewGroup.class}, WebcontainerLayoutInnerTitlebarBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutInnerTitlebarBinding) result.result;
        }
        // A null parent fails here, before inflation, because the two-argument inflate below
        // attaches the layout's views to parent and bind then searches it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(DialogLayouts.webcontainer_layout_inner_titlebar, parent);
        // Binding the parent works because findViewById searches the parent's whole subtree, which
        // now contains the inflated views.
        return bind(parent);
    }

    @NonNull
    public static WebcontainerLayoutInnerTitlebarBinding bind(@NonNull View rootView) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27275, new Class[]{View.class}, WebcontainerLayoutInnerTitlebarBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutInnerTitlebarBinding) result.result;
        }
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view in listed order; if the back button is found but the back layout is not,
        // the error names inner_titlebar_back_layout.
        missingId: {
            id = ResourceIds.inner_titlebar_back_btn;
            // The generic findViewById result is checked against the declared type on assignment,
            // so a view with this ID but another class throws ClassCastException instead of the
            // missing-view error.
            ImageView innerTitlebarBackBtn = rootView.findViewById(id);
            if (innerTitlebarBackBtn == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar_back_layout;
            LinearLayout innerTitlebarBackLayout = rootView.findViewById(id);
            if (innerTitlebarBackLayout == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar_btn_row_old;
            LinearLayout innerTitlebarBtnRowOld = rootView.findViewById(id);
            if (innerTitlebarBtnRowOld == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar_btn_row_old_left_btn;
            ImageView innerTitlebarBtnRowOldLeftBtn = rootView.findViewById(id);
            if (innerTitlebarBtnRowOldLeftBtn == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar_btn_row_old_right_btn;
            TextView innerTitlebarBtnRowOldRightBtn = rootView.findViewById(id);
            if (innerTitlebarBtnRowOldRightBtn == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar_button_container;
            LinearLayout innerTitlebarButtonContainer = rootView.findViewById(id);
            if (innerTitlebarButtonContainer == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar_close_btn;
            ImageView innerTitlebarCloseBtn = rootView.findViewById(id);
            if (innerTitlebarCloseBtn == null) {
                break missingId;
            }

            return new WebcontainerLayoutInnerTitlebarBinding((View) rootView,
                    innerTitlebarBackBtn, innerTitlebarBackLayout, innerTitlebarBtnRowOld,
                    innerTitlebarBtnRowOldLeftBtn, innerTitlebarBtnRowOldRightBtn,
                    innerTitlebarButtonContainer, innerTitlebarCloseBtn);
        }
        // Only the break paths reach here; getResourceName turns the numeric ID into its resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
