/*
 * Shows a full-screen pager over a list of local or network media (images, and videos in `VideoVo`
 * form) with a header and a bottom menu whose buttons depend on a string mode. `setMode`,
 * `setMedia` or `setMediaAndSelected`, and the listener setters feed it. The inner adapter
 * inflates one page per item and tags each page with its position, so pages listed in
 * `refreshPages` can be rebuilt on the next data change. Page selection drives the title counter,
 * the check icons, the first-page chooser and the menu. Scrolling pauses videos and records their
 * play position. Clicks are turned into `RefreshListener` and `DismissListener` callbacks.
 */
package com.ralsavex.base.preview;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.uilib.common.HackyViewPager;
import com.ralsavex.uilib.common.ProgressWheel;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import framework.common.base.Colors;
import framework.common.base.Drawables;
import framework.common.base.Ids;
import framework.common.base.Layouts;
import framework.common.base.Strings;
import framework.common.base.preview.DeleteConfirmCallback;
import framework.common.base.preview.ImageLoadListener;
import framework.common.base.preview.ItemLongClickListener;
import framework.common.base.preview.ItemPhotoTapListener;
import framework.common.base.preview.ItemViewTapListener;
import framework.common.base.preview.PreviewTrace;
import framework.common.base.preview.ProgressWheelDrawable;
import framework.common.base.preview.VideoPlayerHolder;
import framework.common.ui.dialog.builder.DialogBuilder;
import framework.common.ui.dialog.params.DialogConfig;
import framework.common.ui.dialog.params.DialogParams;
import framework.common.ui.listener.ImageLongClickListener;
import framework.common.util.core.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

@NBSInstrumented
public class LocalMediaPagerV2 extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Shared by every guard in the outer class. Each `PatchProxy.proxy` guard in this file works
     * the same way: when the returned result reports `isSupported`, its value replaces the method
     * body, which is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The media last passed to `setMedia` or `setMediaAndSelected`. `instantiateItem`,
     * `onPageSelected` and the title counter all index into this list, not into the adapter's
     * copy.
     */
    public List<MediaVo> images;

    /**
     * Returns false for null or empty input. Any other string counts as local unless `Utils.url()`
     * judges it a network URL.
     */
    public static boolean isLocalFilePath(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 1025, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (TextUtils.isEmpty(path)) return false;
        return !Utils.url().isNetworkUrl(path);
    }

    //选好的图片集合
    public List<MediaVo> selectedList;
    //推出的模式
    public static final String SELECT_MODE = "SELECT_MODE";
    public static final String REVIEW_MODE = "REVIEW_MODE";//查看页面

    /**
     * Private, so callers can only reach this mode by passing the same literal to `setMode`. It
     * also receives long-press handling whatever `longPressState` holds.
     */
    private static final String REVIEW_ONLY_MEDIA_MODE = "REVIEW_ONLY_MEDIA_MODE";//  查看页面只查看
    public static final String DELETE_MODE = "DELETE_MODE";//删除图片模式
    public static final String EDIT_MODE = "EDIT_MODE";//编辑图片模式
    public static final String COVER_EDIT_MODE="COVER_EDIT_MODE";//带封面编辑图片模式
    //当前显示模式
    public String mode;
    //是否是透明toolsbar的页面吗？
    public boolean transparentHeader;
    //完成按钮上显示的总个数
    public int totalCount = 0;
    //当前滑动到的图片
    public MediaVo currentMedia = null;
    //长按状态 -1：恢复初始状态  0：禁止长按  1：允许长按
    public int longPressState = -1;
    //需要刷新的页面,NotifyChanged之后就取消它的刷新状态
    public List<Integer> refreshPages;
    //页面刷新监听
    public RefreshListener refreshListener;
    //第一张图片的位置索引
    public int firstMediaPosition;
    //每张图片的描述
    public List<String> mediaDescriptions;

    //已创建的视频页面
    public WeakHashMap<Integer, VideoCacheView> videoViews = new WeakHashMap<>();

    //监听页面退出的监听
    public DismissListener dismissListener;
    public ImageLongClickListener imageLongClickListener;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public LayoutInflater inflater;
    public HackyViewPager viewPager;
    public MediaPagerAdapterV2 adapter;
    public Context context;
    public ZZRelativeLayout headerLayout;
    public ZZImageView backButton;
    public ZZLinearLayout checkLayout;
    public ZZImageView checkedIcon;
    public ZZImageView uncheckedIcon;
    public ZZImageView deleteButton;
    public ZZTextView titleView;
    public ZZTextView chooseFirstPageText;
    public View menuBar;
    public ZZTextView editText;
    public ZZTextView completeText;
    public ZZRelativeLayout bottomMenuLayout;

    /**
     * Page adapter. `getCount` follows its own `mediaVos` copy, while `instantiateItem` reads the
     * outer `images`. Both must hold the same items in the same order, which the setters keep by
     * assigning `images` right before `updateData`.
     */
    @NBSInstrumented
    public class MediaPagerAdapterV2 extends PagerAdapter implements OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<MediaVo> mediaVos;
        /**
         * The page whose video may start playing on the first load. It is set through
         * `setFirstPosition`.
         */
        public int currentPosition;
        /**
         * Cleared by the first video page inflated, so at most one video per adapter ever starts
         * automatically.
         */
        public boolean firstLoad = true;
        /**
         * Receives the clicks this adapter gets. The constructor sets it to the outer view.
         */
        public OnClickListener clickListener;

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1031, new Class[0], int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            return mediaVos != null ? mediaVos.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1037, new Class[]{Object.class}, int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // The tag was set to the page position in `instantiateItem`.
            int position = (int) ((View) object).getTag();
            if (position >= 0 && refreshPages != null && refreshPages.contains(position)) {
                // Removes by value through `Integer.valueOf`, not by index. Each listed page is
                // therefore rebuilt once: POSITION_NONE makes the pager destroy and re-instantiate
                // it during `notifyDataSetChanged`.
                refreshPages.remove(Integer.valueOf(position));
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        /**
         * Each page object is the root view itself, so identity of view and key is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, object}, this, changeQuickRedirect, false, 1035, new Class[]{View.class, Object.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 1032, new Class[]{ViewGroup.class, int.class}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            // Type 0 inflates an image page and type 1 a video page. For any other type no layout
            // is inflated.
            MediaVo media = images.get(position);
            String description = Utils.list().getItem(mediaDescriptions, position);
            int type = media.getType();
            View rootView = null;
            switch (type) {
                case 0: // 图片
                    rootView = inflater.inflate(Layouts.image_pager_item, container, false);
                    updateImageView(rootView, media, description, position);
                    break;
                case 1: // 视频
                    rootView = inflater.inflate(Layouts.video_play_while_download_pager_item, container, false);
                    updateVideoPlayerView(rootView, media, position);
                    break;
                default:
                    break;
            }
            if (rootView != null) {
                // `getItemPosition` reads this tag back to decide whether the page needs
                // rebuilding.
                rootView.setTag(position);
            }
            // Index 0 puts the new page under those already in the container.
            container.addView(rootView, 0);
            return rootView;
        }

        /**
         * 播放视频
         */
        private void updateVideoPlayerView(View rootView, MediaVo media, int position) {
            if (PatchProxy.proxy(new Object[]{rootView, media, position}, this, changeQuickRedirect, false, 1033, new Class[]{View.class, MediaVo.class, int.class}, void.class).isSupported) {
                return;
            }
            // Records the page in `videoViews` under its position, so scrolling can later pause it
            // and store its play position.
            VideoCacheView videoCacheView = new VideoCacheView(rootView);
            videoCacheView.setMediaVo(media);
            videoViews.put(position, videoCacheView);
            VideoVo content = (VideoVo) media.getContent();
            // Example: with `currentPosition` 2, a video at 2 that is the first video page
            // inflated gets `shouldPlay` true. If the video at 1 was inflated first, it consumes
            // `firstLoad` and the video at 2 does not start.
            boolean shouldPlay = firstLoad && position == currentPosition;
            firstLoad = false;
            new VideoPlayerHolder(rootView, content, shouldPlay, backButton);
        }

        /**
         * 更新图片
         */
        private void updateImageView(View rootView, MediaVo media, String description, int position) {
            if (PatchProxy.proxy(new Object[]{rootView, media, description, position}, this, changeQuickRedirect, false, 1034, new Class[]{View.class, MediaVo.class, String.class, int.class}, void.class).isSupported) {
                return;
            }
            // Image pages hold their URI or file path as a String in the media content.
            String imageUri = (String) media.getContent();

            //如果是本地图片，在前面加上[file://]
            if (LocalMediaPagerV2.isLocalFilePath(imageUri)) {
                // A bare path is turned into a file URI so Fresco can load it below.
                imageUri = "file://" + imageUri;
            }

            ZZTextView desc = (ZZTextView) rootView.findViewById(Ids.image_pager_item_description);
            // The description starts hidden. `ImageLoadListener` receives both the text and this
            // view.
            desc.setText("");
            desc.setVisibility(GONE);

            final ExcellentDraweeView draweeView = (ExcellentDraweeView) rootView.findViewById(Ids.image_pager_item_photoview);

            draweeView.setOnPhotoTapListener(new ItemPhotoTapListener(this, draweeView));

            draweeView.setOnViewTapListener(new ItemViewTapListener(this, draweeView));

            //百分比的环形loading
            final ProgressWheel progressWheel = (ProgressWheel) rootView.findViewById(Ids.progress_wheel);
            // Local images get no progress wheel. Network images start it at 0% and feed it
            // through `ProgressWheelDrawable` during the download.
            boolean isLocalFile = LocalMediaPagerV2.isLocalFilePath(imageUri);
            if (isLocalFile) {
                progressWheel.setVisibility(GONE);
            } else {
                progressWheel.setVisibility(VISIBLE);
                progressWheel.setProgress(0);
                progressWheel.setText("0%");
            }

            // `&&` binds tighter than `||`. Long press is enabled when the state is untouched (-1)
            // in REVIEW_MODE, when it was explicitly allowed (1), or in REVIEW_ONLY_MEDIA_MODE
            // even when the state is 0.
            if (LocalMediaPagerV2.this.longPressState == -1 && REVIEW_MODE.equals(LocalMediaPagerV2.this.mode)
                    || LocalMediaPagerV2.this.longPressState == 1 || REVIEW_ONLY_MEDIA_MODE.equals(mode)) {
                draweeView.setOnLongClickListener(new ItemLongClickListener(this, position));
            }

            ImageLoadListener controllerListener = new ImageLoadListener(this, progressWheel, draweeView, description, desc);

            Uri uri = Uri.parse(imageUri);
            // `ResizeOptions` lets Fresco decode the image at about 800 by 800 pixels instead of
            // at full size, which keeps the memory per page bounded.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(800, 800)).build();

            AbstractDraweeController controller;
            if (UriUtil.isLocalFileUri(uri)) {
                // Passing the old controller lets the drawee reuse it when a page is rebound.
                // Tap-to-retry stays off so taps reach the tap listeners set above.
                controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setControllerListener(controllerListener)
                        .setTapToRetryEnabled(false)
                        .setOldController(draweeView.getController())
                        .build();
            } else {
                controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setControllerListener(controllerListener)
                        .setTapToRetryEnabled(false)
                        .setOldController(draweeView.getController())
                        .build();
            }

            // Failed loads show the `publish_fail` drawable stretched to the view. Loading
            // progress draws through the page's progress wheel.
            GenericDraweeHierarchy hierarchy =
                    new GenericDraweeHierarchyBuilder(getResources())
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                            .setFailureImage(context.getResources().getDrawable(Drawables.publish_fail), ScalingUtils.ScaleType.FIT_XY)
                            .setProgressBarImage(new ProgressWheelDrawable(this, progressWheel))
                            .build();

            try {
                // If an OutOfMemoryError is thrown here, the page keeps whatever controller and
                // hierarchy it had. The method returns after asking the runtime to collect
                // garbage.
                draweeView.setController(controller);
                draweeView.setHierarchy(hierarchy);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                System.runFinalization();
                System.gc();
                return;
            }
        }

        /**
         * 更新数据并刷新页面
         */
        private void updateData(List<MediaVo> list) {
            // Replaces the adapter's items with a copy of `list`. A null list yields an empty
            // pager.
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1038, new Class[]{List.class}, void.class).isSupported) {
                return;
            }
            if (mediaVos == null) {
                mediaVos = new ArrayList<>();
            } else {
                mediaVos.clear();
            }
            if (list != null) {
                mediaVos.addAll(list);
            }
            // `getItemPosition` consumes `refreshPages` entries during this call. Any entries left
            // afterwards, such as pages not currently inflated, are dropped right after.
            notifyDataSetChanged();
            if (refreshPages != null) {
                refreshPages.clear();
            }
            // The pager does not fire onPageSelected when only the data changes, so it is called
            // by hand to refresh the title, the check state and the menu for the current item.
            int selected = Math.min(viewPager.getCurrentItem(), mediaVos.size() - 1);
            // The current item is clamped into the new range. Example: item 5 with 3 items gives
            // 2. With no items, `min` gives -1 and `max` raises it to 0, and `onPageSelected` then
            // returns early because `images` is empty.
            onPageSelected(Math.max(selected, 0));
        }

        // 目前不做任何处理
        private void updateCoverPosition(long coverPosition) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 1030, new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
                return;
            }
            // Removes only the view. The page's entry in `videoViews` stays until the weak map
            // drops it.
            container.removeView((View) object);
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }

        /**
         * Returning null saves no adapter state, and `restoreState` above ignores anything handed
         * back.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void onClick(View v) {
            // Every return path calls `onClickEventExit`, so each enter is balanced by exactly one
            // exit.
            NBSActionInstrumentation.onClickEventEnter(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1036, new Class[]{View.class}, void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            AutoTrackClick.INSTANCE.autoTrackOnClick(v);

            // Forwards to the outer view's `onClick`, where the click is dispatched by view id.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1024, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 页面刷新的接口
     */
    public interface RefreshListener {
        /**
         * Reports a request to check or uncheck the media. It is sent for the check box, for the
         * complete button when nothing is selected, and for the first-page chooser.
         */
        void onCheckChanged(MediaVo media, boolean isChecked);

        /**
         * Sent after the complete button is tapped.
         */
        void onComplete();

        /**
         * Sent by the edit button with the current media and page index.
         */
        void onItemConfirmed(MediaVo media, int position);

        void onItemsRefreshed(List<MediaVo> media, int position);
    }

    /**
     * 在REVIEW_MODE下点击调用
     */
    public interface DismissListener {
        /**
         * Called when the photo is tapped in REVIEW_MODE or REVIEW_ONLY_MEDIA_MODE.
         */
        void onDismiss();
    }


    /**
     * Delegates to the two-argument constructor, which inflates the layout and wires the views.
     */
    public LocalMediaPagerV2(Context context) {
        this(context, null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 1021, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Scroll state is only forwarded to the outside listener.
        if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 1018, new Class[]{int.class, float.class, int.class}, void.class).isSupported) {
            return;
        }
        // The outside listener sees every scroll event before the videos are handled.
        if (pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);

        //暂停滑动中页面的视频并记录播放进度
        VideoCacheView currentVideoCacheView = null;
        VideoCacheView nextVideoCacheView;
        // While `positionOffset` is in [0.5, 0.8) the page at `position + 1` is treated as
        // current. While it is in (0.2, 0.5) the page at `position` is. Offsets at 0.2 and below,
        // or 0.8 and above, pause nothing. Example: at position 2, offset 0.6 pauses the video on
        // page 3, and offset 0.3 pauses page 2.
        if (positionOffset >= 0.5 && positionOffset < 0.8) {
            currentVideoCacheView = videoViews.get(position + 1);
            nextVideoCacheView = videoViews.get(position);
        }

        if (positionOffset > 0.2 && positionOffset < 0.5) {
            nextVideoCacheView = videoViews.get(position + 1);
            currentVideoCacheView = videoViews.get(position);
        }

        if (currentVideoCacheView != null) {
            PlayerView playerView = currentVideoCacheView.getView().findViewById(Ids.video_player_view);
            // Only ExoPlayer instances of `SimpleExoPlayer` are paused. Pages without a player
            // view or with another player type are skipped.
            if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
                if (player != null) {
                    // `setPlayWhenReady` is only called when the player is playing. The position
                    // is stored every time so the page can resume from it.
                    if (player.getPlayWhenReady()) player.setPlayWhenReady(false);
                    currentVideoCacheView.setPosition(player.getCurrentPosition());
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1019, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Also guards the call made by `updateData` with index 0 on an empty list.
        if (Utils.list().isEmpty(images)) {
            return;
        }
        // `currentMedia` must be set before the indicator update, because `updateCheckState`
        // compares the selected list against it.
        currentMedia = images.get(position);
        updatePageIndicator(position);
        PreviewTrace.trace("pageImageBrowse", "topBigPhotoSlide");
        updateFirstPageChooser();
        if (pageChangeListener != null) pageChangeListener.onPageSelected(position);

        switch (currentMedia.getType()) {
            case 0: // 图片
                // Image pages show the bottom menu and restore the buttons for the mode. Video
                // pages hide the menu and the edit button.
                bottomMenuLayout.setVisibility(VISIBLE);
                updateMenuByMode();
                break;
            case 1: // 视频
                bottomMenuLayout.setVisibility(GONE);
                editText.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Compares the stored first-image index with the pager's current item, not with a passed
     * position. The chooser reads as disabled on the first page and as an active button elsewhere.
     */
    public final void updateFirstPageChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1020, new Class[0], void.class).isSupported) {
            return;
        }
        // Returns quietly if the views have not been found yet.
        if(viewPager==null||chooseFirstPageText==null) return;
        if (firstMediaPosition == this.viewPager.getCurrentItem()) {
            chooseFirstPageText.setText(Utils.res().getString(Strings.has_been_first_page));
            chooseFirstPageText.setTextColor(Utils.res().getColor(Colors.choose_first_page_color));
            chooseFirstPageText.setEnabled(false);
        } else {
            chooseFirstPageText.setText(Utils.res().getString(Strings.choose_to_first_page));
            chooseFirstPageText.setTextColor(Utils.res().getColor(Colors.white));
            chooseFirstPageText.setEnabled(true);
        }
    }


    /**
     * Example: position 2 of 10 images shows "3 / 10". `mode` must already be set, since `equals`
     * is called on it.
     */
    public final void updatePageIndicator(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1022, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (titleView != null) {
            titleView.setText((position + 1) + " / " + images.size());
        }
        // Only SELECT_MODE has check icons to refresh.
        if (mode.equals(SELECT_MODE)) {
            updateCheckState();
        }
    }

    /**
     * `firstMediaPosition` becomes the index of the first image (type 0), e.g. 1 for [video,
     * image, image]. If no image exists the previous value stays. `selected` must not be null,
     * because its size is shown on the complete button.
     */
    public void setMediaAndSelected(List<MediaVo> media, List<MediaVo> selected, int totalCount) {
        if (PatchProxy.proxy(new Object[]{media, selected, totalCount}, this, changeQuickRedirect, false, 1008, new Class[]{List.class, List.class, int.class}, void.class).isSupported) {
            return;
        }
        if (media != null) {
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i) != null && media.get(i).getType() == 0) {
                    firstMediaPosition = i;
                    break;
                }
            }
        }
        this.totalCount = totalCount;
        this.selectedList = selected;
        this.images = media;
        // The adapter receives a new list holding the same objects, with network image URLs
        // rewritten by `getConvertMediaVos`.
        if (adapter != null) {
            adapter.updateData(getConvertMediaVos());
        }
        // The label reads the complete string followed by "(selected/total)", e.g. "(2/9)".
        completeText.setText(getResources().getString(Strings.complete) + " (" + selectedList.size() + "/" + totalCount + ")");
    }

    /**
     * Same first-image scan and adapter update as `setMediaAndSelected`, without touching the
     * selection or the complete label.
     */
    public void setMedia(List<MediaVo> media) {
        if (PatchProxy.proxy(new Object[]{media}, this, changeQuickRedirect, false, 1009, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (media != null) {
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i) != null && media.get(i).getType() == 0) {
                    firstMediaPosition = i;
                    break;
                }
            }
        }
        this.images = media;
        if (adapter != null) {
            adapter.updateData(getConvertMediaVos());
        }
    }

    public void setMediaDescription(List<String> mediaDescription) {
        this.mediaDescriptions = mediaDescription;
    }

    /**
     * Each branch sets the button visibility for one mode. An unknown mode changes nothing. Only
     * the two review modes touch `menuBar`, and only REVIEW_ONLY_MEDIA_MODE also hides the back
     * button and the title.
     */
    public final void updateMenuByMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1012, new Class[0], void.class).isSupported) {
            return;
        }
        if (mode.equals(SELECT_MODE)) {
            checkLayout.setVisibility(VISIBLE);
            completeText.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals(DELETE_MODE)) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals(EDIT_MODE)) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            deleteButton.setVisibility(VISIBLE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals(REVIEW_MODE)) {
            menuBar.setVisibility(GONE);
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals(COVER_EDIT_MODE)) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            deleteButton.setVisibility(VISIBLE);
            chooseFirstPageText.setVisibility(VISIBLE);
        } else if (REVIEW_ONLY_MEDIA_MODE.equals(mode)) {
            menuBar.setVisibility(GONE);
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            chooseFirstPageText.setVisibility(GONE);
            backButton.setVisibility(GONE);
            titleView.setVisibility(GONE);
        }
    }

    /**
     * An empty list is handled up front because the loop below would not run and the icons would
     * keep their old state.
     */
    public final void updateCheckState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1023, new Class[0], void.class).isSupported) {
            return;
        }
        if (selectedList.size() == 0) {
            checkedIcon.setVisibility(GONE);
            uncheckedIcon.setVisibility(VISIBLE);
            return;
        }

        // Shows the checked icon as soon as an element equals `currentMedia`. It falls back to
        // unchecked only when the last element has been compared without a match.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).equals(currentMedia)) {
                checkedIcon.setVisibility(VISIBLE);
                uncheckedIcon.setVisibility(GONE);
                break;
            } else if (i == selectedList.size() - 1) {
                checkedIcon.setVisibility(GONE);
                uncheckedIcon.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns null when `images` is null, which `updateData` treats as empty. Otherwise it returns
     * a new list of the same objects.
     */
    private List<MediaVo> getConvertMediaVos() {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1017, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<MediaVo>) proxyResult.result;
        }
        if (images == null) {
            return null;
        }
        List<MediaVo> result = new ArrayList<>();
        for (MediaVo mediaVo : images) {
            if (mediaVo.getType() == 0) {
                String content = (String) mediaVo.getContent();
                TextUtils.isEmpty(content);
                // Network image URLs have a "/tiny/" segment swapped for "/big/", e.g. a path
                // "a/tiny/b.jpg" becomes "a/big/b.jpg". `setContent` writes the result back into
                // the shared `MediaVo`, so `images` sees it too.
                if (Utils.url().isNetworkUrl(content)) content = content.replace("/tiny/", "/big/");
                mediaVo.setContent(content);
            }
            result.add(mediaVo);
        }
        return result;
    }

    /**
     * Once this is called, `longPressState` is never -1 again, so the REVIEW_MODE default no
     * longer applies.
     */
    public void setSupportLongPress(boolean isSupportLongPress) {
        this.longPressState = isSupportLongPress ? 1 : 0;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void setImagePosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1007, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (viewPager != null && images != null && images.size() > position) {
            currentMedia = images.get(position);
            viewPager.setCurrentItem(position);
            // The title and the chooser are refreshed directly because ViewPager only reports a
            // selection when the item actually changes.
            updatePageIndicator(position);
            updateFirstPageChooser();
        }
    }

    /**
     * A transparent header lets the pager extend under the header. Otherwise the pager is laid out
     * below it.
     */
    public void setTransparentHeader(boolean transparent) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(transparent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1011, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        transparentHeader = transparent;
        if (viewPager != null) {
            if (viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                if (transparent) {
                    // In a RelativeLayout, an anchor of 0 removes the BELOW rule.
                    params.addRule(RelativeLayout.BELOW, 0);
                } else {
                    params.addRule(RelativeLayout.BELOW, Ids.image_pager_headlayout);
                }
                // The new rule takes effect only after a new layout pass.
                viewPager.requestLayout();
            }
        }
    }

    /**
     * Replaces any pending refresh list with this single position. It is consumed by
     * `getItemPosition` on the next data change.
     */
    public void setRefreshPage(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1014, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        if (refreshPages == null)
            refreshPages = new ArrayList<>();
        else
            refreshPages.clear();

        refreshPages.add(position);
    }

    /**
     * Copies the given positions into the internal list. A null list leaves nothing pending.
     */
    public void setRefreshPage(List<Integer> refreshPages) {
        if (PatchProxy.proxy(new Object[]{refreshPages}, this, changeQuickRedirect, false, 1015, new Class[]{List.class}, void.class).isSupported) {
            return;
        }

        if (this.refreshPages == null)
            this.refreshPages = new ArrayList<>();
        else
            this.refreshPages.clear();

        if (refreshPages != null) {
            this.refreshPages.addAll(refreshPages);
        }
    }

    /**
     * Must run before the adapter inflates video pages for autoplay to apply to this position.
     */
    public void setFirstPosition(int firstPosition) {
        if (PatchProxy.proxy(new Object[]{firstPosition}, this, changeQuickRedirect, false, 1002, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        adapter.currentPosition = firstPosition;
    }

    /**
     * `selectedList` must not be null, because its size is read here and in `updateCheckState`.
     */
    public void setSelectedChange(List<MediaVo> selectedList) {
        if (PatchProxy.proxy(new Object[]{selectedList}, this, changeQuickRedirect, false, 1013, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        this.selectedList = selectedList;
        updateCheckState();
        completeText.setText(getResources().getString(Strings.complete) + " (" + selectedList.size() + "/" + totalCount + ")");
    }

    /**
     * A null listener is ignored, so any earlier back listener stays in place.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1006, new Class[]{OnClickListener.class}, void.class).isSupported) {
            return;
        }
        if (listener != null) backButton.setOnClickListener(listener);
    }

    public void setImageLongClickListener(ImageLongClickListener imageLongClickListener) {
        this.imageLongClickListener = imageLongClickListener;
    }

    public List<MediaVo> getImages() {
        return images;
    }

    public WeakHashMap<Integer, VideoCacheView> getItemViewList() {
        return videoViews;
    }

    public void setInitVideoPosition(long coverPosition) {
        if (PatchProxy.proxy(new Object[]{coverPosition}, this, changeQuickRedirect, false, 1003, new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        adapter.updateCoverPosition(coverPosition);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * The menu is updated at once. Page selection also reads `mode`, so this should be called
     * before media is set.
     */
    public void setMode(String mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 1010, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.mode = mode;
        updateMenuByMode();
    }

    public LocalMediaPagerV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化这个控件
     */
    public LocalMediaPagerV2(Context context, AttributeSet attrs) {
        // The layout must contain every id looked up below, since the views are used without null
        // checks.
        super(context, attrs);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        inflater.inflate(Layouts.local_image_pager_version_two, this);
        viewPager = findViewById(Ids.image_pager_viewpager);
        // The pager reports to this view, which then forwards the events to `pageChangeListener`.
        viewPager.setOnPageChangeListener(LocalMediaPagerV2.this);
        adapter = new MediaPagerAdapterV2();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Page clicks handled by the adapter end up in this view's `onClick`.
        adapter.clickListener = this;

        if (transparentHeader) {
            if (viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, 0);
            }
        }
        headerLayout = findViewById(Ids.image_pager_headlayout);

        headerLayout.setOnClickListener(this);

        backButton = findViewById(Ids.back_btn);

        checkLayout = findViewById(Ids.image_pager_check_layout);
        checkedIcon = findViewById(Ids.image_pager_item_check);
        uncheckedIcon = findViewById(Ids.image_pager_item_normal);
        deleteButton = findViewById(Ids.image_pager_delete);
        titleView = findViewById(Ids.image_pager_title);
        chooseFirstPageText = findViewById(Ids.choose_text);
        menuBar = findViewById(Ids.layout_menu_bar);
        editText = findViewById(Ids.image_pager_edit);
        completeText = findViewById(Ids.image_pager_complete);
        // Uses the same id as `menuBar`, so both fields refer to one view.
        bottomMenuLayout = findViewById(Ids.layout_menu_bar);

        checkLayout.setOnClickListener(this);

        // The edit button is not given a plain click listener. Its callback, set up with a
        // one-second value, reports the current item through `onItemConfirmed`.
        g.m.d.a.a.a.c.c_2.m(editText).p(1L, TimeUnit.SECONDS).l(new p.j.b_2<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 1027, new Class[]{Void.class}, void.class).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // The index is checked against `images` so `onItemConfirmed` only receives a
                // position inside the list.
                if (viewPager != null && images != null && viewPager.getCurrentItem() < images.size()) {
                    if (refreshListener != null) {
                        refreshListener.onItemConfirmed(currentMedia, viewPager.getCurrentItem());
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        completeText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        chooseFirstPageText.setOnClickListener(this);
    }

    public void setFromWhere(String fromWhere) {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1004, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        AutoTrackClick.INSTANCE.autoTrackOnClick(v);

        // Dispatches by view id. Clicks forwarded from the adapter's pages arrive here too.
        int id = v.getId();
        if (id == Ids.image_pager_check_layout) {
            // True only when the unchecked icon is the one showing, so the tap asks to check. When
            // the checked icon is showing, it asks to uncheck.
            boolean checked = !(checkedIcon.getVisibility() == VISIBLE || uncheckedIcon.getVisibility() != VISIBLE);
            if (refreshListener != null) {
                refreshListener.onCheckChanged(currentMedia, checked);
            }

        } else if (id == Ids.image_pager_complete) {
            if (refreshListener != null) {
                // 未选条目默认选中当前条目
                if (selectedList.size() == 0) {
                    // With nothing selected yet, the current item is reported as checked before
                    // completion.
                    refreshListener.onCheckChanged(currentMedia, true);
                }
                refreshListener.onComplete();
            }

        } else if (id == Ids.image_pager_item_photoview) {
            // Photo taps close the preview only in the two review modes.
            if (mode.equals(REVIEW_MODE) || mode.equals(REVIEW_ONLY_MEDIA_MODE)) {
                if (dismissListener != null) dismissListener.onDismiss();
            }

        } else if (id == Ids.image_pager_delete) {
            deleteMedia();

        } else if (id == Ids.choose_text) {
            if (firstMediaPosition == this.viewPager.getCurrentItem()) {
                // Already the first page: the tap does nothing but still closes the click event.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The current page becomes the first page. The chooser then turns disabled, and the
            // page is reported as checked.
            firstMediaPosition = this.viewPager.getCurrentItem();
            updateFirstPageChooser();
            if (refreshListener != null) refreshListener.onCheckChanged(currentMedia, true);

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Asks for confirmation in a two-button dialog, with cancel first and delete second. The
     * dialog outcome is handled by `DeleteConfirmCallback`.
     */
    private void deleteMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1005, new Class[0], void.class).isSupported) {
            return;
        }
        DialogBuilder dialog=DialogBuilder.create();
        dialog.type= "titleContentLeftAndRightTwoBtnType";
        DialogParams content=new DialogParams<>();
        content.title= Utils.res().getString(Strings.image_pager_want_delete);
        content.buttons= new String[]{Utils.res().getString(Strings.cancel),Utils.res().getString(Strings.delete_picture)};
        dialog.params=content;
        DialogConfig options=new DialogConfig();
        options.style=0;
        dialog.config=options;
        dialog.callback=new DeleteConfirmCallback(this);
        // The context given to the constructor must be a `BaseActivity`, because its fragment
        // manager hosts the dialog.
        dialog.show(((BaseActivity)context).getSupportFragmentManager());
    }


}
