/*
 * Binds the common web container dialog layout, whose root RelativeLayout holds a title text, a
 * content text, a content layout, two operate buttons, a middle divider and a part line. Both
 * inflate overloads end in bind, which resolves seven children by id in a fixed order and throws
 * for the first missing one, so a returned binding has every field set. Each static method and
 * getRoot first lets PatchProxy.proxy answer with a redirect result.
 */
package com.ralsavex.module.webview.lib.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.ids.ResourceIds;
import app.res.ids.DialogLayouts;

public final class WebcontainerDialogCommonBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView: bind takes it from the root itself rather than from an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final View webcontainerDialogBtnMiddleDivider;

    @NonNull
    public final LinearLayout webcontainerDialogContentLayout;

    @NonNull
    public final TextView webcontainerDialogContentText;

    @NonNull
    public final TextView webcontainerDialogOperateOneBtn;

    @NonNull
    public final TextView webcontainerDialogOperateTwoBtn;

    @NonNull
    public final View webcontainerDialogPartLine;

    @NonNull
    public final TextView webcontainerDialogTitleText;

    /**
     * Private, so bind is the only path that builds an instance, and it calls this only after
     * every lookup succeeded.
     */
    private WebcontainerDialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
        @NonNull View webcontainerDialogBtnMiddleDivider, @NonNull LinearLayout webcontainerDialogContentLayout,
        @NonNull TextView webcontainerDialogContentText, @NonNull TextView webcontainerDialogOperateOneBtn,
        @NonNull TextView webcontainerDialogOperateTwoBtn, @NonNull View webcontainerDialogPartLine,
        @NonNull TextView webcontainerDialogTitleText) {
        this.rootView = rootView;
        this.background = background;
        this.webcontainerDialogBtnMiddleDivider = webcontainerDialogBtnMiddleDivider;
        this.webcontainerDialogContentLayout = webcontainerDialogContentLayout;
        this.webcontainerDialogContentText = webcontainerDialogContentText;
        this.webcontainerDialogOperateOneBtn = webcontainerDialogOperateOneBtn;
        this.webcontainerDialogOperateTwoBtn = webcontainerDialogOperateTwoBtn;
        this.webcontainerDialogPartLine = webcontainerDialogPartLine;
        this.webcontainerDialogTitleText = webcontainerDialogTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27265, new Class[0], View.class);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the dialog root is returned
     * detached.
     */
    @NonNull
    public static WebcontainerDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 27262, new Class[]{LayoutInflater.class}, WebcontainerDialogCommonBinding.class);
        if (result.isSupported) {
            return (WebcontainerDialogCommonBinding) result.result;
        }
        return WebcontainerDialogCommonBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WebcontainerDialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 27263, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WebcontainerDialogCommonBinding.class);
        if (result.isSupported) {
            return (WebcontainerDialogCommonBinding) result.result;
        }
        // Never attached during inflation: with attachToRoot true, inflate would return parent,
        // and bind would then cast parent instead of the dialog root to RelativeLayout.
        View root = inflater.inflate(DialogLayouts.webcontainer_dialog_common, parent, false);
        // A true flag with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebcontainerDialogCommonBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27264, new Class[]{View.class}, WebcontainerDialogCommonBinding.class);
        if (result.isSupported) {
            return (WebcontainerDialogCommonBinding) result.result;
        }
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing child is reported.
            RelativeLayout background = (RelativeLayout) rootView;

            // Lookups run in this order, so when several views are absent the divider is reported
            // before the content layout, and so on down to the title text.
            id = ResourceIds.webcontainer_dialog_btn_middle_divider;
            View webcontainerDialogBtnMiddleDivider = rootView.findViewById(id);
            if (webcontainerDialogBtnMiddleDivider == null) {
                break missingId;
            }

            id = ResourceIds.webcontainer_dialog_content_layout;
            LinearLayout webcontainerDialogContentLayout = rootView.findViewById(id);
            if (webcontainerDialogContentLayout == null) {
                break missingId;
            }

            id = ResourceIds.webcontainer_dialog_content_text;
            TextView webcontainerDialogContentText = rootView.findViewById(id);
            if (webcontainerDialogContentText == null) {
                break missingId;
            }

            id = ResourceIds.webcontainer_dialog_operate_one_btn;
            TextView webcontainerDialogOperateOneBtn = rootView.findViewById(id);
            if (webcontainerDialogOperateOneBtn == null) {
                break missingId;
            }

            id = ResourceIds.webcontainer_dialog_operate_two_btn;
            TextView webcontainerDialogOperateTwoBtn = rootView.findViewById(id);
            if (webcontainerDialogOperateTwoBtn == null) {
                break missingId;
            }

            id = ResourceIds.webcontainer_dialog_part_line;
            View webcontainerDialogPartLine = rootView.findViewById(id);
            if (webcontainerDialogPartLine == null) {
                break missingId;
            }

            id = ResourceIds.webcontainer_dialog_title_text;
            TextView webcontainerDialogTitleText = rootView.findViewById(id);
            if (webcontainerDialogTitleText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as background, both typed RelativeLayout.
            return new WebcontainerDialogCommonBinding((RelativeLayout) rootView, background,
                    webcontainerDialogBtnMiddleDivider, webcontainerDialogContentLayout, webcontainerDialogContentText,
                    webcontainerDialogOperateOneBtn, webcontainerDialogOperateTwoBtn, webcontainerDialogPartLine,
                    webcontainerDialogTitleText);
        }
        // Reached only through a break, with id holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
