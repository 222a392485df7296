/*
 * Binds the video preview layout, rooted in a ConstraintLayout, to typed views that include an
 * ExoPlayer StyledPlayerView and an included loading layout. The loading layout is exposed as its
 * own nested binding. bind looks up each child in order, wraps the loading view as soon as it is
 * found, and throws on the first missing ID. Both inflate overloads end in bind, and every public
 * method first lets PatchProxy supply the result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class FragmentVideoPreviewBinding implements ViewBinding {
    /**
     * Static and shared by all instances and the static methods. Each of them passes it to
     * PatchProxy.proxy first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final LinearLayout layoutErrorTip;

    /**
     * Holds a nested binding rather than a View. The views of the included layout are reached
     * through its fields.
     */
    @NonNull
    public final SupportBusyProgressDialogBinding layoutLoading;

    @NonNull
    public final ImageView layoutPlay;

    @NonNull
    public final TextView tvErrorTip;

    @NonNull
    public final StyledPlayerView videoContent;

    private FragmentVideoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCover, @NonNull LinearLayout layoutErrorTip,
            @NonNull SupportBusyProgressDialogBinding layoutLoading, @NonNull ImageView layoutPlay,
            @NonNull TextView tvErrorTip, @NonNull StyledPlayerView videoContent) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.layoutErrorTip = layoutErrorTip;
        this.layoutLoading = layoutLoading;
        this.layoutPlay = layoutPlay;
        this.tvErrorTip = tvErrorTip;
        this.videoContent = videoContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, FragmentVideoPreviewBinding.changeQuickRedirect, false, 15320, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns the same object as getRootLayout, typed as View. getRootLayout itself skips the
        // proxy check.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},  null, FragmentVideoPreviewBinding.changeQuickRedirect, true, 15319, new Class[]{View.class}, FragmentVideoPreviewBinding.class);
        if (result.isSupported) {
            return (FragmentVideoPreviewBinding) result.result;
        }
        // id tracks the ID being looked up, so a break out of the labelled block leaves the
        // missing view's ID in place for the message.
        int id;
        missingId: {
            id = R.id.img_cover;
            ImageView imgCover = rootView.findViewById(R.id.img_cover);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.layout_error_tip;
            LinearLayout layoutErrorTip = rootView.findViewById(R.id.layout_error_tip);
            if (layoutErrorTip == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = rootView.findViewById(R.id.layout_loading);
            if (layoutLoading == null) {
                break missingId;
            }
            // The loading view is passed to SupportBusyProgressDialogBinding.bind before the
            // remaining lookups run. The field stores that nested binding, not the raw View.
            SupportBusyProgressDialogBinding binding_layoutLoading = SupportBusyProgressDialogBinding.bind(layoutLoading);

            id = R.id.layout_play;
            ImageView layoutPlay = rootView.findViewById(R.id.layout_play);
            if (layoutPlay == null) {
                break missingId;
            }

            id = R.id.tv_error_tip;
            TextView tvErrorTip = rootView.findViewById(R.id.tv_error_tip);
            if (tvErrorTip == null) {
                break missingId;
            }

            id = R.id.video_content;
            StyledPlayerView videoContent = rootView.findViewById(R.id.video_content);
            if (videoContent == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup has succeeded, so a
            // missing child is reported by ID before any cast problem can arise.
            return new FragmentVideoPreviewBinding((ConstraintLayout) rootView, imgCover,
                    layoutErrorTip, binding_layoutLoading, layoutPlay, tvErrorTip, videoContent);
        }
        // Turns the ID into its full resource name. For example, if the player view is absent, the
        // message ends in id/video_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},  null, FragmentVideoPreviewBinding.changeQuickRedirect, true, 15317, new Class[]{LayoutInflater.class}, FragmentVideoPreviewBinding.class);
        if (result.isSupported) {
            return (FragmentVideoPreviewBinding) result.result;
        }
        // Equivalent to inflating with no parent and no attaching, so the caller must add the
        // returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},  null, FragmentVideoPreviewBinding.changeQuickRedirect, true, 15318, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentVideoPreviewBinding.class);
        if (result.isSupported) {
            return (FragmentVideoPreviewBinding) result.result;
        }
        // Attach stays false so inflate returns the layout root rather than parent. If
        // attachToParent is true, parent must be non-null, because the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
