/*
 * A fragment that shows a swipeable, full-screen pager of images and videos, placed over
 * android.R.id.content by show() and taken off by dismiss(). Setters keep their values in fields
 * and pass them to the pager when one exists, and createView hands all the stored values to the
 * inflated pager. This means configuration set before the view is built still takes effect. Page
 * changes and onStart/onStop mark when each page starts and stops being shown, and
 * sendVideoShowTimeLego reports how long a video page was visible. A long press opens a menu that
 * leads, after a storage permission check, to copying a cached file or to decoding and writing a
 * bitmap under DCIM/appphotos. Each outcome goes as a message code to a main-looper
 * ImageSaveHandler. A volume set by the caller is applied on start and swapped back to the earlier
 * system volume whenever video is paused.
 */
package com.ralsavex.base.preview.luxury;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.NonNull;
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
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.base.preview.PicInfoVo;
import com.ralsavex.base.preview.VideoCacheView;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import app.core.base.Layouts;
import app.color.ViewIds;
import video.player.ui2.MessageUtil;
import video.player.ui2.PatchHolder;
import app.core.base.io.FileUtil;
import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import app.privacy.permission.event.PermissionDescriptions;
import privacy.permission.text.PermissionRegistry;
import app.api.CompletionCallback;
import app.base.util.StatusBarImpl;
import app.core.module.platform.impl.UiServices;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.image.fresco2.ImageLongClickListener;
import app.image.fresco2.ImageSaveHandler;
import app.image.fresco.FrescoImageUtils;
import app.image.fresco.PlayerFacade;
import app.text.format.helper.StringAppender;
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
 * 用于查看大图视频的View，可嵌入使用
 */
@NBSInstrumented
public class LuxuryLocalMediaView extends BaseFragment implements View.OnClickListener, ImageLongClickListener {
    /**
     * Name of the back-stack entry that show() adds, so a back press or popBackStack() removes
     * this fragment as one step.
     */
    public static final String NAME = "LuxuryLocalMediaView";
    /**
     * Passed to every PatchProxy.proxy call in the outer class's methods; each anonymous class
     * below declares its own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called from closePageCallback() during dismiss(); when it is null, closing notifies no one.
     */
    private CompletionCallback<PatchHolder> closePageCallback;

    /**
     * Set this before dismiss() runs, because the callback is read only at that moment.
     */
    public void setClosePageCallback(CompletionCallback<PatchHolder> closePageCallback) {
        this.closePageCallback = closePageCallback;
    }

    // 点击大图列表相关
    private boolean mDismissed = true;

    /**
     * 设置是否需要设置顶部statusbar高度的padding
     *
     * @param needSetPaddingTopStatusBarHeight 是否需要设置顶部statusbar高度的padding
     */
    public void isNeedSetPaddingTopStatusBarHeight(boolean needSetPaddingTopStatusBarHeight) {
        this.mIsNeedSetPaddingTopStatusBarHeight = needSetPaddingTopStatusBarHeight;
    }

    // 是否需要设置顶部statusbar高度的padding
    private boolean mIsNeedSetPaddingTopStatusBarHeight;
    // 首次打开该页面的位置
    private int mInitPosition = 0;
    // 沉浸式头部:如果设置，则表示需要有沉浸式头部
    private boolean mTransparentHeader;
    // 需要展示图片
    private List<MediaVo> mMediaList = new ArrayList<MediaVo>();
    // 已选图片
    private List<MediaVo> mSelectedList = new ArrayList<MediaVo>();
    // 每次只能选择图片数量
    private int mTotalSize = 0;
    /**
     * Root view of this fragment: it is set by onCreateView and then reset by onViewCreated. It is
     * used for the fade animations and is detached from its parent by hide().
     */
    private View mView;
    /**
     * Created lazily by getSaveImageHandler() and dropped in onDestroyView(), so a save that
     * finishes after that builds a fresh handler on the main looper.
     */
    private ImageSaveHandler mSaveImageHandler;
    // 查看大图来源
    private String mFromWhere;
    // 大图模式
    private String mMode = "SELECT_MODE";
    // 大图页ViewPager
    private LuxuryLocalMediaPager mMediaPager;
    // 当前选中页面
    private int mCurrentPosition;
    // 大图相关描述
    private List<String> mMediaDescriptionList;
    // 大图滑动监听
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    // 首次打开大图视频位置
    private long mInitVideoPosition = 0;
    // 奢品大图模式下大图下方导航需要的数据
    private List<LuxuryTabItemVo> mTabList;
    // 大图展示开始时间
    private long startVideoShowTime;
    // 大图展示结束时间
    private long endVideoShowTime;

    {

        // Built in an instance initializer so that it already exists when createView() installs it
        // on the pager. If setOnPageChangeListener() replaces this listener before the view is
        // created, these page-change time reports stop, because only the replacement is installed.
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1849, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The index is updated after reporting, so sendVideoShowTimeLego() looks up the
                // item being left. For example, start 1000 ms and end 4500 ms report 3500 ms
                // against the previous position.
                endVideoShowTime = Calendar.getInstance().getTimeInMillis();
                sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
                mCurrentPosition = i;
                // Restarting the timer here means the next report, on the next page change or in
                // onStop(), measures only the time spent on the page just selected.
                startVideoShowTime = Calendar.getInstance().getTimeInMillis();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    // 记录播放器音量
    private int mMusicVolume;

    /**
     * The volume the caller asked for through setMediaVolume(); pauseVideo() overwrites it with
     * the stream volume at pause time, so the next onStart() puts back whatever the user had while
     * watching. The caller's earlier system volume is kept in mMusicVolume.
     */
    private int mSettingVolume;

    /**
     * Set only by setMediaVolume() and never cleared. Until it is set, onStart() and pauseVideo()
     * leave the system volume alone.
     */
    private boolean hasSettingVolume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every method here begins with PatchProxy.proxy, passing its boxed arguments, the
        // redirect field and a per-method number. When the result reports isSupported, the method
        // returns at once, with proxyResult.result where it has a return value, and its own body
        // is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1812, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Added as a lifecycle observer so that it gets this fragment's lifecycle events without
        // further calls from here.
        MediaViewStatusBarHandler mediaViewStatusBarHandler = new MediaViewStatusBarHandler();
        getLifecycle().addObserver(mediaViewStatusBarHandler);
        Logger2.info("LuxuryLocalMediaViewEmbedded" + " onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The begin marker must be matched by fragmentOnCreateViewEnd on every return path, which
        // is why the proxied early return also calls it.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1814, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return result;
        }
        // Restoring before createView() lets the restored lists, mode and size reach the pager as
        // it is built.
        if (savedInstanceState != null) {
            restoreParams(savedInstanceState);
        }
        hideKeyboard();
        // The inflated view is kept so that onViewCreated, onDestroyView and hide() can animate it
        // or detach it.
        mView = createView(inflater, container);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1813, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // mMediaPager was assigned in createView(), so this moves the inflated pager to the start
        // page rather than creating a new pager.
        changeToPosition(mInitPosition);
        // A 300 ms fade-in from fully transparent, built by createAlphaInAnimation().
        mView.startAnimation(createAlphaInAnimation());
        StatusBarImpl statusBarHandler = (StatusBarImpl) UiServices.statusBar;
        FragmentActivity activity = getActivity();
        if (statusBarHandler.isImmersive(activity)) {
            // This replaces, under the same immersive check, the top padding that createView()
            // set, and uses the status-bar height as the value.
            mMediaPager.setPadding(0, statusBarHandler.getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void onResume() {
        // Only wraps super.onResume() in the session markers; no pager or player work happens on
        // resume.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        // A missing or finishing activity has no window whose keyboard could be hidden, so the
        // method does nothing then.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only if some view in the activity has focus and the input
            // method is active, using that view's window token.
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private Animation createAlphaInAnimation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1819, new Class[0], Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        // No fill-after is needed here, because the view's normal alpha after the animation ends
        // is already fully opaque.
        AlphaAnimation alphaIn = new AlphaAnimation(0.0f, 1.0f);
        alphaIn.setDuration(300);
        return alphaIn;
    }

    private Animation createAlphaOutAnimation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1820, new Class[0], Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
        alphaOut.setDuration(300);
        // Fill-after keeps the view at alpha 0 once the 300 ms fade ends. onDestroyView() removes
        // it with hide() after the same 300 ms, so the view never flashes back to opaque in
        // between.
        alphaOut.setFillAfter(true);
        return alphaOut;
    }

    private View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 1815, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // view to its container.
        FrameLayout contentView = (FrameLayout) inflater.inflate(Layouts.base_page_view_luxury_local_media, container, false);
        contentView.setBackgroundColor(Color.BLACK);
        mMediaPager = contentView.findViewById(ViewIds.luxury_local_media_pager);
        mMediaPager.setFirstPosition(mInitPosition);
        mMediaPager.setInitVideoPosition(mInitVideoPosition);
        // 处理头部
        StatusBarImpl statusBarHandler = (StatusBarImpl) UiServices.statusBar;
        FragmentActivity activity = getActivity();
        if (statusBarHandler.isImmersive(activity)) {
            // onViewCreated() later overwrites this top padding under the same immersive check.
            mMediaPager.setPadding(0, PlayerFacade.getPlayerState(), 0, 0);
        }
        mMediaPager.setMode(mMode);
        // The three-argument form also passes the selected list and the total count. The
        // single-argument setMediaList() later passes only the main list.
        mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        mMediaPager.setLuxuryTabVo(mTabList);
        mMediaPager.setMediaDescription(mMediaDescriptionList);
        mMediaPager.setTransparentHeader(mTransparentHeader);
        // Back clicks reach onClick(), which dismisses the fragment.
        mMediaPager.setOnBackClickListener(this);
        mMediaPager.setOnDismissListener(new LuxuryLocalMediaPager.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
        });
        mMediaPager.setImageLongClickListener(this);
        // The field is read here and nowhere after, so a listener set later through
        // setOnPageChangeListener() is never installed.
        mMediaPager.setOnPageChangeListener(mOnPageChangeListener);
        return contentView;
    }

    private void closePageCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The current item is looked up through the event service with mCurrentPosition. A missing
        // item, or a missing callback, means no notification is sent.
        MediaVo mediaVo = ServiceRegistry.getEventService().getItem(mMediaList, mCurrentPosition);
        if (closePageCallback != null && mediaVo != null) {
            PatchHolder patchHolder = new PatchHolder();
            if (mediaVo.getContent() instanceof VideoVo) {
                VideoVo videoVo = (VideoVo) mediaVo.getContent();
                videoVo.getVideoUrl();
                videoVo.getPicUrl();
            } else if (mediaVo.getContent() instanceof String) {
                String picUrl = (String) mediaVo.getContent();
            }
            // The callback receives a new PatchHolder created just above.
            closePageCallback.onComplete(patchHolder);
        }
    }

    /**
     * 改变当前选中页
     */
    public void changeToPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1821, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called before onCreateView, or after dismiss() cleared the field, this builds a pager
        // that is not part of this fragment's layout. A later createView() replaces it with the
        // inflated one.
        if (mMediaPager == null) {
            mMediaPager = new LuxuryLocalMediaPager(getActivity());
            mMediaPager.setFirstPosition(mInitPosition);
        }
        mMediaPager.setImagePosition(position);
    }

    /**
     * 获取是否处于dismissed状态
     *
     * @return 为 true：表示已关闭，为 false：表示正在展示
     */
    public boolean getDismissed() {
        // Starts true. show() sets it to false, and dismiss() and onDestroyView() set it back to
        // true.
        return mDismissed;
    }

    /**
     * 展示详情大图页面
     *
     * @param manager 用于添加页面的FragmentManager
     */
    public void show(@Nullable FragmentManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 1803, new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null manager, or a fragment that is already showing, makes this a no-op, so calling
        // show() twice adds the fragment only once.
        if (manager != null && mDismissed) {
            mDismissed = false;
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(android.R.id.content, this);
            fragmentTransaction.addToBackStack(NAME);
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // at the cost that this transaction may be missing if that saved state is later
            // restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 外部调用关掉详情大图页面
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calling dismiss() twice, or calling it before show(), does nothing.
        if (mDismissed) {
            return;
        }
        // Order matters. The callback, pauseVideo() and releaseVideo() still need the current
        // position and pager, so the pager reference is cleared only after them.
        closePageCallback();
        pauseVideo();
        releaseVideo();
        mDismissed = true;
        mMediaPager = null;
        try {
            // Pops the transaction that show() added. If popping throws IllegalStateException, for
            // example after the state has been saved, the fallback below removes this fragment
            // directly with state loss allowed.
            getFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            Logger2.log(30, e.toString());
            try {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
                releaseVideo();
            } catch (Exception exception) {
                Logger2.log(30, exception.toString());
            }
        }
    }

    /**
     * Runs 300 ms after onDestroyView() through a posted runnable. It needs mView to be set, which
     * createView() and onViewCreated() provide.
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        releaseVideo();
        // Detaching the view from its parent takes the already-faded view out of the hierarchy.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mSaveImageHandler != null) {
            // Dropping the reference lets a later save create its own handler through
            // getSaveImageHandler().
            mSaveImageHandler = null;
        }
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            boolean needImmersionStatusBar = baseActivity.isNeedImmersionStatusBar();
            if (needImmersionStatusBar) {
                // This happens only when the host is a BaseActivity that asks for an immersive
                // status bar; the activity is passed to PlayerFacade.canPlayInActivity.
                PlayerFacade.canPlayInActivity(baseActivity);
            }
        }
        mView.startAnimation(createAlphaOutAnimation());
        // The 300 ms delay matches the fade-out length, so the view is removed just as it becomes
        // invisible.
        mView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1851, new Class[0], Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                hide();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
        // Set even when the view is destroyed without dismiss(), so a later show() can add the
        // fragment again.
        mDismissed = true;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The click enter and exit markers are paired on both the proxied and the normal path.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1825, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The only listener this fragment registers for clicks is the pager's back click, so any
        // click closes the page.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 删除照片时使用
     *
     * @param mediaList        删除之后的大图列表
     * @param deletePictureNum 删除图片的顺序编号
     */
    public void onMediaDelete(List<MediaVo> mediaList, int deletePictureNum) {
        // Expects the list as it is after the deletion, together with the index of the item that
        // was removed. A null list throws at size().
        if (PatchProxy.proxy(new Object[]{mediaList, new Integer(deletePictureNum)}, this, changeQuickRedirect, false, 1824, new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // handle the case deleting all medias
        if (mediaList.size() == 0) {
            // With no fragment manager there is nothing to pop or remove, so an empty list then
            // leaves the page as it is.
            if (getFragmentManager() == null) {
                return;
            } else {
                try {
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After trying to pop, the fragment is also removed directly with state loss allowed,
            // so it goes away even if the pop threw.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // handle the case display the last picture
            if (deletePictureNum >= 0 && deletePictureNum <= mediaList.size()) {
                if (deletePictureNum == mediaList.size()) {
                    deletePictureNum = deletePictureNum - 1;
                }
            } else {
                deletePictureNum = 0;
            }
            // Without a pager, neither the pager nor the stored mMediaList is updated.
            if (mMediaPager != null) {
                // Order matters: the pager is marked first, then given the new list (the
                // single-argument setMediaList keeps the selected list and total), and only then
                // moved to the index.
                mMediaPager.setWipePage();
                setMediaList(mediaList);
                mMediaPager.setImagePosition(deletePictureNum);
            }
        }
    }

    /**
     * 刷新时调用
     *
     * @param mediaList           刷新后的大图列表
     * @param refreshPictureIndex 刷新图片的顺序编号
     */
    public void onMediaRefresh(List<MediaVo> mediaList, int refreshPictureIndex) {
        if (PatchProxy.proxy(new Object[]{mediaList, new Integer(refreshPictureIndex)}, this, changeQuickRedirect, false, 1823, new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored, which leaves both the pager and the stored list unchanged.
        if (mediaList == null) {
            return;
        }
        // fall back to the first picture when the index is out of range
        if (refreshPictureIndex < 0 || refreshPictureIndex >= mediaList.size()) {
            refreshPictureIndex = 0;
        }
        if (mMediaPager != null) {
            // Same order as deletion: the pager is marked, the list is replaced, then the pager is
            // moved to the index.
            mMediaPager.setRefreshPage(refreshPictureIndex);
            setMediaList(mediaList);
            mMediaPager.setImagePosition(refreshPictureIndex);
        }
    }

    /**
     * 初始化位置
     *
     * @param position 初始化的位置
     */
    public void setInitPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1822, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The index is checked against the current mMediaList, so setMediaList() must be called
        // first. Otherwise the list is still empty and every position, for example 3, becomes 0.
        if (position >= 0 && position < mMediaList.size()) {
            mInitPosition = position;
        } else {
            mInitPosition = 0;
        }
    }

    /**
     * Read only by createView(), so calling this after the view exists does not reach the pager.
     */
    public void setInitVideoPosition(long videoPosition) {
        mInitVideoPosition = videoPosition;
    }

    /**
     * Changes only the index used by the close callback, the time reports, pauseVideo() and
     * releaseVideo(); the pager does not move.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    /**
     * 初始设置大图列表
     *
     * @param mediaList     大图地址列表
     * @param selectedList  如果是选择模式，该值为选中的图片，否则该值为空
     * @param allDisplayNum 如果是选择模式，该值为总共可选图片数，否则该值为展示图片数量
     */
    public void setMediaList(List<MediaVo> mediaList, List<MediaVo> selectedList, int allDisplayNum) {
        if (PatchProxy.proxy(new Object[]{mediaList, selectedList, new Integer(allDisplayNum)}, this, changeQuickRedirect, false, 1807, new Class[]{List.class, List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as given. restoreParams() uses 1 as its default when no size was saved.
        mTotalSize = allDisplayNum;
        // Both lists are copied into new ArrayLists, with null treated as empty, so later edits to
        // the caller's lists do not reach this fragment. The MediaVo items themselves are shared.
        ArrayList<MediaVo> allList = new ArrayList<>();
        if (mediaList != null) {
            allList.addAll(mediaList);
        }
        ArrayList<MediaVo> selList = new ArrayList<>();
        if (selectedList != null) {
            selList.addAll(selectedList);
        }
        mMediaList = allList;
        mSelectedList = selList;
        // Without a pager, the copies wait in the fields until createView() passes them on
        // together with the current mode.
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        }
    }

    /**
     * 增加是否支持长按功能开放
     *
     * @param isPressable 是否支持长按
     */
    public void setSupportLongPress(boolean isPressable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPressable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1811, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This value is not stored, so a call made before the pager exists has no effect, and
        // createView() does not apply it later.
        if (mMediaPager != null) {
            mMediaPager.setSupportLongPress(isPressable);
        }
    }

    /**
     * 设置是否有沉浸式的头部
     *
     * @param transparentHeader true：有沉浸式头部，false：无沉浸式头部
     */
    public void setTransparentHeadBar(boolean transparentHeader) {
        if (PatchProxy.proxy(new Object[]{new Byte(transparentHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1810, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored so that createView() can apply it, and forwarded at once when a pager already
        // exists.
        mTransparentHeader = transparentHeader;
        if (mMediaPager != null) {
            mMediaPager.setTransparentHeader(transparentHeader);
        }
    }

    /**
     * 设置大图列表
     *
     * @param mediaList 大图地址列表
     */
    public void setMediaList(List<MediaVo> mediaList) {
        if (PatchProxy.proxy(new Object[]{mediaList}, this, changeQuickRedirect, false, 1808, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the main list is replaced. The selected list and mTotalSize keep their earlier
        // values.
        ArrayList<MediaVo> allList = new ArrayList<>();
        if (mediaList != null) {
            allList.addAll(mediaList);
        }
        mMediaList = allList;
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList);
        }
    }

    /**
     * 设置大图描述列表
     *
     * @param mediaDescriptionList 相应的描述
     */
    public void setMediaDescriptionList(List<String> mediaDescriptionList) {
        if (PatchProxy.proxy(new Object[]{mediaDescriptionList}, this, changeQuickRedirect, false, 1809, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept by reference without copying, so later edits to the caller's list are seen by this
        // fragment.
        mMediaDescriptionList = mediaDescriptionList;
        if (mMediaPager != null) {
            mMediaPager.setMediaDescription(mediaDescriptionList);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Has an effect only if called before createView(), which installs whatever listener is in
        // the field at that moment. Replacing the default listener also stops the page-change time
        // reports.
        this.mOnPageChangeListener = onPageChangeListener;
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     */
    public void setMode(String mode) {
        // Not forwarded straight away; the pager receives it in createView() or at the next
        // setMediaList() call.
        this.mMode = mode;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 1841, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Saving after the superclass call adds this fragment's keys to the same bundle.
        saveParams(outState);
    }

    private void saveParams(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 1843, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the count, source, mode and the two lists are saved. The start position, current
        // position, tab list and descriptions are not saved, so after a restore they keep their
        // field defaults.
        outState.putInt("size", mTotalSize);
        outState.putString("from", mFromWhere);
        outState.putString("mode", mMode);
        Gson gson = new Gson();
        try {
            if (mMediaList != null) {
                ArrayList<String> list = new ArrayList<>();
                for (MediaVo vo : mMediaList) {
                    // Only items whose content is a String or a VideoVo are saved as JSON, and
                    // null items are skipped. A list holding, say, a PicInfoVo item therefore
                    // comes back shorter, and later positions shift by one.
                    if (vo != null && (vo.getContent() instanceof String || vo.getContent() instanceof VideoVo)) {
                        list.add(gson.toJson(vo));
                    }
                }
                outState.putStringArrayList("allData", list);
            }
            if (mSelectedList != null) {
                ArrayList<String> list = new ArrayList<>();
                for (MediaVo vo : mSelectedList) {
                    if (vo != null && (vo.getContent() instanceof String || vo.getContent() instanceof VideoVo)) {
                        list.add(gson.toJson(vo));
                    }
                }
                outState.putStringArrayList("selData", list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreParams(@NonNull Bundle state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 1842, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The defaults apply when a key is absent: size 1, source "" and mode "SELECT_MODE".
        mTotalSize = state.getInt("size", 1);
        mFromWhere = state.getString("from", "");
        mMode = state.getString("mode", "SELECT_MODE");
        try {
            Gson gson = new Gson();
            // Lists are cleared in place and refilled. If parsing fails partway, the entries added
            // before the failure remain.
            mMediaList.clear();
            ArrayList<String> list = state.getStringArrayList("allData");
            if (list != null) {
                for (String string : list) {
                    MediaVo vo = gson.fromJson(string, MediaVo.class);
                    mMediaList.add(vo);
                }
            }
            mSelectedList.clear();
            list = state.getStringArrayList("selData");
            if (list != null) {
                for (String string : list) {
                    MediaVo vo = gson.fromJson(string, MediaVo.class);
                    mSelectedList.add(vo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************图片视频下载相关*******************************************************/
    // 记录长按点击的图片或视频
    private MediaVo mCurrentTouchMedia;

    /**
     * Holds a copy request. sourceUrl and targetPath are set by the caller, and resultCode is
     * filled in by the copy and sent as the message's what code.
     */
    public static class CopyTask {
        public String sourceUrl;
        public String targetPath;
        public int resultCode;
    }

    private void copyFile(final CopyTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1829, new Class[]{CopyTask.class}, Void.TYPE).isSupported) {
            return;
        }
        // The observable emits the single task once. subscribeOn moves the map step onto the io
        // scheduler, and observeOn delivers the result on the main thread.
        rx.Observable observable = ScalarSynchronousObservable.create(task);
        // copy on a worker thread, report the result to the save handler on the main thread
        observable.map((new rx.functions.Func1<CopyTask, CopyTask>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CopyTask call(CopyTask task1) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task1}, this, changeQuickRedirect, false, 1857, new Class[]{CopyTask.class}, CopyTask.class);
                if (proxyResult.isSupported) {
                    CopyTask result = (CopyTask) proxyResult.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return result;
                }
                // The copy runs on the io thread. Its return value is passed unchanged as the
                // message code, and ImageSaveHandler decides what each code means.
                task1.resultCode = ServiceRegistry.getHttpService().copyFile(task1.sourceUrl, task1.targetPath);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return task1;
            }
        }))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<CopyTask>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(CopyTask task) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1853, new Class[]{CopyTask.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        Message msg = getSaveImageHandler().obtainMessage();
                        msg.what = task.resultCode;
                        // The target path travels as the message object together with the copy's
                        // result code.
                        msg.obj = task.targetPath;
                        getSaveImageHandler().sendMessage(msg);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1855, new Class[]{Throwable.class}, Void.TYPE);
                        if (proxyResult.isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        Message msg = getSaveImageHandler().obtainMessage();
                        // Any error in the chain reaches the handler as code -1 with no path.
                        msg.what = -1;
                        getSaveImageHandler().sendMessage(msg);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
    }

    private ImageSaveHandler getSaveImageHandler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1816, new Class[0], ImageSaveHandler.class);
        if (proxyResult.isSupported) {
            return (ImageSaveHandler) proxyResult.result;
        }
        // Created on the main looper, so messages sent from worker threads are handled on the main
        // thread.
        if (mSaveImageHandler == null) {
            mSaveImageHandler = new ImageSaveHandler(Looper.getMainLooper());
        }
        return mSaveImageHandler;
    }

    @Override
    public void onImageLongClick(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1826, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The pressed item is kept in a field because the save runs later, from the dialog and
        // permission callbacks, by which time only this field identifies it.
        if (mMediaList != null) {
            mCurrentTouchMedia = mMediaList.get(position);
        }
        // The menu has this single entry, which becomes result code 0 and leads to
        // handlePicSave().
        String[] data = new String[]{"保存图片"};
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "BottomSingleSelectMenuDialog";
        DialogArgs args = new DialogArgs<>();
        args.data = data;
        launcher.args = args;
        DialogLayoutConfig config = new DialogLayoutConfig();
        // cancelable lets the user close the menu without choosing, in which case no save runs.
        config.cancelable = true;
        config.styleSize = 1;
        launcher.config = config;
        launcher.callback = new DialogCallback<PopupInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(PopupInfo popupInfo) {
                if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 1852, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null result is ignored, and codes other than 0 and 1 fall through the switch
                // without doing anything.
                if (popupInfo == null) {
                    return;
                }
                switch (popupInfo.code) {
                    case 0:
                        // getActivity() is read when the choice is made; a detached fragment
                        // passes null, and handlePicSave() then returns.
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

    private void handlePicPublishOrCheckUrl() {

    }

    /**
     * 核查保存图片权限
     */
    private void handlePicSave(FragmentActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1827, new Class[]{FragmentActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without an activity, there is nothing to request the permission from or to show the
        // failure toast in.
        if (activity == null) {
            return;
        }
        // Asks for WRITE_EXTERNAL_STORAGE under the browse-images usage scene, with the storage
        // title as the description that explains the request.
        RequestParams requestParams = RequestParams.create()
                .setUsageScene(PermissionRegistry.UsageScenes.browseImages)
                .addPermission(new PermissionInfo2(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PermissionDescriptions.create(PermissionRegistry.PermissionDetails.storage.title, "浏览图片")));
        PermissionManager.instance.requestPermission(activity, requestParams, granted -> {
            if (PatchProxy.proxy(new Object[]{activity, granted}, this, changeQuickRedirect, false, 1844, new Class[]{FragmentActivity.class, Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Granted leads straight to the save; a refusal shows only a short toast and starts no
            // save.
            if (granted) {
                handlePicSaveWithoutPermissionCheck();
            } else {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handlePicSaveWithoutPermissionCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The path comes from String content, or from the pic field of PicInfoVo content. Other
        // content types leave pic empty, and then no save starts.
        String pic = "";
        if (mCurrentTouchMedia.getContent() instanceof String) {
            pic = (String) mCurrentTouchMedia.getContent();
        } else if (mCurrentTouchMedia.getContent() instanceof PicInfoVo) {
            PicInfoVo picInfoVo = (PicInfoVo) mCurrentTouchMedia.getContent();
            pic = picInfoVo.pic;
        }
        if (checkIsUrl(pic)) {
            // A URL whose Fresco cache entry is a local file is copied from that file, which
            // avoids downloading it again. A URL without such a file goes to saveImage(), which
            // fetches and encodes it.
            if (FrescoImageUtils.getCachedPath(pic) != null
                    && FileUtil.isLocalFile(FrescoImageUtils.getCachedPath(pic))) {
                // The name comes from the absolute value of the URL's hash, so saving the same URL
                // twice targets the same file.
                String filename = Math.abs(pic.hashCode()) + ".png";
                File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (fileDir != null) {
                    // The target is DCIM/appphotos/<name>, built from the public DCIM directory. A
                    // null directory means no copy task is started.
                    String targetPath = StringAppender.appendTwoStrings(new StringBuilder().append(fileDir.getAbsolutePath()).append("/appphotos"), File.separator, filename);
                    CopyTask task = new CopyTask();
                    task.sourceUrl = FrescoImageUtils.getCachedPath(pic);
                    task.targetPath = targetPath;
                    copyFile(task);
                }
            } else {
                saveImage(pic);
            }
        } else {
            if (Logger2.isEmpty(pic)) {
                return;
            }
            // A value that is not a URL is used directly as the copy source. Its file name comes
            // from the MediaVo object's hash, not from the path.
            String filename = Math.abs(mCurrentTouchMedia.hashCode()) + ".png";
            File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (fileDir != null) {
                String targetPath = StringAppender.appendTwoStrings(new StringBuilder().append(fileDir.getAbsolutePath()).append("/appphotos"), File.separator, filename);
                CopyTask task = new CopyTask();
                task.sourceUrl = pic;
                task.targetPath = targetPath;
                copyFile(task);
            }
        }
    }

    /*
    保存图片
     */
    public void saveImage(final String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 1830, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A value that is not a URL is ignored here, and the handler gets no message.
        if (!checkIsUrl(imageUrl)) {
            return;
        }
        // The request uses the URL returned by getResizedUrl with 800. The file name below is
        // taken from this resized URL, not from the URL passed in.
        String realUrl = FrescoImageUtils.getResizedUrl(imageUrl, 800);
        ImageRequest imageRequest = ImageRequest.fromUri(realUrl);
        // The decoded bitmap reaches onNewResultImpl on the executor given at the end of this
        // call, so compressing and writing happen off the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, ServiceRegistry.getBaseService())
                .subscribe(new BaseBitmapDataSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 1859, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Message msg = getSaveImageHandler().obtainMessage();
                        // -1 means failure
                        msg.what = -1;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // 1 means the file already exists
                            msg.what = 1;
                            FileOutputStream fos = null;
                            File savedFile = null;
                            try {
                                // The directory path travels as the message object whatever the
                                // outcome, once a usable bitmap is present.
                                String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/appphotos";
                                msg.obj = dirPath;
                                String imageName = Math.abs(realUrl.hashCode()) + ".png";
                                File dir = new File(dirPath);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                File file = new File(dirPath, imageName);
                                // An existing file is not overwritten. For example, saving the
                                // same image twice leaves code 1 on the second attempt, and no new
                                // file is written.
                                if (!file.exists()) {
                                    savedFile = file;
                                    file.createNewFile();
                                    fos = new FileOutputStream(file);
                                    // 0 means success, -1 means compression failed
                                    msg.what = !bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) ? -1 : 0;
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (FileNotFoundException e) {
                                msg.what = -1;
                            } catch (IOException e) {
                                msg.what = -2;
                                e.printStackTrace();
                            } catch (Throwable e) {
                                msg.what = -3;
                                e.printStackTrace();
                            } finally {
                                // The stream was already closed in the try block. It is closed
                                // again here only to cover an exception before that point. A close
                                // failure replaces the code with -4.
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        msg.what = -4;
                                    }
                                }
                                // Only a file created in this call is deleted, and only when the
                                // code is anything but 0, which includes a failed compress. An
                                // older file of the same name is never touched.
                                if (savedFile != null && msg.what != 0) {
                                    savedFile.delete();
                                }
                            }
                        }
                        getSaveImageHandler().sendMessage(msg);
                    }

                    @Override
                    public void onFailureImpl(
                            @NonNull DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 1860, new Class[]{DataSource.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The result reference and the data source are closed before the failure
                        // is reported as an empty message with code -1.
                        CloseableReference.closeSafely(dataSource.getResult());
                        dataSource.close();

                        getSaveImageHandler().sendEmptyMessage(-1);
                    }
                }, new Executor() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void execute(@Nullable Runnable runnable) {
                        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 1861, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (runnable != null) {
                            // Each runnable gets its own new thread. A null runnable is dropped.
                            new Thread(runnable).start();
                        }
                    }
                });
    }

    /***********************************************视频静音相关*******************************************************/

    /**
     * 获取系统的声音
     */
    private int getMediaVolume() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1834, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Reads the current STREAM_MUSIC index through the application context returned by the
        // base service.
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 外部设置视频音量
     *
     * @param volume 设置的值
     */
    public void setMediaVolume(int volume) {
        if (PatchProxy.proxy(new Object[]{new Integer(volume)}, this, changeQuickRedirect, false, 1832, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes at once; the volume is applied at the next onStart(). Example: with
        // system volume 7, setMediaVolume(3) stores 7. onStart() sets 3, and pauseVideo() keeps 3,
        // or whatever the user chose, and restores 7.
        hasSettingVolume = true;
        mSettingVolume = volume;
        mMusicVolume = getMediaVolume();
    }

    private void initVideoAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hasSettingVolume) {
            setVolume(mSettingVolume);
        }
    }

    private void setVolume(int volume) {
        if (PatchProxy.proxy(new Object[]{new Integer(volume)}, this, changeQuickRedirect, false, 1833, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        // FLAG_PLAY_SOUND makes the system play a sound as the volume changes.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }

    private void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hasSettingVolume) {
            mSettingVolume = getMediaVolume();
            // The volume the user had while watching is saved before the earlier system volume is
            // restored, so the next start can return to it.
            setVolume(mMusicVolume);
        }
        if (mMediaPager != null) {
            // The item view at the current position is cast to VideoCacheView, and the player is
            // found inside it by view id. Only a SimpleExoPlayer is paused.
            VideoCacheView videoCacheView = (VideoCacheView) mMediaPager.getItemViewList().get(mCurrentPosition);
            if (videoCacheView != null) {
                View view = videoCacheView.getView();
                PlayerView playerView = view.findViewById(ViewIds.video_player_view);
                if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        }
    }

    private void releaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mMediaPager != null) {
            // Same lookup as pauseVideo(), but release() frees the player, so it cannot play again
            // afterwards.
            VideoCacheView videoCacheView = (VideoCacheView) mMediaPager.getItemViewList().get(mCurrentPosition);
            if (videoCacheView != null) {
                View view = videoCacheView.getView();
                PlayerView playerView = view.findViewById(ViewIds.video_player_view);
                if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) playerView.getPlayer()).release();
                }
            }
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1835, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this);
            return;
        }
        super.onStart();
        // The stored volume is applied before the timer starts, on every start, including
        // returning from the background.
        initVideoAudio();
        // Together with onStop(), this brackets the visible time of the page that is current when
        // the fragment starts.
        startVideoShowTime = Calendar.getInstance().getTimeInMillis();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Pausing also restores the earlier system volume when the caller has set one.
        pauseVideo();
        endVideoShowTime = Calendar.getInstance().getTimeInMillis();
        // Reports the time from the last start or page change until now for the current page.
        sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
    }

    public void setLuxuryTabVo(List<LuxuryTabItemVo> tabList) {
        if (PatchProxy.proxy(new Object[]{tabList}, this, changeQuickRedirect, false, 1840, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so that createView() can pass it on, and forwarded at once when a pager exists.
        mTabList = tabList;
        if (mMediaPager != null) {
            mMediaPager.setLuxuryTabVo(tabList);
        }
    }

    // 展示视频时长
    private void sendVideoShowTimeLego(long showTime) {
        if (PatchProxy.proxy(new Object[]{new Long(showTime)}, this, changeQuickRedirect, false, 1802, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an item whose getType() equals 1 and whose content is a VideoVo is reported, so
        // time spent on image pages is not sent. A missing item sends nothing.
        MediaVo mediaVo = ServiceRegistry.getEventService().getItem(mMediaList, mCurrentPosition);
        if (mediaVo != null && mediaVo.getType() == 1 && mediaVo.getContent() instanceof VideoVo) {
            // The duration is sent as a decimal string with the video URL; for example, 3500 ms
            // becomes "3500".
            MessageUtil.showMessage("pageVideoPre", "videoShowTime", "videoUrl", ((VideoVo) mediaVo.getContent()).getVideoUrl(), "showTime", String.valueOf(showTime));
        }
    }

    /**
     * 检查url字符串
     *
     * @param url url字符串
     * @return 是：true，否：false。
     */
    private boolean checkIsUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1831, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Null or empty input gives false without calling the task service.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 如果是网络url
        return ServiceRegistry.getTaskService().isUrl(url);
    }

}
