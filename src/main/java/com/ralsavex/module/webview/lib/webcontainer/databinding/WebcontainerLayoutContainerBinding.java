/*
 * Binds the web container's main layout: an error widget, an inner and an outer title bar, a
 * progress bar, a skeleton view and the FrameLayout found under the webview_container id. inflate
 * puts the layout into the given parent and binds on that parent, so getRoot returns the caller's
 * container. bind resolves the six children in a fixed order and throws a NullPointerException
 * that names the first id it cannot find. Both static methods first let PatchProxy.proxy supply a
 * redirect result.
 */
package com.ralsavex.module.webview.lib.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.webview.container.widget.WebInnerTitleBar;
import com.ralsavex.module.webview.container.widget.WebTitleBar;
import com.ralsavex.module.webview.container.widget.WebViewErrorWidget;
import com.ralsavex.module.zzwebresource.ability.skeleton.widget.SkeletonView;

import app.res.ids.ResourceIds;
import app.res.ids.DialogLayouts;

import java.util.Objects;

public final class WebcontainerLayoutContainerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Whatever view bind was given; through inflate, this is the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WebViewErrorWidget errorWidget;

    @NonNull
    public final WebInnerTitleBar innerTitlebar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SkeletonView skeleton;

    @NonNull
    public final WebTitleBar titlebar;

    @NonNull
    public final FrameLayout webviewContainer;

    private WebcontainerLayoutContainerBinding(@NonNull View rootView, @NonNull WebViewErrorWidget errorWidget,
        @NonNull WebInnerTitleBar innerTitlebar, @NonNull ProgressBar progress, @NonNull SkeletonView skeleton,
        @NonNull WebTitleBar titlebar, @NonNull FrameLayout webviewContainer) {
        this.rootView = rootView;
        this.errorWidget = errorWidget;
        this.innerTitlebar = innerTitlebar;
        this.progress = progress;
        this.skeleton = skeleton;
        this.titlebar = titlebar;
        this.webviewContainer = webviewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned without a redirect check.
        return rootView;
    }

    @NonNull
    public static WebcontainerLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 27272, new Class[]{LayoutInflater.class, ViewGroup.class}, WebcontainerLayoutContainerBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutContainerBinding) result.result;
        }
        // Rejects a null parent before inflating, with "parent" as the message.
        Objects.requireNonNull(parent, "parent");
        // Inflating with a non-null root attaches the layout's views to parent, and inflate then
        // returns parent, so binding on parent directly gives the same root.
        inflater.inflate(DialogLayouts.webcontainer_layout_container, parent);
        return bind(parent);
    }

    @NonNull
    public static WebcontainerLayoutContainerBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 27273, new Class[]{View.class}, WebcontainerLayoutContainerBinding.class);
        if (result.isSupported) {
            return (WebcontainerLayoutContainerBinding) result.result;
        }
        // Each lookup keeps its id so the first missing view can be reported.
        int id;
        missingId: {
            id = ResourceIds.error_widget;
            // The result is typed by the assignment, so a view with this id but another class
            // throws ClassCastException instead of taking the missing-view path.
            WebViewErrorWidget errorWidget = rootView.findViewById(id);
            if (errorWidget == null) {
                break missingId;
            }

            id = ResourceIds.inner_titlebar;
            WebInnerTitleBar innerTitlebar = rootView.findViewById(id);
            if (innerTitlebar == null) {
                break missingId;
            }

            id = ResourceIds.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = ResourceIds.skeleton;
            SkeletonView skeleton = rootView.findViewById(id);
            if (skeleton == null) {
                break missingId;
            }

            id = ResourceIds.titlebar;
            WebTitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            // Checked last, so its absence is reported only when the five views before it were all
            // found.
            id = ResourceIds.webview_container;
            FrameLayout webviewContainer = rootView.findViewById(id);
            if (webviewContainer == null) {
                break missingId;
            }

            // No cast is made on the root, so rootView may be any View, such as the parent from
            // inflate.
            return new WebcontainerLayoutContainerBinding(rootView, errorWidget, innerTitlebar, progress, skeleton,
                    titlebar, webviewContainer);
        }
        // id holds the failed lookup; getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
