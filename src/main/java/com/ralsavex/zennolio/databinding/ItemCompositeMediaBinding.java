/*
 * Binds the item_composite_media layout and exposes its two image views. inflate builds the view
 * tree and passes its root to bind, which requires both children and a ConstraintLayout root, and
 * otherwise throws. Each static entry point defers to a PatchProxy replacement whenever one
 * reports itself supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * 媒体的列表项父布局
 */
public final class ItemCompositeMediaBinding implements ViewBinding {
    /**
     * Hook read by every proxy call in this class; being a separate static field, it lets a patch
     * target this binding alone.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgContent;

    @NonNull
    public final ImageView layoutActionPlay;

    /**
     * Private; only bind creates instances, after both lookups returned non-null views.
     */
    private ItemCompositeMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgContent, @NonNull ImageView layoutActionPlay) {
        this.rootView = rootView;
        this.imgContent = imgContent;
        this.layoutActionPlay = layoutActionPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompositeMediaBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15413, new Class[]{LayoutInflater.class}, ItemCompositeMediaBinding.class);
        if (result.isSupported) {
            return (ItemCompositeMediaBinding) result.result;
        }
        // Inflates with no parent and no attachment, so the root gets no LayoutParams from the XML
        // until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15414, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCompositeMediaBinding.class);
        if (result.isSupported) {
            return (ItemCompositeMediaBinding) result.result;
        }
        // attachToRoot stays false so the returned view is the layout's ConstraintLayout root, not
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_composite_media, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeMediaBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15415, new Class[]{View.class}, ItemCompositeMediaBinding.class);
        if (result.isSupported) {
            return (ItemCompositeMediaBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks img_content, then layout_action_play. If img_content is missing, id stays at
        // R.id.img_content and the message names it; if only the play view is missing, id has
        // moved on to R.id.layout_action_play.
        missingId: {
            id = R.id.img_content;
            ImageView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.layout_action_play;
            ImageView layoutActionPlay = rootView.findViewById(id);
            if (layoutActionPlay == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout; reached only
            // when both views exist.
            return new ItemCompositeMediaBinding((ConstraintLayout) rootView, imgContent,
                    layoutActionPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
