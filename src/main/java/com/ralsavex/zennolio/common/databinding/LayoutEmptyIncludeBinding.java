/*
 * Binds the layout_empty_include layout to a holder with its ConstraintLayout root, an ImageView
 * icon and a TextView description. It is used both on its own through inflate and nested: the
 * empty-list bindings in this package call its bind on the view found at include_content. bind
 * looks up img_icon and then tv_desc and stops at the first one that is absent, and every public
 * method lets PatchProxy answer first through the static changeQuickRedirect.
 */
package com.ralsavex.zennolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutEmptyIncludeBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvDesc;

    private LayoutEmptyIncludeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgIcon,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12247, new Class[0], View.class);
        // If a patch supplies a result, that object is returned instead of the ConstraintLayout
        // root.
        return (View) ((proxyResult.isSupported) ? proxyResult.result : getRootLayout());
    }

    @NonNull
    public static LayoutEmptyIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12244, new Class[]{LayoutInflater.class}, LayoutEmptyIncludeBinding.class);
        // Same as inflate(inflater, null, false): a detached view with no parent layout params.
        return (LayoutEmptyIncludeBinding) ((proxyResult.isSupported) ? proxyResult.result : inflate(inflater, null, false));
    }

    @NonNull
    public static LayoutEmptyIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 12245, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutEmptyIncludeBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyIncludeBinding) proxyResult.result;
        }
        // parent is given only for layout params; attachment, when requested, is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(LayoutResources.layout_empty_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyIncludeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12246, new Class[]{View.class}, LayoutEmptyIncludeBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyIncludeBinding) proxyResult.result;
        }
        int id;
        // Lookups run in the order img_icon, tv_desc, and a null from either breaks out with id
        // still set to that ID; for example, a layout lacking tv_desc reports tv_desc, not
        // img_icon.
        getId: {
        id = ResourceIds.img_icon;
        ImageView imgIcon = (ImageView) rootView.findViewById(id);
        if (imgIcon == null) {
            break getId;
        }

        id = ResourceIds.tv_desc;
        TextView tvDesc = (TextView) rootView.findViewById(id);
        if (tvDesc == null) {
            break getId;
        }

        // The root cast throws ClassCastException when bind gets a view that is not a
        // ConstraintLayout, which also applies to the nested callers that pass the view carrying
        // include_content.
        return new LayoutEmptyIncludeBinding((ConstraintLayout) rootView, imgIcon, tvDesc);
        }
        // A missing view surfaces here as a NullPointerException that names the resource, not as a
        // null field later on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
