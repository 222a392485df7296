/*
 * Binds the centered placeholder layout, a ConstraintLayout root holding an image and a text view,
 * to typed fields. The inflate overloads delegate to bind, which finds the children by id, fails
 * fast with the name of the first missing one, and uses the root itself as placeHolder.
 */
package com.ralsavex.uilib.zzplaceholder.databinding;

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
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public final class LayoutPlaceHolderDefaultCenterBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZZImageView img;

    @NonNull
    public final ConstraintLayout placeHolder;

    @NonNull
    public final ZZTextView text;

    /**
     * Private, so a binding exists only after bind has found every required view.
     */
    private LayoutPlaceHolderDefaultCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZZImageView img, @NonNull ConstraintLayout placeHolder,
            @NonNull ZZTextView text) {
        this.rootView = rootView;
        this.img = img;
        this.placeHolder = placeHolder;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaceHolderDefaultCenterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32049,
                new Class[]{LayoutInflater.class}, LayoutPlaceHolderDefaultCenterBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultCenterBinding) result.result;
        }
        // Uses no parent and skips attaching, so the root comes back detached for the caller to
        // add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlaceHolderDefaultCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32050,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutPlaceHolderDefaultCenterBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultCenterBinding) result.result;
        }
        // Passing the parent while not attaching lets it supply the root's layout params. addView
        // then attaches the root explicitly, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_place_holder_default_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaceHolderDefaultCenterBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32051,
                new Class[]{View.class}, LayoutPlaceHolderDefaultCenterBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultCenterBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each search, so after a break it identifies the view not found. If
        // img is absent, the search stops there and text is never looked up.
        missingId: {
            id = IdResources.img;
            ZZImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // placeHolder is the root itself, so the cast fails with ClassCastException when the
            // layout's root is not a ConstraintLayout.
            ConstraintLayout placeHolder = (ConstraintLayout) rootView;

            id = IdResources.text;
            ZZTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPlaceHolderDefaultCenterBinding((ConstraintLayout) rootView, img, placeHolder, text);
        }
        // Only a break reaches here. The package-qualified resource name of the missing id is put
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
