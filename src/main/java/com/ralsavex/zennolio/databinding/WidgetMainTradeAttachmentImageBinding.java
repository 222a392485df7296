/*
 * Binds the views of the widget_main_trade_attachment_image layout to typed fields, so callers can
 * reach the image and the title without looking them up by ID. Both inflate overloads end in bind,
 * which searches the root by ID and builds the holder through the private constructor, or throws
 * with the name of the first ID it cannot find. getRoot, both inflate overloads and bind first
 * pass the call to the Robust PatchProxy, and they return the proxy's result instead of running
 * their own body when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class WidgetMainTradeAttachmentImageBinding implements ViewBinding {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout attachment;

    @NonNull
    public final ZZSimpleDraweeView attachmentImage;

    @NonNull
    public final TextView attachmentTitle;

    private WidgetMainTradeAttachmentImageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout attachment, @NonNull ZZSimpleDraweeView attachmentImage,
        @NonNull TextView attachmentTitle
    ) {
        this.rootView = rootView;
        this.attachment = attachment;
        this.attachmentImage = attachmentImage;
        this.attachmentTitle = attachmentTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16293,
            new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static WidgetMainTradeAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16290,
            new Class[]{LayoutInflater.class}, WidgetMainTradeAttachmentImageBinding.class);
        if (result.isSupported) {
            return (WidgetMainTradeAttachmentImageBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMainTradeAttachmentImageBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array boxed as a Byte holding 1 or 0, while the class
        // array still declares boolean.class for the signature.
        PatchProxyResult result = PatchProxy.proxy(
            new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 16291,
            new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
            WidgetMainTradeAttachmentImageBinding.class);
        if (result.isSupported) {
            return (WidgetMainTradeAttachmentImageBinding) result.result;
        }
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params; attaching is left to addView, and bind receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.widget_main_trade_attachment_image, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMainTradeAttachmentImageBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16292,
            new Class[]{View.class}, WidgetMainTradeAttachmentImageBinding.class);
        if (result.isSupported) {
            return (WidgetMainTradeAttachmentImageBinding) result.result;
        }
        // id is set just before each lookup, so a break out of the labelled block leaves it
        // holding the ID that was missing.
        int id;
        missingId: {
            // A root of any other type throws ClassCastException here, before either ID is
            // checked.
            ConstraintLayout attachment = (ConstraintLayout) rootView;

            id = R.id.attachment_image;
            ZZSimpleDraweeView attachmentImage = (ZZSimpleDraweeView) rootView.findViewById(id);
            if (attachmentImage == null) {
                break missingId;
            }

            id = R.id.attachment_title;
            TextView attachmentTitle = (TextView) rootView.findViewById(id);
            if (attachmentTitle == null) {
                break missingId;
            }

            return new WidgetMainTradeAttachmentImageBinding((ConstraintLayout) rootView,
                attachment, attachmentImage, attachmentTitle);
        }
        // Reached only through a break; getResourceName turns the ID into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
