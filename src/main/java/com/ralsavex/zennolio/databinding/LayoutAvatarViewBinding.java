/*
 * Turns the layout_avatar_view layout into an object with typed references to two image views
 * under a BaseConstraintLayout root. The inflate methods build the tree and pass it to bind, and
 * callers can also bind a tree they already have. bind finds the frame image first, then the
 * avatar image, and names the first missing ID in a NullPointerException. Through the static
 * changeQuickRedirect field, the Robust patch proxy can take over any public method except
 * getRootView.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutAvatarViewBinding implements ViewBinding {
    /**
     * One static field shared by the class. Each proxied method reads it before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgAvatarFrameUser;

    @NonNull
    public final AppCompatImageView imgAvatarUser;

    /**
     * The constructor is private, so the only way to get an instance is bind, after both lookups
     * have succeeded.
     */
    private LayoutAvatarViewBinding(@NonNull BaseConstraintLayout rootView,
            @NonNull AppCompatImageView imgAvatarFrameUser,
            @NonNull AppCompatImageView imgAvatarUser) {
        this.rootView = rootView;
        this.imgAvatarFrameUser = imgAvatarFrameUser;
        this.imgAvatarUser = imgAvatarUser;
    }

    @NonNull
    public static LayoutAvatarViewBinding bind(@NonNull View view) {
        // If a patch reports isSupported, its result is returned and no lookup runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15838, new Class[]{View.class}, LayoutAvatarViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAvatarViewBinding) patchProxyResult.result;
        }
        int id;
        // A null lookup breaks out of the labeled block while id still identifies the missing
        // child.
        missingId: {
            id = R.id.img_avatar_frame_user;
            // Both lookups cast to AppCompatImageView, so a view of another class under either ID
            // throws ClassCastException instead of the missing-ID error.
            AppCompatImageView imgAvatarFrameUser = (AppCompatImageView) view.findViewById(id);
            if (imgAvatarFrameUser == null) {
                break missingId;
            }

            // Because the frame lookup runs first, the message names img_avatar_frame_user
            // whenever both images are absent.
            id = R.id.img_avatar_user;
            AppCompatImageView imgAvatarUser = (AppCompatImageView) view.findViewById(id);
            if (imgAvatarUser == null) {
                break missingId;
            }

            // The root cast happens only after both children are found. It requires the given view
            // to be the layout's BaseConstraintLayout root.
            return new LayoutAvatarViewBinding((BaseConstraintLayout) view, imgAvatarFrameUser,
                    imgAvatarUser);
        }
        // The message includes the full package:id/entry name of the child that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15836, new Class[]{LayoutInflater.class}, LayoutAvatarViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAvatarViewBinding) patchProxyResult.result;
        }
        // A null parent gives the inflater no container to build the root's layout params from.
        // Callers that need those params should use the three-argument form.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15839, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15837, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutAvatarViewBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutAvatarViewBinding) patchProxyResult.result;
        }
        // The layout is inflated unattached and then added manually when attachToParent is true,
        // so bind always gets the new root. In that case parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_avatar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
        // This returns the same instance getRoot returns, typed as BaseConstraintLayout.
        return rootView;
    }
}
