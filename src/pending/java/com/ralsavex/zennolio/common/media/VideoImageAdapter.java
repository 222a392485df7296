/*
 * RecyclerView adapter for a mixed list of images and videos held in items, picking a holder type
 * from each item's numeric type string. An image row shows a local "file" source directly in a
 * SubsamplingScaleImageView; any other source is fetched through Glide as a File. The pending
 * Glide target is kept in the view's tag so that rebinding cancels it, and load errors are logged
 * and reported through TraceReporter. A video row loads a cover, wires a HunterVideoView whose
 * play and pause callbacks toggle the play overlay, and starts playback as soon as it is bound.
 * Every method checks the Robust PatchProxy first and returns early when a patch handles the call.
 */
package com.ralsavex.zennolio.common.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.media.vo.VideoImageVo;

import app.lottie.anim.DebugLog;
import com.ralsavex.zennolio.common.util.ImageUtil;
import com.ralsavex.zennolio.common.util.TraceParamFormatter;
import app.privacy.device.TraceReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@NBSInstrumented
public class VideoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing list for every adapter method; positions passed in by RecyclerView index straight
     * into it, so it must be changed together with the matching notify calls.
     */
    public final List<VideoImageVo> items = new ArrayList<>();
    public Context context;
    /**
     * When false, playVideo leaves the loading layout as it is instead of showing it.
     */
    public boolean showCover = true;
    /**
     * Only used when it is a VideoPreviewActivity, which image clicks close through finishPreview.
     */
    public AdapterCallback callback;
    public View.OnClickListener clickListener;

    public interface AdapterCallback {
    }

    /**
     * Hides the play overlay, shows the video surface and calls start; HunterVideoView.start then
     * fires onPlay, which hides the overlay again, so both paths agree.
     */
    public final void playVideo(VideoViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 9210, new Class[]{VideoViewHolder.class}, Void.TYPE).isSupported)
            return;
        if (showCover) {
            holder.loadingLayout.setVisibility(View.VISIBLE);
        }
        holder.playLayout.setVisibility(View.GONE);
        holder.videoContent.setVisibility(View.VISIBLE);
        holder.videoContent.start();
    }

    /**
     * Used only by the error listener, which passes VISIBLE for both so the user sees the cover
     * and can tap play again.
     */
    public final void setViewVisibilities(VideoViewHolder holder, int coverVisibility, int playVisibility) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(coverVisibility), new Integer(playVisibility)}, this, changeQuickRedirect, false, 9209, new Class[]{VideoViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        holder.playLayout.setVisibility(playVisibility);
        holder.coverImage.setVisibility(coverVisibility);
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9207, new Class[]{}, Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9208, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;
        // The item's type string must hold an integer: a null type throws from requireNonNull, and
        // text such as "img" throws NumberFormatException. For example, "1" becomes view type 1,
        // the image layout in onCreateViewHolder, and "2" falls through to the video layout.
        return Integer.parseInt(Objects.requireNonNull(items.get(position).getType()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the row for NBS list instrumentation before the patch check, so the tag is set even
        // when a patch replaces the rest of the bind.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 9206, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        String imageSrc = items.get(position).getImageSrc();
        DebugLog.log(20, "onBindViewHolder: " + position + " " + imageSrc);
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).imageContent.setOnClickListener(v -> {
                // Reads the position when the click happens rather than the bound position,
                // because the row may have moved or been removed since binding, which yields
                // NO_POSITION.
                if (callback != null && callback instanceof VideoPreviewActivity) {
                    int clickedPosition = holder.getAdapterPosition();
                    // A tap closes the preview unless the clicked item's source is an inline
                    // ";base64" image.
                    if (clickedPosition != RecyclerView.NO_POSITION && !items.get(clickedPosition).getImageSrc().contains(";base64")) {
                        ((VideoPreviewActivity) VideoImageAdapter.this.callback).finishPreview();
                    }
                }
            });
            ((ImageViewHolder) holder).imageContent.setOnLongClickListener(v -> {
                // Returning false leaves the long press unconsumed.
                return false;
            });
            ((ImageViewHolder) holder).imageContent.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onImageLoadError(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9220, new Class[]{Exception.class}, Void.TYPE).isSupported)
                        return;
                    super.onImageLoadError(e);
                    // On a full image load failure, the view is reset to a 1x1 bitmap whose pixel
                    // value 0 is fully transparent in ARGB_8888, then the URL and exception are
                    // reported.
                    DebugLog.log(30, "onImageLoadError: " + imageSrc + " " + e);
                    ((ImageViewHolder) holder).imageContent.setImage(ImageSource.bitmap(Bitmap.createBitmap(new int[]{0, 0}, 1, 1, Bitmap.Config.ARGB_8888)));
                    TraceReporter.report("ImagePreview", "SSVPreviewOnImageLoadError", "url", TraceParamFormatter.INSTANCE.format(imageSrc), "exception", TraceParamFormatter.INSTANCE.format(e));
                }

                @Override
                public void onPreviewLoadError(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9219, new Class[]{Exception.class}, Void.TYPE).isSupported)
                        return;
                    super.onPreviewLoadError(e);
                    DebugLog.log(30, "onPreviewLoadError: " + imageSrc + " " + e);
                    TraceReporter.report("ImagePreview", "SSVPreviewOnPreviewLoadError", "url", TraceParamFormatter.INSTANCE.format(imageSrc), "exception", TraceParamFormatter.INSTANCE.format(e));
                }

                @Override
                public void onTileLoadError(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9221, new Class[]{Exception.class}, Void.TYPE).isSupported)
                        return;
                    super.onTileLoadError(e);
                    DebugLog.log(30, "onTileLoadError: " + imageSrc + " " + e);
                    TraceReporter.report("ImagePreview", "SSVPreviewOnTileLoadError", "url", TraceParamFormatter.INSTANCE.format(imageSrc), "exception", TraceParamFormatter.INSTANCE.format(e));
                }
            });
            // A recycled holder may still have a Glide request running for an earlier item;
            // clearing the target stored in the tag stops that earlier file from landing in this
            // row later.
            Object previousTarget = ((ImageViewHolder) holder).imageContent.getTag();
            if (previousTarget instanceof Target) {
                Glide.with(((ImageViewHolder) holder).imageContent).clear((Target<?>) previousTarget);
                ((ImageViewHolder) holder).imageContent.setTag(null);
            }
            // Null sources also take this Glide branch, because only a string starting with "file"
            // is handed to the view directly as a URI.
            if (imageSrc == null || !imageSrc.startsWith("file")) {
                ((ImageViewHolder) holder).loadingLayout.setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).imageContent.setImage(ImageSource.bitmap(Bitmap.createBitmap(new int[]{0, 0}, 1, 1, Bitmap.Config.ARGB_8888)));
                // The request produces a File instead of a decoded image, so the large-image view
                // can later read it by path.
                RequestBuilder<File> request = Glide.with(((ImageViewHolder) holder).imageContent).g().load(imageSrc).L(new RequestListener<File>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @NonNull Target<File> target, boolean b) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9224, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported)
                            return (Boolean) result.result;
                        // Hides the spinner so a failed load is not shown as loading forever;
                        // returning false lets Glide go on to notify the target in the usual way.
                        DebugLog.log(30, "onLoadFailed: " + imageSrc + " " + e);
                        ((ImageViewHolder) holder).loadingLayout.setVisibility(View.INVISIBLE);
                        TraceReporter.report("ImagePreview", "GlideOnLoadFailed"
                                , "url", TraceParamFormatter.INSTANCE.format(imageSrc)
                                , "exception", TraceParamFormatter.INSTANCE.format(e)
                                , "glideModel", TraceParamFormatter.INSTANCE.format(o)
                                , "glideIsFirstResource", TraceParamFormatter.INSTANCE.format(b)
                        );
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull File file, @NonNull Object o, Target<File> target, @NonNull DataSource dataSource, boolean b) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9225, new Class[]{Object.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                        if (result.isSupported)
                            return (Boolean) result.result;
                        // Returning false leaves delivery to the target, whose onResourceReady
                        // shows the image.
                        return false;
                    }
                });

                CustomTarget<File> imageTarget = new CustomTarget<File>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                        if (PatchProxy.proxy(new Object[]{file, transition}, this, changeQuickRedirect, false, 9223, new Class[]{Object.class, Transition.class}, Void.TYPE).isSupported)
                            return;
                        // Two patch checks guard this callback; only when neither is supported
                        // does it hide the spinner and show the downloaded file by absolute path.
                        if (!PatchProxy.proxy(new Object[]{file, transition}, this, changeQuickRedirect, false, 9222, new Class[]{File.class, Transition.class}, Void.TYPE).isSupported) {
                            ((ImageViewHolder) holder).loadingLayout.setVisibility(View.INVISIBLE);
                            ((ImageViewHolder) holder).imageContent.setImage(ImageSource.uri(file.getAbsolutePath()));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                };
                ((ImageViewHolder) holder).imageContent.setTag(imageTarget);
                // The target is stored in the tag before the request starts, so a rebind that
                // happens before the load finishes can find and clear it.
                request.into(imageTarget);
            } else {
                ((ImageViewHolder) holder).loadingLayout.setVisibility(View.INVISIBLE);
                ((ImageViewHolder) holder).imageContent.setImage(ImageSource.uri(imageSrc));
            }
        }
        if (holder instanceof VideoViewHolder) {
            // Restores visibility, because the completion listener hides the whole item and
            // holders are reused.
            holder.itemView.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(((VideoViewHolder) holder).coverImage, items.get(position).getImageSrc());
            ((VideoViewHolder) holder).playLayout.setOnClickListener(v -> playVideo((VideoViewHolder) holder));

            // The video URI is parsed here but is set on the view only after all the listeners are
            // in place, so no early player event is missed.
            Uri uri = Uri.parse(items.get(position).getVideoSrc());
            ((VideoViewHolder) holder).videoContent.setPlayPauseListener(new HunterVideoView.PlayPauseListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPlay() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9226, new Class[0], Void.TYPE).isSupported)
                        return;
                    ((VideoViewHolder) holder).playLayout.setVisibility(View.GONE);
                }

                @Override
                public void onPause() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9227, new Class[0], Void.TYPE).isSupported)
                        return;
                    ((VideoViewHolder) holder).playLayout.setVisibility(View.VISIBLE);
                }
            });
            // Each bind builds a new MediaController; the padding lifts it 100 pixels from the
            // bottom edge.
            MediaController mediaController = new MediaController(context);
            mediaController.setPadding(0, 0, 0, 100);
            ((VideoViewHolder) holder).videoContent.setMediaController(mediaController);

            ((VideoViewHolder) holder).videoContent.setOnPreparedListener(mediaPlayer -> {
                ((VideoViewHolder) holder).loadingLayout.setVisibility(View.GONE);
            });
            ((VideoViewHolder) holder).videoContent.setOnCompletionListener(mediaPlayer -> {
                // When the video finishes, the whole row disappears until the next bind makes it
                // visible again.
                holder.itemView.setVisibility(View.GONE);
            });

            ((VideoViewHolder) holder).videoContent.setOnClickListener(v -> {
                // Tapping the video toggles playback: pause triggers onPause, which shows the
                // overlay again, and playVideo restarts playback.
                VideoViewHolder h = (VideoViewHolder) holder;
                if (h.videoContent.isPlaying()) {
                    h.videoContent.pause();
                } else {
                    playVideo(h);
                }
            });
            ((VideoViewHolder) holder).videoContent.setOnErrorListener((mediaPlayer, i, i1) -> {
                // Shows the cover and play overlay and hides the spinner. Returning true marks the
                // error as handled, so VideoView skips its own error handling.
                setViewVisibilities((VideoViewHolder) holder, View.VISIBLE, View.VISIBLE);
                ((VideoViewHolder) holder).loadingLayout.setVisibility(View.GONE);
                return true;
            });
            ((VideoViewHolder) holder).videoContent.setVideoURI(uri);
            // Playback starts on every bind, without waiting for a tap on the play overlay.
            playVideo((VideoViewHolder) holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 9205, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported)
            return (RecyclerView.ViewHolder) result.result;
        // Only view type 1 gets the image layout; any other value, including types not listed
        // here, gets the video layout and a VideoViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_layout, parent, false);
            return new VideoViewHolder(view);
        }
    }
}
