/*
 * Shows a list of media items full screen as a fragment placed over the activity's content view,
 * using a LocalMediaPager that this class builds, configures and feeds. Callers set the list,
 * selection, mode, origin, descriptions and start position, then call show(), which adds the
 * fragment to the back stack; dismiss() stops the current video and pops it. A long press offers
 * saving the image: after a storage permission check, the image is either copied from a path on an
 * io thread, or fetched and decoded through Fresco and written as a PNG under DCIM, and each path
 * sends a result code to an ImageSaveHandler on the main looper. A caller-chosen music volume is
 * applied on start, and the earlier volume is put back on stop. The media and selected lists go
 * into the saved state as JSON strings and are parsed back in onCreateView.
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
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.imagepreviewer.common.MediaViewStatusBarHandler;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.module.privacy.permission.RequestParams;
import com.ralsavex.uilib.video.ZZVideoPlayer;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import app.common.lib.util.CommonUtils;
import app.core.base.R;
import app.share.task.DownloadPaths;
import app.core.infra.privacy.permission.PermissionItem;
import app.permission.request.PermissionManager;
import privacy.permission.text.PermissionRegistry;
import app.privacy.permission.event.PermissionDescriptions;
import app.core.infra.statusbar.api.StatusBarHandler;
import app.base.util.StatusBarImpl;
import app.core.infra.statusbar.impl.StatusBarManager;
import app.service.adapter.ServiceRegistry;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.image.fresco2.ImageLongClickListener;
import app.image.fresco2.ImageSaveHandler;
import app.image.fresco.FrescoImageUtils;
import app.core.ui.util.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;


import rx.internal.util.ScalarSynchronousObservable;

/**
 * 多媒体大图显示页
 */
public class LocalMediaView extends BaseFragment implements View.OnClickListener, ImageLongClickListener {

    public static String NAME = "LocalMediaView";
    /**
     * Starts true so the first show() call can add the fragment; show() sets it false, and
     * dismiss() and onDestroyView() set it true again.
     */
    private boolean mDismissed = true;
    /**
     * Clamped by setInitPosition against the current mMediaList, so the list must be set first:
     * with 3 items, a position of 5 becomes 0.
     */
    private int mInitPosition = 0;
    private long mInitVideoPosition = 0;
    /**
     * Replaced by a fresh copy in each setMediaList call, so later changes to the caller's list do
     * not reach it; restoreParams clears and refills it in place.
     */
    private List<MediaVo> mMediaList = new ArrayList();
    private List<MediaVo> mSelectedList = new ArrayList<>();
    private int mTotalSize = 0;
    private String mFromWhere;
    private String mMode = "SELECT_MODE";
    private ImageSaveHandler mSaveImageHandler;
    private LocalMediaPager mMediaPager;
    private View mView;
    /**
     * Item chosen by the last long press; the save path reads its content to find the image
     * source.
     */
    private MediaVo mCurrentTouchMedia;
    /**
     * Becomes true once setMediaVolume is called; only then do start and stop change the system
     * music volume.
     */
    private boolean hasSettingVolume;
    /**
     * Music volume read when setMediaVolume was called; pauseVideo restores it.
     */
    private int mMusicVolume;
    /**
     * Volume applied on each start; pauseVideo refreshes it with the current volume, so changes
     * the user makes while viewing are applied again on the next start.
     */
    private int mSettingVolume;
    /**
     * Index into the pager's item views, used to find the video player to pause or release.
     */
    private int mCurrentPosition;

    private boolean mTransparentHeader;
    private List<String> mMediaDescriptionList;
    private LocalMediaPager.OnRefreshListener mRefreshListener;
    /**
     * Default listener, which keeps mCurrentPosition in step with the selected page; createView
     * hands whatever listener this field holds at that time to the pager.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Read only in createView, so it must be set before the view is created to have any effect.
     */
    private boolean mIsNeedSetPaddingTopStatusBarHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getLifecycle().addObserver(new MediaViewStatusBarHandler());
        CommonUtils.log("LocalMediaView onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before createView so the new pager is built from the saved lists, mode and
        // origin.
        if (savedInstanceState != null) {
            restoreParams(savedInstanceState);
        }
        hideKeyboard();
        mView = createView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            mView = view;
            // Moves the pager to the start position and fades the page in over 300 ms.
            changeToPosition(mInitPosition);
            mView.startAnimation(createAlphaInAnimation());
        }
        StatusBarHandler iStatusBarHandler = StatusBarManager.handler;
        FragmentActivity activity = getActivity();
        // Assumes the global handler is a StatusBarImpl; in immersive mode this top padding
        // replaces any padding createView set.
        if (((StatusBarImpl) iStatusBarHandler).isImmersive(activity)) {
            mMediaPager.setPadding(0, ((StatusBarImpl) iStatusBarHandler).getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // Registered as the pager's back-click listener, so a back tap closes the page through
        // dismiss().
        dismiss();
    }

    /**
     * Builds a black full-screen FrameLayout holding one pager, then passes the stored position,
     * mode, origin, lists, descriptions, header flag and listeners to the pager before it is
     * attached.
     */
    private View createView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout rootView = new FrameLayout(getActivity());
        rootView.setLayoutParams(params);
        rootView.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams mediaPagerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMediaPager = new LocalMediaPager(getActivity());
        mMediaPager.setFirstPosition(mInitPosition);
        mMediaPager.setInitVideoPosition(mInitVideoPosition);
        mMediaPager.setLayoutParams(mediaPagerParams);
        if (mIsNeedSetPaddingTopStatusBarHeight) {
            mMediaPager.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        }
        mMediaPager.setMode(mMode);
        mMediaPager.setFromWhere(mFromWhere);
        mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        mMediaPager.setMediaDescription(mMediaDescriptionList);
        mMediaPager.setTransparentHeader(mTransparentHeader);
        mMediaPager.setOnBackClickListener(this);
        mMediaPager.setOnDismissListener(new LocalMediaPager.OnDismissListener() {
        });
        mMediaPager.setRefreshListener(mRefreshListener);
        mMediaPager.setImageLongClickListener(this);
        mMediaPager.setOnPageChangeListener(mOnPageChangeListener);
        rootView.addView(mMediaPager);
        return rootView;
    }

    /**
     * 检测url是不是远程连接
     *
     * @param url url
     * @return 是否是远程连接
     */
    private boolean checkIsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            if (ServiceRegistry.getTaskService().isRemoteUrl(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Carries one copy job to the io thread and back; result holds the copy service's return code,
     * which becomes the handler message's what.
     */
    public class CopyTask {
        public String sourceUrl;
        public String targetPath;
        public int result;
    }

    /**
     * The scalar observable emits the task once; the copy runs on the io scheduler, and the
     * outcome is posted on the main thread. A thrown error sends -1 with no path in obj.
     */
    private void copyFile(CopyTask task) {
        rx.Observable observable = ScalarSynchronousObservable.create(task);
        observable.map((new rx.functions.Func1<CopyTask, CopyTask>() {
            @Override
            public CopyTask call(CopyTask copyTask) {
                int result = ServiceRegistry.getHttpService().copyFile(copyTask.sourceUrl, copyTask.targetPath);
                copyTask.result = result;
                return copyTask;
            }
        })).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<CopyTask>() {
            @Override
            public void call(CopyTask task) {

                Message message = getSaveImageHandler().obtainMessage();
                message.what = task.result;
                message.obj = task.targetPath;
                getSaveImageHandler().sendMessage(message);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                Message message = getSaveImageHandler().obtainMessage();
                message.what = -1;
                getSaveImageHandler().sendMessage(message);
            }
        });

    }

    /**
     * Creates a pager if none exists yet, for calls made before createView; that pager is not
     * added to any view here.
     */
    public void changeToPosition(int position) {
        if (mMediaPager == null) {
            mMediaPager = new LocalMediaPager(getActivity());
            mMediaPager.setFirstPosition(mInitPosition);
        }
        mMediaPager.setImagePosition(position);
    }

    private Animation createAlphaInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    /**
     * Fill-after keeps the view transparent after the fade, until hide() removes it.
     */
    private Animation createAlphaOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);

        return alphaAnimation;
    }

    /**
     * Fades the view out over 300 ms, then removes it from its parent after the same delay, so the
     * animation is seen before the view goes. Clearing mDismissed lets show() add the page again.
     */
    @Override
    public void onDestroyView() {
        if (mSaveImageHandler != null) {
            mSaveImageHandler = null;
        }
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity.isNeedImmersionStatusBar()) {
                // 恢复沉浸式状态栏
                StatusBarUtils.restore(activity);
            }
        }
        mView.startAnimation(createAlphaOutAnimation());
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 300);
        mDismissed = true;
        super.onDestroyView();
    }

    /**
     * Created lazily on the main looper; after onDestroyView clears it, the next save result gets
     * a new handler.
     */
    private ImageSaveHandler getSaveImageHandler() {
        if (mSaveImageHandler == null) {
            mSaveImageHandler = new ImageSaveHandler(Looper.getMainLooper());
        }
        return mSaveImageHandler;
    }

    private void handlePicPublishOrCheckUrl() {

    }

    /**
     * The position indexes mMediaList; the bottom menu has a single item, and result code 0 starts
     * the permission-checked save.
     */
    @Override
    public void onImageLongClick(int position) {
        if (mMediaList != null) {
            mCurrentTouchMedia = mMediaList.get(position);
        }
        String[] popItems = new String[]{"保存图片"};
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "BottomSingleSelectMenuDialog";
        DialogArgs dialogArgs = new DialogArgs<>();
        dialogArgs.items = popItems;
        launcher.params = dialogArgs;
        DialogLayoutConfig config = new DialogLayoutConfig();
        config.dimAmountSet = true;
        config.position = 1;
        launcher.config = config;
        launcher.callback = new DialogCallback() {
            @Override
            public void onResult(PopupInfo info) {
                if (info == null) {
                    return;
                }
                switch (info.code) {
                    case 0:
                        handlePicSave(getActivity());
                        break;
                    case 1:
                        handlePicPublishOrCheckUrl();
                        break;
                    default:
                }
            }
        };
        launcher.show(getFragmentManager());
    }

    /**
     * 保存图片,需要权限
     */
    private void handlePicSave(FragmentActivity activity) {
        if (null == activity) {
            return;
        }
        RequestParams requestParams = RequestParams.create()
                .setUsageScene(PermissionRegistry.UsageScenes.browseImages)
                .addPermission(new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE",
                        PermissionDescriptions.describe(PermissionRegistry.Permissions.Storage.storageLegacy, "浏览图片")));
        PermissionManager.INSTANCE.requestPermission(activity, requestParams, granted -> {
            if (granted) {
                handlePicSaveWithoutPermissionCheck();
            } else {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 保存图片
     */
    private void handlePicSaveWithoutPermissionCheck() {
        String imgUrl = "";
        if (mCurrentTouchMedia.getContent() instanceof String) {
            imgUrl = (String) mCurrentTouchMedia.getContent();
        } else if (mCurrentTouchMedia.getContent() instanceof PicInfoVo) {
            imgUrl = ((PicInfoVo) mCurrentTouchMedia.getContent()).pic;
        }
        if (checkIsUrl(imgUrl)) {
            // Fresco's cache path for the URL is looked up again for the copy source below.
            if (FrescoImageUtils.getCachedPath(imgUrl) != null && DownloadPaths.isLocalFile
                    (FrescoImageUtils.getCachedPath(imgUrl))) {
                // Math.abs keeps the name non-negative except for a hash of Integer.MIN_VALUE,
                // which stays negative.
                String fileName = Math.abs(imgUrl.hashCode()) + ".png";

                File rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (rootFile != null) {
                    String dirPath = rootFile.getAbsolutePath() + "/ralsavex";
                    String targetPath = dirPath + File.separator + fileName;
                    CopyTask task = new CopyTask();
                    task.sourceUrl = FrescoImageUtils.getCachedPath(imgUrl);
                    task.targetPath = targetPath;
                    copyFile(task);

                }

            } else {
                saveImage(imgUrl);
            }
        } else {
            // A non-remote source is used as the copy source path as is, and the file name comes
            // from the media object's hash rather than from the path.
            if (!CommonUtils.isNullOrEmpty(imgUrl)) {
                String fileName = Math.abs(mCurrentTouchMedia.hashCode()) + ".png";
                File rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (rootFile != null) {
                    String dirPath = rootFile.getAbsolutePath() + "/ralsavex";
                    String targetPath = dirPath + File.separator + fileName;
                    CopyTask task = new CopyTask();
                    task.sourceUrl = imgUrl;
                    task.targetPath = targetPath;
                    copyFile(task);
                }
            }
        }

    }

    /**
     * 保存图片
     */
    public void saveImage(String imageUri) {
        if(!checkIsUrl(imageUri)){
            return;
        }
        String resizedUrl=FrescoImageUtils.getResizedUrl(imageUri,800);
        ImageRequest request = ImageRequest.fromUri(resizedUrl);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request,
                ServiceRegistry.getBaseService());
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                Message message = getSaveImageHandler().obtainMessage();
                int resultMsg = -1;
                if (bitmap != null && !bitmap.isRecycled()) {
                    FileOutputStream fos = null;
                    File savedFile = null;
                    // 文件已存在时结果为 1
                    resultMsg = 1;
                    try {
                        String dirPath = Environment.getExternalStoragePublicDirectory
                                (Environment.DIRECTORY_DCIM).getAbsolutePath() + "/ralsavex";
                        message.obj = dirPath;
                        // Named by the resized URL's hash, so saving the same image again finds
                        // the file and reports 1.
                        String fileName = Math.abs(resizedUrl.hashCode()) + ".png";
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(dirPath, fileName);
                        if (!file.exists()) {
                            savedFile = file;
                            file.createNewFile();
                            fos = new FileOutputStream(file);
                            boolean compressState = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            // A failed compress reports -1, and the file created above is
                            // removed in the finally block.
                            resultMsg = compressState ? 0 : -1;
                            fos.flush();
                            fos.close();
                        }
                    } catch (FileNotFoundException e) {
                        resultMsg = -1;
                    } catch (IOException e) {
                        resultMsg = -2;
                        e.printStackTrace();
                    } catch (Throwable t) {
                        resultMsg = -3;
                        t.printStackTrace();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            resultMsg = -4;
                            e.printStackTrace();
                        }
                        // Only a file this call created is deleted, and only when the result is
                        // not 0; for example an IOException while writing gives -2 and removes the
                        // partial file.
                        if (savedFile != null && resultMsg != 0) {
                            savedFile.delete();
                        }
                    }
                }
                message.what = resultMsg;
                getSaveImageHandler().sendMessage(message);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Releases any partial result and the data source, then reports -1.
                CloseableReference.closeSafely(dataSource.getResult());
                dataSource.close();
                getSaveImageHandler().sendEmptyMessage(-1);
            }
        }, new Executor() {
            @Override
            public void execute(@Nullable Runnable command) {
                if(command != null){
                    new Thread(command).start();
                }
            }
        });
    }

    /**
     * Called from onCreateView; it needs an attached activity, and it hides the keyboard only when
     * a view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Must be called before createView to reach the pager; once replaced, mCurrentPosition changes
     * only through setCurrentPosition.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.mOnPageChangeListener = pageChangeListener;
    }

    /**
     * Does nothing when fm is null or the page is already showing; the transaction adds this
     * fragment over android.R.id.content under the back-stack name NAME and tolerates a commit
     * after state has been saved.
     */
    public void show(@Nullable FragmentManager fm) {
        if (fm != null && mDismissed) {
            mDismissed = false;
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(android.R.id.content, this);
            fragmentTransaction.addToBackStack(NAME);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public boolean getDismissed() {
        return mDismissed;
    }

    /**
     * Repeated calls do nothing once dismissed. pauseVideo also restores the music volume. If
     * popping the back stack throws IllegalStateException, the fragment is removed with its own
     * transaction instead, and any error there is only logged.
     */
    public void dismiss() {
        if (mDismissed) {
            return;
        }
        //停止播放视频
        pauseVideo();
        mDismissed = true;
        // The video is released before the pager is cleared, so later release calls find no
        // pager.
        releaseVideo();
        mMediaPager = null;
        try {
            getFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            CommonUtils.logWithLevel(30, e.toString());
            try {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
                releaseVideo();
            } catch (Exception e2) {
                CommonUtils.logWithLevel(30, e2.toString());
            }
        }

    }

    /**
     * An old position outside the new list falls back to 0: with 4 items, 6 becomes 0. Nothing
     * changes unless the pager exists, and the selection and total are kept.
     */
    public void onMediaRefresh(List<MediaVo> mediaList, int oldposition) {

        if (mediaList == null) {
            return;
        }

        int commitposition = 0;
        if (oldposition >= 0 && oldposition < mediaList.size()) {
            commitposition = oldposition;
        }

        // 刷新新数据
        LocalMediaPager mediaPager = mMediaPager;
        if (mediaPager != null) {
            mMediaPager.setRefreshPage(commitposition);
            setMediaList(mediaList);
            mMediaPager.setImagePosition(commitposition);
        }

    }

    /**
     * 当删除图片后免详情通知
     */
    public void onMediaDelete(List<MediaVo> mediaList, int deleteposition) {
        if (mediaList.size() == 0) {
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
        int commitposition = 0;
        if (deleteposition >= 0 && deleteposition <= mediaList.size()) {
            if (deleteposition == mediaList.size()) {
                commitposition = deleteposition - 1;
            } else {
                commitposition = deleteposition;
            }
        }
        //刷新新数据
        LocalMediaPager mediaPager = mMediaPager;
        if (mediaPager != null) {
            mMediaPager.setWipePage();
            setMediaList(mediaList);
            mMediaPager.setImagePosition(commitposition);
        }
    }

    /**
     * Runs 300 ms after onDestroyView; it releases the current video and detaches the root view if
     * it still has a parent.
     */
    public void hide() {
        releaseVideo();
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    public void setMode(String mode) {
        this.mMode = mode;
    }

    public void setFromWhere(String from) {
        this.mFromWhere = from;
    }

    /**
     * Stores copies of both lists and the total, and pushes them with the current mode and origin
     * to the pager when one exists.
     */
    public void setMediaList(List<MediaVo> mediaList, List<MediaVo> selectedList, int total) {
        this.mTotalSize = total;
        ArrayList<MediaVo> media = new ArrayList<>();
        if (mediaList != null) {
            media.addAll(mediaList);
        }
        ArrayList<MediaVo> selected = new ArrayList<>();
        if (selectedList != null) {
            selected.addAll(selectedList);
        }
        this.mMediaList = media;
        this.mSelectedList = selected;
        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setFromWhere(mFromWhere);
            mMediaPager.setMedia(mMediaList, mSelectedList, mTotalSize);
        }

    }

    public void setMediaDescriptionList(List<String> description) {
        mMediaDescriptionList = description;
        if (mMediaPager != null) {
            mMediaPager.setMediaDescription(description);
        }
    }

    /**
     * Replaces only the media list; the selection, total and origin passed to the pager earlier
     * stay as they were.
     */
    public void setMediaList(List<MediaVo> mediaList) {
        ArrayList<MediaVo> media = new ArrayList<>();
        if (mediaList != null) {
            media.addAll(mediaList);
        }

        this.mMediaList = media;

        if (mMediaPager != null) {
            mMediaPager.setMode(mMode);
            mMediaPager.setMedia(mMediaList);
        }

    }

    public void setSelectedMediaChange(List<MediaVo> selected) {
        if (mMediaPager != null) {
            mMediaPager.setSelectedChange(selected);
        }

    }

    public void setInitPosition(int position) {
        if (position < 0 || position >= mMediaList.size()) {
            mInitPosition = 0;
        } else {
            mInitPosition = position;
        }

    }

    public void setInitVideoPosition(long position) {
        mInitVideoPosition = position;
    }

    public void setRefreshListener(LocalMediaPager.OnRefreshListener refreshlistener) {
        mRefreshListener = refreshlistener;
    }

    /**
     * Only forwarded to an existing pager and not stored, so a call made before the view is
     * created has no effect.
     */
    public void setSupportLongPress(boolean islongPress) {

        if (mMediaPager != null) {
            mMediaPager.setSupportLongPress(islongPress);
        }


    }

    public void setTransparentHeadbar(boolean transparent) {
        mTransparentHeader = transparent;
        if (mMediaPager != null) {
            mMediaPager.setTransparentHeader(transparent);
        }
    }

    /**
     * 设置音量
     */
    public void setMediaVolume(int volume) {
        hasSettingVolume = true;
        mSettingVolume = volume;
        mMusicVolume = getMediaVolume();
    }

    private int getMediaVolume() {
        AudioManager audioManager = (AudioManager) ServiceRegistry
                .getBaseService()
                .getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the caller's volume each time the page becomes visible again.
        initVideoAudio();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseVideo();
    }

    /**
     * 在activity可见时设置音量
     */
    private void initVideoAudio() {
        if (hasSettingVolume) {
            setVolume(mSettingVolume);
        }
    }

    /**
     * Saves the current volume as the one to apply next start, restores the earlier music volume,
     * and then calls c() on the player found in the item view at mCurrentPosition. Returns early
     * when that position has no item view.
     */
    private void pauseVideo() {
        if (hasSettingVolume) {
            mSettingVolume = getMediaVolume();
            setVolume(mMusicVolume);
        }
        if (mMediaPager != null) {
            VideoCacheView view = (VideoCacheView) mMediaPager.getItemViewList().get
                    (mCurrentPosition);
            if (view == null) {
                return;
            }
            ZZVideoPlayer zzVideoPlayer = view.getView().findViewById(R.id.video_player_view);
            if (zzVideoPlayer != null) {
                zzVideoPlayer.c();
            }
        }
    }

    /**
     * Finds the player in the item view at mCurrentPosition, the same way pauseVideo does, and
     * calls d() on it.
     */
    private void releaseVideo() {
        if (mMediaPager != null) {
            VideoCacheView view = (VideoCacheView) mMediaPager.getItemViewList().get
                    (mCurrentPosition);
            if (view == null) {
                return;
            }
            ZZVideoPlayer zzVideoPlayer = view.getView().findViewById(R.id.video_player_view);
            if (zzVideoPlayer != null) {
                zzVideoPlayer.d();
            }
        }
    }

    /**
     * FLAG_PLAY_SOUND makes the system play a sound as the volume changes.
     */
    private void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) ServiceRegistry
                .getBaseService()
                .getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveParams(outState);
    }

    /**
     * Missing keys default to size 1, empty origin and SELECT_MODE. A parse error stops the
     * restore and is only logged, so items parsed before it stay in the lists.
     */
    private void restoreParams(Bundle savedInstanceState) {
        mTotalSize = savedInstanceState.getInt("size", 1);
        mFromWhere = savedInstanceState.getString("from", "");
        mMode = savedInstanceState.getString("mode", "SELECT_MODE");
        try {
            Gson gson = new Gson();
            mMediaList.clear();
            ArrayList<String> allData = savedInstanceState.getStringArrayList("allData");
            if (allData != null) {
                Iterator<String> iter = allData.iterator();
                while (iter.hasNext()) {
                    MediaVo info = gson.fromJson((String) iter.next(), MediaVo.class);
                    mMediaList.add(info);
                }
            }
            mSelectedList.clear();
            ArrayList<String> selData = savedInstanceState.getStringArrayList("selData");
            if (selData != null) {
                Iterator<String> iter = selData.iterator();
                while (iter.hasNext()) {
                    MediaVo info = gson.fromJson((String) iter.next(), MediaVo.class);
                    mSelectedList.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only items whose content is a String or a VideoVo are written, so other content such as
     * PicInfoVo is dropped and a restored list can be shorter while the saved total is unchanged.
     */
    private void saveParams(Bundle outState) {
        outState.putInt("size", mTotalSize);
        outState.putString("from", mFromWhere);
        outState.putString("mode", mMode);
        Gson gson = new Gson();
        try {
            if (mMediaList != null) {
                ArrayList<String> allData = new ArrayList<>();
                Iterator<MediaVo> iter = mMediaList.iterator();
                while (iter.hasNext()) {
                    MediaVo info = iter.next();
                    if (info != null && (info.getContent() instanceof String || info.getContent() instanceof VideoVo)) {
                        allData.add(gson.toJson(info));
                    }
                }
                outState.putStringArrayList("allData", allData);
            }
            if (mSelectedList != null) {
                ArrayList<String> selData = new ArrayList<>();
                Iterator<MediaVo> iter = mSelectedList.iterator();
                while (iter.hasNext()) {
                    MediaVo info = iter.next();
                    if (info != null && (info.getContent() instanceof String || info.getContent() instanceof VideoVo)) {
                        selData.add(gson.toJson(info));
                    }
                }
                outState.putStringArrayList("selData", selData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void isNeedSetPaddingTopStatusBarHeight(boolean isNeedSetPaddingTopStatusBarHeight){
        mIsNeedSetPaddingTopStatusBarHeight=isNeedSetPaddingTopStatusBarHeight;
    }
}
