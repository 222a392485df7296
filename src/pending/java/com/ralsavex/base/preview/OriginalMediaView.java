/*
 * Shows a full-screen pager of images and videos over the host activity's content view, with a
 * long-press menu to save an image, check it for a QR code or send it to the publish page. Callers
 * set it up through the setters and then call show, which adds it to android.R.id.content and the
 * back stack; createView builds the pager from whatever fields are set by then. dismiss pops it
 * off the back stack, and onDestroyView fades the view out and removes it 300 ms later. Save
 * results reach the UI as codes on a main-looper handler, and the media-stream volume switches
 * between a preview level and the caller's level across onStart and onStop.
 */
package com.ralsavex.base.preview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.zxing.Result;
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
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.uilib.video.ZZVideoPlayer;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.color.ViewIds;
import app.share.task.DownloadPaths;
import video.player.ui2.MessageUtil;
import video.player.ui2.PatchHolder;
import lib.common.module.privacy.permission.PermissionInfo;
import app.permission.request.PermissionManager;
import privacy.permission.text.PermissionRegistry;
import app.privacy.permission.event.PermissionDescriptions;
import app.api.CompletionCallback;
import lib.common.module.ui.api.StatusBar;
import app.base.util.StatusBarImpl;
import lib.common.module.ui.impl.UiServices;
import app.router2.RouteDispatcher;
import app.qrscan.report.QRScanController;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.image.fresco.FrescoImageUtils;
import app.image.fresco.PlayerFacade;
import app.beauty.ui.MediaViewHolder;
import app.image.fresco2.ImageLongClickListener;
import app.image.fresco2.ImageSaveHandler;
import lib.common.ui.preview.fresco.config.FrescoWrapper;
import lib.common.ui.preview.fresco.holder.FrescoHolder;
import lib.common.ui.qrcode.bitmap.QrBitmapHelper;
import app.service.adapter.ServiceRegistry;
import app.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 图片/图文/视频预览图层入口
 */
@NBSInstrumented
public class OriginalMediaView extends BaseFragment implements View.OnClickListener, ImageLongClickListener, OriginalImagePager.OnPreviewImageClickListener {

    /**
     * Every method here first passes its arguments to PatchProxy.proxy along with this field. When
     * the result reports isSupported, the method uses the replacement result and skips the rest of
     * its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /* ========================= Constant Field ========================= */
    public static final int POPUP_MENU_COPY_MASK = 1 << 0;
    /**
     * Menu bit flags, each a distinct power of two, so a menu can be described by OR-ing them;
     * only SAVEPIC, QRURL and ADDPICS are combined in this class. Example: SAVEPIC | QRURL =
     * 1048576 + 65536 = 1114112, the value reported as items when the QR entry is offered.
     */
    public static final int POPUP_MENU_ADDTEXT_MASK = 1 << 4;
    public static final int POPUP_MENU_TEXTURL_MASK = 1 << 12;
    public static final int POPUP_MENU_QRURL_MASK = 1 << 16;
    public static final int POPUP_MENU_ADDPICS_MASK = 1 << 8;
    public static final int POPUP_MENU_ADDVIDEO_MASK = 1 << 24;
    public static final int POPUP_MENU_REPORT_MASK = 1 << 28;
    public static final int POPUP_MENU_SAVEPIC_MASK = 1 << 20;

    /* ========================= Preset Field ========================= */
    private View mView;
    /**
     * Made either in createView or earlier by changeToPosition. Most methods null-check it because
     * setters can run before the view exists.
     */
    private OriginalImagePager mImagePager;
    /**
     * True while not on screen. It starts true, show sets it false only from true, and
     * onDestroyView sets it back, so show and dismiss each act once per cycle.
     */
    private boolean mDismissed = true;

    /* ========================= Parameter Field ========================= */
    private List<MediaVo> mMediaList = new ArrayList<>();
    private List<MediaVo> mSelectedList = new ArrayList<>();
    /**
     * Clamped by setInitPosition against the current media list. It is handed to the pager as its
     * first page in createView and is used again in onViewCreated.
     */
    private int mInitPosition = 0;
    private long mInitVideoPosition = 0;
    /**
     * mTotalSize is passed to the pager unchanged. mMode defaults to SELECT_MODE and is pushed to
     * the pager whenever the lists are set.
     */
    private int mTotalSize = 0;
    private String mMode = "SELECT_MODE";
    private String mFromWhere;

    /**
     * Default page listener, installed on the pager in createView. Replacing it through
     * setOnPageChangeListener only takes effect if done before the view is created.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageSelected(int position) {
            if(PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1707, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            // The index is updated even when the list is empty, so pauseVideo and releaseVideo
            // look up the holder for the page on screen.
            mCurrentPosition = position;
            if (ServiceRegistry.getEventService().isEmpty(mMediaList)) {
                return;
            }
            MediaVo mediaVo = mMediaList.get(position);
            // Type 2 items hold an OriginalPicVo, and the cast relies on this. When the picture is
            // neither a local file nor in the Fresco cache, an event is reported through
            // MessageUtil.
            if (mediaVo.getType() == 2) {

                OriginalPicVo content = (OriginalPicVo) mediaVo.getContent();
                if (!DownloadPaths.isLocalFile(content.localPath) && FrescoImageUtils.getCachedPath(content.name) == null) {
                    MessageUtil.showMessage("pagePhotoAlbumChoose", "originalImageViewButtonAppear");
                }
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /* ========================= Internal Field ========================= */
    private int mCurrentPosition;
    /**
     * Used only in onMenuCheckQRCode to act on decoded QR text, so it has to be set before the QR
     * entry can be chosen.
     */
    private QRScanController mZZCommandController;
    private OriginalImagePager.RefreshListener mRefreshListener;

    /**
     * Created lazily on the main looper by getSaveImageHandler and cleared in onDestroyView. Every
     * save result is posted to it with what set to the result code.
     */
    private ImageSaveHandler mSaveImageHandler;
    private long mGoodsId;
    /**
     * Item under the last long press. The dialog callback and the local-file save thread read it
     * after the menu closes.
     */
    private MediaVo mCurrentTouchMedia;
    /**
     * When both flags are true, the QR check entry wins over the add-to-goods entry, both when the
     * menu is built and when choice 1 is handled.
     */
    private boolean mShowCheckUrlMenu;
    private boolean mShowAdd2PublishMenu;


    /* ========================= Volume Field ========================= */
    private int mSettingVolume;
    /**
     * mSettingVolume is the media-stream level used while previewing and mMusicVolume is the level
     * restored on leaving. Neither has any effect until setMediaVolume sets hasSettingVolume.
     */
    private int mMusicVolume;
    private boolean hasSettingVolume;

    /**
     * 关闭页面回调
     */
    private CompletionCallback<PatchHolder> closePageCallback;


    /* ========================= BaseFragment life cycle method ========================= */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers MediaViewStatusBarHandler as a lifecycle observer, so it follows this
        // fragment's lifecycle from creation on.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1676, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new MediaViewStatusBarHandler());
        Logger.log("OriginalMdeiaView onCreate");
    }


    /**
     * Every return path must close the NBSFragmentSession begin with a matching end, the
     * redirected one included. The method hides the soft keyboard and initialises FrescoHolder
     * with the base service's context before any image loads, then builds the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1678, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View returnView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return returnView;
        }
        hideKeyboard();
        Logger.log("asdf -> 大图预览组件创建");

        Context context = ServiceRegistry.getBaseService().getContext();
        FrescoHolder.create(FrescoWrapper.build(context));

        mView = createView();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1677, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Moves to the initial page and fades the root in over 300 ms.
        if (view != null) {
            mView = view;
            changeToPosition(mInitPosition);
            mView.startAnimation(createAlphaInAnimation());
        }
        StatusBar statusBar = UiServices.statusBar;
        FragmentActivity activity = getActivity();
        // With an immersive status bar the content is drawn under it, so the pager is pushed down
        // by the status-bar height.
        if (((StatusBarImpl) statusBar).isImmersive(activity)) {
            mImagePager.setPadding(0, ((StatusBarImpl) statusBar).getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Drops the save handler so a later save builds a fresh one, and calls
     * PlayerFacade.canPlayInActivity for an immersive BaseActivity. It then starts the fade-out
     * and removes the view 300 ms later, matching the animation length. The animation keeps its
     * final alpha, so the view stays invisible until hide detaches it.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mSaveImageHandler != null) {
            mSaveImageHandler = null;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            boolean isImmersive = baseActivity.isNeedImmersionStatusBar();
            if (isImmersive) {
                PlayerFacade.canPlayInActivity(baseActivity);
            }
        }
        Logger.log("asdf -> 大图预览组件销毁");
        mView.startAnimation(createAlphaOutAnimation());
        mView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1708, new Class[0], Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                hide();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
        // The fragment is marked dismissed before the deferred hide runs, which lets show add it
        // again and turns dismiss into a no-op.
        mDismissed = true;
        super.onDestroyView();
    }

    /**
     * 隐藏组件
     */
    public void hide() {
        // Releases the current page's player and then detaches the root view from its parent. A
        // view that is already detached is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        releaseVideo();
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1664, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this);
            return;
        }
        super.onStart();
        initVideoAudio();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * Applies the preview volume on every start, but only after setMediaVolume was called.
     * Example: music at 8 and setMediaVolume(3) gives 3 on start; if the user raises it to 5,
     * onStop stores 5 and restores 8, and the next onStart applies 5.
     */
    private void initVideoAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hasSettingVolume) {
            setVolume(mSettingVolume);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Through pauseVideo, stopping also swaps the media volume back to the caller's level.
        pauseVideo();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }


    /**
     * Builds a black, full-screen FrameLayout holding a new pager that fills the width and wraps
     * its height. Every pager setting is read from the fields at this moment, so position, mode,
     * source, lists and listeners must be set before the view is created; only setImages pushes
     * later changes. The fragment itself acts as the back, long-press and preview-click listener.
     */
    private View createView() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1681, new Class[0], View.class);
        if (proxy2.isSupported) {
            return (View) proxy2.result;
        }
        //FrameLayout根布局
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout root = new FrameLayout(getActivity());
        root.setLayoutParams(rootParams);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mImagePager = new OriginalImagePager(getActivity());
        mImagePager.setFirstPosition(mInitPosition);
        mImagePager.setInitVideoPosition(mInitVideoPosition);
        mImagePager.setLayoutParams(layoutParams);
        mImagePager.setMode(mMode);
        mImagePager.setFromWhere(mFromWhere);
        mImagePager.setImages(mMediaList, mSelectedList, mTotalSize);
        mImagePager.setOnBackClickListener(this);
        mImagePager.setRefreshListener(mRefreshListener);
        mImagePager.setImageLongClickListener(this);
        mImagePager.setOnPageChangeListener(mOnPageChangeListener);
        mImagePager.setOnPreviewImageClickListener(this);

        root.addView(mImagePager);
        return root;
    }


    /**
     * Does nothing when already dismissed, and otherwise notifies the close callback and pauses
     * playback first. If popBackStack throws IllegalStateException, the fragment is instead
     * removed with a state-loss commit and its player released at once. A second failure is only
     * logged.
     */
    public void dismiss() { // real hide fragment.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDismissed) {
            return;
        }

        closePageCallback();
        pauseVideo();
        try {
            getFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            Logger.log(30, e.toString());
            try {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
                releaseVideo();
            } catch (Exception e1) {
                Logger.log(30, e1.toString());
            }
        }
    }

    private void closePageCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback fires only when one is set and the event service returns an item for
        // mCurrentPosition. It receives a new PatchHolder.
        MediaVo mediaVo = (MediaVo) ServiceRegistry.getEventService().getItem(mMediaList, mCurrentPosition);
        if (closePageCallback != null && mediaVo != null) {
            PatchHolder patchHolder = new PatchHolder();
            if (mediaVo.getContent() instanceof VideoVo) {
                VideoVo content = (VideoVo) mediaVo.getContent();
                content.getVideoUrl();
                content.getPicUrl();
            } else if (mediaVo.getContent() instanceof String) {
                String url = (String) mediaVo.getContent();
            }
            closePageCallback.onComplete(patchHolder);
        }
    }


    /**
     * 暂停视频 暂停音乐
     */
    private void pauseVideo() {
        // While a preview volume is active, the current level becomes the new preview level and
        // the caller's level is restored. The player is looked up by id in the holder for
        // mCurrentPosition, and pages without a player view are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hasSettingVolume) {
            mSettingVolume = getMediaVolume();
            setVolume(mMusicVolume);
        }
        if (mImagePager != null) {
            MediaViewHolder viewHolder = (MediaViewHolder) mImagePager.getItemViewList().get(mCurrentPosition);
            if (viewHolder != null) {
                ZZVideoPlayer playerView = viewHolder.view.findViewById(ViewIds.video_player_view);
                if (playerView != null) {
                    playerView.pause();
                }
            }
        }
    }

    /**
     * 销毁视频
     */
    private void releaseVideo() {
        // Same holder lookup as pauseVideo, but it releases the player. It runs only at teardown:
        // from hide and from dismiss's fallback removal.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mImagePager != null) {
            MediaViewHolder viewHolder = (MediaViewHolder) mImagePager.getItemViewList().get(mCurrentPosition);
            if (viewHolder != null) {
                ZZVideoPlayer playerView = viewHolder.view.findViewById(ViewIds.video_player_view);
                if (playerView != null) {
                    playerView.release();
                }
            }
        }
    }

    /**
     * Adds this fragment over android.R.id.content and onto the back stack, so the back key and
     * popBackStack close it. Ignored when fm is null or the preview is already shown;
     * commitAllowingStateLoss lets it run even after the host has saved its state.
     */
    public void show(@Nullable FragmentManager fm) {
        if (PatchProxy.proxy(new Object[]{fm}, this, changeQuickRedirect, false, 1669, new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fm != null && mDismissed) {
            mDismissed = false;
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(android.R.id.content, this);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }


    public void setRefreshListener(OriginalImagePager.RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    /**
     * True before the first show and again after onDestroyView.
     */
    public boolean getDismissed() {
        return mDismissed;
    }

    /**
     * Can run before the view exists. In that case it builds a bare pager with only the first
     * position set, which createView later replaces. Otherwise it only moves the pager to the
     * given page.
     */
    public void changeToPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1685, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mImagePager == null) {
            mImagePager = new OriginalImagePager(getActivity());
            mImagePager.setFirstPosition(mInitPosition);
        }
        mImagePager.setImagePosition(position);
    }

    /**
     * 300 ms fade-in used by onViewCreated.
     */
    private Animation createAlphaInAnimation() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1683, new Class[0], Animation.class);
        if (proxy2.isSupported) {
            return (Animation) proxy2.result;
        }
        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(300);
        return alphaAnim;
    }

    /**
     * 300 ms fade-out that holds its end state through setFillAfter, matching the 300 ms delay
     * before hide in onDestroyView.
     */
    private Animation createAlphaOutAnimation() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1684, new Class[0], Animation.class);
        if (proxy2.isSupported) {
            return (Animation) proxy2.result;
        }
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        return alphaAnim;
    }

    //传入的是已删除状态的列表
    public void onImageDelete(List<MediaVo> remainList, int position) {
        // An empty remaining list closes the preview by popping the back stack and also removing
        // this fragment with a state-loss commit. Without a FragmentManager nothing happens.
        // Otherwise the pager wipes its pages, takes the new list and moves to a clamped position.
        if (PatchProxy.proxy(new Object[]{remainList, Integer.valueOf(position)}, this, changeQuickRedirect, false, 1688, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (remainList.size() == 0) {
            if (getFragmentManager() == null) {
                return;
            }
            try {
                getFragmentManager().popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commitAllowingStateLoss();
            return;
        }

        // A position equal to the new size means the last item went, so it steps back one;
        // anything out of range becomes 0. Example with 3 items left: 3 becomes 2, 4 or -1 becomes
        // 0, and 1 stays 1.
        if (position < 0 || position > remainList.size()) {
            position = 0;
        } else if (position == remainList.size()) {
            position -= 1;
        }

        if (mImagePager != null) {
            mImagePager.setWipePage();
            setImages(remainList);
            mImagePager.setImagePosition(position);
        }
    }

    public void onImageRefresh(List<MediaVo> remainList, int position) {
        // A null list is ignored, and an empty list is not closed as it is on delete. Any position
        // outside 0 to size-1 becomes 0; with 3 items, 3 becomes 0. setRefreshPage gets the
        // clamped position before the list is replaced.
        if (PatchProxy.proxy(new Object[]{remainList, Integer.valueOf(position)}, this, changeQuickRedirect, false, 1687, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (remainList == null) {
            return;
        }
        if (position < 0 || position >= remainList.size()) {
            position = 0;
        }
        if (mImagePager != null) {
            mImagePager.setRefreshPage(position);
            setImages(remainList);
            mImagePager.setImagePosition(position);
        }
    }

    /**
     * 设置选中列表状态
     */
    public void setSelectedChange(List<MediaVo> selectedList) {
        // Forwarded to the pager only once it exists. The list is not stored in mSelectedList.
        if (PatchProxy.proxy(new Object[]{selectedList}, this, changeQuickRedirect, false, 1675, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mImagePager != null) {
            mImagePager.setSelectedChange(selectedList);
        }
    }

    /**
     * img long click
     *
     * @param position index
     */
    @Override
    public void onImageLongClick(int position) {
        // Records the pressed item, which needs a valid index into mMediaList. It then builds a
        // bottom single-choice menu and reports its mask combination through MessageUtil. The
        // first entry always saves; the second is the QR check when mShowCheckUrlMenu is set,
        // otherwise add-to-goods when mShowAdd2PublishMenu is set. Example: with only
        // add-to-goods, the mask is 1048576 + 256 = 1048832.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1691, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mMediaList != null) {
            mCurrentTouchMedia = mMediaList.get(position);
        }
        Logger.log("asdf -> LocalImageView.OnImageLongClick:" + mCurrentTouchMedia);
        String[] mSaveAndAdd;
        int mPopupMenuStyle;
        if (mShowCheckUrlMenu) {
            mSaveAndAdd = new String[]{"保存图片", "识别假冒二维码"};
            mPopupMenuStyle = POPUP_MENU_SAVEPIC_MASK | POPUP_MENU_QRURL_MASK;
        } else if (mShowAdd2PublishMenu) {
            mSaveAndAdd = new String[]{"保存图片", "补充至宝贝信息"};
            mPopupMenuStyle = POPUP_MENU_SAVEPIC_MASK | POPUP_MENU_ADDPICS_MASK;
        } else {
            mSaveAndAdd = new String[]{"保存图片"};
            mPopupMenuStyle = POPUP_MENU_SAVEPIC_MASK;
        }

        MessageUtil.showMessage("PAGECHAT", "POPMENUSHOWFROMBIGIMAGE", "items", String.valueOf(mPopupMenuStyle));
        DialogLauncher mOriginalLauncher = DialogLauncher.create();
        mOriginalLauncher.name = "BottomSingleSelectMenuDialog";
        DialogArgs dialogArgs = new DialogArgs();
        dialogArgs.data = mSaveAndAdd;
        mOriginalLauncher.dialogData = dialogArgs;
        DialogLayoutConfig bottomDialogConfig = new DialogLayoutConfig();
        bottomDialogConfig.cancelable = true;
        bottomDialogConfig.gravity = 1;
        mOriginalLauncher.config = bottomDialogConfig;
        mOriginalLauncher.callback = new DialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(PopupInfo popupInfo) {
                if(PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 1709, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                final String url;
                // Type 2 items keep their address in OriginalPicVo.name; for any other item the
                // content must be a String.
                if (mCurrentTouchMedia.getType() == 2) {
                    url = ((OriginalPicVo) mCurrentTouchMedia.getContent()).name;
                } else {
                    url = (String) mCurrentTouchMedia.getContent();
                }
                // popupInfo.code is the index of the chosen entry. Codes other than 0 and 1 do
                // nothing.
                switch (popupInfo.code) {
                    case 0:
                        onMenuSavePic(getActivity(), url);
                        break;
                    case 1:
                        if (mShowCheckUrlMenu) {
                            onMenuCheckQRCode(url);
                        } else if (mShowAdd2PublishMenu) {
                            onMenuAppendToGoods(url);
                        }
                        break;
                }

            }
        };
        mOriginalLauncher.show(getActivity().getSupportFragmentManager());
    }

    /**
     * A network address is replaced by its Fresco cache path, because decoding reads a file; any
     * other value is used as a path as is. Decoded text goes to mZZCommandController with 1 and 4.
     * With no result, a non-cancelable unrecognized dialog is shown whose callback overrides
     * nothing.
     */
    private void onMenuCheckQRCode(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1696, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        MessageUtil.showMessage("PAGECHAT", "CLICKPOPMENUFROMBIGIMAGE", "items", String.valueOf(POPUP_MENU_QRURL_MASK));
        String imagePath = ServiceRegistry.getTaskService().isUrl(url) ? FrescoImageUtils.getCachedPath(url) : url;
        Result result = decodeImage(imagePath);
        if (result != null) {
            mZZCommandController.recognizeContent(result.getText(), 1, 4);
        } else {
            MessageUtil.showMessage("qrcodeRecogizePage", "qrcodeRecogizePicNoResult", "from", "4");
            DialogLauncher launcher = DialogLauncher.create();
            launcher.name = "scanQRDialogUnrecognize";
            DialogLayoutConfig scanQrConfig = new DialogLayoutConfig();
            scanQrConfig.cancelable = false;
            scanQrConfig.gravity = 0;
            launcher.config = scanQrConfig;
            launcher.callback = new DialogCallback() {

            };
            launcher.show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE under the browse-images usage scene with a storage
     * description. It saves only when permission is granted and shows a short failure toast
     * otherwise.
     */
    private void onMenuSavePic(final FragmentActivity activity, final String url) {
        if (PatchProxy.proxy(new Object[]{activity, url}, this, changeQuickRedirect, false, 1693, new Class[]{FragmentActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        RequestParams params = RequestParams.create()
                .setUsageScene(PermissionRegistry.UsageScenes.browseImages)
                .addPermission(new PermissionInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionDescriptions.buildPermissionDescription(PermissionRegistry.PermissionDetails.storageLegacy.storage, "浏览图片")));
        PermissionManager.instance.requestPermission(activity, params, granted -> {
            if (PatchProxy.proxy(new Object[]{url, activity, granted}, this, changeQuickRedirect, false, 1702, new Class[]{String.class, FragmentActivity.class, Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (granted) {
                onMenuSavePicWithoutPermissionCheck(url);
            } else {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onMenuSavePicWithoutPermissionCheck(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1694, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // There are three routes. A network address whose Fresco cache path is a local file is
        // copied on the calling thread. An uncached address goes to saveImage, which downloads it.
        // Anything else is treated as a local path and copied on a new thread. After any of these
        // starts, the save-pic click is reported.
        if (checkIsUrl(url)) {
            // 从网络获取图片
            if (null != FrescoImageUtils.getCachedPath(url) && DownloadPaths.isLocalFile(FrescoImageUtils.getCachedPath(url))) {
                // The file name is the absolute hash of the URL plus .png under DCIM/ralsavex,
                // so saving the same URL again targets the same file.
                int hashStrCode = Math.abs(url.hashCode());
                final String newFileName = hashStrCode + ".png";
                final File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (file != null) {
                    final String mFinalSavePath = file.getAbsolutePath() + "/ralsavex" + File.separator + newFileName;
                    // The return value of saveToFile becomes msg.what, and msg.obj carries the
                    // DCIM directory path. The media-scanner broadcast asks the system to scan the
                    // new file.
                    final int result = ServiceRegistry.getHttpService().saveToFile(FrescoImageUtils.getCachedPath(url), mFinalSavePath);
                    Message msg = getSaveImageHandler().obtainMessage();
                    msg.obj = file.getAbsolutePath();
                    msg.what = result;
                    getSaveImageHandler().sendMessage(msg);
                    ServiceRegistry.getBaseService().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + mFinalSavePath)));
                }
            } else {
                saveImage(url);
            }
        } else {
            // 从本地获取图片
            new Thread() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1710, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.run();
                    String finalSavePath = null;
                    Message msg = getSaveImageHandler().obtainMessage();
                    // When url is blank, result stays -1 and finalSavePath stays null, so the
                    // handler still receives a message whose what is -1.
                    int result = -1;
                    if (!ServiceRegistry.getRouteService().isBlank(url, false)) {
                        String prefix = ".png";
                        // The file name comes from the hash of mCurrentTouchMedia rather than from
                        // url.
                        int hashStrCode = Math.abs(mCurrentTouchMedia.hashCode());
                        final String newFileName = hashStrCode + prefix;
                        final File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        if (null != file) {
                            finalSavePath = file.getAbsolutePath() + "/ralsavex" + File.separator + newFileName;
                            result = ServiceRegistry.getHttpService().saveToFile(url, finalSavePath);
                            msg.obj = file.getAbsolutePath();
                            Logger.log("asdf -> LocalImageView.最终路径:" + finalSavePath + "------name:" + newFileName);
                        }

                    }
                    msg.what = result;
                    getSaveImageHandler().sendMessage(msg);
                    ServiceRegistry.getBaseService().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + finalSavePath)));
                }
            }.start();
        }
        MessageUtil.showMessage("PAGECHAT", "CLICKPOPMENUFROMBIGIMAGE", "items", String.valueOf(POPUP_MENU_SAVEPIC_MASK));
    }

    private void onMenuAppendToGoods(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1695, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the click, then routes to the publish page in the core group with the picture
        // address and the goods id as a string. An unset goods id is sent as 0.
        MessageUtil.showMessage("PAGECHAT", "CLICKPOPMENUFROMBIGIMAGE", "items", String.valueOf(POPUP_MENU_ADDPICS_MASK));

        RouteBus routeBus = RouteDispatcher.newBus();
        routeBus.group = "core";
        routeBus.page = "publish";
        routeBus.action = "jump";
        routeBus
                .putString("goodSupplyPic", url)
                .putString("infoId", String.valueOf(mGoodsId))
                .jumpFromContext(getActivity());

    }

    /**
     * Loads the file through QrBitmapHelper.decodeSampled with 256 and 256 as bounds, converts it
     * to luminance bytes and decodes them. Load errors are caught and give null, as do a missing
     * bitmap or a non-positive size. Errors thrown inside decode are not caught here.
     */
    private Result decodeImage(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1692, new Class[]{String.class}, Result.class);
        if (proxyResult.isSupported) {
            return (Result) proxyResult.result;
        }
        Bitmap bitmap = null;
        Result result = null;
        try {
            bitmap = QrBitmapHelper.decodeSampled(url, 256, 256);
        } catch (Throwable e) {
        }
        if (bitmap == null) {
            return result;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return result;
        }


        byte[] data = QrBitmapHelper.toLuminanceBytes(width, height, bitmap);
        result = QrBitmapHelper.decode(data, width, height);

        return result;
    }

    /**
     * False for input the route service finds blank. True only when the task service recognises a
     * URL.
     */
    private boolean checkIsUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1698, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (ServiceRegistry.getRouteService().isBlank(url, false)) {
            return false;
        }
        if (ServiceRegistry.getTaskService().isUrl(url)) {
            return true;
        }
        return false;
    }

    /**
     * save image as png into DCIM/ralsavex, the result code is sent to the save handler.
     * 0 - succ
     * 1 - file already exists
     * -1 - no bitmap, compress failure or file not found
     * -2 - io error
     * -3 - other error
     * -4 - close error
     *
     * @param cachePath image url
     */
    public void saveImage(String cachePath) {
        if (PatchProxy.proxy(new Object[]{cachePath}, this, changeQuickRedirect, false, 1697, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!checkIsUrl(cachePath)) {
            return;
        }
        // The address is first rewritten by getResizedUrl with 800, and the file name later comes
        // from this rewritten address. Example: if it were "abc", hashCode is 96354 and the file
        // is 96354.png.
        final String url = FrescoImageUtils.getResizedUrl(cachePath, 800);
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Logger.log("asdf -> 最终的url: " + url);
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline
                .fetchDecodedImage(imageRequest, ServiceRegistry.getBaseService().getContext());
        // Both callbacks run on threads from the executor passed below, so the file is written off
        // the main thread and results reach the UI only through the main-looper handler.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 1711, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                    return;
                }
                Message msg = getSaveImageHandler().obtainMessage();
                int result = -1; // no bitmap
                File imgFile = null;
                File savedFile = null;
                FileOutputStream fileOutputStream = null;
                if (null != bitmap && !bitmap.isRecycled()) {
                    // A usable bitmap starts at code 1. That code stays if the target file already
                    // exists, so an existing file is never overwritten.
                    result = 1; // file already exists
                    try {
                        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                        String dirpath = file + "/ralsavex";
                        // msg.obj is set to the directory, not the file path.
                        msg.obj = dirpath;
                        String fileName = Math.abs(url.hashCode()) + ".png";
                        Logger.log("asdf -> fileName:" + fileName + "----dirPath:" + dirpath);
                        File dirFile = new File(dirpath);
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                        imgFile = new File(dirpath, fileName);
                        if (!imgFile.exists()) {
                            savedFile = imgFile;
                            imgFile.createNewFile();
                            fileOutputStream = new FileOutputStream(imgFile);
                            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                                result = 0; // succ
                            } else {
                                result = -1;
                            }
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    } catch (FileNotFoundException exp) {
                        result = -1;
                        Logger.log("asdf -> 文件未找到:" + exp.getMessage());
                    } catch (IOException exp) {
                        result = -2;
                        Logger.log("asdf -> 文件创建错误:" + exp.getMessage());
                        exp.printStackTrace();
                    } catch (Throwable exp) {
                        result = -3;
                        exp.printStackTrace();
                    } finally {
                        try {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        } catch (IOException exp) {
                            result = -4;
                            exp.printStackTrace();
                        }
                        // A file created in this call but not written successfully is deleted, so
                        // a failed save leaves no empty or partial image. A file that already
                        // existed is never touched because savedFile stays null.
                        if (savedFile != null && result != 0) {
                            savedFile.delete();
                        }
                    }

                }
                msg.what = result;
                getSaveImageHandler().sendMessage(msg);
                // The scan broadcast goes out whenever a target file was named, including when it
                // already existed or the write failed.
                if (null != imgFile) {
                    ServiceRegistry.getBaseService().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)));
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 1712, new Class[]{DataSource.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On fetch failure the result reference and the data source are closed, and -1 is
                // posted with no obj.
                CloseableReference.closeSafely(dataSource.getResult());
                dataSource.close();
                getSaveImageHandler().sendEmptyMessage(-1);
            }
        }, new Executor() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void execute(@Nullable final Runnable r) {
                // Each callback gets its own new thread, and a null runnable is dropped.
                if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 1713, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (r == null) {
                    return;
                }
                new Thread(r).start();
            }
        });
    }


    /**
     * Creates the handler lazily on the main looper, so messages posted from worker threads are
     * handled on the UI thread. After onDestroyView clears it, the next save creates a new one.
     */
    private ImageSaveHandler getSaveImageHandler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1679, new Class[0], ImageSaveHandler.class);
        if (proxyResult.isSupported) {
            return (ImageSaveHandler) proxyResult.result;
        }
        if (mSaveImageHandler == null) {
            mSaveImageHandler = new ImageSaveHandler(Looper.getMainLooper());
        }
        return mSaveImageHandler;
    }

    @Override
    public void onClick(View v) {
        // Handles the pager's back button: the click is tracked by AutoTrackClick and the preview
        // closes through dismiss. NBSActionInstrumentation enter and exit must stay paired on both
        // paths.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1689, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPreviewImageClick() {
        // A tap on the preview image also closes the preview.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger.log("asdf -> 点击大图预览C");
        dismiss();
    }

    private void hideKeyboard() {
        // Hides the soft keyboard from the focused view's window. It is skipped when the input
        // method is inactive or nothing has focus.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private int getMediaVolume() {
        // Reads the STREAM_MUSIC level through the AudioManager of the base service's context.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1701, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void setVolume(int volume) {
        // Sets STREAM_MUSIC with FLAG_PLAY_SOUND, so the system plays a sound on the change.
        if (PatchProxy.proxy(new Object[]{volume}, this, changeQuickRedirect, false, 1700, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }

    /************************************* setter方法 *************************************/

    public void setCurrentPosition(int position) {
        // Only moves the index that pause and release use; the pager's page does not change.
        mCurrentPosition = position;
    }

    public void setInitPosition(int initPosition) {
        // Clamped against the media list held right now, so setImages has to be called first;
        // otherwise the list is empty and every value becomes 0. Example with 5 items: 7 or -1
        // becomes 0, and 4 is kept.
        if (PatchProxy.proxy(new Object[]{initPosition}, this, changeQuickRedirect, false, 1686, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (initPosition < 0 || initPosition >= mMediaList.size()) {
            initPosition = 0;
        }
        this.mInitPosition = initPosition;
    }

    public void setInitVideoPosition(long initVideoPosition) {
        // Passed to the pager only in createView.
        mInitVideoPosition = initVideoPosition;
    }

    public void setGoodsId(long goodsId) {
        // Sent as infoId when an image is added to the goods.
        mGoodsId = goodsId;
    }


    public void setShowCheckUrlMenu(final boolean showCheckUrlMenu) {
        mShowCheckUrlMenu = showCheckUrlMenu;
    }

    public void setShowAdd2PublishMenu(boolean showAdd2PublishMenu) {
        this.mShowAdd2PublishMenu = showAdd2PublishMenu;
    }

    public void setZZCommandController(QRScanController mZZCommandController) {
        // Required before the QR check entry can be used.
        this.mZZCommandController = mZZCommandController;
    }

    public void setImages(List<MediaVo> localImages, List<MediaVo> selectedImages, int totalSize) {
        // Copies both lists into new ArrayLists so later changes by the caller do not reach the
        // preview, and null becomes empty. If the pager already exists, mode, source and the
        // copies are pushed at once, so this can run before or after the view is created.
        if (PatchProxy.proxy(new Object[]{localImages, selectedImages, Integer.valueOf(totalSize)}, this, changeQuickRedirect, false, 1673, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger.log("asdf -> LocalImageView setImages:arg[3]");
        mTotalSize = totalSize;

        //我们需要保证原有的数据不被异常修改
        ArrayList<MediaVo> mediaVos = new ArrayList<>();
        if (localImages != null) {
            mediaVos.addAll(localImages);
        }
        ArrayList<MediaVo> selectedMedias = new ArrayList<>();
        if (selectedImages != null) {
            selectedMedias.addAll(selectedImages);
        }
        mMediaList = mediaVos;
        mSelectedList = selectedMedias;
        if (mImagePager != null) {
            mImagePager.setMode(mMode);
            mImagePager.setFromWhere(mFromWhere);
            //这样判断之后，可以调用重载的set方法在任意时机改变数据
            mImagePager.setImages(mMediaList, mSelectedList, mTotalSize);
        }
    }

    public void setImages(List<MediaVo> localImages) {
        // Replaces only the media list and keeps the selected list and total size. Unlike the
        // three-argument form, it does not push mFromWhere. onImageDelete and onImageRefresh use
        // this form.
        if (PatchProxy.proxy(new Object[]{localImages}, this, changeQuickRedirect, false, 1674, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<MediaVo> mediaVos = new ArrayList<>();
        if (localImages != null) {
            mediaVos.addAll(localImages);
        }
        mMediaList = mediaVos;
        if (mImagePager != null) {
            mImagePager.setMode(mMode);
            mImagePager.setImages(mMediaList);
        }
    }


    public void setMode(String mode) {
        // Read by createView and both setImages forms.
        mMode = mode;
    }

    public void setFromWhere(String fromWhere) {
        mFromWhere = fromWhere;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Only effective before createView runs.
        this.mOnPageChangeListener = onPageChangeListener;
    }

    /**
     * 设置音频
     */
    public void setMediaVolume(int volume) {
        // Stores the preview level and records the current music level as the one to restore. The
        // volume itself changes only on the next onStart.
        if (PatchProxy.proxy(new Object[]{volume}, this, changeQuickRedirect, false, 1699, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        hasSettingVolume = true;
        mSettingVolume = volume;
        mMusicVolume = getMediaVolume();
    }

    public void setClosePageCallback(CompletionCallback<PatchHolder> closePageCallback) {
        // Invoked by dismiss, through closePageCallback, before the back stack is popped.
        this.closePageCallback = closePageCallback;
    }
}
