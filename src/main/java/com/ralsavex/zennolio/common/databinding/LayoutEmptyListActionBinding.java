/*
 * Binds layout_empty_list_action: a ConstraintLayout root that holds the shared empty-state block,
 * a top spacer and an action area made of a FrameLayout and a TextView. bind finds the
 * include_content view and hands it to LayoutEmptyIncludeBinding.bind, so the nested icon and
 * description are resolved before the action views. The lookups then continue with layout_action,
 * layout_space_top and tv_action, and the first missing one is reported by name. Each public
 * method lets PatchProxy, through the static changeQuickRedirect, return a result in place of its
 * own body.
 */
package com.ralsavex.zennolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.resource.values.LayoutResources;
import app.resource.strings.ResourceIds;

public final class LayoutEmptyListActionBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a raw view; its own fields reach the icon and description
     * inside include_content.
     */
    @NonNull
    public final LayoutEmptyIncludeBinding includeContent;

    @NonNull
    public final FrameLayout layoutAction;

    /**
     * Refers to the same object as rootView and is set without a lookup.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final View layoutSpaceTop;

    @NonNull
    public final TextView tvAction;

    private LayoutEmptyListActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutEmptyIncludeBinding includeContent,
            @NonNull FrameLayout layoutAction,
            @NonNull ConstraintLayout layoutRoot,
            @NonNull View layoutSpaceTop,
            @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.layoutAction = layoutAction;
        this.layoutRoot = layoutRoot;
        this.layoutSpaceTop = layoutSpaceTop;
        this.tvAction = tvAction;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12251, new Class[0], View.class);
        return (View) ((proxyResult.isSupported) ? proxyResult.result : getRootLayout());
    }

    @NonNull
    public static LayoutEmptyListActionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12248, new Class[]{LayoutInflater.class}, LayoutEmptyListActionBinding.class);
        // Detached inflation, equivalent to inflate(inflater, null, false) unless the proxy
        // supplies the result.
        return (LayoutEmptyListActionBinding) ((proxyResult.isSupported) ? proxyResult.result : inflate(inflater, null, false));
    }

    @NonNull
    public static LayoutEmptyListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 12249, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutEmptyListActionBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListActionBinding) proxyResult.result;
        }
        // Passing parent with attachToRoot false only provides layout params; addView below
        // attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutResources.layout_empty_list_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyListActionBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12250, new Class[]{View.class}, LayoutEmptyListActionBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListActionBinding) proxyResult.result;
        }
        int id;
        getId: {
        id = ResourceIds.include_content;
        // Only existence is checked here; the found view's type is left to the nested bind, which
        // casts it to a ConstraintLayout.
        View View_includeContent = rootView.findViewById(id);
        if (View_includeContent == null) {
            break getId;
        }
        // The nested bind can throw its own missing-view exception for img_icon or tv_desc, so a
        // broken included layout fails here before layout_action is checked.
        LayoutEmptyIncludeBinding includeContent = LayoutEmptyIncludeBinding.bind(View_includeContent);

        id = ResourceIds.layout_action;
        FrameLayout layoutAction = (FrameLayout) rootView.findViewById(id);
        if (layoutAction == null) {
            break getId;
        }

        // Assigned between lookups without touching id, so it cannot change which ID an exception
        // names.
        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

        id = ResourceIds.layout_space_top;
        // Kept as a plain View, so any view type that carries this ID is accepted.
        View layoutSpaceTop = rootView.findViewById(id);
        if (layoutSpaceTop == null) {
            break getId;
        }

        id = ResourceIds.tv_action;
        TextView tvAction = (TextView) rootView.findViewById(id);
        if (tvAction == null) {
            break getId;
        }

        // All four looked-up references are non-null here; layoutRoot and the first argument are
        // the same root view.
        return new LayoutEmptyListActionBinding((ConstraintLayout) rootView, includeContent, layoutAction, layoutRoot, layoutSpaceTop, tvAction);
        }
        // Only a failed lookup in this method lands here; a failure inside the nested bind throws
        // from that method instead, naming its own ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
