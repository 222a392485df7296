/*
 * Binds the video_layout views: a FrameLayout root with a cover image, a loading layout wrapped in
 * its own binding, a play image and a video view. inflate builds the tree and passes it to bind,
 * which finds each child by id in a fixed order and builds the holder only when all four are
 * present. Every public method first offers the call to PatchProxy.proxy and returns its result
 * when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.media.view.HunterVideoView;

public final class VideoLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView imgCover;

    /**
     * A nested binding rather than a plain view, so callers reach the loading layout's children
     * through it.
     */
    @NonNull
    public final SupportBusyProgressDialogBinding layoutLoading;

    @NonNull
    public final ImageView layoutPlay;

    @NonNull
    public final HunterVideoView videoContent;

    /**
     * Private, so instances come only from bind.
     */
    private VideoLayoutBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView imgCover,
            @NonNull SupportBusyProgressDialogBinding layoutLoading,
            @NonNull ImageView layoutPlay, @NonNull HunterVideoView videoContent) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.layoutLoading = layoutLoading;
        this.layoutPlay = layoutPlay;
        this.videoContent = videoContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14568, new Class[0], View.class);
        if (patchProxyResult.isSupported)
            return (FrameLayout) patchProxyResult.result;
        return rootView;
    }

    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14565, new Class[]{LayoutInflater.class}, VideoLayoutBinding.class);
        if (patchProxyResult.isSupported) return (VideoLayoutBinding) patchProxyResult.result;
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14566, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoLayoutBinding.class);
        if (patchProxyResult.isSupported)
            return (VideoLayoutBinding) patchProxyResult.result;
        // attachToRoot false keeps the returned view as the layout root; when attaching is asked
        // for, it is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14567, new Class[]{View.class}, VideoLayoutBinding.class);
        if (patchProxyResult.isSupported)
            return (VideoLayoutBinding) patchProxyResult.result;
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run cover, loading, play, video; the first one missing leaves its id in id and
        // jumps to the error below, so later views are not checked.
        missingId:
        {
            id = R.id.img_cover;
            SimpleDraweeView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = rootView.findViewById(id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The loading view is wrapped by SupportBusyProgressDialogBinding.bind before the
            // remaining lookups run, so anything that call throws comes before the play and video
            // checks.
            SupportBusyProgressDialogBinding binding_layoutLoading = SupportBusyProgressDialogBinding.bind(layoutLoading);

            id = R.id.layout_play;
            ImageView layoutPlay = rootView.findViewById(id);
            if (layoutPlay == null) {
                break missingId;
            }

            id = R.id.video_content;
            HunterVideoView videoContent = rootView.findViewById(id);
            if (videoContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new VideoLayoutBinding((FrameLayout) rootView, imgCover, binding_layoutLoading,
                    layoutPlay, videoContent);
        }
        // Example: if only video_content is absent, id still holds R.id.video_content, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
