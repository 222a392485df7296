/*
 * Shows a horizontally paged gallery of image and video items and lets the user save an image to
 * the device album. startActivity turns MediaVo entries into VideoImageVo items, using each item's
 * list index as its id, and passes them with the chosen index through the Intent. onCreate reads
 * them back, checkPosition maps the chosen id to a page, and initBanner builds a snapping
 * RecyclerView whose scroll listener keeps the "n / total" title current and puts a video page
 * back to its cover once the user leaves it. Saving runs saveWebImage, then dealSaveWebImage
 * (which asks for storage permission on older systems), then a one-item menu, then a Glide
 * download into the album. The scroll listener and the save callbacks share mLastViewHolder,
 * mScrollPosition and lastClickTime.
 */
package com.ralsavex.zennolio.common.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.media.adapter.VideoImageAdapter;
import com.ralsavex.zennolio.common.media.adapter.VideoViewHolder;
import com.ralsavex.zennolio.common.media.vo.MediaVo;
import com.ralsavex.zennolio.common.media.vo.VideoImageVo;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.module.privacy.permission.RequestParams;

import lib.app.base.media.log.LogFormatter;
import lib.app.base.media.preview.OnImageClickListener;
import lib.app.base.media.preview.OnImageLongClickListener;
import lib.app.base.util.AlbumUtils;
import lib.app.base.util.LoginUtils;
import lib.app.module.analytics.trace.TraceLogger;
import lib.app.module.common.util.AppUtilsHolder;
import lib.app.module.permission.PermissionModule;
import lib.app.module.permission.request.PermissionItem;
import lib.app.module.permission.request.PrivacyBiz;
import lib.app.module.permission.request.config.scene.PermissionGroups;
import lib.app.module.permission.request.config.scene.PermissionScenes;
import lib.app.module.permission.request.usage.PermissionUsages;
import lib.app.ui.dialog.builder.DialogBuilder;
import lib.app.ui.dialog.builder.DialogCallback;
import lib.app.ui.dialog.config.DialogData;
import lib.app.ui.dialog.config.DialogParams;
import lib.app.ui.dialog.result.DialogResult;
import app.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@NBSInstrumented
public class VideoActivity extends HeroBaseActivity {
    /**
     * Id of the page to open first, read from the Intent and matched against VideoImageVo ids;
     * startActivity stores index strings there, so "2" opens the third page.
     */
    private String selectedItem = "";
    /**
     * Start page used for the title, the initial holder lookup and the first scroll; it stays 0
     * when no id matches.
     */
    private int mSelectedPosition = 0;
    private ArrayList<VideoImageVo> mListData;
    private VideoImageAdapter mVideoImageAdapter;
    /**
     * Holder of the page that was settled on last; when the user settles on a different page, this
     * holder is reset to its cover.
     */
    private RecyclerView.ViewHolder mLastViewHolder;

    /** 上一次滚动下标 */
    private int mScrollPosition = 0;

    private RecyclerView rvContent;
    private TitleBarLayout layoutTitle;

    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;


    /**
     * 上一次单击时间
     */
    private long lastClickTime = 0L;

    /**
     * Linear scan over all items; if several ids match, the last one wins, and with no match or an
     * empty list both positions keep their current values. It must run before initBanner, which
     * reads mSelectedPosition.
     */
    private void checkPosition() {
        if (!AppUtilsHolder.LIST.isEmpty(mListData)) {
            for (int i = 0; i < mListData.size(); i++) {
                if (selectedItem.equals(mListData.get(i).getId())) {
                    mSelectedPosition = i;
                    mScrollPosition = i;
                }
            }
        }
    }

    private void dealSaveWebImage(String url) {
        // Only above API 29 does the dialog open directly; on API 29 and below
        // WRITE_EXTERNAL_STORAGE is requested first, with a storage usage reason shown to the
        // user.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            showSaveToAlbumDialog(url);
        } else {
            // 低版本系统需先申请存储权限
            ChangeQuickRedirect changeQuickRedirect = PermissionModule.changeQuickRedirect;
            PrivacyBiz.INSTANCE.requestPermission(
                    this, RequestParams.create().setScene(PermissionScenes.DEFAULT)
                            .addPermission(new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE",
                                    PermissionUsages.create(PermissionGroups.STORAGE.id, "保存图片或视频"))),
                    granted -> {
                        // On denial nothing happens: no dialog and no message.
                        if (granted) {
                            showSaveToAlbumDialog(url);
                        }
                    });
        }
    }

    @SuppressLint("SetTextI18n")
    private void initBanner() {
        // Horizontal list with a PagerSnapHelper, so each swipe settles on exactly one full-width
        // page.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContent.setLayoutManager(mLayoutManager);
        mVideoImageAdapter = new VideoImageAdapter();
        mVideoImageAdapter.setVideoDataList(mListData, this);
        mVideoImageAdapter.setOnClickListener(new OnImageClickListener(this));
        mVideoImageAdapter.setOnLongClickListener(new OnImageLongClickListener(this));
        mSnapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws an IllegalStateException if an OnFlingListener is already
        // set, so any existing one is cleared first.
        rvContent.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(rvContent);
        rvContent.setAdapter(mVideoImageAdapter);
        // Title is 1-based, so with mSelectedPosition 2 and five items it reads "3 / 5".
        layoutTitle.setTitleText((mSelectedPosition + 1) + " / " + mListData.size());
        // Posted so that the lookup runs after layout; before children are laid out,
        // findViewByPosition returns null and mLastViewHolder would stay unset.
        rvContent.post(new Runnable() {
            @Override
            public void run() {
                View view = mLayoutManager.findViewByPosition(mSelectedPosition);
                if (view != null) {
                    mLastViewHolder = rvContent.getChildViewHolder(view);
                }
            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is SCROLL_STATE_IDLE, so this work runs only once a swipe has settled.
                if (newState == 0) {
                    int currentPosition = mLayoutManager.findFirstVisibleItemPosition();
                    // Settling back on the same page leaves playback untouched.
                    if (mScrollPosition == currentPosition) {
                        return;
                    }
                    // Puts the page being left back to cover and play button and pauses its video.
                    if (mLastViewHolder != null && (mLastViewHolder instanceof VideoViewHolder)) {
                        setCurrentViewHolderVisible((VideoViewHolder) mLastViewHolder);
                    }
                    View view = mLayoutManager.findViewByPosition(currentPosition);
                    if (view != null) {
                        mLastViewHolder = rvContent.getChildViewHolder(view);
                    }
                    // Recorded before scrollStateIdle, so the next idle state compares against the
                    // new page.
                    mScrollPosition = currentPosition;
                    scrollStateIdle(recyclerView);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll frame, so the counter can change while the snap animation
                // is still moving.
                int currentPosition = mLayoutManager.findFirstVisibleItemPosition();
                layoutTitle.setTitleText((currentPosition + 1) + " / " + mListData.size());
            }
        });
    }

    private void saveToAlbum(String url) {
        // Busy indicator with a downloading message; both the failure and success paths below
        // clear it.
        setOnBusyWithString(true, getString(R.string.media_preview_save_image_downloading));
        // downloadOnly fetches the URL into a File; the listener only handles failure.
        RequestBuilder<File> requestBuilder =
                Glide.with(this)
                        .downloadOnly()
                        .load(url)
                        .listener(
                                new RequestListener<File>() {
                                    @Override
                                    public boolean onLoadFailed(
                                            @Nullable GlideException e,
                                            @Nullable Object model,
                                            @NonNull Target<File> target,
                                            boolean isFirstResource) {
                                        // On failure: log, clear busy, show the fail message, then
                                        // report the URL, exception, model and first-resource flag
                                        // under the ImagePreview trace.
                                        Logger.log(30, "onLoadFailed: " + url + " " + e);
                                        setOnBusy(false);
                                        LoginUtils.showFail(getString(R.string.media_preview_save_image_fail));
                                        LogFormatter formatter = LogFormatter.INSTANCE;
                                        TraceLogger.report(
                                                "ImagePreview",
                                                "GlideDownloadOnLoadFailed",
                                                new String[]{
                                                        "url",
                                                        formatter.format(url),
                                                        "exception",
                                                        formatter.format(e),
                                                        "glideModel",
                                                        formatter.format(model),
                                                        "glideIsFirstResource",
                                                        formatter.format(isFirstResource)
                                                }
                                        );
                                        // Returning false lets Glide go on to notify the target as
                                        // usual.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(
                                            @NonNull File resource,
                                            @NonNull Object model,
                                            Target<File> target,
                                            @NonNull DataSource source,
                                            boolean isFirstResource) {
                                        // Returning false lets the File reach the CustomTarget
                                        // below.
                                        return false;
                                    }
                                });
        requestBuilder.into(
                new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(
                            @NonNull File resource, @Nullable Transition<? super File> transition) {
                        // Both values are numeric, so they are added before the ".jpg" is joined;
                        // millis 1000 plus hash 42 gives "1042.jpg".
                        AlbumUtils.saveImage(
                                resource,
                                VideoActivity.this,
                                System.currentTimeMillis() + VideoActivity.this.hashCode() + ".jpg",
                                "");
                        // Busy is cleared and success shown once saveImage returns.
                        setOnBusy(false);
                        LoginUtils.showSuccess(getString(R.string.media_preview_save_image_success));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}
                });
    }

    /**
     * Works on the view the snap helper treats as current; a null view or a RelativeLayout root is
     * left as is.
     */
    private void scrollStateIdle(RecyclerView recyclerView) {
        View view = mSnapHelper.findSnapView(mLayoutManager);
        if (view == null || view instanceof RelativeLayout) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // The newly settled video page also starts on its cover with the play button shown.
            // isFirstPlay is set on the adapter so that a later play can be treated as a first
            // play.
            viewHolder.imgCover.setVisibility(View.VISIBLE);
            viewHolder.videoContent.setVisibility(View.GONE);
            viewHolder.videoContent.pause();
            mVideoImageAdapter.isFirstPlay = true;
            viewHolder.layoutPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reset as scrollStateIdle, but isFirstPlay is left unchanged; used for the page being
     * left.
     */
    private void setCurrentViewHolderVisible(VideoViewHolder viewHolder) {
        viewHolder.imgCover.setVisibility(View.VISIBLE);
        viewHolder.videoContent.setVisibility(View.GONE);
        viewHolder.videoContent.pause();
        viewHolder.layoutPlay.setVisibility(View.VISIBLE);
    }

    private void showSaveToAlbumDialog(String url) {
        String[] stringArray = {"保存图片"};
        p.b_2.e(1000L, TimeUnit.MILLISECONDS).i();
        DialogBuilder dialogBuilder = DialogBuilder.create();
        dialogBuilder.menuId = "BottomSingleSelectMenuDialog";
        // A bottom single-select menu with one item, shown in mode 1, plus a cancel button.
        DialogData<String> menuData = new DialogData<>();
        menuData.menuItems = stringArray;
        dialogBuilder.menuData = menuData;
        DialogParams menuParams = new DialogParams();
        menuParams.addCancelButton = true;
        menuParams.mode = 1;
        dialogBuilder.menuParams = menuParams;
        dialogBuilder.callback =
                new DialogCallback() {
                    @Override
                    public void onCallback(DialogResult str) {
                        // Only index 0, the single save item, triggers a download; a null result
                        // or any other position is ignored.
                        if (str == null || str.position != 0) {
                            return;
                        }
                        long nowTime = System.currentTimeMillis();
                        // Taps within 500 ms of the last accepted one are dropped; lastClickTime
                        // starts at 0, so the first tap always passes.
                        if ((nowTime - lastClickTime) > 500) {
                            lastClickTime = nowTime;
                            saveToAlbum(url);
                        }
                    }
                };
        dialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * 保存网络图片
     */
    public void saveWebImage(final String url) {
        dealSaveWebImage(url);
    }


    public static void startActivity(Context context, final ArrayList<MediaVo> arr, int selectedItem) {
        ArrayList<VideoImageVo> dataList = new ArrayList<>();
        // Ids are index strings, which is what lets the selectedItem index match its item in
        // checkPosition; the type is the enum's getValue as a string.
        for (int i = 0; i < arr.size(); i++) {
            MediaVo mediaVo = arr.get(i);
            String type = String.valueOf(mediaVo.getType().getValue());
            dataList.add(new VideoImageVo(type, mediaVo.getImgUrl(), mediaVo.getVideoUrl(), String.valueOf(i)));
        }
        Intent starter = new Intent(context, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dataList", dataList);
        starter.putExtras(bundle);
        // Passed as a string to match those ids; with three items and selectedItem 1, page two
        // opens titled "2 / 3".
        starter.putExtra("selectedItem", String.valueOf(selectedItem));
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket the whole create body.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_image_layout);
        initView();
        // mListData stays null if the Intent has no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mListData = bundle.getParcelableArrayList("dataList");
        }
        selectedItem = getIntent().getStringExtra("selectedItem");
        // Views must be found before checkPosition and initBanner, which use rvContent and
        // layoutTitle.
        rvContent = findViewById(R.id.rv_content);
        // With no item view cache, pages that scroll off screen are not kept in the cache and are
        // bound again when the user returns to them.
        rvContent.setItemViewCacheSize(0);
        layoutTitle = findViewById(R.id.layout_title);
        checkPosition();
        initBanner();
        // Jumps to the start page without animation once the adapter is set; the holder lookup
        // posted in initBanner runs after this layout.
        rvContent.scrollToPosition(mSelectedPosition);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is passed to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the action instrumentation before the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override below wraps its super call in matching begin and end
        // instrumentation calls.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // onStop makes a single instrumentation call before super, with no end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
