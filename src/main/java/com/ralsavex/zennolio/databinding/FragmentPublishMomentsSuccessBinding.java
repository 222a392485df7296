/*
 * Binds the three children of the fragment_publish_moments_success layout, an image and two text
 * views, to typed public fields on a ConstraintLayout root. The call path is the same as in the
 * other bindings here: the one-argument inflate leads to the three-argument inflate, which leads
 * to bind. bind either returns a complete instance or throws naming the first child it cannot
 * find. getRoot and every static method first try Robust's PatchProxy through the static
 * changeQuickRedirect field, and they return its result whenever it is marked supported.
 */
package com.ralsavex.zennolio.databinding;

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
import com.ralsavex.zennolio.R;

public final class FragmentPublishMomentsSuccessBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView layoutAction;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind once imgIcon, layoutAction and tvTitle have all been found, so none
     * of the public fields is ever null.
     */
    private FragmentPublishMomentsSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgIcon, @NonNull TextView layoutAction, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.layoutAction = layoutAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Instance call: passes this with isStatic false; the patched value, declared as View, is
        // cast back to ConstraintLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15288,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentPublishMomentsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15285,
                new Class[]{LayoutInflater.class}, FragmentPublishMomentsSuccessBinding.class);
        if (result.isSupported) {
            return (FragmentPublishMomentsSuccessBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishMomentsSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15286,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                FragmentPublishMomentsSuccessBinding.class);
        if (result.isSupported) {
            return (FragmentPublishMomentsSuccessBinding) result.result;
        }
        // Because attachToRoot is fixed at false, the returned view is the layout root even when a
        // parent is given. With attachToParent true, the root is added to parent on the next
        // lines, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_publish_moments_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishMomentsSuccessBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15287,
                new Class[]{View.class}, FragmentPublishMomentsSuccessBinding.class);
        if (result.isSupported) {
            return (FragmentPublishMomentsSuccessBinding) result.result;
        }
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Lookups run in the order img_icon, layout_action, tv_title. A break leaves id set to the
        // first one not found, which is the only one reported.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.layout_action;
            TextView layoutAction = rootView.findViewById(id);
            if (layoutAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only at this point, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all three children were found.
            return new FragmentPublishMomentsSuccessBinding((ConstraintLayout) rootView, imgIcon,
                    layoutAction, tvTitle);
        }
        // For example, a missing layout_action is reported as Missing required view with ID:
        // package:id/layout_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
