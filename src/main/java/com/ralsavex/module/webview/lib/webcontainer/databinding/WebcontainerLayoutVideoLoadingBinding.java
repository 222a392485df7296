/*
 * Wraps the video loading layout, whose root is a LinearLayout, exposing that root both as its own
 * field and as layoutViewLoading. The one-argument inflate delegates to the three-argument form.
 * That form inflates without attaching, adds the root to the parent only on request, and then
 * calls bind. Each public method except getRootLayout first asks PatchProxy.proxy, through the
 * static changeQuickRedirect, whether it supplies the result.
 */
package com.ralsavex.module.webview.lib.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.res.ids.DialogLayouts;

public final class WebcontainerLayoutVideoLoadingBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutViewLoading;

    private WebcontainerLayoutVideoLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutViewLoading) {
        this.rootView = rootView;
        this.layoutViewLoading = layoutViewLoading;
    }

    @Override
    @NonNull
    public View getRoot() {

        // Unlike the static factories, this passes the instance as receiver and false; otherwise
        // it falls back to getRootLayout, so both getters return the same LinearLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27281, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    // Root view with its concrete layout type.
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static WebcontainerLayoutVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 27278, new Class[]{LayoutInflater.class}, WebcontainerLayoutVideoLoadingBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutVideoLoadingBinding) result.result;
        }
        // No parent and no attaching, so the root is left detached and gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebcontainerLayoutVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {

        // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while the parameter
        // types list it as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 27279, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WebcontainerLayoutVideoLoadingBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutVideoLoadingBinding) result.result;
        }
        // Passing parent while not attaching lets the inflater build layout parameters for the
        // root; attaching happens separately below, so a true attachToParent with a null parent
        // fails in addView.
        View root = inflater.inflate(DialogLayouts.webcontainer_layout_video_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebcontainerLayoutVideoLoadingBinding bind(@NonNull View rootView) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27280, new Class[]{View.class}, WebcontainerLayoutVideoLoadingBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutVideoLoadingBinding) result.result;
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the loading layout itself, so this cast and the one below give the same
        // object; a root that is not a LinearLayout throws ClassCastException.
        LinearLayout layoutViewLoading = (LinearLayout) rootView;

        return new WebcontainerLayoutVideoLoadingBinding((LinearLayout) rootView, layoutViewLoading);
    }
}
