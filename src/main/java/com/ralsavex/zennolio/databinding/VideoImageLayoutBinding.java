/*
 * Binds the video_image_layout views: a ConstraintLayout root holding a title bar and a
 * RecyclerView. Callers either use inflate, which builds the view tree and hands it to bind, or
 * call bind on a tree they already have. bind looks up each child by id and builds the holder only
 * when all are found. Every public method first offers the call to PatchProxy.proxy and returns
 * its result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class VideoImageLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private VideoImageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarLayout layoutTitle, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14564, new Class[0], View.class);
        if (patchProxyResult.isSupported)
            return (ConstraintLayout) patchProxyResult.result;
        return rootView;
    }

    @NonNull
    public static VideoImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14561, new Class[]{LayoutInflater.class}, VideoImageLayoutBinding.class);
        if (patchProxyResult.isSupported) return (VideoImageLayoutBinding) patchProxyResult.result;
        // Shortcut for a detached view: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14562, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoImageLayoutBinding.class);
        if (patchProxyResult.isSupported)
            return (VideoImageLayoutBinding) patchProxyResult.result;
        // Inflates with attachToRoot false so the returned view is the layout root, not the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.video_image_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here, so the parent is needed only
            // when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoImageLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14563, new Class[]{View.class}, VideoImageLayoutBinding.class);
        if (patchProxyResult.isSupported)
            return (VideoImageLayoutBinding) patchProxyResult.result;
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup leaves this block with id still set to that view, so the first
        // missing view in lookup order is the one reported.
        missingId:
        {
            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new VideoImageLayoutBinding((ConstraintLayout) rootView, layoutTitle,
                    rvContent);
        }
        // Turns the numeric id into its resource name for the message, for example the rv_content
        // id when only the title bar was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
