/*
 * Binds the placeholder layout that has a button, a LinearLayout root holding a button, an image
 * and a text view, to typed fields. Both inflate overloads finish in bind, which looks up the
 * button, the image and the text in that order. bind throws, naming the first id it cannot find,
 * and otherwise returns a binding whose placeHolder is the root itself.
 */
package com.ralsavex.uilib.zzplaceholder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public final class LayoutPlaceHolderDefaultWithButtonBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ZZImageView img;

    @NonNull
    public final LinearLayout placeHolder;

    @NonNull
    public final ZZTextView text;

    /**
     * Private, so the only way to get an instance is through bind once all four views are
     * resolved.
     */
    private LayoutPlaceHolderDefaultWithButtonBinding(@NonNull LinearLayout rootView,
            @NonNull Button button, @NonNull ZZImageView img, @NonNull LinearLayout placeHolder,
            @NonNull ZZTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.img = img;
        this.placeHolder = placeHolder;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaceHolderDefaultWithButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32053,
                new Class[]{LayoutInflater.class}, LayoutPlaceHolderDefaultWithButtonBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultWithButtonBinding) result.result;
        }
        // Passes no parent and no attaching, leaving the caller to add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlaceHolderDefaultWithButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32054,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutPlaceHolderDefaultWithButtonBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultWithButtonBinding) result.result;
        }
        // The parent only supplies layout params during inflation, and addView then attaches the
        // root separately. This needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_place_holder_default_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaceHolderDefaultWithButtonBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32055,
                new Class[]{View.class}, LayoutPlaceHolderDefaultWithButtonBinding.class);
        if (result.isSupported) {
            return (LayoutPlaceHolderDefaultWithButtonBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order button, img, text, each setting id first. If both button and
        // img are missing, the break happens at button and the message names button alone.
        missingId: {
            id = IdResources.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = IdResources.img;
            ZZImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // The root itself fills the placeHolder field, so a root that is not a LinearLayout
            // makes this cast throw ClassCastException.
            LinearLayout placeHolder = (LinearLayout) rootView;

            id = IdResources.text;
            ZZTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPlaceHolderDefaultWithButtonBinding((LinearLayout) rootView, button,
                    img, placeHolder, text);
        }
        // Reached only through a break. The resource name in package:type/entry form identifies
        // the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
