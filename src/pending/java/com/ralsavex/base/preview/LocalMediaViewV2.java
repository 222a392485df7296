/*
 * A full-screen fragment that shows media items, pictures and videos, in a LocalMediaPagerV2 pager
 * placed on a black frame over the activity content. Callers set data and options through the
 * setters and then call show, which adds the fragment to the back stack. createView hands those
 * fields to the pager, and dismiss or the pager's back click pops the fragment again.
 * mCurrentPosition is kept current by the page listener and drives show-time logging, pausing and
 * releasing the player, and the close callback. A long press offers to save the pressed picture:
 * after a storage permission check it is copied from a local or cached file, or fetched and
 * written as a PNG under DCIM/savedmedia, and the result code is posted to a main-thread handler.
 */
package com.ralsavex.base.preview;

import android.Manifest;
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
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import app.core.base.R;
import video.player.ui2.MessageUtil;
import video.player.ui2.PatchHolder;
import app.share.task.DownloadPaths;
import app.api.CompletionCallback;
import app.api.MarkerH;
import app.base.util.StatusBarImpl;
import app.core.module.common.impl.StatusBarProvider;
import app.permission.request.PermissionInfo2;
import app.permission.request.PermissionManager;
import privacy.permission.text.PermissionRegistry;
import app.privacy.permission.event.PermissionDescriptions;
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
import app.privacy.state.PrivacyFlag;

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
 * 图片预览 V2
 */
@NBSInstrumented
public class LocalMediaViewV2 extends BaseFragment implements View.OnClickListener, ImageLongClickListener  {

    /**
     * Back-stack entry name that show uses when it adds the fragment.
     */
    public static String NAME = "LocalMediaView";
    /**
     * Patch redirect checked at the top of most methods. When PatchProxy reports a call as
     * supported, the method returns at once, or returns the patch's result, and its own body does
     * not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true so the first show call can add the fragment. show sets it to false, and dismiss
     * and onDestroyView set it back to true, so a repeated dismiss returns early.
     */
    private boolean mDismissed = true;
    /**
     * 最外层的父布局
     */
    private View mView;
    /**
     * 数据:所有资源
     */
    private List<MediaVo> mMediaList = new ArrayList<>();
    /**
     * 所有已选择的图片资源
     */
    private List<MediaVo> mSelectedList = new ArrayList<>();
    /**
     * 图片总数
     */
    private int mTotalSize = 0;
    /**
     * 资源图片描述
     */
    private List<String> mMediaDescriptionList;
    /**
     * 当前打开页面时模式
     */
    private String mMode = "SELECT_MODE";
    /**
     * 初始位置，第一次打开时根据这个选择
     */
    private int mInitPosition = 0;
    /**
     * Created lazily by getSaveImageHandler and dropped in onDestroyView, so a save after the view
     * is rebuilt gets a fresh handler.
     */
    private ImageSaveHandler mSaveImageHandler;

    /**
     * Start of the current viewing span, reset in onStart and on each page change. The span ends
     * in onPageSelected or onStop, and its length in milliseconds goes to sendVideoShowTimeLego.
     */
    private long startVideoShowTime;
    private long endVideoShowTime;
    /**
     * 页面加载时使用
     */
    private long mInitVideoPosition = 0;
    /**
     * 当前位置
     */
    private int mCurrentPosition;
    /**
     * Passed to the pager in createView, and again by setTransparentHeadbar when a pager exists.
     */
    private boolean mTransparentHeader;
    /**
     * Source tag given to the pager. It is saved with the instance state and restored with an
     * empty-string default.
     */
    private String mFromWhere;
    /**
     * 是否需要设置padding为状态栏高度
     */
    private boolean mIsNeedSetPaddingTopStatusBarHeight;
    /**
     * 当前长按的图片
     */
    private MediaVo mCurrentTouchMedia;

    /**
     * Read only in createView, so it must be set before the view is created to reach the pager.
     */
    private LocalMediaPagerV2.RefreshListener mRefreshListener;
    /**
     * Built in createView and cleared in dismiss. Methods that forward to it check for null first,
     * and changeToPosition builds one when it is missing.
     */
    private LocalMediaPagerV2 mMediaPager;
    /**
     * Set by setClosePageCallback and invoked from closePageCallback at the start of dismiss.
     */
    private CompletionCallback<PatchHolder> closePageCallback;
    /**
     * Default page listener. setOnPageChangeListener can replace it, and the pager receives
     * whichever listener this field holds when createView runs.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1486, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Example: a span that started at 10000 ms and ends when the page changes at 13500 ms
            // reports 3500 ms.
            endVideoShowTime = Calendar.getInstance().getTimeInMillis();
            // mCurrentPosition still holds the page being left here, so the duration is logged
            // against that item before the position moves to the new page.
            sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
            // Restarting the clock right after moving the position means each page's span counts
            // from the moment that page became selected.
            mCurrentPosition = position;
            startVideoShowTime = Calendar.getInstance().getTimeInMillis();

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 设置外部关闭图片预览后回调
     *
     * @param closePageCallback
     */
    public void setClosePageCallback(CompletionCallback<PatchHolder> closePageCallback) {
        this.closePageCallback = closePageCallback;
    }

    /**
     * Looks up the item at mCurrentPosition through the event service and notifies the external
     * callback with a new PatchHolder. Nothing is sent when no callback is set or the lookup
     * returns null. It must run while mCurrentPosition still points at the shown item, which is
     * why dismiss calls it first.
     */
    private void closePageCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1442, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        MediaVo item = ServiceRegistry.getEventService().getMediaAt(mMediaList, mCurrentPosition);
        if (closePageCallback != null && item != null) {
            PatchHolder patchHolder = new PatchHolder();
            if (item.getContent() instanceof VideoVo) {
                VideoVo videoVo = (VideoVo) item.getContent();
                String videoUrl = videoVo.getVideoUrl();
                String picUrl = videoVo.getPicUrl();
            } else if (item.getContent() instanceof String) {
                String picUrl = (String) item.getContent();
            }
            closePageCallback.onComplete(patchHolder);
        }
    }

    /**
     * Builds a black FrameLayout that fills its parent and holds a new pager. The pager is
     * configured from the fields set before view creation: start position, video position,
     * padding, mode, source, data, descriptions, header style and listeners.
     */
    private View createView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1455, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(params);
        frameLayout.setBackgroundColor(Color.BLACK);

        // The pager fills the width but takes only the height its content needs.
        FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mMediaPager = new LocalMediaPagerV2(getActivity());
        mMediaPager.setFirstPosition(mInitPosition);
        mMediaPager.setInitVideoPosition(mInitVideoPosition);
        mMediaPager.setLayoutParams(pagerParams);

        // When the caller asked for status-bar padding, the top padding comes from
        // PlayerFacade.getPlayerState(). onViewCreated can later replace it with the status bar
        // height in immersive mode.
        if (mIsNeedSetPaddingTopStatusBarHeight) {
            mMediaPager.setPadding(0, PlayerFacade.getPlayerState(), 0, 0);
        }

        mMediaPager.setMode(mMode);
        mMediaPager.setFromWhere(mFromWhere);
        mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        mMediaPager.setMediaDescription(mMediaDescriptionList);
        mMediaPager.setTransparentHeader(mTransparentHeader);
        // The fragment itself handles the pager's back click, which dismisses it.
        mMediaPager.setOnBackClickListener(this);
        // The pager's own dismiss request goes through dismiss, so the close callback, pause and
        // release steps still run.
        mMediaPager.setOnDismissListener(new LocalMediaPagerV2.DismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1488, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                dismiss();
            }
        });
        // These listeners are read from the fields now. Changing the fields after this point does
        // not reach the pager.
        mMediaPager.setRefreshListener(mRefreshListener);
        mMediaPager.setImageLongClickListener(this);
        mMediaPager.setOnPageChangeListener(mOnPageChangeListener);

        frameLayout.addView(mMediaPager);
        return frameLayout;
    }

    /**
     * 恢复数据
     */
    private void restoreParams(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1479, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Reads back what saveParams wrote. Missing keys fall back to size 1, source "" and mode
        // SELECT_MODE.
        mTotalSize = savedInstanceState.getInt("size", 1);
        mFromWhere = savedInstanceState.getString("from", "");
        mMode = savedInstanceState.getString("mode", "SELECT_MODE");
        try {
            Gson gson = new Gson();
            // Both lists are cleared before parsing, so the restored items replace whatever the
            // fields held instead of adding to it.
            mMediaList.clear();
            ArrayList<String> allDatas = savedInstanceState.getStringArrayList("allData");
            if (allDatas != null) {
                MediaVo md = null;
                // Each entry is one JSON-encoded MediaVo. A parse failure jumps to the catch and
                // leaves the lists holding only the items parsed before it.
                for (String str : allDatas) {
                    md = gson.fromJson(str, MediaVo.class);
                    mMediaList.add(md);
                }
            }

            mSelectedList.clear();
            ArrayList<String> selDatas = savedInstanceState.getStringArrayList("selData");
            if (selDatas != null) {
                MediaVo md = null;
                for (String str : selDatas) {
                    md = gson.fromJson(str, MediaVo.class);
                    mSelectedList.add(md);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    private void saveParams(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1480, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Size, source tag and mode are written first. The two lists follow as JSON string lists
        // under the allData and selData keys that restoreParams reads.
        savedInstanceState.putInt("size", mTotalSize);
        savedInstanceState.putString("from", mFromWhere);
        savedInstanceState.putString("mode", mMode);
        Gson gson = new Gson();

        try {
            if (mMediaList != null) {
                String str = null;
                ArrayList<String> values = new ArrayList<>();
                for (MediaVo moneyNew : mMediaList) {
                    // Only items whose content is a String or a VideoVo are written, and null
                    // items are skipped. A list of 3 where one item has another content type is
                    // therefore restored as 2 items.
                    if (moneyNew != null && (moneyNew.getContent() instanceof String || moneyNew.getContent() instanceof VideoVo)) {
                        str = gson.toJson(moneyNew);
                        values.add(str);
                    }
                }
                savedInstanceState.putStringArrayList("allData", values);
            }

            if (mSelectedList != null) {
                String selStr = null;
                ArrayList<String> selValues = new ArrayList<>();
                for (MediaVo moneyNew : mSelectedList) {
                    // The selected list is filtered by the same rule as the full list.
                    if (moneyNew != null && (moneyNew.getContent() instanceof String || moneyNew.getContent() instanceof VideoVo)) {
                        selStr = gson.toJson(moneyNew);
                        selValues.add(selStr);
                    }
                }
                savedInstanceState.putStringArrayList("selData", selValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVideoShowTimeLego(long dur) {
        if (PatchProxy.proxy(new Object[]{new Long(dur)}, this, changeQuickRedirect, false, 1439, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Reports only when the item at mCurrentPosition has type 1 and VideoVo content. The
        // message carries the video URL and the duration as a decimal string, so pictures send
        // nothing.
        MediaVo media = ServiceRegistry.getEventService().getMediaAt(mMediaList, mCurrentPosition);
        if (media != null && media.getType() == 1 && media.getContent() instanceof VideoVo) {
            MessageUtil.showMessage("pageVideoPre", "videoShowTime", "videoUrl", ((VideoVo) media.getContent()).getVideoUrl(), "showTime", String.valueOf(dur));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1450, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        // Attaches a MediaViewStatusBarHandler as a lifecycle observer, so it receives this
        // fragment's lifecycle events from creation on.
        getLifecycle().addObserver(new MediaViewStatusBarHandler());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The session begin and end calls bracket every return path, including the patched one.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1452, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }

        // Restore runs before createView so that, after recreation, the pager is built from the
        // saved lists, mode and size.
        if (savedInstanceState != null) {
            restoreParams(savedInstanceState);
        }
        hideKeyboard();
        mView = createView();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return mView;
    }

    /**
     * Hides the soft keyboard of the focused view so it does not cover the preview. Nothing
     * happens when the input method is not active or no view has focus.
     */
    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1456, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * 最终会调用onDestroyView
     */
    public void dismiss() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1441, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The flag makes every call after the first a no-op until show runs again.
        if (mDismissed) {
            return;
        }
        // Order matters here. The close callback, pause and release all read the item or player at
        // mCurrentPosition through mMediaPager, so they run before the pager reference is cleared.
        closePageCallback();
        pauseVideo();
        mDismissed = true;
        releaseVideo();
        mMediaPager = null;
        try {
            // Popping removes the back-stack entry that show added. If the pop throws
            // IllegalStateException, the fragment is removed directly with a commit that allows
            // state loss, and each error is passed to PrivacyFlag.handle.
            getFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            PrivacyFlag.handle(30, e.toString());
            try {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
                releaseVideo();
            } catch (Exception e2) {
                PrivacyFlag.handle(30, e2.toString());
            }
        }
    }

    public boolean getDismissed() {
        return mDismissed;
    }

    /**
     * Releases the current player and detaches the root view from its parent. onDestroyView calls
     * it after the fade-out, and mView must already be set.
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1443, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        releaseVideo();
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    /**
     * Read only in createView, so it must be called before the view is created.
     */
    public void isNeedSetPaddingTopStatusBarHeight(boolean isNeedSetPaddingTop) {
        mIsNeedSetPaddingTopStatusBarHeight = isNeedSetPaddingTop;
    }


    @Override
    public void onClick(View paramView) {
        // The instrumentation enter and exit calls bracket every return path.
        NBSActionInstrumentation.onClickEventEnter(paramView);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 1463, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The click is recorded for tracking before dismiss tears the page down.
        AutoTrackClick.INSTANCE.autoTrackOnClick(paramView);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 长按，不是单击事件
     *
     * @param position
     */
    @Override
    public void onImageLongClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1464, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // position indexes mMediaList directly, so it must be within the list's range. The stored
        // item is what the save flow reads once the permission result arrives.
        if (mMediaList != null) {
            mCurrentTouchMedia = mMediaList.get(position);
        }

        // Bottom menu with a single save option. The callback ignores a null result and sends code
        // 0 to the save flow, which receives the current activity.
        String[] showMsgs = new String[]{"保存图片"};
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "BottomSingleSelectMenuDialog";
        DialogArgs args = new DialogArgs<>();
        args.options = showMsgs;
        launcher.data = args;
        DialogLayoutConfig config = new DialogLayoutConfig();
        config.dimAmountSet = true;
        config.gravity = 1;
        launcher.config = config;
        launcher.callback = new DialogCallback() {
            @Override
            public void onResult(PopupInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1489, new Class[]{PopupInfo.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (info == null) return;
                switch (info.code) {
                    // 保存图片
                    case 0:
                        handlePicSave(getActivity());
                        break;
                    //发布该图或检验图片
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
     * 检测文件权限
     */
    private void handlePicSave(FragmentActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1465, new Class[]{FragmentActivity.class}, Void.TYPE).isSupported) {
            return;
        }

        // Asks for the legacy external-storage write permission under the image-browsing usage
        // scene. If it is denied, a short toast reports the failure and nothing is written.
        if (activity == null) return;
        RequestParams params = RequestParams.create()
                .setUsageScene(PermissionRegistry.UsageScenes.browseImages)
                .addPermission(new PermissionInfo2(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionDescriptions.buildPermissionDescription(
                        PermissionRegistry.PermissionDetails.storageLegacy.description,
                        "浏览图片"
                )));

        PermissionManager.INSTANCE.requestPermission(activity, params, granted -> {
            if (PatchProxy.proxy(new Object[]{activity, granted}, this, changeQuickRedirect, false, 1481, new Class[]{FragmentActivity.class, Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (granted) {
                handlePicSaveWithoutPermissionCheck();
            } else {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handlePicSaveWithoutPermissionCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1466, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Picks the source from the long-pressed item: String content is used as it is, and
        // PicInfoVo content gives its pic field. Any other content leaves the value empty, so
        // nothing is saved.
        String picUrl = "";
        if (mCurrentTouchMedia.getContent() instanceof String) {
            picUrl = (String) mCurrentTouchMedia.getContent();
        } else if (mCurrentTouchMedia.getContent() instanceof PicInfoVo) {
            PicInfoVo pic = (PicInfoVo) mCurrentTouchMedia.getContent();
            picUrl = pic.pic;
        }
        // There are three outcomes. A URL that Fresco has cached as a local file is copied from
        // that file. Any other URL is fetched and encoded by saveImage. A non-blank value that is
        // not a URL is treated as a source path and copied.
        if (checkIsUrl(picUrl)) {
            //检查是否是本地图片
            if (FrescoImageUtils.getCachedPath(picUrl) != null && DownloadPaths.isLocalFile(FrescoImageUtils.getCachedPath(picUrl))) {
                File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // The name is the absolute hash of the URL plus .png, so saving the same URL twice
                // targets the same file. For example, a hash of -12345 gives 12345.png under
                // DCIM/savedmedia.
                String fileName = Math.abs(picUrl.hashCode()) + ".png";
                if (dcimFile != null) {
                    String targetPath = dcimFile.getAbsolutePath() + "/savedmedia" + File.separator + fileName;
                    CopyRequest request = new CopyRequest();
                    request.sourceUrl = FrescoImageUtils.getCachedPath(picUrl);
                    request.targetPath = targetPath;
                    copyFile(request);
                }
            } else {
                saveImage(picUrl);
            }
        } else {
            if (PrivacyFlag.isBlank(picUrl)) {
                return;
            }
            File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Here the name comes from the media object's hash rather than from the path string.
            String fileName = Math.abs(mCurrentTouchMedia.hashCode()) + ".png";
            if (dcimFile != null) {
                String targetPath = dcimFile.getAbsolutePath() + "/savedmedia" + File.separator + fileName;
                CopyRequest request = new CopyRequest();
                request.sourceUrl = picUrl;
                request.targetPath = targetPath;
                copyFile(request);
            }
        }
    }

    /**
     * 切换到指定位置的图片
     *
     * @param position
     */
    public void changeToPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1459, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Before the view exists there is no pager, so one is created with the initial position,
        // and the requested position is then set on it.
        if (mMediaPager == null) {
            mMediaPager = new LocalMediaPagerV2(getActivity());
            mMediaPager.setFirstPosition(mInitPosition);

        }
        mMediaPager.setImagePosition(position);
    }

    private Animation createAlphaInAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1457, new Class[0], Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }

        // Fades from transparent to opaque over 300 ms; onViewCreated plays it.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        return animation;
    }

    private Animation createAlphaOutAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1458, new Class[0], Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }

        // Fades to transparent over 300 ms. Fill-after keeps the view invisible after the
        // animation ends, until hide removes it.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Dropping the handler means the next save creates a new one through getSaveImageHandler.
        if (mSaveImageHandler != null) {
            mSaveImageHandler = null;
        }
        // For activities that use an immersive status bar, the activity is handed to
        // PlayerFacade.canPlayInActivity.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity.isNeedImmersionStatusBar()) {
                PlayerFacade.canPlayInActivity(baseActivity);
            }
        }

        // 淡出动画结束后再移除视图
        mView.startAnimation(createAlphaOutAnimation());
        // The 300 ms delay matches the fade-out length, so the view is detached only after the
        // animation has played.
        mView.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1487, new Class[0], Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                hide();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
        // Resetting the flag lets show add the fragment again later.
        mDismissed = true;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View mView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{mView, savedInstanceState}, this, changeQuickRedirect, false, 1451, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(mView, savedInstanceState);
        // The parameter shadows the field, so the field is assigned explicitly. The pager is then
        // moved to the initial position and the fade-in starts.
        if (mView != null) {
            this.mView = mView;
            changeToPosition(mInitPosition);
            this.mView.startAnimation(createAlphaInAnimation());
        }
        //- 添加沉浸式padding设置
        MarkerH statusBarHelper = StatusBarProvider.statusBarHelper;
        // In immersive mode the pager's top padding becomes the status bar height, overriding the
        // padding from createView. This relies on mMediaPager having been built in createView.
        if (((StatusBarImpl) statusBarHelper).isImmersive(getActivity())) {
            mMediaPager.setPadding(0, ((StatusBarImpl) statusBarHelper).getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStop();

        // Stopping pauses the player, restores the music volume if one was swapped, and logs the
        // span since onStart for the current item. onStart then opens a new span.
        pauseVideo();
        endVideoShowTime = Calendar.getInstance().getTimeInMillis();
        sendVideoShowTimeLego(endVideoShowTime - startVideoShowTime);
    }


    /**
     * 刷新页面，flag是用来记录刷新图片的当前位置
     *
     * @param data
     * @param flag
     */
    public void onMediaRefresh(List<MediaVo> data, int flag) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(flag)}, this, changeQuickRedirect, false, 1461, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (data == null) {
            return;
        }
        // An out-of-range flag falls back to the first page: with 3 items, a flag of 5 or -1
        // becomes 0.
        if (flag < 0 || flag >= data.size()) {
            flag = 0;
        }
        // Without a pager the new data is not stored either, because setMediaList is called only
        // inside this branch.
        if (mMediaPager != null) {
            // The pager is told the refresh page before the data changes, and is moved to that
            // page afterwards.
            mMediaPager.setRefreshPage(flag);
            setMediaList(data);
            mMediaPager.setImagePosition(flag);
        }

    }

    /**
     * 删除当前的一张图，界面刷新
     *
     * @param data
     * @param curPos 当前视图的位置
     */
    public void onMediaDelete(List<MediaVo> data, int curPos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(curPos)}, this, changeQuickRedirect, false, 1462, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // data must not be null. An empty list closes the preview: the back stack is popped, with
        // errors only logged, and the fragment is also removed with a commit that allows state
        // loss.
        if (data.size() == 0) {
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
        } else {
            // The shown index is clamped after a delete. If the last of 4 items was deleted, data
            // has 3 items and curPos 3 becomes 2. A negative curPos, or one more than 1 past the
            // end, becomes 0, and any other value stays.
            int index = curPos;
            if (curPos < 0 || curPos > data.size()) {
                index = 0;
            } else if (curPos == data.size()) {
                index = curPos - 1;
            }

            if (mMediaPager != null) {
                // The pager's wipe step runs before the new list and position are applied.
                mMediaPager.setWipePage();
                setMediaList(data);
                mMediaPager.setImagePosition(index);
            }
        }

    }

    /**
     * 在初始化页面时，可以用这个方法确定页面显示具体是从哪一页
     *
     * @param pos
     */
    public void setInitPosition(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 1460, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The position is checked against the current mMediaList, so setMediaList should come
        // first; with an empty list any position becomes 0. With 5 items, 7 becomes 0 and 3 stays
        // 3.
        if (pos < 0 || pos >= mMediaList.size()) {
            mInitPosition = 0;
        } else {
            mInitPosition = pos;
        }
    }

    public void setInitVideoPosition(long position) {
        // Passed to the pager only in createView.
        mInitVideoPosition = position;
    }

    public void setSelectedMediaChange(List<MediaVo> selectedList) {
        if (PatchProxy.proxy(new Object[]{selectedList}, this, changeQuickRedirect, false, 1449, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Forwards straight to the pager. mSelectedList is not updated, and nothing happens when
        // no pager exists.
        if (mMediaPager != null) {
            mMediaPager.setSelectedChange(selectedList);
        }
    }

    public void setSupportLongPress(boolean isSupport) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSupport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1448, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Not kept in a field, so it takes effect only when a pager already exists at call time.
        if (mMediaPager != null) {
            mMediaPager.setSupportLongPress(isSupport);
        }
    }

    public void setMediaDescriptionList(List<String> descriptionList) {
        if (PatchProxy.proxy(new Object[]{descriptionList}, this, changeQuickRedirect, false, 1446, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Kept so that createView can pass it on, and forwarded at once if a pager exists.
        mMediaDescriptionList = descriptionList;
        if (mMediaPager != null) {
            mMediaPager.setMediaDescription(descriptionList);
        }
    }

    /**
     * 设置资源信息集合
     *
     * @param mediaList     所要展示的图片集合
     * @param selectedList  所有已经选择的图片集合
     * @param totalSize     图片总数
     */
    public void setMediaList(List<MediaVo> mediaList, List<MediaVo> selectedList, int totalSize) {
        if (PatchProxy.proxy(new Object[]{mediaList, selectedList, new Integer(totalSize)}, this, changeQuickRedirect, false, 1444, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        mTotalSize = totalSize;
        // The inputs are copied into new lists, so later adds or removes on the caller's lists do
        // not change what the fragment holds; the MediaVo objects themselves are shared. A null
        // input gives an empty list.
        ArrayList<MediaVo> inputList = new ArrayList<>();
        if (mediaList != null) {
            inputList.addAll(mediaList);
        }
        ArrayList<MediaVo> selectList = new ArrayList<>();
        if (selectedList != null) {
            selectList.addAll(selectedList);
        }
        mMediaList = inputList;
        mSelectedList = selectList;
        // When the view exists, mode, source tag and data go to the pager right away. Otherwise
        // createView passes them later.
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setFromWhere(mFromWhere);
            mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        }
    }

    public void setMediaList(List<MediaVo> mediaList) {
        if (PatchProxy.proxy(new Object[]{mediaList}, this, changeQuickRedirect, false, 1445, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Replaces only the full list. The selected list and total size stay as they were, and the
        // pager gets the single-argument setMedia.
        ArrayList<MediaVo> inputList = new ArrayList<>();
        if (mediaList != null) {
            inputList.addAll(mediaList);
        }

        mMediaList = inputList;
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList);
        }
    }


    public void setCurrentPosition(int position) {
        // This position is read by logging, pausing, releasing and the close callback. The default
        // page listener keeps it in step with the pager.
        mCurrentPosition = position;
    }

    public void setTransparentHeadbar(boolean transparentHeader) {
        if (PatchProxy.proxy(new Object[]{new Byte(transparentHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1447, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Kept for createView, and forwarded immediately when a pager exists.
        mTransparentHeader = transparentHeader;
        if (mMediaPager != null) {
            mMediaPager.setTransparentHeader(transparentHeader);
        }
    }

    public void setMode(String mode) {
        // Read in createView and in both setMediaList overloads, so a change reaches an existing
        // pager only at the next setMediaList.
        mMode = mode;
    }

    public void setFromWhere(String from) {
        // Read in createView and in the three-argument setMediaList, and saved with the instance
        // state.
        mFromWhere = from;
    }

    public void setRefreshListener(LocalMediaPagerV2.RefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces the default listener, which does the show-time logging and position tracking.
        // It takes effect only if called before createView.
        mOnPageChangeListener = listener;
    }

    public void show(@Nullable FragmentManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 1440, new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
            return;
        }

        // Adding only while dismissed prevents a second copy from being added. The fragment goes
        // over android.R.id.content and onto the back stack under NAME, so popBackStack in dismiss
        // removes it; the state-loss commit lets this run even after the activity has saved its
        // state.
        if (manager != null && mDismissed) {
            mDismissed = false;
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(android.R.id.content, this);
            transaction.addToBackStack(NAME);
            transaction.commitAllowingStateLoss();
        }
    }

    private int getMediaVolume() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1472, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Reads the current STREAM_MUSIC volume through the AudioManager of the base service's
        // context.
        AudioManager audioManager = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(
                Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * hasSettingVolume turns on the volume swap. mSettingVolume is applied on start, and
     * mMusicVolume is restored on pause.
     */
    private boolean hasSettingVolume;
    private int mMusicVolume;
    private int mSettingVolume;

    public void setMediaVolume(int volume) {
        if (PatchProxy.proxy(new Object[]{new Integer(volume)}, this, changeQuickRedirect, false, 1470, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The stream volume is not changed here; it is applied in onStart. For example, with music
        // at 7, setMediaVolume(3) stores 3 and 7, onStart sets the stream to 3, and pauseVideo
        // puts it back to 7.
        hasSettingVolume = true;
        mSettingVolume = volume;
        mMusicVolume = getMediaVolume();
    }

    private void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (hasSettingVolume) {
            // Reading the volume before restoring keeps any change the user made during the
            // preview. If they raised it from 3 to 5, 5 is stored and applied again at the next
            // start.
            mSettingVolume = getMediaVolume();
            setVolume(mMusicVolume);
        }
        if (mMediaPager != null) {
            // The player is found through the pager's item view at mCurrentPosition and its
            // video_player_view. setPlayWhenReady(false) pauses without releasing, so playback can
            // resume.
            VideoCacheView cacheView = mMediaPager.getItemViewList().get(mCurrentPosition);
            if (cacheView != null) {
                PlayerView playerView = cacheView.getView().findViewById(R.id.video_player_view);
                if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        }
    }

    private void releaseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (mMediaPager != null) {
            // Same lookup as pauseVideo, but the ExoPlayer is released and frees its resources; a
            // released player cannot play again.
            VideoCacheView cacheView = mMediaPager.getItemViewList().get(mCurrentPosition);
            if (cacheView != null) {
                PlayerView playerView = cacheView.getView().findViewById(R.id.video_player_view);
                if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) playerView.getPlayer()).release();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The session begin and end calls wrap the superclass resume.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1473, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this);
            return;
        }

        super.onStart();
        // The swapped volume is applied before the show-time clock restarts. Each start opens a
        // span that onStop or a page change closes.
        initVideoAudio();
        startVideoShowTime = Calendar.getInstance().getTimeInMillis();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    private void initVideoAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1475, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Applies the preview volume only after setMediaVolume has been called.
        if (hasSettingVolume) {
            setVolume(mSettingVolume);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1478, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onSaveInstanceState(savedInstanceState);
        // saveParams adds its keys to the same bundle after the superclass has written its own
        // state.
        saveParams(savedInstanceState);
    }

    private void setVolume(int temVolume) {
        if (PatchProxy.proxy(new Object[]{new Integer(temVolume)}, this, changeQuickRedirect, false, 1471, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        //用AudioManager设置音量
        AudioManager am = (AudioManager) ServiceRegistry.getBaseService().getContext().getSystemService(
                Context.AUDIO_SERVICE);
        // Sets STREAM_MUSIC to the given index, which AudioManager expects between 0 and the
        // stream maximum. FLAG_PLAY_SOUND asks the system to play its volume feedback sound.
        am.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                temVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    private ImageSaveHandler getSaveImageHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1453, new Class[0], ImageSaveHandler.class);
        if (result.isSupported) {
            return (ImageSaveHandler) result.result;
        }

        // Bound to the main looper, so results posted from the download thread and the io
        // scheduler are handled on the main thread.
        if (mSaveImageHandler == null) {
            mSaveImageHandler = new ImageSaveHandler(Looper.getMainLooper());
        }

        return mSaveImageHandler;
    }

    /**
     * 保存图片
     *
     * @param newUrl
     */
    public void saveImage(String newUrl) {
        if (PatchProxy.proxy(new Object[]{newUrl}, this, changeQuickRedirect, false, 1468, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Values that checkIsUrl rejects, including empty ones, are ignored without sending any
        // result.
        if (!checkIsUrl(newUrl)) {
            return;
        }
        // The fetch uses a resized variant of the URL with 800 as the size argument. The file name
        // is derived from this resized URL, not from the input.
        final String url = FrescoImageUtils.getResizedUrl(newUrl, 800);
        ImageRequest request = ImageRequest.fromUri(url);
        // fetchDecodedImage delivers a decoded bitmap to the subscriber below, with the base
        // service object as the caller context.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, ServiceRegistry.getBaseService());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 1496, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                    return;
                }

                Message message = getSaveImageHandler().obtainMessage();
                // Codes sent as message.what: -1 for no usable bitmap, a failed compress or file
                // not found; 0 when written; -2 on an IO error; -3 on any other throwable; -4 when
                // closing the stream fails. message.obj holds the target directory once it is
                // known.
                int resultCode = -1;
                FileOutputStream fOut = null;
                File savedFile = null;
                if (bitmap != null && !bitmap.isRecycled()) {
                    // 目标文件已存在时结果为1
                    resultCode = 1;
                    try {
                        File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        String expectPath = dcimFile.getAbsolutePath() + "/savedmedia";
                        message.obj = expectPath;
                        String fileName = Math.abs(url.hashCode()) + ".png";
                        File expectDir = new File(expectPath);
                        // mkdirs creates DCIM/savedmedia on the first save.
                        if (!expectDir.exists()) {
                            expectDir.mkdirs();
                        }
                        File tmp = new File(expectPath, fileName);
                        // An existing file is left untouched, and the result stays 1.
                        if (!tmp.exists()) {
                            savedFile = tmp;
                            tmp.createNewFile();
                            fOut = new FileOutputStream(tmp);
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                                resultCode = -1; //插入文件失败
                            } else {
                                resultCode = 0;
                            }
                            fOut.flush();
                            fOut.close();
                        }
                    } catch (FileNotFoundException e) {
                        resultCode = -1;
                    } catch (IOException e) {
                        resultCode = -2;
                        e.printStackTrace();
                    } catch (Throwable t) {
                        resultCode = -3;
                        t.printStackTrace();
                    } finally {
                        if (fOut != null) {
                            try {
                                fOut.close();
                            } catch (IOException e) {
                                resultCode = -4;
                                e.printStackTrace();
                            }
                        }
                        // A file created here but not fully written, meaning any code other than
                        // 0, is deleted so no partial PNG remains.
                        if (savedFile != null && resultCode != 0) {
                            savedFile.delete();
                        }
                    }
                }
                message.what = resultCode;
                getSaveImageHandler().sendMessage(message);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 1497, new Class[]{DataSource.class}, Void.TYPE).isSupported) {
                    return;
                }

                // On failure, any partial result and the data source are closed, then -1 is
                // reported without a path.
                CloseableReference.closeSafely(dataSource.getResult());
                dataSource.close();

                getSaveImageHandler().sendEmptyMessage(-1);
            }
        }, new Executor() {
            @Override
            public void execute(@Nullable Runnable runnable) {
                if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 1498, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Each callback runs on a new thread, so bitmap compression and file writing stay
                // off the main thread.
                if (runnable != null) {
                    new Thread(runnable).start();
                }
            }
        });
    }

    private void copyFile(CopyRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 1467, new Class[]{CopyRequest.class}, Void.TYPE).isSupported) {
            return;
        }

        // Emits the one request. map runs downloadFile on the io scheduler and stores its code in
        // the request, and the main-thread subscriber posts that code with the target path.
        rx.Observable observable = ScalarSynchronousObservable.create(request);
        observable.map((new rx.functions.Func1<CopyRequest, CopyRequest>() {
            @Override
            public CopyRequest call(CopyRequest copyRequest) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{copyRequest}, this, changeQuickRedirect, false, 1494, new Class[]{CopyRequest.class}, CopyRequest.class);
                if (result.isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return (CopyRequest) result.result;
                }

                // downloadFile is used for both cached local files and plain source paths. Its
                // return value becomes the message code the handler receives.
                copyRequest.resultCode = ServiceRegistry.getHttpService().downloadFile(
                        copyRequest.sourceUrl, copyRequest.targetPath);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return copyRequest;
            }
        })).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<CopyRequest>() {
            @Override
            public void call(CopyRequest copyRequest) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{copyRequest}, this, changeQuickRedirect, false, 1490, new Class[]{CopyRequest.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                Message message = getSaveImageHandler().obtainMessage();
                message.what = copyRequest.resultCode;
                message.obj = copyRequest.targetPath;
                getSaveImageHandler().sendMessage(message);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1492, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                // Any error in the chain posts -1 without a target path.
                Message message = getSaveImageHandler().obtainMessage();
                message.what = -1;
                getSaveImageHandler().sendMessage(message);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    private boolean checkIsUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1469, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        // Null or empty strings are rejected before the task service's isUrl decides the rest.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (ServiceRegistry.getTaskService().isUrl(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Carries the source, target and result code from the io-thread copy to the main-thread
     * callback. As an inner class, each instance keeps a reference to this fragment.
     */
    public class CopyRequest {
        public String sourceUrl;
        public String targetPath;
        public int resultCode;
    }
}
