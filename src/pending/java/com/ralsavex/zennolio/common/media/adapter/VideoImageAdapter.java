/*
 * Feeds a RecyclerView with a mixed list of image and video items, picking a layout for each item
 * from its numeric type string. Image items go into a SubsamplingScaleImageView. Sources starting
 * with "file" load directly; any other source is first downloaded to a file by Glide and then
 * shown, and each holder's pending Glide target is tracked so that a rebind cancels it. Video
 * items show a cover and start playback in a HunterVideoView as soon as they are bound;
 * completion, a tap-to-pause and errors bring the cover or play button back and reset the shared
 * isFirstPlay flag. Load and playback failures are logged and reported through EventReporter, and
 * nearly every method first offers the call to PatchProxy.
 */
package com.ralsavex.zennolio.common.media.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;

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
import com.bumptech.glide.util.Executors;
import app.log.Logger;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.media.ImageLongPressCallback;
import com.ralsavex.zennolio.common.media.view.HunterVideoView;
import com.ralsavex.zennolio.common.media.vo.VideoImageVo;
import media.picker.image.ImageLoader;
import com.ralsavex.zennolio.common.util.ValueFormatter;
import i.trace.core.EventReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The NBS instrumentation annotation goes with the NBSActionInstrumentation enter/exit calls made
 * inside the click lambdas below.
 */
@NBSInstrumented
public class VideoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * PatchProxy.proxy receives this static field in every method; when the returned result
     * reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter owns this list, and it is refilled only by setVideoDataList. Positions passed to
     * getItemViewType and onBindViewHolder index straight into it, so the list must not change
     * without a notify call.
     */
    private final List<VideoImageVo> mDataList = new ArrayList<>();
    /**
     * This stays null until setVideoDataList runs. The MediaController built for each video bind
     * and the error toast both use it, so data must be set through that method before any video
     * item binds.
     */
    private Context mContext;
    /**
     * One flag is shared by every video holder, not kept per item. It is reset to true on
     * completion and on error, and onPlay reads it to decide whether to show the loading
     * indicator.
     */
    public boolean isFirstPlay = true;
    /**
     * When this is set, a tap on an image forwards its image view to this listener; when it is
     * null, taps are only tracked.
     */
    private View.OnClickListener mClickListener;
    /**
     * This is declared as the empty OnImageLongClickListener type, but onImageLongClick casts it
     * to ImageLongPressCallback. Any listener set here must be that type, or a long press throws
     * ClassCastException.
     */
    private OnImageLongClickListener mLongClickListener;
    /**
     * This map holds at most one Glide target per holder; an entry is removed and cleared when
     * that image holder is bound again. Holders that never rebind, and holders that rebind onto a
     * "file" source, drop out only through that removal.
     */
    private final Map<RecyclerView.ViewHolder, Target> mImageTargets = new HashMap<>();

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11061, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11062, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The item's type is a string, such as "1" for an image; a null type throws
        // NullPointerException, and a non-numeric type throws NumberFormatException.
        String type = mDataList.get(position).getType();
        return Integer.parseInt(Objects.requireNonNull(type));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 11059, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }

        RecyclerView.ViewHolder holder;
        // Only view type 1 gets the image layout, and every other value gets the video layout: "1"
        // makes an ImageViewHolder, while "2" or "7" makes a VideoViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
            holder = new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_layout, parent, false);
            holder = new VideoViewHolder(view);
        }
        return holder;
    }

    /**
     * The first visibility value goes to the cover image and the second to the play-button layout,
     * so (GONE, VISIBLE) hides the cover while keeping the play button.
     */
    public final void setVideoCoverVisible(VideoViewHolder holder, int visible, int visible2) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(visible), new Integer(visible2)}, this, changeQuickRedirect, false, 11063, new Class[]{VideoViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        holder.layoutPlay.setVisibility(visible2);
        holder.imgCover.setVisibility(visible);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row tag is set before the PatchProxy check, so it is recorded even when a patch
        // takes over the bind.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 11060, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // imageSrc is read once and captured by every listener below, so log lines, reports and
        // the long-press callback always carry the source current at bind time; the video branch
        // hands the video URI to the error handler instead.
        final String imageSrc = mDataList.get(position).getImageSrc();
        // Level 20 is used for routine binds, and the failure handlers below log at level 30.
        Logger.log(20, "onBindViewHolder: " + position + " " + imageSrc);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Any download still running for this holder's previous item is cleared first.
            // Otherwise a late result for the old position could call setImage on the recycled
            // view after the new item is shown.
            Target previousTarget = mImageTargets.remove(holder);
            if (previousTarget != null) {
                Glide.with(imageViewHolder.imgContent).clear(previousTarget);
            }
            imageViewHolder.imgContent.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Each early return still calls onClickEventExit, so every onClickEventEnter has a
                // matching exit.
                if (PatchProxy.proxy(new Object[]{holder, v}, this, changeQuickRedirect, false, 11071, new Class[]{RecyclerView.ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                if (mClickListener != null) {
                    mClickListener.onClick(((ImageViewHolder) holder).imgContent);
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            // The long press passes the bound imageSrc, not whatever the view shows later, and the
            // handler's false result leaves the event unconsumed.
            imageViewHolder.imgContent.setOnLongClickListener((v) ->
                    onImageLongClick(imageSrc, v)
            );
            // A new listener is set on each bind and replaces the previous one, so errors are
            // always reported against the current item's source.
            imageViewHolder.imgContent.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onImageLoadError(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11074, new Class[]{Exception.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // After the superclass handler runs, the view is reset to a single transparent
                    // pixel. Only the first entry of {0, 0} is used for a 1×1 bitmap, and 0 in
                    // ARGB_8888 is fully transparent black.
                    super.onImageLoadError(e);
                    Logger.log(30, "onImageLoadError: " + imageSrc + " " + e);

                    ((ImageViewHolder) holder).imgContent.setImage(
                            ImageSource.bitmap(
                                    Bitmap.createBitmap(
                                            new int[]{0, 0}, 1, 1, Bitmap.Config.ARGB_8888
                                    )
                            )
                    );

                    // The URL and exception go through ValueFormatter before reporting, so the
                    // event gets formatted values rather than raw objects.
                    EventReporter.report("ImagePreview",
                            "SSVPreviewOnImageLoadError",
                            "url", ValueFormatter.INSTANCE.format(imageSrc),
                            "exception", ValueFormatter.INSTANCE.format(e));
                }

                // A preview failure is only logged and reported, with no placeholder swap, unlike
                // onImageLoadError above.
                @Override
                public void onPreviewLoadError(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11073, new Class[]{Exception.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    super.onPreviewLoadError(e);
                    Logger.log(30, "onPreviewLoadError: " + imageSrc + " " + e);

                    EventReporter.report("ImagePreview",
                            "SSVPreviewOnPreviewLoadError",
                            "url", ValueFormatter.INSTANCE.format(imageSrc),
                            "exception", ValueFormatter.INSTANCE.format(e));
                }

                // A tile failure is reported like the other two errors, so all three SSV failure
                // kinds share the "ImagePreview" category with distinct event names.
                @Override
                public void onTileLoadError(Exception e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11075, new Class[]{Exception.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    super.onTileLoadError(e);
                    Logger.log(30, "onTileLoadError: " + imageSrc + " " + e);

                    EventReporter.report("ImagePreview",
                            "SSVPreviewOnTileLoadError",
                            "url", ValueFormatter.INSTANCE.format(imageSrc),
                            "exception", ValueFormatter.INSTANCE.format(e));
                }
            });

            // A source starting with "file" is handed straight to the view as a URI and skips
            // Glide. A null source fails this test and takes the download path.
            if (imageSrc != null && imageSrc.startsWith("file")) {
                imageViewHolder.layoutLoading.setVisibility(View.INVISIBLE);
                imageViewHolder.imgContent.setImage(ImageSource.uri(imageSrc));
            } else {
                // The loading layout stays visible until the download either succeeds, in the
                // CustomTarget, or fails, in onLoadFailed.
                imageViewHolder.layoutLoading.setVisibility(View.VISIBLE);
                // The transparent 1×1 placeholder replaces whatever a recycled holder was last
                // showing, so the old image is not visible while the new one downloads.
                imageViewHolder.imgContent.setImage(ImageSource.bitmap(Bitmap.createBitmap(
                        new int[]{0, 0}, 1, 1, Bitmap.Config.ARGB_8888
                )));

                // download() asks Glide for a cached file instead of a decoded bitmap, so
                // SubsamplingScaleImageView can decode the file itself in tiles.
                final RequestBuilder<File> requestBuilder = Glide.with(imageViewHolder.imgContent).download(imageSrc).listener(
                        new RequestListener() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11078, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE);
                                if (proxyResult.isSupported) {
                                    return (boolean) proxyResult.result;
                                }

                                // On failure the loading layout is hidden but the transparent
                                // placeholder is kept, so a failed item shows an empty view.
                                Logger.log(30, "onLoadFailed: " + imageSrc + " " + e);
                                ((ImageViewHolder) holder).layoutLoading.setVisibility(View.INVISIBLE);

                                EventReporter.report("ImagePreview",
                                        "GlideOnLoadFailed",
                                        "url", ValueFormatter.INSTANCE.format(imageSrc),
                                        "exception", ValueFormatter.INSTANCE.format(e),
                                        "glideModel", ValueFormatter.INSTANCE.format(model),
                                        "glideIsFirstResource", ValueFormatter.INSTANCE.format(isFirstResource));

                                // Returning false lets Glide go on to its normal failure handling,
                                // including the target's own failure callback.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11079, new Class[]{Object.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                                if (proxyResult.isSupported) {
                                    return (boolean) proxyResult.result;
                                }

                                File bitmap = (File) resource;
                                // Returning false here lets the resource pass on to the
                                // CustomTarget below, which displays it.
                                return false;
                            }
                        });

                // into() delivers the target callbacks on the main thread where the views are
                // touched; the target is kept so the next bind of this holder can clear it.
                mImageTargets.put(holder, requestBuilder.into(new CustomTarget() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull Object bitmap, @Nullable Transition transition) {
                        if (PatchProxy.proxy(new Object[]{bitmap, transition}, this, changeQuickRedirect, false, 11077, new Class[]{Object.class, Transition.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Glide gives the downloaded resource as a File; its absolute path becomes
                        // the URI handed to the view.
                        File file = (File) bitmap;
                        if (PatchProxy.proxy(new Object[]{file, transition}, this, changeQuickRedirect, false, 11076, new Class[]{File.class, Transition.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        ((ImageViewHolder) holder).layoutLoading.setVisibility(View.INVISIBLE);
                        ((ImageViewHolder) holder).imgContent.setImage(ImageSource.uri(file.getAbsolutePath()));
                    }

                    // This is left empty because the view is reset by the placeholder on the next
                    // bind, not when the load is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                }));
            }
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The cover image is loaded on every bind, and the play button and cover are then
            // hidden by the onPlay call at the end of this branch.
            ImageLoader.load(videoViewHolder.imgCover, mDataList.get(position).getImageSrc());
            // The play button restarts playback through onPlay, which makes the video view visible
            // again after completion, a pause or an error has hidden it.
            videoViewHolder.layoutPlay.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{holder, v}, this, changeQuickRedirect, false, 11069, new Class[]{RecyclerView.ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                onPlay((VideoViewHolder) holder);
                NBSActionInstrumentation.onClickEventExit();
            });
            // getVideoSrc must be non-null; this URI is both given to the player and captured as
            // the error report's source.
            Uri uri = Uri.parse(mDataList.get(position).getVideoSrc());
            videoViewHolder.videoContent.setPlayPauseListener(new HunterVideoView.PlayPauseListener() {

                public static ChangeQuickRedirect changeQuickRedirect;
            });
            // A new MediaController is built on each video bind from the adapter's stored context
            // and attached to the video view.
            MediaController mediaController = new MediaController(mContext);
            mediaController.setPadding(0, 0, 0, (int) 100);
            videoViewHolder.videoContent.setMediaController(mediaController);
            //准备好了的监听事件
            videoViewHolder.videoContent.setOnPreparedListener(new VideoPreparedListener(this, holder));

            // On completion both the cover and the play button come back, the video view is
            // hidden, and isFirstPlay is set to true so the next start shows loading again.
            videoViewHolder.videoContent.setOnCompletionListener(mediaPlayer -> {
                if (PatchProxy.proxy(new Object[]{holder, mediaPlayer}, this, changeQuickRedirect, false, 11067, new Class[]{RecyclerView.ViewHolder.class, MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                VideoViewHolder videoViewHolder12 = (VideoViewHolder) holder;
                setVideoCoverVisible(videoViewHolder12, View.VISIBLE, View.VISIBLE);
                videoViewHolder12.videoContent.setVisibility(View.GONE);
                isFirstPlay = true;
            });

            // A tap acts only while the video is playing: it pauses playback, hides the cover and
            // shows the play button. A tap while the video is paused does nothing here.
            videoViewHolder.videoContent.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (PatchProxy.proxy(new Object[]{holder, v}, this, changeQuickRedirect, false, 11066, new Class[]{RecyclerView.ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                VideoViewHolder videoViewHolder1 = (VideoViewHolder) holder;
                if (videoViewHolder1.videoContent.isPlaying()) {
                    videoViewHolder1.videoContent.pause();
                    setVideoCoverVisible(videoViewHolder1, View.GONE, View.VISIBLE);
                }
                NBSActionInstrumentation.onClickEventExit();
            });
            // The error handler gets the URI string, not imageSrc, so video errors are reported
            // against the video source.
            videoViewHolder.videoContent.setOnErrorListener((mediaPlayer, what, extra) ->
                    onVideoPlayError(uri.toString(), holder, mediaPlayer, what, extra)
            );

            // The URI is set before onPlay, so start() is called on a view that already has its
            // source.
            videoViewHolder.videoContent.setVideoURI(uri);
            // Playback starts on every bind, so scrolling a video item into view starts it
            // straight away.
            onPlay(videoViewHolder);
        }
    }

    /**
     * The loading indicator is shown only on a first play, for example after completion or error
     * has reset isFirstPlay. Otherwise the play button is hidden and the video is made visible and
     * started without it.
     */
    private void onPlay(VideoViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 11064, new Class[]{VideoViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isFirstPlay) {
            holder.layoutLoading.setVisibility(View.VISIBLE);
        }
        holder.layoutPlay.setVisibility(View.GONE);
        holder.videoContent.setVisibility(View.VISIBLE);
        holder.videoContent.start();
    }

    public boolean onVideoPlayError(String videoSrc, RecyclerView.ViewHolder holder, MediaPlayer mediaPlayer, int what, int extra) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoSrc, holder, mediaPlayer, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 11065, new Class[]{String.class, RecyclerView.ViewHolder.class, MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // The what and extra codes are logged and reported as given, without interpretation.
        Logger.log(30, "onError: " + videoSrc + " " + what + " " + extra);
        Toast.makeText(mContext, "播放出错了～", Toast.LENGTH_SHORT).show();
        VideoViewHolder videoViewHolder1 = (VideoViewHolder) holder;
        // The value 0 is View.VISIBLE, so both the cover and the play button come back, while the
        // loading indicator and video view are hidden below.
        setVideoCoverVisible(videoViewHolder1, 0, 0);
        videoViewHolder1.layoutLoading.setVisibility(View.INVISIBLE);
        videoViewHolder1.videoContent.setVisibility(View.GONE);
        // The shared flag is reset here, as on completion, so the next play shows the loading
        // indicator again.
        isFirstPlay = true;

        EventReporter.report("VideoPreview", "OnError",
                "url", ValueFormatter.INSTANCE.format(videoSrc),
                "mediaPlayerWhat", ValueFormatter.INSTANCE.format(what),
                "mediaPlayerExtra", ValueFormatter.INSTANCE.format(extra));

        // Returning true marks the error as handled, so the video view shows no error dialog of
        // its own besides the toast.
        return true;
    }

    /**
     * This always returns false, even after the callback handles the press, so the long press
     * stays unconsumed.
     */
    public boolean onImageLongClick(String imgSrc, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgSrc, view}, this, changeQuickRedirect, false, 11070, new Class[]{String.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Only the image source is handed on; the view argument is not used beyond the PatchProxy
        // call.
        if (mLongClickListener != null) {
            ((ImageLongPressCallback) mLongClickListener).host.handleLongClick(imgSrc);
        }
        return false;
    }

    /**
     * Unlike the methods above, the two setters run without a PatchProxy check; either listener
     * may be null, which turns its forwarding off.
     */
    public void setOnClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void setOnLongClickListener(OnImageLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * This replaces the whole list and the context in one call, then refreshes every row.
     */
    public void setVideoDataList(List<VideoImageVo> datas, Context mContext) {
        if (PatchProxy.proxy(new Object[]{datas, mContext}, this, changeQuickRedirect, false, 11058, new Class[]{List.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list is cleared and then refilled from datas, so a later change to the caller's list
        // does not reach the adapter until this method is called again.
        mDataList.clear();
        mDataList.addAll(datas);
        // The context is stored before notifyDataSetChanged so that video binds set off by the
        // refresh already have it.
        this.mContext = mContext;
        notifyDataSetChanged();
    }

    /**
     * This interface declares no methods; onImageLongClick gets its behaviour by casting to
     * ImageLongPressCallback.
     */
    public interface OnImageLongClickListener {
    }
}
