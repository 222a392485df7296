/*
 * Holds typed references to the views of the empty_list_action_frag layout: an icon, an action
 * container, a spacer, two text views and the ConstraintLayout root. Both inflate overloads end in
 * bind, which checks the five child ids in a fixed order. The root's own field is taken straight
 * from the view passed in. Each method first offers its call to PatchProxy with the shared static
 * changeQuickRedirect, and a supported result replaces the normal body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class EmptyListActionFragBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final FrameLayout layoutAction;

    /**
     * Refers to the same object as rootView; bind takes it from the root rather than from an id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View layoutSpaceTop;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDesc;

    private EmptyListActionFragBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon, @NonNull FrameLayout layoutAction, @NonNull ConstraintLayout layoutRoot, @NonNull View layoutSpaceTop, @NonNull TextView tvAction, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.layoutAction = layoutAction;
        this.layoutRoot = layoutRoot;
        this.layoutSpaceTop = layoutSpaceTop;
        this.tvAction = tvAction;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The declared return type given to the proxy is View, so a supported result is cast back
        // to ConstraintLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13535, new Class[0], View.class);
        if (proxyResult.isSupported) return (ConstraintLayout) proxyResult.result;

        return rootView;
    }
    /**
     * Static hook shared by every PatchProxy.proxy call in this class; while calls are reported
     * unsupported, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static EmptyListActionFragBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13532, new Class[]{ LayoutInflater.class}, EmptyListActionFragBinding.class);
        if (proxyResult.isSupported) return (EmptyListActionFragBinding) proxyResult.result;

        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyListActionFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte of 1 or 0, paired with boolean.class in
        // the type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13533, new Class[]{ LayoutInflater.class,  ViewGroup.class, boolean.class}, EmptyListActionFragBinding.class);
        if (proxyResult.isSupported) return (EmptyListActionFragBinding) proxyResult.result;

        // Passing the parent with attachToRoot false lets it shape the root's layout params while
        // the explicit addView below decides attachment.
        View root = inflater.inflate(R.layout.empty_list_action_frag, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyListActionFragBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13534, new Class[]{ View.class}, EmptyListActionFragBinding.class);
        if (proxyResult.isSupported) return (EmptyListActionFragBinding) proxyResult.result;

        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the order img_icon, layout_action, layout_space_top, tv_action, tv_desc,
        // and only the first missing one is reported; with both tv_action and tv_desc absent, the
        // message names tv_action.
        missingId:
        {
            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.layout_action;
            FrameLayout layoutAction = rootView.findViewById(id);
            if (layoutAction == null) {
                break missingId;
            }

            // No lookup is needed because this is the root itself, so it can never be the missing
            // id; a root that is not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_space_top;
            View layoutSpaceTop = rootView.findViewById(id);
            if (layoutSpaceTop == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // rootView and layoutRoot receive the same object, so getRoot() == layoutRoot.
            return new EmptyListActionFragBinding((ConstraintLayout) rootView, imgIcon, layoutAction,
                    layoutRoot, layoutSpaceTop, tvAction, tvDesc);
        }
        // Reached only by a break, with id holding the last id assigned, which is the one that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
