/*
 * Shows a full-screen fragment dialog that pages through a list of local or remote images and
 * videos with a LocalMediaPagerV2. Callers set lists, positions, mode and flags through the
 * setters, then call show, which adds the fragment to the back stack; onCreateView then builds a
 * black FrameLayout around a new pager and pushes every stored setting into it. Page switches and
 * onStart/onStop time how long each item was on screen and report that time for video items. A
 * long press opens a one-option menu, and saving an image goes through a storage permission
 * request to either a Fresco download written as PNG or a background file copy, with the outcome
 * posted to an ImageSaveHandler as a Message code. Dismissing pauses and releases the current
 * player, restores the device volume and pops the back stack; most methods first return early when
 * PatchProxy reports the call as supported.
 */
package com.ralsavex.base.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.imagepreviewer.common.MediaViewStatusBarHandler;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.uilib.dialog.page.DialogFragmentV2;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import app.color.ViewIds;
import app.share.task.DownloadPaths;
import app.privacy.device.TraceReporter;
import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import privacy.permission.text.UsageScenes;
import privacy.permission.text.PermissionDetails;
import app.privacy.permission.event.PermissionDescriptions;
import lib.core.module.ui.api.StatusBar;
import lib.core.module.ui.impl.StatusBarController;
import app.base.util.StatusBarImpl;
import app.service.adapter.ServiceRegistry;
import lib.core.widget.dialog.launch.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.image.fresco2.ImageLongClickListener;
import app.image.fresco2.ImageSaveHandler;
import app.image.fresco.FrescoImageUtils;
import lib.core.widget.util.StatusBarUtil;

import app.log.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * 本地图片/视频浏览器
 * 在onCreateView方法中调用createView生成视图
 */
@NBSInstrumented
public class LocalMediaViewV3 extends DialogFragmentV2 implements View.OnClickListener,
        ImageLongClickListener {
    /**
     * Used as the back stack entry name in show, so popBackStack in dismiss removes this
     * fragment's transaction.
     */
    public static String NAME = "LocalMediaView";
    /**
     * Static and shared by every PatchProxy.proxy call in this class and its inner listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in createView, or lazily in changeToPosition, and set to null in dismiss; every later
     * use is null-checked, so setters called while no pager exists only store their field and take
     * effect when createView runs.
     */
    private LocalMediaPagerV2 mMediaPager;
    private ImageSaveHandler	mSaveImageHandler;
    private View mView;
    /**
     * Starts true so the first show() adds the fragment; show clears it, and dismiss and
     * onDestroyView set it again, which makes repeated dismiss calls return at once.
     */
    private boolean mDismissed = true;
    /**
     * Read only in createView, so it must be set before the view is created to add the status bar
     * height as top padding.
     */
    private boolean mIsNeedSetPaddingTopStatusBarHeight;
    /**
     * Clamped by setInitPosition against the current mMediaList size, so the media list must be
     * set before the initial position.
     */
    private int mInitPosition = 0;
    /**
     * Handed to the pager only in createView; changing it afterwards has no visible effect.
     */
    private long mInitVideoPosition = 0;
    /**
     * The three-argument and one-argument setMediaList overloads replace it with a fresh copy; the
     * overload taking descriptions stores the caller's list itself.
     */
    private List<MediaVo> mMediaList = new ArrayList<>(); // 所有的多媒体内容

    private List<MediaVo> mSelectedList = new ArrayList<>(); // 已选中的图片列表
    /**
     * Comes from the totalSize argument, or from the list size in the overload with descriptions;
     * restoreParams falls back to 1 when the key is missing.
     */
    private int mTotalSize = 0; // 总共可以选择的个数
    private String mFromWhere; // 从哪儿来
    /**
     * The same default string is used by restoreParams when no mode was saved.
     */
    private String mMode = "SELECT_MODE"; // 当前的模式
    private boolean mTransparentHeader; // 透明背景

    /**
     * Set only by setMediaVolume; while false, onStart and pauseVideo leave the device volume
     * untouched.
     */
    private boolean hasSettingVolume; // 是否设置了自己的音量
    /**
     * Applied to the music stream in onStart and refreshed from the device in pauseVideo, so a
     * volume the user changes during playback is kept for the next start.
     */
    private int mSettingVolume; // 设置的音量
    /**
     * Device music volume captured in setMediaVolume and restored in pauseVideo.
     */
    private int mMusicVolume; // 手机的音量

    /**
     * Passed to the pager only in createView, so setRefreshListener has to be called before the
     * view is built.
     */
    private LocalMediaPagerV2.RefreshListener mRefreshListener;
    /**
     * Set in onStart and on each page selection; the difference to endVideoShowTime is the viewing
     * time sent by sendVideoShowTimeLego.
     */
    private long startVideoShowTime; // 刚才的开始时间
    private long endVideoShowTime; // 刚才的结束时间
    /**
     * One caption per media item, forwarded to the pager in createView and by the setters that
     * receive it.
     */
    private List<String> mMediaDescriptionList; //每个图片下的说明文案

    /**
     * 当前的页码
     */
    private int mCurrentPosition;

    /**
     * 监听页面切换
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Scroll callbacks do nothing; only a completed page selection splits the viewing time.
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            // When PatchProxy reports the call as supported the listener returns without timing
            // anything; the same guard opens most methods below, and those with a return type
            // return the proxied result instead of running their body.
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1547,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            // Closes the viewing interval of the page being left and reports it, then starts a new
            // interval for the newly selected page. mCurrentPosition is updated after the report,
            // so the report is tagged with the item that was just viewed.
            endVideoShowTime = Calendar.getInstance().getTimeInMillis();

            // 页面切换了，发送时间
            sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);

            mCurrentPosition = position;
            startVideoShowTime = Calendar.getInstance().getTimeInMillis();
        }
    };

    /**
     * 长按的媒体
     */
    private MediaVo mCurrentTouchMedia;

    /**
     * Returns false for null or empty input without calling the service; anything else is decided
     * by the task service's isUrl.
     */
    private boolean checkIsUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1529,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if(ServiceRegistry.getTaskService().isUrl(url))
            return true;
        else
            return false;
    }

    /**
     * change to the specified position
     * @param position the item position
     */
    public void changeToPosition(int position) {
        // If no pager exists yet, one is built here with only the first position set; its lists,
        // mode and listeners come only from createView or the later setters.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1519,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // onViewCreated calls this after createView has already built the pager, so in that path
        // only setImagePosition runs.
        if (mMediaPager == null) {
            mMediaPager = new LocalMediaPagerV2(getActivity());
            mMediaPager.setFirstPosition(mInitPosition);
        }
        mMediaPager.setImagePosition(position);
    }

    /**
     * 生成视图
     */
    private View createView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1515,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The root fills the window and stays black behind the pager, including the area above it
        // when top padding is applied.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout rootLayout = new FrameLayout(getActivity());
        rootLayout.setLayoutParams(lp);
        rootLayout.setBackgroundColor(Color.BLACK);

        // The pager is full width but wraps its height inside the root.
        FrameLayout.LayoutParams landlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new pager is built on every view creation and replaces any instance made earlier by
        // changeToPosition.
        mMediaPager = new LocalMediaPagerV2(getActivity());
        mMediaPager.setFirstPosition(mInitPosition);
        mMediaPager.setInitVideoPosition(mInitVideoPosition);
        mMediaPager.setLayoutParams(landlp);
        if(mIsNeedSetPaddingTopStatusBarHeight){
            mMediaPager.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        // Mode and origin are pushed before setMedia, the same order the setMediaList overloads
        // use.
        mMediaPager.setMode(mMode);
        mMediaPager.setFromWhere(mFromWhere);
        mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        mMediaPager.setMediaDescription(mMediaDescriptionList);
        mMediaPager.setTransparentHeader(mTransparentHeader);
        mMediaPager.setOnBackClickListener(this);
        // Dismiss requests from the pager follow the same route as the back button:
        // onBackPressDeal calls the parent handling and then dismiss.
        mMediaPager.setOnDismissListener(new LocalMediaPagerV2.DismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1549, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                LocalMediaViewV3.this.onBackPressDeal();
            }
        });
        mMediaPager.setRefreshListener(mRefreshListener);
        mMediaPager.setImageLongClickListener(this);
        // The listener field is read here, so a listener given to setOnPageChangeListener after
        // this point is never attached, and replacing the default one also stops the per-page time
        // reports.
        mMediaPager.setOnPageChangeListener(mOnPageChangeListener);
        rootLayout.addView(mMediaPager);
        return rootLayout;
    }

    /**
     * Built lazily on the main looper, so save results sent from background threads are handled on
     * the main thread; onDestroyView drops the instance and the next call here creates a new one.
     */
    private ImageSaveHandler getSaveImageHandler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1513,
                new Class[0], ImageSaveHandler.class);
        if (proxyResult.isSupported) {
            return (ImageSaveHandler) proxyResult.result;
        }
        if (mSaveImageHandler == null) {
            mSaveImageHandler = new ImageSaveHandler(Looper.getMainLooper());
        }
        return mSaveImageHandler;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1516, new Class[0],
                void.class).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view holds focus, since
        // the window token comes from the focused view.
        if (imm != null && imm.isActive()) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1510,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Status bar handling for this screen is left to a lifecycle observer, which receives this
        // fragment's lifecycle events from here on.
        getLifecycle().addObserver(new MediaViewStatusBarHandler());
        Logger2.info("LocalMediaViewV3 onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The NBSFragmentSession begin call is matched by an end call on both return paths,
        // including the proxied one.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 1512,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View proxiedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return proxiedView;
        }
        // Saved state is restored before createView runs, so the rebuilt pager receives the
        // restored lists, size, origin and mode.
        if (savedInstanceState != null) {
            restoreParams(savedInstanceState);
        }

        // 首先隐藏软键盘
        hideKeyboard();

        /**
         * 生成子View
         */
        mView = createView();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1511,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Moves the pager to the clamped initial position and fades the content in over 300 ms.
        if (view != null) {
            mView = view;
            changeToPosition(mInitPosition);
            // 进入动画
            mView.startAnimation(createAlphaInAnimation());
        }
        // When the activity is immersive, the top padding is set from the StatusBarController
        // height, which can set it a second time after the flag-driven padding in createView.
        StatusBar statusBar = StatusBarImpl.statusBar;
        FragmentActivity activity = getActivity();
        if (((StatusBarController) statusBar).isImmersive(activity)) {
            mMediaPager.setPadding(0, ((StatusBarController) statusBar).getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order: clear the save handler, restore immersion if the activity uses it, start
        // the fade-out, schedule removal, mark dismissed, then let the parent destroy the view.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1514, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (mSaveImageHandler != null) {
            mSaveImageHandler = null;
        }
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity.isNeedImmersionStatusBar()) {
                // 如果原先Activity 设置了全屏模式，恢复全屏模式
                StatusBarUtil.restoreImmersion(activity);
            }
        }
        // 执行动画
        mView.startAnimation(createAlphaOutAnimation());
        // The 300 ms delay equals the fade-out duration, so the view is removed and the player
        // released only after the fade has finished.
        mView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1548, new Class[0],
                        void.class).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // 这里才去真正解绑
                hide();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
        // Set right away rather than in the delayed runnable, so show() can add the fragment again
        // even before the old view has been removed.
        mDismissed = true;
        super.onDestroyView();
    }

    /**
     * 隐藏自己
     */
    public void hide() {
        // Releases the player of the current page, then detaches mView from its parent when it
        // still has one; nothing is removed if the view is already detached.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1502, new Class[0],
                void.class).isSupported) {
            return;
        }
        // 释放视频
        releaseVideo();
        // 从父视图中移除
        ViewGroup viewGroup = (ViewGroup) mView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mView);
        }
    }

    /**
     * 是否需要设置状态栏高度的paddingTop
     */
    public void isNeedSetPaddingTopStatusBarHeight(boolean mIsNeedSetPaddingTopStatusBarHeight) {
        // Only stored; createView reads it, so it must be called before the view is created.
        this.mIsNeedSetPaddingTopStatusBarHeight = mIsNeedSetPaddingTopStatusBarHeight;
    }

    /**
     * set the position
     * @param currentPosition current position
     */
    public void setCurrentPosition(int currentPosition) {
        // Changes which item the pause, release and time-report code treats as current; it does
        // not move the pager.
        mCurrentPosition = currentPosition;
    }

    /**
     * set from where
     * @param fromWhere from
     */
    public void setFromWhere(String fromWhere) {
        mFromWhere = fromWhere;
    }

    /**
     * 获取是否消失状态，这个状态是自己控制的
     * @return 是否已经消失了
     */
    public boolean getDismissed() {
        // Reflects this class's own show/dismiss bookkeeping, not the fragment manager's state.
        return mDismissed;
    }

    /**
     * 隐藏
     */
    @Override
    public void dismiss() {
        // Does nothing when already dismissed; otherwise pauses (which also restores the device
        // volume), releases the current player, then removes the fragment.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1501, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (mDismissed) {
            return;
        }
        // pauseVideo must run while mMediaPager is still set, because it reads the current item
        // view through the pager.
        pauseVideo();
        releaseVideo();
        mDismissed = true;
        // Drops the pager here, after the current player has been released above; releaseVideo in
        // the fallback branch finds a null pager and does nothing.
        mMediaPager = null;
        // popBackStack throws IllegalStateException once the fragment manager's state is saved;
        // the fallback then removes this fragment with commitAllowingStateLoss, and any failure
        // there is only logged.
        try {
            getFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            Logger2.record(30, e.toString());
            try {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(LocalMediaViewV3.this);
                transaction.commitAllowingStateLoss();
                releaseVideo();
            } catch (Exception exception) {
                Logger2.record(30, exception.toString());
            }
        }
    }

    @Override
    public void onBackPressDeal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1541, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onBackPressDeal();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1523, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        onBackPressDeal();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void handlePicPublishOrCheckUrl() {

    }

    /**
     * Carries one copy job: the source path or URL, the target file path, and the copy service's
     * result code, which is set on the IO thread and later sent as Message.what.
     */
    public class FileCopyTask {
        public String sourceUrl;
        public String targetPath;
        public int resultCode;
    }

    /**
     * Copies one file on an RxJava IO thread and reports the result on the main thread through the
     * save handler; it returns as soon as the subscription is set up.
     */
    private void copyFile(FileCopyTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1527,
                new Class[]{FileCopyTask.class}, void.class).isSupported) {
            return;
        }
        // Emits the single task, which the map step then turns into the same task with its
        // resultCode filled.
        rx.Observable observable = ScalarSynchronousObservable.create(task);
        rx.functions.Func1 copyFunction = new rx.functions.Func1() {
            @Override
            public Object call(Object o) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1556, new Class[]{Object.class}, Object.class);
                if (result.isSupported) {
                    Object proxied = result.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return proxied;
                }
                FileCopyTask task = (FileCopyTask) o;
                NBSRunnableInstrumentation.preRunMethod(this);
                // A supported proxy result replaces the task; otherwise the HTTP service copies
                // sourceUrl to targetPath and its return value becomes resultCode.
                PatchProxyResult result1 = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1555, new Class[]{FileCopyTask.class}, FileCopyTask.class);
                if (result1.isSupported) {
                    task = (FileCopyTask) result1.result;
                } else {
                    task.resultCode = ServiceRegistry.getHttpService().copyFile(task.sourceUrl, task.targetPath);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return task;
            }
        };
        // subscribeOn moves the copy to the IO scheduler and observeOn delivers both success and
        // error callbacks on the Android main thread.
        observable.map(copyFunction).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object param) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 1552, new Class[]{Object.class}, void.class);
                        if (result.isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        FileCopyTask task = (FileCopyTask) param;
                        NBSRunnableInstrumentation.preRunMethod(this);
                        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1551, new Class[]{FileCopyTask.class}, void.class);
                        if (!result1.isSupported) {
                            // On success the handler receives the copy result as what and the
                            // target file path as obj.
                            Message msg = getSaveImageHandler().obtainMessage();
                            msg.what = task.resultCode;
                            msg.obj = task.targetPath;
                            getSaveImageHandler().sendMessage(msg);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object param) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        PatchProxyResult result2 = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 1554, new Class[]{Object.class}, void.class);
                        if (result2.isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        Throwable e = (Throwable) param;
                        NBSRunnableInstrumentation.preRunMethod(this);
                        PatchProxyResult result3 = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1553, new Class[]{Throwable.class}, void.class);
                        if (!result3.isSupported) {
                            // Any error in the chain is reported as what -1 with no path in obj.
                            Message msg2 = getSaveImageHandler().obtainMessage();
                            msg2.what = -1;
                            getSaveImageHandler().sendMessage(msg2);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
    }

    /**
     * Returns early for empty or non-URL input; otherwise fetches a decoded bitmap for the resized
     * URL and writes it as a PNG into DCIM/photoalbum on a new background thread, then sends one
     * result message to the save handler.
     */
    public void saveImage(final String url) {
        if(PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1528, new Class[]{String.class}, void.class).isSupported
                || !checkIsUrl(url)) {
            return;
        }

        String resizedUrl = FrescoImageUtils.getResizedUrl(url, 800);
        final ImageRequest request = ImageRequest.fromUri(resizedUrl);
        // The base service is passed as the caller context for the fetch; the executor given below
        // decides which thread runs the subscriber callbacks.
        Fresco.getImagePipeline().fetchDecodedImage(request, ServiceRegistry.getBaseService())
                .subscribe(new BaseBitmapDataSubscriber() {
                               @Override
                               public void onNewResultImpl(Bitmap bitmapImage) {
                                   PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmapImage}, this, changeQuickRedirect, false, 1557, new Class[]{Bitmap.class}, void.class);
                                   if (result.isSupported) {
                                       return;
                                   }
                                   Message msg = getSaveImageHandler().obtainMessage();
                                   // Stays -1 when the bitmap is null or already recycled, so that
                                   // case is reported like a failed write.
                                   int result2 = -1;
                                   if (bitmapImage != null && !bitmapImage.isRecycled()) {
                                       // 文件已存在时为1，压缩成功为0，压缩失败为-1
                                       result2 = 1;
                                       FileOutputStream fos = null;
                                       File savedFile = null;
                                       try {
                                           File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);// 获取存储公共照片目录
                                           String pathDir = dir.getAbsolutePath() + "/photoalbum";
                                           // Unlike copyFile, the message object here is the album
                                           // directory rather than the file path.
                                           msg.obj = pathDir;

                                           File file = new File(pathDir);
                                           if (!file.exists()) {
                                               file.mkdirs();// 创建文件夹
                                           }

                                           // The name depends only on the resized URL, so saving
                                           // the same image twice finds the existing file and
                                           // reports 1; for a hash of Integer.MIN_VALUE, Math.abs
                                           // returns it unchanged and the name begins with a minus
                                           // sign.
                                           String fileName = Math.abs(resizedUrl.hashCode()) + ".png";

                                           file = new File(pathDir, fileName);
                                           // An existing file is never overwritten; result2 then
                                           // stays 1 and nothing is written.
                                           if (!file.exists()) {
                                               savedFile = file;
                                               file.createNewFile();
                                               fos = new FileOutputStream(file);

                                               // compress returns true when the PNG was fully
                                               // written, which gives 0; false gives -1.
                                               result2 = bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos) ? 0 : -1;

                                               // The stream is also closed in the finally block; a
                                               // second close on a FileOutputStream has no effect.
                                               fos.flush();
                                               fos.close();
                                           }
                                       } catch (FileNotFoundException e) {
                                           result2 = -1;
                                       } catch (IOException e) {
                                           result2 = -2;
                                           e.printStackTrace();
                                       } catch (Throwable t) {
                                           result2 = -3;
                                           t.printStackTrace();
                                       } finally {
                                           try {
                                               if(fos != null) {
                                                   fos.close();
                                               }
                                           } catch (IOException e) {
                                               // A failing close overrides any earlier code with
                                               // -4, so such a save is reported as failed and its
                                               // file deleted.
                                               result2 = -4;
                                               e.printStackTrace();
                                           }
                                           // savedFile is set only for a file this call created,
                                           // so only a partial new file is deleted on failure; an
                                           // existing file with code 1 is never removed.
                                           if (savedFile != null && result2 != 0) {
                                               savedFile.delete();
                                           }
                                       }
                                   }

                                   msg.what = result2;
                                   getSaveImageHandler().sendMessage(msg);
                               }

                               @Override
                               public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                                   // Closes the failed result reference and the data source before
                                   // reporting -1 to the save handler.
                                   PatchProxyResult result = PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 1558, new Class[]{DataSource.class}, void.class);
                                   if (result.isSupported) {
                                       return;
                                   }
                                   CloseableReference.closeSafely(dataSource.getResult());
                                   dataSource.close();

                                   getSaveImageHandler().sendEmptyMessage(-1);
                               }
                           }
                        ,
                        new Executor() {
                            // Each callback runs on its own new thread, so the file work in
                            // onNewResultImpl stays off the main thread; a null runnable is
                            // ignored.
                            @Override
                            public void execute(@Nullable Runnable runnable) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 1559, new Class[]{Runnable.class}, void.class);
                                if (result.isSupported) {
                                    return;
                                }
                                if (runnable != null) {
                                    new Thread(runnable).start();
                                }
                            }
                        }
                );
    }

    @Override
    public void onImageLongClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1524,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // A position outside mMediaList makes get throw; a null list leaves the media touched last
        // in place.
        if(mMediaList != null)
            mCurrentTouchMedia = mMediaList.get(position);

        String[] data = new String[]{"保存图片"};

        // 打开弹框
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "BottomSingleSelectMenuDialog";
        DialogArgs<Object> dialogArgs = new DialogArgs<>();
        dialogArgs.data = data;
        launcher.dialogArgs = dialogArgs;
        DialogLayoutConfig layoutConfig = new DialogLayoutConfig();
        layoutConfig.dimAmountSet = true;
        // The dialog arguments carry the option labels as data, and the layout config sets the dim
        // flag and gravity before the launcher shows it on this fragment's manager.
        layoutConfig.gravity = 1;
        launcher.layoutConfig = layoutConfig;
        launcher.callback = new DialogCallback() {
            @Override
            public void onResult(PopupInfo result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1550, new Class[]{PopupInfo.class}, void.class).isSupported) {
                    return;
                }
                if (result == null) {
                    return;
                }
                switch (result.code) {
                    case 0://保存图片按键
                        // Code 0 is the save option; saving starts with the storage permission
                        // request below.
                        handlePicSave(getActivity());
                        break;
                    case 1:
                        handlePicPublishOrCheckUrl();
                        break;
                }
            }
        };
        launcher.show(getFragmentManager());
    }

    /**
     * 处理图片下载保存
     */
    private void handlePicSave(FragmentActivity activity) {
        // Returns when the fragment has no activity; otherwise requests WRITE_EXTERNAL_STORAGE
        // with a usage scene and description, saves on grant, and shows a failure toast on denial.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1525,
                new Class[]{FragmentActivity.class}, void.class).isSupported) {
            return;
        }
        if (activity == null) return;

        RequestParams requestParams = RequestParams.create()
                .setUsageScene(UsageScenes.BROWSE_IMAGES)
                .addPermission(new PermissionInfo2("android.permission.WRITE_EXTERNAL_STORAGE",
                        PermissionDescriptions.buildPermissionDescription(PermissionDetails.STORAGE_LEGACY, "浏览图片")));
        PermissionManager.INSTANCE.requestPermission(activity, requestParams, (granted) -> {

            // The proxy check inside the callback can skip both the save and the toast.
            if(PatchProxy.proxy(new Object[]{activity, granted}, this,
                    changeQuickRedirect, false, 1542,
                    new Class[]{FragmentActivity.class, Boolean.class}, void.class).isSupported) return;

            if (granted) {
                handlePicSaveWithoutPermissionCheck();
            } else {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the path from the touched media, a String or a PicInfoVo's pic field, and picks one of
     * three save routes: copy from the Fresco cache, download through saveImage, or copy a local
     * path; an empty path saves nothing.
     */
    private void handlePicSaveWithoutPermissionCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1526, new Class[0], void.class).isSupported) {
            return;
        }
        String filePath = "";
        if(mCurrentTouchMedia.getContent() instanceof String) {
            filePath = (String)mCurrentTouchMedia.getContent();
        } else if(mCurrentTouchMedia.getContent() instanceof PicInfoVo) {
            filePath = ((PicInfoVo)mCurrentTouchMedia.getContent()).pic;
        }

        if(checkIsUrl(filePath)) {
            // A URL whose Fresco cache entry is a local file is copied from the cache; for example
            // a cached remote image becomes DCIM/photoalbum/<abs hash of the URL>.png without a
            // network fetch.
            if (FrescoImageUtils.getCachedPath(filePath) != null && DownloadPaths.isLocalFile(FrescoImageUtils.getCachedPath(filePath))) { // 缓存里有
                String fileName = Math.abs(filePath.hashCode()) + ".png";
                final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);// 获取存储公共照片目录
                // When the public directory is null nothing is copied and no result message is
                // sent.
                if(dir != null) {
                    String publicFilePath = dir.getAbsolutePath() + "/photoalbum" + File.separator + fileName;
                    FileCopyTask task = new FileCopyTask();
                    task.sourceUrl = FrescoImageUtils.getCachedPath(filePath);
                    task.targetPath = publicFilePath;

                    copyFile(task);
                }
            } else {
                // An uncached URL is downloaded by saveImage, which names the file by the resized
                // URL's hash, so this route and the cache-copy route can give the same image
                // different names.
                saveImage(filePath);
            }
        } else if(!Logger2.isEmpty(filePath)) {
            // A non-URL path is treated as a local file and named after the MediaVo's hash code
            // rather than the path, so the name changes with the object, not the file.
            String fileName = Math.abs(mCurrentTouchMedia.hashCode()) + ".png";
            final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);// 获取存储公共照片目录
            if(dir != null) {
                String publicFilePath = dir.getAbsolutePath() + "/photoalbum" + File.separator + fileName;
                FileCopyTask task = new FileCopyTask();
                task.sourceUrl = filePath;
                task.targetPath = publicFilePath;

                copyFile(task);
            }
        }

    }

    /**
     * 删除完图片回调
     * @param deleteOriginList 被删除之后的图片
     * @param nextPosition 推荐定位展示的下标
     */
    public void onMediaDelete(final List<MediaVo> deleteOriginList, int nextPosition) {
        // An empty remaining list closes the viewer; otherwise nextPosition is clamped, the pager
        // is told about the deletion, and the list and position are replaced.
        if(PatchProxy.proxy(new Object[]{deleteOriginList, nextPosition}, this, changeQuickRedirect, false, 1522,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        if(deleteOriginList.size() == 0) {
            // Without a fragment manager nothing can be removed, so the method stops.
            if (getFragmentManager() == null) {
                return;
            }
            try {
                getFragmentManager().popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The remove transaction runs even after popBackStack succeeded, and
            // commitAllowingStateLoss lets it run after state has been saved.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(LocalMediaViewV3.this);
            transaction.commitAllowingStateLoss();
            return;
        }

        // Clamping example with 3 items left: 0 to 2 stay as they are, 3 (the old last index)
        // becomes 2, and -1 or 5 become 0.
        if(nextPosition >= 0 && nextPosition <= deleteOriginList.size()) {
            if(nextPosition == deleteOriginList.size()) {
                nextPosition = nextPosition - 1;
            }
        } else {
            nextPosition = 0;
        }
        if(mMediaPager != null) {
            // The wipe is signalled before the list is replaced, and the position is set last so
            // it refers to the new list.
            mMediaPager.setWipePage();
            setMediaList(deleteOriginList);
            mMediaPager.setImagePosition(nextPosition);
        }
    }

    /**
     *
     * @param refreshOriginList 刷新之后的图片
     * @param nextPosition 推荐定位展示的下标
     */
    public void onMediaRefresh(final List<MediaVo> refreshOriginList, int nextPosition) {
        // A null list is ignored; an empty list passes to the pager with position 0.
        if (PatchProxy.proxy(new Object[]{refreshOriginList, nextPosition}, this, changeQuickRedirect, false, 1521,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        if(refreshOriginList == null) {
            return;
        }

        // Any out-of-range index becomes 0; with 3 items, a position of 3 goes to 0, unlike
        // onMediaDelete, which maps it to the last item.
        if(nextPosition < 0 || nextPosition >= refreshOriginList.size()) {
            nextPosition  = 0;
        }
        if(mMediaPager != null) {
            // The pager gets the target position for the refresh before the new list arrives, then
            // is moved to it.
            mMediaPager.setRefreshPage(nextPosition);
            setMediaList(refreshOriginList);
            mMediaPager.setImagePosition(nextPosition);
        }
    }

    /**
     * 恢复参数
     * @param savedInstanceState bundle
     */
    private void restoreParams(Bundle savedInstanceState) {
        // Rebuilds size, origin, mode and both lists from the keys written by saveParams, each
        // item parsed from its JSON string with Gson.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1539,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        mTotalSize = savedInstanceState.getInt("size", 1);
        mFromWhere = savedInstanceState.getString("from", "");
        mMode = savedInstanceState.getString("mode", "SELECT_MODE");
        try {
            Gson gson = new Gson();
            // Lists are cleared before refilling; if parsing throws, the lists keep the items read
            // so far and the rest is lost.
            mMediaList.clear();
            ArrayList<String> mediaListDataArray = savedInstanceState.getStringArrayList("allData");
            if(mediaListDataArray != null) {
                for(String mediaListDataItem : mediaListDataArray) {
                    MediaVo mediaVo = gson.fromJson(mediaListDataItem, MediaVo.class);
                    mMediaList.add(mediaVo);
                }
            }
            mSelectedList.clear();
            ArrayList<String> selectedDataArray = savedInstanceState.getStringArrayList("selData");
            if(selectedDataArray != null) {
                for(String selectItem : selectedDataArray) {
                    MediaVo selectVo = gson.fromJson(selectItem, MediaVo.class);
                    mSelectedList.add(selectVo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调保存参数
     * @param outState state bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Parent state is written first, then this class's own keys.
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 1538,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        saveParams(outState);
    }

    /**
     * 保存参数
     * @param outState bundle
     */
    private void saveParams(Bundle outState) {
        // Only size, origin, mode and the two lists are saved; positions, descriptions, flags and
        // volume settings are not kept across a rebuild.
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 1540,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        outState.putInt("size", mTotalSize);
        outState.putString("from", mFromWhere);
        outState.putString("mode", mMode);
        Gson gson = new Gson();
        try {
            if(mMediaList != null) {
                ArrayList<String> mediaListDataArray = new ArrayList<>();
                for(MediaVo allItem : mMediaList) {
                    // Only items whose content is a String or a VideoVo are written, so other
                    // content kinds are missing after restore and the list can come back shorter.
                    if(allItem != null &&
                            (allItem.getContent() instanceof String || allItem.getContent() instanceof VideoVo)) {
                        mediaListDataArray.add(gson.toJson(allItem));
                    }
                }

                outState.putStringArrayList("allData", mediaListDataArray);
            }

            if(mSelectedList != null) {
                ArrayList<String> selectedDataArray = new ArrayList<>();
                for(MediaVo selectItem : mSelectedList) {
                    if(selectItem != null &&
                            (selectItem.getContent() instanceof String || selectItem.getContent() instanceof VideoVo)) {
                        selectedDataArray.add(gson.toJson(selectItem));
                    }
                }

                outState.putStringArrayList("selData", selectedDataArray);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取进入动画
     * @return 渐显动画
     */
    private Animation createAlphaInAnimation() {

        // Fades from transparent to opaque over 300 ms; used once in onViewCreated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                1517, new Class[0], Animation.class);
        if (proxyResult.isSupported) return (Animation) proxyResult.result;

        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(300);
        return alphaAnim;
    }

    /**
     * 获取退出动画
     * @return 渐隐动画
     */
    private Animation createAlphaOutAnimation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                1518, new Class[0], Animation.class);
        if (proxyResult.isSupported) return (Animation) proxyResult.result;

        // Fades out over 300 ms, and fillAfter keeps the view transparent until the delayed hide
        // removes it.
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        return alphaAnim;
    }

    /**
     * 浏览器刷新监听
     * @param refreshListener 监听者
     */
    public void setRefreshListener(LocalMediaPagerV2.RefreshListener refreshListener) {
        // Stored only; createView passes it to the pager, so a listener set later is not used by
        // an existing pager.
        mRefreshListener = refreshListener;
    }

    /**
     * 显示
     * @param fragmentManager activity中的fragmentManager
     */
    public void show(@Nullable FragmentManager fragmentManager) {
        // Ignores a null manager, and adds the fragment only while mDismissed is true, so calling
        // show twice adds it once; commitAllowingStateLoss allows the add even after state has
        // been saved.
        if (PatchProxy.proxy(new Object[]{fragmentManager}, this, changeQuickRedirect, false, 1500,
                new Class[]{FragmentManager.class}, void.class).isSupported) {
            return;
        }
        if(fragmentManager == null) {
            return;
        }
        if(mDismissed) {
            mDismissed = false;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(LocalMediaViewV3.this, "localMediaView3");
            transaction.addToBackStack(NAME);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 初始化媒体内容列表
     * @param mediaList 图片列表
     */
    public void setMediaList(List<MediaVo> mediaList, List<MediaVo> selectedList, int totalSize) {
        // Copies both lists, with null becoming empty, so later changes to the caller's lists do
        // not reach the pager; mode, origin and media are pushed only when a pager exists.
        if(PatchProxy.proxy(new Object[]{mediaList, selectedList, totalSize}, this, changeQuickRedirect,
                false, 1503, new Class[]{List.class, List.class, int.class},
                void.class).isSupported) {
            return;
        }
        mTotalSize = totalSize;
        List<MediaVo> allList = new ArrayList<>();
        if(mediaList != null) {
            allList.addAll(mediaList);
        }
        List<MediaVo> selList = new ArrayList<>();
        if(selectedList != null) {
            selList.addAll(selectedList);
        }

        mMediaList = allList;
        mSelectedList = selList;

        if(mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setFromWhere(mFromWhere);
            mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        }
    }

    /**
     * set the init video postion
     * @param videoPosition video position
     */
    public void setInitVideoPosition(long videoPosition) {
        mInitVideoPosition = videoPosition;
    }

    /**
     * 设置每个图片下的说明文案
     * @param mediaDescriptionList 说明文案
     */
    public void setMediaDescriptionList(List<String> mediaDescriptionList) {
        // Stored for createView and forwarded right away when a pager already exists.
        if(PatchProxy.proxy(new Object[]{mediaDescriptionList}, this,
                changeQuickRedirect, false, 1506, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        mMediaDescriptionList = mediaDescriptionList;
        if(mMediaPager != null) {
            mMediaPager.setMediaDescription(mMediaDescriptionList);
        }
    }

    /**
     * 初始化媒体内容列表
     * @param mediaList 图片列表
     */
    public void setMediaList(List<MediaVo> mediaList, List<String> mediaDescriptionList) {
        // A null list is ignored; otherwise the total size becomes the list size, for example 5
        // items allow 5 selections, and the selected list is left as it was.
        if(PatchProxy.proxy(new Object[]{mediaList, mediaDescriptionList}, this,
                changeQuickRedirect, false, 1504, new Class[]{List.class, List.class},
                void.class).isSupported) {
            return;
        }
        if (mediaList == null) {
            return;
        }
        mTotalSize = mediaList.size();
        mMediaList = mediaList;
        mMediaDescriptionList = mediaDescriptionList;
        if(mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setFromWhere(mFromWhere);
            mMediaPager.setMediaDescription(mMediaDescriptionList);
            mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        }
    }

    /**
     * 只更新列表，不更新其它内容
     * @param mediaList 图片列表
     */
    public void setMediaList(List<MediaVo> mediaList) {
        // Replaces only the media list, with a copy; selected items, total size and descriptions
        // stay, and the pager gets just the mode and the new list.
        if(PatchProxy.proxy(new Object[]{mediaList}, this, changeQuickRedirect, false, 1505,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        List<MediaVo> allList = new ArrayList<>();
        if(mediaList != null) {
            allList.addAll(mediaList);
        }
        mMediaList = allList;
        if(mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList);
        }
    }

    /**
     * 设置是否需要支持长按管理
     *
     * @param needLongPress 是否需要长按支持，true支持
     */
    public void setSupportLongPress(boolean needLongPress) {
        // Not stored: calling this before the pager exists has no effect, so it belongs after view
        // creation.
        if(PatchProxy.proxy(new Object[]{(byte) (needLongPress ? 1 : 0)}, this, changeQuickRedirect,
                false, 1508, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if(mMediaPager != null) {
            mMediaPager.setSupportLongPress(needLongPress);
        }
    }

    /**
     * 设置选中的媒体
     * @param selectedChange 选中的媒体列表
     */
    public void setSelectedMediaChange(List<MediaVo> selectedChange) {
        // Forwarded only to an existing pager; the selected list held here is left unchanged.
        if(PatchProxy.proxy(new Object[]{selectedChange}, this, changeQuickRedirect, false, 1509,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if(mMediaPager != null) {
            mMediaPager.setSelectedChange(selectedChange);
        }
    }

    /**
     * 透明化 HeadBar
     * @param bool 是否透明
     */
    public void setTransparentHeadbar(boolean bool) {
        // Stored for createView and forwarded right away when a pager already exists.
        if(PatchProxy.proxy(new Object[]{(byte) (bool ? 1 : 0)}, this, changeQuickRedirect, false, 1507,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mTransparentHeader = bool;
        if(mMediaPager != null) {
            mMediaPager.setTransparentHeader(mTransparentHeader);
        }
    }

    /**
     * 设置初始化化的位置
     * @param initPosition 位置index
     */
    public void setInitPosition(int initPosition) {
        // Keeps only an index inside the current list; with 4 items, 3 is kept and 4 or -1 become
        // 0, and an empty list always gives 0.
        if(PatchProxy.proxy(new Object[]{initPosition}, this, changeQuickRedirect, false, 1520,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if(initPosition >= 0 && initPosition < mMediaList.size()) {
            mInitPosition = initPosition;
        } else {
            mInitPosition = 0;
        }
    }

    /**
     * 设置进入模式
     * @param mode 模式
     */
    public void setMode(String mode) {
        // Stored only; it reaches the pager in createView or the next setMediaList call.
        mMode = mode;
    }

    /**
     * 设置页面切换监听
     * @param listener 页面切换监听者
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces the timing listener; it is attached only if set before createView runs.
        mOnPageChangeListener = listener;
    }

    /**
     * 设置视频界面的音量
     * @param volume 音量
     */
    public void setMediaVolume(int volume) {
        // Remembers the requested volume and the current device volume, and applies the requested
        // one at the next onStart.
        if(PatchProxy.proxy(new Object[]{volume}, this, changeQuickRedirect, false, 1530,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        hasSettingVolume = true;
        mSettingVolume = volume;
        mMusicVolume = getMediaVolume();
    }

    /**
     * 设置音量
     * @param volume 音量
     */
    private void setVolume(int volume) {
        if(PatchProxy.proxy(new Object[]{volume}, this, changeQuickRedirect, false, 1531,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Sets the music stream and plays the system feedback sound; the context comes from the
        // base service rather than the activity.
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 初始化视频音量
     */
    private void initVideoAudio() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1535, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (hasSettingVolume) {
            setVolume(mSettingVolume);
        }
    }

    /**
     * 获取手机音量
     */
    private int getMediaVolume() {
        // Reads the current music stream volume, the same stream setVolume writes.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1532, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 暂停视频
     */
    private void pauseVideo() {
        // Swaps the volume back to the device value, then pauses the player of the current page;
        // pages whose view or player is missing are left alone.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1536, new Class[0],
                void.class).isSupported) {
            return;
        }
        /**
         * 记下当前的音量，恢复手机原来的音量
         */
        if (hasSettingVolume) {
            // Example: device at 5 and setMediaVolume(10) store 5 as mMusicVolume; onStart sets
            // 10; if the user moves it to 8, this stores 8, restores 5, and the next onStart
            // applies 8.
            mSettingVolume = getMediaVolume();
            setVolume(mMusicVolume);
        }

        if (mMediaPager != null) {
            // The current page's item view is read from the pager's item view list and used as a
            // VideoCacheView; only a SimpleExoPlayer inside its PlayerView is paused.
            VideoCacheView videoCacheView = (VideoCacheView) mMediaPager.getItemViewList().get(mCurrentPosition);
            if (videoCacheView != null) {
                PlayerView videoView = (PlayerView) videoCacheView.getView().findViewById(ViewIds.video_player_view);
                if (videoView != null && videoView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
            }
        }
    }

    /**
     * 释放视频
     */
    private void releaseVideo() {
        // Uses the same lookup as pauseVideo but releases the player; dismiss and hide call it,
        // and with no pager it does nothing.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1537, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (mMediaPager != null) {
            VideoCacheView videoCacheView = (VideoCacheView) mMediaPager.getItemViewList().get(mCurrentPosition);
            if (videoCacheView != null) {
                PlayerView videoView = (PlayerView) videoCacheView.getView().findViewById(ViewIds.video_player_view);
                if (videoView != null && videoView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) videoView.getPlayer()).release();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the parent behaviour apart from the NBSFragmentSession calls around it.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * 开始时初始化视频音量，并记录开始显示的时间
     */
    @Override
    public void onStart() {
        // Applies the chosen volume and starts the first viewing interval; both are skipped when
        // the proxy handles the call.
        NBSFragmentSession.fragmentStartBegin(this);
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1533, new Class[0],
                void.class).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this);
            return;
        }
        super.onStart();

        initVideoAudio();

        startVideoShowTime = Calendar.getInstance().getTimeInMillis();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * 停止时暂停视频，并发送显示的时间
     */
    @Override
    public void onStop() {
        // Pauses the current video, which restores the device volume, and reports how long the
        // current item was shown since the last start or page change.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1534, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onStop();

        pauseVideo();

        endVideoShowTime = Calendar.getInstance().getTimeInMillis();
        sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
    }

    /**
     * 单独的相关视频显示时间
     * @param showTime 显示时间 ms
     */
    private void sendVideoShowTimeLego(long showTime) {
        // Looks up the current item through the event service and reports the elapsed milliseconds
        // with its video URL only when the item has type 1 and VideoVo content; other items send
        // nothing.
        if(PatchProxy.proxy(new Object[]{showTime}, this, changeQuickRedirect, false, 1499,
                new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        MediaVo mediaVal = ServiceRegistry.getEventService().getItem(mMediaList, mCurrentPosition);
        if(mediaVal != null && mediaVal.getType() == 1
                && mediaVal.getContent() instanceof VideoVo) {
            /**
             * 上报视频显示时间
             */
            TraceReporter.report("pageVideoPre", "videoShowTime",
                    "videoUrl", ((VideoVo)mediaVal.getContent()).getVideoUrl(),
                    "showTime", String.valueOf(showTime));
        }
    }

}
