/*
 * Shows a full-screen pager of images and videos over the activity's content view, added by show()
 * and removed by dismiss() or a back stack pop. Setters store settings in fields that createView
 * hands to the pager when the view is inflated, and some setters also push changes to a pager that
 * already exists. Page selection drives three things: show-time reporting for videos, a one-time
 * exposure event per position, and the close-page callback. A long press opens a one-item menu;
 * saving asks for storage permission, copies a cached or local file into a DCIM subfolder on an IO
 * thread, and reports the status through an ImageSaveHandler message. Media lists survive
 * recreation as Gson JSON strings in the saved state Bundle, and an optional media volume is
 * applied while the page is started and swapped back on stop.
 */
package com.ralsavex.base.imagepreviewer.luxury;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.imagepreviewer.common.LocalMediaCallbackInfo;
import com.ralsavex.base.imagepreviewer.common.LuxuryImageData;
import com.ralsavex.base.imagepreviewer.common.MediaViewStatusBarHandler;
import com.ralsavex.base.imagepreviewer.common.PicInfoVo;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.base.preview.VideoCacheView;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import app.core.base.R;
import video.player.ui2.MessageUtil;
import video.player.ui.VideoStateListener;
import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import app.privacy.permission.event.PermissionDescriptions;
import privacy.permission.text.PermissionRegistry;
import app.api.CompletionCallback;
import app.api.MarkerI;
import app.base.util.StringUtils;
import app.core.module.util.impl.UtilRegistry;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.image.fresco2.ImageLongClickListener;
import app.image.fresco2.ImageSaveHandler;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.image.fresco.FrescoImageUtils;
import app.exposure.ZpmEventTracker;
import app.log.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fragment that is both the pager's back-click listener and its image long-press listener, so the
 * pager calls back into it to close the page and to start a save.
 */
public class LuxuryLocalMediaView extends BaseFragment implements View.OnClickListener, ImageLongClickListener {

    /**
     * Subfolder appended to the public DCIM directory path for every saved or copied image; it
     * starts with a slash so it joins directly onto the absolute path.
     */
    public static final String ralsavexDir = "/examplemedia";
    public static final String NAME = "LuxuryLocalMediaView";
    /**
     * Starts true so the first show() is allowed. show() sets it false; dismiss() and
     * onDestroyView() set it true. This guards against a second show and against firing the close
     * callback twice.
     */
    private boolean mDismissed = true;
    private View mView;
    private LuxuryLocalMediaPager mMediaPager;
    private String mFromWhere;
    private int mInitPosition = 0;
    /**
     * Playback start offset given to the pager once, in createView.
     */
    private long mInitVideoPosition = 0;
    private List<String> mMediaDescriptionList;
    private List<MediaVo> mMediaList = new ArrayList<>();
    private List<MediaVo> mSelectedList = new ArrayList<>();
    private List<LuxuryTabItemVo> mTabList;
    private int mTotalSize = 0;
    /**
     * The same default is used by restoreParams when the Bundle has no "mode" key.
     */
    private String mMode = "SELECT_MODE";
    private ImageSaveHandler mSaveImageHandler;
    /**
     * Positions already reported by zpmTrack, so each position is reported at most once per
     * fragment instance.
     */
    private Set<Integer> mTrackedIndex = new HashSet();
    private String mZpmPageId;
    private String mGoodsAddress;
    private String mGoodsNumber;
    // 是否需要设置状态栏高度的paddingTop
    private boolean mIsNeedSetPaddingTopStatusBarHeight;
    private boolean mTransparentHeader;
    /**
     * Music stream volume read when setMediaVolume was called; pauseVideo restores it on stop.
     */
    private int mMusicVolume;
    /**
     * Target music volume applied on start. pauseVideo overwrites it with the live volume, so a
     * change the user makes while the page is visible carries over to the next start.
     */
    private int mSettingVolume;
    /**
     * Set only by setMediaVolume; without it, start and stop leave the device volume alone.
     */
    private boolean hasSettingVolume;
    /**
     * 当前展示位置
     */
    private int mCurrentPosition;
    /**
     * 视频展示结束时间
     */
    private long endVideoShowTime;
    /**
     * 视频展示开始时间
     */
    private long startVideoShowTime;
    /**
     * 关闭页面时的回调
     */
    private CompletionCallback<LocalMediaCallbackInfo> closePageCallback;
    /**
     * 跳转至意见反馈需要带过去的fragment
     */
    private WeakReference<Fragment> mFeedbackJumpFragmentRef;
    /**
     * Passed to the pager only in createView, so it must be set before the view is created.
     */
    private int mFeedbackRequestCode;
    /**
     * Media of the page last long-pressed; the save path reads its content to find the source file
     * or URL.
     */
    private MediaVo mCurrentTouchMedia;

    /**
     * page页滑动监听
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // The show time below is reported for the page being left, before mCurrentPosition moves
        // to the new position. The start time is then reset to measure the next page.
        @Override
        public void onPageSelected(int position) {
            endVideoShowTime = Calendar.getInstance().getTimeInMillis();
            sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
            mCurrentPosition = position;
            startVideoShowTime = Calendar.getInstance().getTimeInMillis();
            // Both calls run after mCurrentPosition is updated, so the callback and the exposure
            // event describe the newly selected page.
            slidePageCallback();
            zpmTrack(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a static setting of the scale-image library, so it affects every
        // SubsamplingScaleImageView created afterwards in the process.
        SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888);
        getLifecycle().addObserver(new MediaViewStatusBarHandler());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restoring before createView lets the restored lists, mode and size reach the pager when
        // it is configured.
        if (savedInstanceState != null) {
            restoreParams(savedInstanceState);
        }
        hideKeyboard();
        mView = createView(inflater, container);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager already exists from createView, so this only moves it to the initial page and
        // reports that page's exposure; the 300 ms fade-in follows.
        mView = view;
        changeToPosition(mInitPosition);
        mView.startAnimation(createAlphaInAnimation());
    }

    /**
     * Null or empty strings return false without calling the task service; everything else is
     * decided by its isUrl check.
     */
    private boolean checkIsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (ServiceRegistry.getTaskService().isUrl(url)) {
            return true;
        }
        return false;
    }

    /**
     * Registered as the pager's back-click listener, so any click routed here records the click
     * for auto-tracking and then closes the page.
     */
    @Override
    public void onClick(View v) {
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Clearing the handler is harmless for a save still in flight, because getSaveImageHandler
        // creates a new one when the result arrives.
        if (mSaveImageHandler != null) {
            mSaveImageHandler = null;
        }
        // Fade-out lasts 300 ms, and hide() is posted with the same delay so the view is detached
        // and its video released only after the animation ends.
        mView.startAnimation(createAlphaOutAnimation());
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 300);
        // When the view is destroyed without dismiss() having run, for example after onMediaDelete
        // or another back stack pop, the close callback still fires here exactly once.
        if (!mDismissed) {
            closePageCallback();
        }
        mDismissed = true;
        super.onDestroyView();
    }

    /**
     * 图片长按事件
     */
    @Override
    public void onImageLongClick(int pos) {
        // pos indexes mMediaList directly. The menu result code picks the action: 0 starts a save
        // behind a permission request, 1 goes to handlePicPublishOrCheckUrl, and any other code or
        // a null result does nothing.
        if (mMediaList != null) {
            mCurrentTouchMedia = mMediaList.get(pos);
        }
        // The menu has one entry, "save image", so a normal pick returns code 0.
        String[] popupInfos = {"保存图片"};
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "BottomSingleSelectMenuDialog";
        DialogArgs<String[]> args = new DialogArgs<>();
        args.content = popupInfos;
        launcher.data = args;
        DialogLayoutConfig config = new DialogLayoutConfig();
        config.dimAmountSet = true;
        config.gravity = Gravity.CENTER_HORIZONTAL;
        launcher.config = config;
        launcher.callback = new DialogCallback<PopupInfo>() {
            @Override
            public void onResult(PopupInfo popupInfo) {
                if (popupInfo == null) {
                    return;
                }
                switch (popupInfo.code) {
                    case 0:
                        handlePicSave(getActivity());
                        break;
                    case 1:
                        handlePicPublishOrCheckUrl();
                        break;
                    default:
                        break;
                }
            }
        };
        launcher.show(getFragmentManager());
    }

    /**
     * An empty list closes the page by popping the back stack and also removing this fragment
     * directly. Because this skips dismiss(), onDestroyView later sees mDismissed still false and
     * fires the close callback.
     */
    public void onMediaDelete(List<MediaVo> mediaList, int position) {
        if (mediaList.size() == 0) {
            if (getFragmentManager() == null) {
                return;
            }
            try {
                getFragmentManager().popBackStack();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // Positions below 0 or above the new size fall back to 0. A position equal to the
            // size, which means the last item was deleted, moves to the new last item. Example: 3
            // items left, position 3 gives 2; position 5 gives 0.
            int newPosition = position;
            if (newPosition < 0 || newPosition > mediaList.size()) {
                newPosition = 0;
            } else if (newPosition == mediaList.size()) {
                newPosition = newPosition - 1;
            }
            if (mMediaPager != null) {
                // The pager is told about the wipe before the list is swapped and the position
                // set; nothing happens while the pager is null, for example after dismiss().
                mMediaPager.setWipePage();
                setMediaList(mediaList);
                mMediaPager.setImagePosition(newPosition);
            }
        }
    }

    /**
     * A null list is ignored. Unlike onMediaDelete, any out-of-range position, including one equal
     * to the size, falls back to 0. Example: 4 items and position 4 gives 0.
     */
    public void onMediaRefresh(List<MediaVo> mediaList, int position) {
        if (mediaList == null) {
            return;
        }
        int newPosition = position;
        if (newPosition < 0 || newPosition >= mediaList.size()) {
            newPosition = 0;
        }
        if (mMediaPager != null) {
            // The refresh position is given to the pager before the list swap, then applied again
            // as the visible page.
            mMediaPager.setRefreshPage(newPosition);
            setMediaList(mediaList);
            mMediaPager.setImagePosition(newPosition);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveParams(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The stored target volume is reapplied each time the page becomes visible, and the show
        // timer restarts so the time already reported is not counted twice.
        initVideoAudio();
        startVideoShowTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing also restores the volume the user had before entering. The elapsed time reported
        // is for whatever page is current when the fragment stops.
        pauseVideo();
        endVideoShowTime = Calendar.getInstance().getTimeInMillis();
        sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
    }

    /**
     * 上层页面可见的时候，初始化播放器参数
     */
    private void initVideoAudio() {
        if(hasSettingVolume) {
            setVolume(mSettingVolume);
        }
    }

    /**
     * 上层页面不可见的时候，暂停播放器
     */
    private void pauseVideo() {
        // Example: entered at volume 5 and setMediaVolume(10) was called; the user then sets 8. On
        // stop mSettingVolume becomes 8 and the volume returns to 5; on the next start it goes
        // back to 8.
        if(hasSettingVolume) {
            //恢复进来之前的音量
            mSettingVolume = getMediaVolume();
            setVolume(mMusicVolume);
        }
        if (mMediaPager != null) {
            // The pager's item view at the current position is treated as a VideoCacheView.
            // setPlayWhenReady(false) pauses ExoPlayer without freeing it, so playback can resume.
            VideoCacheView itemView = (VideoCacheView) mMediaPager.getItemViewList().get(mCurrentPosition);
            if (itemView != null) {
                PlayerView playerView = itemView.getView().findViewById(R.id.video_player_view);
                if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        }
    }

    /**
     * 上层页面销毁时，停止播放器
     */
    private void releaseVideo() {
        if (mMediaPager != null) {
            // release() frees the ExoPlayer's resources, and a released player cannot play again.
            // This only runs while mMediaPager is still set.
            VideoCacheView itemView = (VideoCacheView) mMediaPager.getItemViewList().get(mCurrentPosition);
            if (itemView != null) {
                PlayerView playerView = itemView.getView().findViewById(R.id.video_player_view);
                if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) playerView.getPlayer()).release();
                }
            }
        }
    }

    /**
     * 保存状态
     */
    private void saveParams(Bundle bundle) {
        // Only items whose content is a String, VideoVo or LuxuryImageData are written as JSON.
        // Other content, such as PicInfoVo, is dropped, so a restored list can be shorter and
        // positions after a dropped item shift down.
        bundle.putInt("size", mTotalSize);
        bundle.putString("from", mFromWhere);
        bundle.putString("mode", mMode);
        // 保存数据
        Gson gson = new Gson();
        List<String> list;
        try {
            if (mMediaList != null) {
                list = new ArrayList<>();
                for (MediaVo mediaVo : mMediaList) {
                    if (mediaVo != null && (mediaVo.getContent() instanceof String || mediaVo.getContent() instanceof VideoVo || mediaVo.getContent() instanceof LuxuryImageData)) {
                        list.add(gson.toJson(mediaVo));
                    }
                }
                bundle.putStringArrayList("allData", (ArrayList<String>) list);
            }
            if (mSelectedList != null) {
                list = new ArrayList<>();
                for (MediaVo mediaVo : mSelectedList) {
                    if (mediaVo != null && (mediaVo.getContent() instanceof String || mediaVo.getContent() instanceof VideoVo || mediaVo.getContent() instanceof LuxuryImageData)) {
                        list.add(gson.toJson(mediaVo));
                    }
                }
                bundle.putStringArrayList("selData", (ArrayList<String>) list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复状态
     */
    private void restoreParams(Bundle bundle) {
        // Without saved state the size defaults to 1 and the mode to "SELECT_MODE".
        mTotalSize = bundle.getInt("size", 1);
        mFromWhere = bundle.getString("from", "");
        mMode = bundle.getString("mode", "SELECT_MODE");
        Gson gson = new Gson();
        try {
            // Clearing first makes the restore replace rather than append. If a JSON string fails
            // to parse, the items before it stay and the rest of that list is skipped.
            mMediaList.clear();
            List<String> list1 = bundle.getStringArrayList("allData");
            if (list1 != null) {
                for (String item : list1) {
                    MediaVo vo = gson.fromJson(item, MediaVo.class);
                    mMediaList.add(vo);
                }
            }
            mSelectedList.clear();
            List<String> list2 = bundle.getStringArrayList("selData");
            if (list2 != null) {
                for (String item : list2) {
                    MediaVo vo = gson.fromJson(item, MediaVo.class);
                    mSelectedList.add(vo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the preview layout, forces an opaque black background (ARGB 0xFF000000), and passes
     * every stored setting to the pager. Mode is set before media so the pager lays out items in
     * the right mode. Dismiss requests and successful feedback both close through dismiss().
     */
    private View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.image_previewer_original_fragment, container, false);
        ((FrameLayout) view).setBackgroundColor(0xFF000000);
        mMediaPager = view.findViewById(R.id.luxury_local_media_pager);
        // 设置页面滑动zpm所需PageId
        mMediaPager.setPageId(mZpmPageId);
        mMediaPager.setLuxuryTabVo(mTabList);
        mMediaPager.setFirstPosition(mInitPosition);
        mMediaPager.setInitVideoPosition(mInitVideoPosition);
        mMediaPager.setMode(mMode);
        mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        mMediaPager.setMediaDescription(mMediaDescriptionList);
        mMediaPager.setTransparentHeader(mTransparentHeader);
        mMediaPager.setGoodsInfo(mGoodsAddress, mGoodsNumber);
        mMediaPager.setOnBackClickListener(this);
        mMediaPager.setOnDismissListener(new LuxuryLocalMediaPager.OnDismissListener() {
            @Override
            public void onDismiss() {
                LuxuryLocalMediaView.this.dismiss();
            }
        });
        mMediaPager.setImageLongClickListener(this);
        mMediaPager.setOnPageChangeListener(mOnPageChangeListener);
        mMediaPager.setFeedbackRequestCode(mFeedbackRequestCode);
        mMediaPager.setFeedbackJumpFragment(mFeedbackJumpFragmentRef);
        mMediaPager.setOnFeedBackListener(new VideoStateListener() {
            @Override
            public void feedbackSuccess() {
                dismiss();
            }
        });
        return view;
    }

    /**
     * 滑动页面时回调当前页面信息
     */
    private void slidePageCallback() {
        // Looks up the current media through the event service and, only when a callback is
        // registered and an item is found, passes a fresh LocalMediaCallbackInfo to the same
        // callback used on close.
        MediaVo mediaVo = ServiceRegistry.getEventService().getMediaAt(mMediaList, mCurrentPosition);
        if (closePageCallback != null && mediaVo != null) {
            LocalMediaCallbackInfo callbackInfo = new LocalMediaCallbackInfo();
            if (mediaVo.getContent() instanceof VideoVo) {
                VideoVo videoVo = (VideoVo) mediaVo.getContent();
                videoVo.getVideoUrl();
                videoVo.getPicUrl();
            } else if (mediaVo.getContent() instanceof String) {
                String picUrl = (String) mediaVo.getContent();
            } else if (mediaVo.getContent() instanceof LuxuryImageData) {
                LuxuryImageData ImageVo = (LuxuryImageData) mediaVo.getContent();
                ImageVo.getUrl();
            }
            closePageCallback.onComplete(callbackInfo);
        }
    }

    /**
     * 关闭页面时回调当前页面信息
     */
    private void closePageCallback() {
        // Same lookup and callback as slidePageCallback. It is invoked from dismiss(), and from
        // onDestroyView when the page was closed without dismiss().
        MediaVo mediaVo = ServiceRegistry.getEventService().getMediaAt(mMediaList, mCurrentPosition);
        if (closePageCallback != null && mediaVo != null) {
            LocalMediaCallbackInfo callbackInfo = new LocalMediaCallbackInfo();
            if (mediaVo.getContent() instanceof VideoVo) {
                VideoVo videoVo = (VideoVo) mediaVo.getContent();
                videoVo.getVideoUrl();
                videoVo.getPicUrl();
            } else if (mediaVo.getContent() instanceof String) {
                String picUrl = (String) mediaVo.getContent();
            } else if (mediaVo.getContent() instanceof LuxuryImageData) {
                LuxuryImageData ImageVo = (LuxuryImageData) mediaVo.getContent();
                ImageVo.getUrl();
            }
            closePageCallback.onComplete(callbackInfo);
        }
    }

    /**
     * Reports only when the current item has type 1 and VideoVo content. Example: timer started at
     * 1000 ms and the page changes at 4500 ms, so "3500" is sent together with the video URL to
     * MessageUtil.showMessage.
     */
    private void sendVideoShowTimeLego(long time) {
        MediaVo mediaVo = ServiceRegistry.getEventService().getMediaAt(mMediaList, mCurrentPosition);
        // 类型1为视频
        if (mediaVo != null && mediaVo.getType() == 1 && mediaVo.getContent() instanceof VideoVo) {
            MessageUtil.showMessage("pageVideoPre", "videoShowTime", "videoUrl", ((VideoVo) mediaVo.getContent()).getVideoUrl(), "showTime", String.valueOf(time));
        }
    }

    private Animation createAlphaInAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        return alpha;
    }

    /**
     * setFillAfter keeps the view transparent after the 300 ms fade, so it does not flash back
     * before hide() detaches it.
     */
    private Animation createAlphaOutAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        return alpha;
    }

    /**
     * Skipped when the activity is gone or finishing. The focused view is needed because its
     * window token identifies which window's keyboard to hide.
     */
    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void handlePicPublishOrCheckUrl() {

    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with a usage scene and a description. If granted, the save
     * runs; if denied, a "save failed" toast is shown. The activity is captured by the callback
     * for that toast.
     */
    private void handlePicSave(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        RequestParams requestParams = RequestParams.create()
                .setUsageScene(PermissionRegistry.UsageScenes.browseImages)
                .addPermission(new PermissionInfo2(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PermissionDescriptions.buildPermissionDescription(PermissionRegistry.PermissionDetails.storageLegacy.permissionName, "浏览图片")));
        PermissionManager.INSTANCE.requestPermission(activity, requestParams, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean granted) {
                if (granted) {
                    handlePicSaveWithoutPermissionCheck();
                } else {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    /**
     * The source comes from the content type: a String as is, PicInfoVo.pic, or
     * LuxuryImageData.getUrl(); any other content leaves it empty, and then nothing is saved.
     */
    private void handlePicSaveWithoutPermissionCheck() {
        String originUri = "";
        if (mCurrentTouchMedia.getContent() instanceof String) {
            originUri = (String) mCurrentTouchMedia.getContent();
        } else if (mCurrentTouchMedia.getContent() instanceof PicInfoVo) {
            originUri = ((PicInfoVo) mCurrentTouchMedia.getContent()).pic;
        } else if (mCurrentTouchMedia.getContent() instanceof LuxuryImageData) {
            originUri = ((LuxuryImageData) mCurrentTouchMedia.getContent()).getUrl();
        }
        // For URLs, the file already in the image download cache is copied, so nothing is fetched
        // here; a missing cache file shows a red "file not found, download failed" toast.
        if (checkIsUrl(originUri)) {
            ImageDownloadManager cacheManager = ImageDownloadManager.Companion.getInstance();
            File cachedFile = cacheManager.getCacheManager().getCachedFile(originUri);
            if (cachedFile.exists()) {
                // The name is the absolute URL hash plus ".jpg". Example: hash -123 gives
                // "123.jpg" under DCIM plus ralsavexDir. Math.abs keeps Integer.MIN_VALUE
                // negative, so that one hash keeps its minus sign.
                String fileName = Math.abs(originUri.hashCode()) + ".jpg";
                File extDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String outPath = extDir.getAbsolutePath() + ralsavexDir + File.separator + fileName;
                CopyRequest req = new CopyRequest();
                req.sourcePath = cachedFile.getAbsolutePath();
                req.targetPath = outPath;
                copyFile(req);
            } else {
                ToastUtils.makeAppText("文件不存在，图片下载失败", ToastStyle.redStyle).show();
            }
        } else {
            // A non-URL, non-empty source is treated as a local file path and copied directly.
            if (!Logger2.isEmpty(originUri)) { // Local_File
                File extDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // This name comes from the MediaVo object's hash, not from the path, and gets a
                // ".png" extension.
                String fileName = Math.abs(mCurrentTouchMedia.hashCode()) + ".png";
                if (extDir != null) {
                    String outPath = extDir.getAbsolutePath() + ralsavexDir + File.separator + fileName;
                    CopyRequest req = new CopyRequest();
                    req.sourcePath = originUri;
                    req.targetPath = outPath;
                    copyFile(req);
                }
            }
        }
    }

    /**
     * Carries the source and target paths into the copy and the service's status code out;
     * copyFile sends that status to the save handler as the message code.
     */
    public static class CopyRequest {

        public String sourcePath;
        public String targetPath;
        public int status;
    }

    /**
     * map runs the copy on the RxJava IO scheduler and delivers on the main thread. Success sends
     * the status with the target path as obj; any error sends -1 with no obj. Both go to the same
     * handler that saveImage uses.
     */
    private void copyFile(final CopyRequest copyRequest) {
        Observable.just(copyRequest)
                .map(new Func1<CopyRequest, CopyRequest>() {
                    @Override
                    public CopyRequest call(CopyRequest copyRequest) {
                        copyRequest.status = ServiceRegistry.getHttpService().copyFile(
                                copyRequest.sourcePath,
                                copyRequest.targetPath);
                        return copyRequest;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CopyRequest>() {
                    @Override
                    public void call(CopyRequest copyRequest) {
                        Message message = getSaveImageHandler().obtainMessage();
                        message.what = copyRequest.status;
                        message.obj = copyRequest.targetPath;
                        getSaveImageHandler().sendMessage(message);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Message message = getSaveImageHandler().obtainMessage();
                        message.what = -1;
                        getSaveImageHandler().sendMessage(message);
                    }
                });
    }

    /**
     * Ignored when there is no manager or the page is already shown. The fragment is added over
     * android.R.id.content and onto the back stack, so a back press pops it.
     * commitAllowingStateLoss lets show run after state is saved, at the cost that the transaction
     * may not survive a restore.
     */
    public void show(@Nullable FragmentManager manager) {
        if (manager == null || !mDismissed) {
            return;
        }
        mDismissed = false;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(android.R.id.content, LuxuryLocalMediaView.this);
        ft.addToBackStack("LuxuryLocalMediaView");
        ft.commitAllowingStateLoss();
    }

    /**
     * Order matters here: pauseVideo and releaseVideo look up the player through mMediaPager, so
     * they run before it is nulled. pauseVideo also restores the user's original volume.
     */
    public void dismiss() {
        if (mDismissed) {
            return;
        }
        closePageCallback();
        pauseVideo();
        releaseVideo();
        mDismissed = true;
        mMediaPager = null;
        try {
            // popBackStack throws IllegalStateException when state is already saved; the fallback
            // then removes this fragment directly with commitAllowingStateLoss.
            getFragmentManager().popBackStack();
        } catch (IllegalStateException e1) {
            Logger2.log(30, e1.toString());
            try {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
                releaseVideo();
            } catch (Exception e2) {
                Logger2.log(30, e2.toString());
            }
        }
    }

    /**
     * Runs 300 ms after onDestroyView and detaches the root view from its parent so the faded-out
     * view leaves the hierarchy.
     */
    public void hide() {
        releaseVideo();
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    /**
     * True before show() and after the page has closed by any path.
     */
    public boolean getDismissed() {
        return this.mDismissed;
    }

    /**
     * Both lists are copied into new ArrayLists, so later changes to the caller's lists do not
     * affect this page; the copies still hold the same MediaVo objects. A null list becomes empty.
     * The pager gets mode first, then media, if it exists.
     */
    public void setMediaList(List<MediaVo> list, List<MediaVo> selList, int totalSize) {
        mTotalSize = totalSize;
        List<MediaVo> tmpList = new ArrayList<>();
        if (list != null) {
            tmpList.addAll(list);
        }
        List<MediaVo> tmpSelList = new ArrayList<>();
        if (selList != null) {
            tmpSelList.addAll(selList);
        }
        this.mMediaList = tmpList;
        this.mSelectedList = tmpSelList;
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        }
    }

    /**
     * 只更新资源列表，选中列表和总数保持不变
     */
    public void setMediaList(List<MediaVo> mediaList) {
        // Uses the pager's one-argument setMedia, so the pager keeps its selection and total.
        List<MediaVo> tmpList = new ArrayList<>();
        if (mediaList != null) {
            tmpList.addAll(mediaList);
        }
        mMediaList = tmpList;
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList);
        }
    }

    /**
     * Records the current music volume as the value to restore on stop. The target takes effect on
     * the next onStart, so call this before the page starts to have it applied on entry.
     */
    public void setMediaVolume(int volume){
        hasSettingVolume = true;
        mSettingVolume = volume;
        mMusicVolume = getMediaVolume();
    }

    private void setVolume(int toVolume) {
        AudioManager am = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        // FLAG_PLAY_SOUND makes the system play its volume-change sound when the level is set.
        am.setStreamVolume(AudioManager.STREAM_MUSIC,
                toVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    private int getMediaVolume() {
        AudioManager am = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);  // 获取当前值
    }

    /**
     * Stored for createView and also applied at once if the pager exists.
     */
    public void setTransparentHeadBar(boolean transparentHeader) {
        this.mTransparentHeader = transparentHeader;
        if (mMediaPager != null) {
            mMediaPager.setTransparentHeader(transparentHeader);
        }
    }

    /**
     * Only stored; the pager receives it in createView, so a call after the view is created has no
     * effect on the current view.
     */
    public void setGoodsInfo(String address, String number) {
        this.mGoodsAddress = address;
        this.mGoodsNumber = number;
    }

    /**
     * Given to the pager in createView; zpmTrack reads this field directly, and an empty id turns
     * off exposure tracking.
     */
    public void setZPMPageId(String pageId) {
        this.mZpmPageId = pageId;
    }

    /**
     * Clamps against the current mMediaList, so call it after setMediaList. With an empty list
     * every position becomes 0; with 5 items, 7 becomes 0.
     */
    public void setInitPosition(int position) {
        if (position < 0 || position >= mMediaList.size()) {
            position = 0;
        }
        this.mInitPosition = position;
    }

    public void setInitVideoPosition(long videoPosition) {
        this.mInitVideoPosition = videoPosition;
    }

    public void isNeedSetPaddingTopStatusBarHeight(boolean needSetPaddingTop) {
        this.mIsNeedSetPaddingTopStatusBarHeight = needSetPaddingTop;
    }

    /**
     * Before the view exists, or after dismiss() nulled the pager, this creates a new pager from
     * the activity with the stored first position. It then moves to the position and reports its
     * exposure once.
     */
    public void changeToPosition(int position) {
        if (mMediaPager == null) {
            mMediaPager = new LuxuryLocalMediaPager(getActivity());
            mMediaPager.setFirstPosition(mInitPosition);
        }
        mMediaPager.setImagePosition(position);
        zpmTrack(position);
    }

    /**
     * Only stored; it reaches the pager through createView or the next setMediaList call.
     */
    public void setMode(String mode) {
        this.mMode = mode;
    }

    /**
     * Acts only while the pager exists, that is, after the view is created; earlier calls are
     * lost.
     */
    public void setSupportLongPress(boolean isSupport) {
        if (mMediaPager != null) {
            mMediaPager.setSupportLongPress(isSupport);
        }
    }

    /**
     * Like setSupportLongPress, this is dropped if called before the pager exists.
     */
    public void enableFeedback(boolean isSupport) {
        if (mMediaPager != null) {
            mMediaPager.enableFeedback(isSupport);
        }
    }

    /**
     * 设置资源描述信息列表
     */
    public void setMediaDescriptionList(List<String> list) {
        // Stored for createView and applied at once when the pager exists.
        mMediaDescriptionList = list;
        if (mMediaPager != null) {
            mMediaPager.setMediaDescription(list);
        }
    }

    /**
     * 设置需要跳转到意见反馈的Fragment
     */
    public void setFeedbackJumpFragment(Fragment fragment) {
        // A weak reference, so this page does not keep the feedback fragment alive; like the
        // request code, it reaches the pager only in createView.
        mFeedbackJumpFragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 设置意见反馈回调code
     */
    public void setFeedbackRequestCode(int code) {
        mFeedbackRequestCode = code;
    }

    /**
     * 大图预览页面tab数据
     */
    public void setLuxuryTabVo(List<LuxuryTabItemVo> data) {
        // The tab list also gates zpmTrack: with no tabs, no exposure events are sent.
        this.mTabList = data;
        if (mMediaPager != null) {
            mMediaPager.setLuxuryTabVo(data);
        }
    }

    public void setClosePageCallback(CompletionCallback<LocalMediaCallbackInfo> closePageCallback) {
        // The same callback receives both page-slide and page-close notifications.
        this.closePageCallback = closePageCallback;
    }

    /**
     * 设置当前预览页面
     */
    public void setCurrentPosition(int position) {
        // Changes the index used for pausing, releasing, show time and callbacks without moving
        // the pager.
        this.mCurrentPosition = position;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces the default listener, and with it the show-time reporting, callbacks and
        // tracking. It reaches the pager only if set before createView.
        mOnPageChangeListener = listener;
    }

    /**
     * Created lazily on the main looper, so messages sent from IO or fetch threads are handled on
     * the main thread; it is recreated after onDestroyView clears it.
     */
    private ImageSaveHandler getSaveImageHandler() {
        if (mSaveImageHandler == null) {
            mSaveImageHandler = new ImageSaveHandler(Looper.getMainLooper());
        }
        return mSaveImageHandler;
    }

    /**
     * Non-URLs are ignored. Fresco fetches and decodes a resized variant with parameter 800, and
     * the custom executor delivers the result on a new thread, so the file writing below runs off
     * the main thread.
     */
    public void saveImage(String imageUri) {
        if (!checkIsUrl(imageUri)) {
            return;
        }
        final String resizedUri = FrescoImageUtils.getResizedUrl(imageUri, 800);
        ImageRequest imageRequest = ImageRequest.fromUri(resizedUri);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, ServiceRegistry.getBaseService());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                Message message = getSaveImageHandler().obtainMessage();
                if (bitmap == null || bitmap.isRecycled()) {
                    message.what = -1;
                    getSaveImageHandler().sendMessage(message);
                    return;
                }
                // 文件已存在时保持为1
                int resultStatus = 1;
                FileOutputStream fileOutputStream = null;
                File savedFile = null;
                try {

                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    final String charRes = dir.getAbsolutePath() + ralsavexDir;
                    // obj holds the target directory, not the full file path, unlike copyFile's
                    // messages.
                    message.obj = charRes;
                    // The name comes from the resized URL's hash, so saving the same image twice
                    // finds the file and returns 1.
                    String fileName = Math.abs(resizedUri.hashCode()) + ".png";
                    File dirFile = new File(charRes);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    File saveFile = new File(charRes, fileName);
                    if (!saveFile.exists()) {
                        savedFile = saveFile;
                        saveFile.createNewFile();
                        fileOutputStream = new FileOutputStream(saveFile);
                        // PNG is lossless, and Android ignores the quality value for that format.
                        resultStatus = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream) ? 0 : -1;
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (FileNotFoundException e) {
                    resultStatus = -1;
                } catch (IOException e) {
                    resultStatus = -2;
                    e.printStackTrace();
                } catch (Throwable x) {
                    resultStatus = -3;
                    x.printStackTrace();
                } finally {
                    // Only a file this call created is deleted, and only on failure, so a file
                    // that already existed (status 1) is kept.
                    if (savedFile != null && resultStatus != 0) {
                        savedFile.delete();
                    }
                    // The stream is closed again here in case an exception skipped the earlier
                    // close; closing an already closed FileOutputStream has no effect. Either
                    // branch sends exactly one message.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ex) {
                            resultStatus = -4;
                            ex.printStackTrace();
                        } finally {
                            message.what = resultStatus;
                            getSaveImageHandler().sendMessage(message);
                        }
                    } else {
                        message.what = resultStatus;
                        getSaveImageHandler().sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailureImpl(@NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Releases any partial result and the data source before reporting -1.
                CloseableReference.closeSafely(dataSource.getResult());
                dataSource.close();
                getSaveImageHandler().sendEmptyMessage(-1);
            }
        }, new Executor() {
            @Override
            public void execute(@Nullable Runnable command) {
                if (command != null) {
                    Thread thread = new Thread(command);
                    thread.start();
                }
            }
        });
    }

    /**
     * Walks tabs in order, subtracting each tab's loadIndex() count from the position. Example:
     * counts 3 and 5 with position 4 pass the first tab (4 - 3 = 1) and stop inside the second,
     * since 1 is less than 5.
     */
    private String getPicName(int position) {
        if (mTabList == null) {
            return null;
        }
        for (LuxuryTabItemVo itemVo : mTabList) {
            int index = itemVo.loadIndex();
            if (position < index) {
                return null;
            }
            position -= index;
        }
        return null;
    }

    /**
     * Skipped when there are no tabs or no page id. A position is marked as tracked before the
     * media lookup, so a position whose lookup returns null is never retried.
     */
    private void zpmTrack(int position) {
        if (mTabList == null) {
            return;
        }
        MarkerI stringUtil = UtilRegistry.stringUtil;
        if (((StringUtils) stringUtil).isEmpty(mZpmPageId)) {
            return;
        }
        if (mTrackedIndex.contains(position)) {
            return;
        }
        mTrackedIndex.add(position);
        MediaVo mediaVo = ServiceRegistry.getEventService().getMediaAt(mMediaList, position);
        if (mediaVo != null) {
            String url = null;
            // 类型1为视频，0为图片
            if (mediaVo.getType() == 1) {
                if (mediaVo.getContent() instanceof VideoVo) {
                    url = ((VideoVo) mediaVo.getContent()).getVideoUrl();
                }
            } else if (mediaVo.getType() == 0) {
                if (mediaVo.getContent() instanceof String) {
                    url = (String) mediaVo.getContent();
                } else if (mediaVo.getContent() instanceof LuxuryImageData) {
                    url = ((LuxuryImageData) mediaVo.getContent()).getUrl();
                }
            }
            ZpmEventTracker.INSTANCE.trackForImagePreviewer(mZpmPageId, url, getPicName(position), position, null);
        }
    }


}
