/*
 * Binds layout_empty_list: a ConstraintLayout root with the shared empty-state block and a top
 * spacer, without the action area that LayoutEmptyListActionBinding adds. bind resolves
 * include_content and wraps it with LayoutEmptyIncludeBinding.bind, then looks up
 * layout_space_top, and the root itself serves as layoutRoot. Each public method first lets
 * PatchProxy, through the static changeQuickRedirect, supply the result before running its own
 * body.
 */
package com.ralsavex.zennolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.resource.values.LayoutResources;
import app.resource.strings.ResourceIds;

public final class LayoutEmptyListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding whose fields reach the included icon and description; it is built by
     * LayoutEmptyIncludeBinding.bind during this class's bind.
     */
    @NonNull
    public final LayoutEmptyIncludeBinding includeContent;

    /**
     * Same object as rootView, exposed under a second name and assigned without a lookup.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final View layoutSpaceTop;

    private LayoutEmptyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutEmptyIncludeBinding includeContent,
            @NonNull ConstraintLayout layoutRoot,
            @NonNull View layoutSpaceTop) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.layoutRoot = layoutRoot;
        this.layoutSpaceTop = layoutSpaceTop;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12255, new Class[0], View.class);
        // A supported proxy result is returned in place of the root layout.
        return (View) ((proxyResult.isSupported) ? proxyResult.result : getRootLayout());
    }

    @NonNull
    public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12252, new Class[]{LayoutInflater.class}, LayoutEmptyListBinding.class);
        // Detached inflation, equivalent to inflate(inflater, null, false) when no patch answers.
        return (LayoutEmptyListBinding) ((proxyResult.isSupported) ? proxyResult.result : inflate(inflater, null, false));
    }

    @NonNull
    public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 12253, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutEmptyListBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListBinding) proxyResult.result;
        }
        // parent contributes only layout params here; when attachToParent is true, addView below
        // attaches the view and requires parent to be non-null.
        View root = inflater.inflate(LayoutResources.layout_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12254, new Class[]{View.class}, LayoutEmptyListBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListBinding) proxyResult.result;
        }
        int id;
        // id is updated before each lookup, so on a break it names the view that was missing,
        // either include_content or layout_space_top.
        getId: {
        id = ResourceIds.include_content;
        View View_includeContent = rootView.findViewById(id);
        if (View_includeContent == null) {
            break getId;
        }
        // A missing img_icon or tv_desc inside the included view throws from the nested bind, so
        // layout_space_top is never checked in that case.
        LayoutEmptyIncludeBinding includeContent = LayoutEmptyIncludeBinding.bind(View_includeContent);

        // Taken straight from the root without changing id; the cast throws ClassCastException if
        // the root is not a ConstraintLayout.
        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

        id = ResourceIds.layout_space_top;
        View layoutSpaceTop = rootView.findViewById(id);
        if (layoutSpaceTop == null) {
            break getId;
        }

        // Reached only after both lookups have succeeded, so every argument is non-null.
        return new LayoutEmptyListBinding((ConstraintLayout) rootView, includeContent, layoutRoot, layoutSpaceTop);
        }
        // The exception names the first missing ID in lookup order; for example, a layout lacking
        // only layout_space_top reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
