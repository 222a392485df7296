/*
 * Gives typed access to the sixteen named views of the video-capture screen layout plus its
 * ConstraintLayout root. Inflation runs from inflate(inflater) to inflate(inflater, parent,
 * attach) to bind(root). bind looks up each view by id and throws an exception naming the first id
 * not found, so a built object holds only non-null views. Every public method first lets a Robust
 * PatchProxy supply the result and returns it when the proxy reports the call as supported.
 * Instances come only from bind, since the constructor is private.
 */
package com.ralsavex.module.media.store.videocapture.txcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralsavex.module.media.store.picker.business.videocapture.view.RecordProgressView;
import com.ralsavex.module.media.store.picker.business.videocapture.view.RecordVideoButton;

import app.resource.ids.VideoCaptureLayoutIds;
import app.resource.ids.ViewIds;

public final class MediaStoreFragmentVideoCaptureBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final LinearLayout cameraSettingContainer;
    @NonNull
    public final TextView deleteVideoClip;
    @NonNull
    public final TextView nextStep;
    @NonNull
    public final RecordProgressView recordProgress;
    @NonNull
    public final AppCompatTextView recordTime;
    @NonNull
    public final RecordVideoButton recordVideoBtn;
    @NonNull
    public final ConstraintLayout templateSample;
    @NonNull
    public final TextView templateSampleBottomText;
    @NonNull
    public final ImageView templateSampleImg;
    @NonNull
    public final TextView textSwitchCamera;
    @NonNull
    public final TextView textSwitchTorch;
    @NonNull
    public final AppCompatImageView titleBarClose;
    @NonNull
    public final ConstraintLayout titleBarContainer;
    @NonNull
    public final ImageView videoTemplateRecommendArea;
    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * The only caller is bind, which passes views it has already checked for null.
     */
    private MediaStoreFragmentVideoCaptureBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomContainer,
        @NonNull LinearLayout cameraSettingContainer,
        @NonNull TextView deleteVideoClip,
        @NonNull TextView nextStep,
        @NonNull RecordProgressView recordProgress,
        @NonNull AppCompatTextView recordTime,
        @NonNull RecordVideoButton recordVideoBtn,
        @NonNull ConstraintLayout templateSample,
        @NonNull TextView templateSampleBottomText,
        @NonNull ImageView templateSampleImg,
        @NonNull TextView textSwitchCamera,
        @NonNull TextView textSwitchTorch,
        @NonNull AppCompatImageView titleBarClose,
        @NonNull ConstraintLayout titleBarContainer,
        @NonNull ImageView videoTemplateRecommendArea,
        @NonNull TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.cameraSettingContainer = cameraSettingContainer;
        this.deleteVideoClip = deleteVideoClip;
        this.nextStep = nextStep;
        this.recordProgress = recordProgress;
        this.recordTime = recordTime;
        this.recordVideoBtn = recordVideoBtn;
        this.templateSample = templateSample;
        this.templateSampleBottomText = templateSampleBottomText;
        this.templateSampleImg = templateSampleImg;
        this.textSwitchCamera = textSwitchCamera;
        this.textSwitchTorch = textSwitchTorch;
        this.titleBarClose = titleBarClose;
        this.titleBarContainer = titleBarContainer;
        this.videoTemplateRecommendArea = videoTemplateRecommendArea;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // A supported proxy result is cast to ConstraintLayout, even though the proxy call
        // declares View as its return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 22126, new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static MediaStoreFragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 22123, new Class[]{LayoutInflater.class}, MediaStoreFragmentVideoCaptureBinding.class);
        if (result.isSupported) {
            return (MediaStoreFragmentVideoCaptureBinding) result.result;
        }
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaStoreFragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null,
                changeQuickRedirect, true, 22124, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MediaStoreFragmentVideoCaptureBinding.class);
        if (result.isSupported) {
            return (MediaStoreFragmentVideoCaptureBinding) result.result;
        }
        // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
        // Attaching is done by hand below, so that inflate returns the layout's own root instead
        // of the parent, which is what bind needs.
        View root = inflater.inflate(VideoCaptureLayoutIds.media_store_fragment_video_capture, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaStoreFragmentVideoCaptureBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},
                null, changeQuickRedirect, true, 22125, new Class[]{View.class}, MediaStoreFragmentVideoCaptureBinding.class);
        if (result.isSupported) {
            return (MediaStoreFragmentVideoCaptureBinding) result.result;
        }
        // id is updated before each lookup, so when a lookup fails it still holds the missing id
        // for the error message below.
        int id = ViewIds.bottom_container;
        // Each failed lookup breaks out of this block to the exception code; reaching the return
        // means all sixteen views were found.
        id_block: {
        // findViewById checks rootView itself and all its descendants, so views nested in inner
        // containers are found too.
        ConstraintLayout bottomContainer = rootView.findViewById(id);
        if (bottomContainer == null) {
            break id_block;
        }
        id = ViewIds.camera_setting_container;
        LinearLayout cameraSettingContainer = rootView.findViewById(id);
        if (cameraSettingContainer == null) {
            break id_block;
        }
        id = ViewIds.delete_video_clip;
        TextView deleteVideoClip = rootView.findViewById(id);
        if (deleteVideoClip == null) {
            break id_block;
        }
        id = ViewIds.next_step;
        TextView nextStep = rootView.findViewById(id);
        if (nextStep == null) {
            break id_block;
        }
        id = ViewIds.record_progress;
        RecordProgressView recordProgress = rootView.findViewById(id);
        if (recordProgress == null) {
            break id_block;
        }
        id = ViewIds.record_time;
        AppCompatTextView recordTime = rootView.findViewById(id);
        if (recordTime == null) {
            break id_block;
        }
        id = ViewIds.record_video_btn;
        // The result is assigned to the custom widget type, so a view with this id but a different
        // class fails with a ClassCastException rather than taking the missing-view path.
        RecordVideoButton recordVideoBtn = rootView.findViewById(id);
        if (recordVideoBtn == null) {
            break id_block;
        }
        id = ViewIds.template_sample;
        ConstraintLayout templateSample = rootView.findViewById(id);
        if (templateSample == null) {
            break id_block;
        }
        id = ViewIds.template_sample_bottom_text;
        TextView templateSampleBottomText = rootView.findViewById(id);
        if (templateSampleBottomText == null) {
            break id_block;
        }
        id = ViewIds.template_sample_img;
        ImageView templateSampleImg = rootView.findViewById(id);
        if (templateSampleImg == null) {
            break id_block;
        }
        id = ViewIds.text_switch_camera;
        TextView textSwitchCamera = rootView.findViewById(id);
        if (textSwitchCamera == null) {
            break id_block;
        }
        id = ViewIds.text_switch_torch;
        TextView textSwitchTorch = rootView.findViewById(id);
        if (textSwitchTorch == null) {
            break id_block;
        }
        id = ViewIds.title_bar_close;
        AppCompatImageView titleBarClose = rootView.findViewById(id);
        if (titleBarClose == null) {
            break id_block;
        }
        id = ViewIds.title_bar_container;
        ConstraintLayout titleBarContainer = rootView.findViewById(id);
        if (titleBarContainer == null) {
            break id_block;
        }
        id = ViewIds.video_template_recommend_area;
        ImageView videoTemplateRecommendArea = rootView.findViewById(id);
        if (videoTemplateRecommendArea == null) {
            break id_block;
        }
        id = ViewIds.video_view;
        TXCloudVideoView videoView = rootView.findViewById(id);
        if (videoView == null) {
            break id_block;
        }

        // The cast requires the root to be a ConstraintLayout; any other root throws
        // ClassCastException here even when every child was found.
        return new MediaStoreFragmentVideoCaptureBinding((ConstraintLayout) rootView,
                bottomContainer, cameraSettingContainer, deleteVideoClip, nextStep,
                recordProgress, recordTime, recordVideoBtn, templateSample,
                templateSampleBottomText, templateSampleImg, textSwitchCamera, textSwitchTorch,
                titleBarClose, titleBarContainer, videoTemplateRecommendArea, videoView);
        }
        // For example, if the layout had no record_time view, the block breaks with id set to
        // ViewIds.record_time, and the message ends with that resource's full name as returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
