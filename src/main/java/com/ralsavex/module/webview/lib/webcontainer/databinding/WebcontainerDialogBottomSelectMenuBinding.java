/*
 * Binds the bottom select menu dialog layout: its root LinearLayout, the RecyclerView of actions,
 * the cancel and tip text views, and the tip line view. Both inflate overloads end in bind, which
 * looks up every child by id and either returns a complete binding or throws, naming the first
 * child it cannot find. Each static method and getRoot first lets PatchProxy.proxy return a
 * redirect result instead of running its own body.
 */
package com.ralsavex.module.webview.lib.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.ids.ResourceIds;
import app.res.ids.DialogLayouts;

public final class WebcontainerDialogBottomSelectMenuBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layout root, returned by getRoot unless a redirect answers first.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView menuActionLv;

    @NonNull
    public final TextView menuModuleCancelBtn;

    @NonNull
    public final TextView tip;

    @NonNull
    public final View tipLine;

    private WebcontainerDialogBottomSelectMenuBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView menuActionLv, @NonNull TextView menuModuleCancelBtn, @NonNull TextView tip,
        @NonNull View tipLine) {
        this.rootView = rootView;
        this.menuActionLv = menuActionLv;
        this.menuModuleCancelBtn = menuModuleCancelBtn;
        this.tip = tip;
        this.tipLine = tipLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27261, new Class[0], View.class);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static WebcontainerDialogBottomSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 27258, new Class[]{LayoutInflater.class}, WebcontainerDialogBottomSelectMenuBinding.class);
        if (result.isSupported) {
            return (WebcontainerDialogBottomSelectMenuBinding) result.result;
        }
        return WebcontainerDialogBottomSelectMenuBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WebcontainerDialogBottomSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 27259, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WebcontainerDialogBottomSelectMenuBinding.class);
        if (result.isSupported) {
            return (WebcontainerDialogBottomSelectMenuBinding) result.result;
        }
        // Always inflated with attachToRoot false, so parent, when given, only supplies layout
        // params and inflate returns the layout root that bind expects; attaching is done by hand
        // below.
        View root = inflater.inflate(DialogLayouts.webcontainer_dialog_bottom_select_menu, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebcontainerDialogBottomSelectMenuBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27260, new Class[]{View.class}, WebcontainerDialogBottomSelectMenuBinding.class);
        if (result.isSupported) {
            return (WebcontainerDialogBottomSelectMenuBinding) result.result;
        }
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        // A break leaves this block with id still holding the failed lookup and skips the
        // constructor; the code after the block runs only after a break.
        missingId: {
            id = ResourceIds.menu_action_lv;
            // findViewById is typed by the assignment, so a view with the right id but a different
            // class throws ClassCastException rather than reaching the missing-view path.
            RecyclerView menuActionLv = rootView.findViewById(id);
            if (menuActionLv == null) {
                break missingId;
            }

            id = ResourceIds.menu_module_cancel_btn;
            TextView menuModuleCancelBtn = rootView.findViewById(id);
            if (menuModuleCancelBtn == null) {
                break missingId;
            }

            id = ResourceIds.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = ResourceIds.tip_line;
            View tipLine = rootView.findViewById(id);
            if (tipLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException here, even when every child was found.
            return new WebcontainerDialogBottomSelectMenuBinding((LinearLayout) rootView, menuActionLv,
                    menuModuleCancelBtn, tip, tipLine);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view, for example tip_line when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
