/*
 * Shows a full-screen pager of local or remote images and videos, with a header and menu whose
 * controls depend on a string mode: select, delete, edit, review or cover edit. Callers set the
 * mode, listeners and data. setMedia or setMediaWithSelection copies the list into the inner
 * MediaPagerAdapter, which builds one page per item and then reruns onPageSelected for the initial
 * position to bring the title, check icons, cover text and menu in line. Video pages are kept in a
 * position-keyed map so scrolling can pause and release a player and a tap can download and play
 * one. User actions go back to the host through ImageActionListener and DismissListener, and each
 * method first asks PatchProxy.proxy and returns early when that call reports it handled it.
 */
package com.ralsavex.base.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.base.R;
import com.app.base.media.MediaTimeViewHolder;
import com.app.base.media.VideoCacheDir;
import com.app.base.media.VideoDownloader;
import com.app.base.support.DeleteDialogCallback;
import com.app.base.support.PlayIconClickListener;
import com.app.base.support.TrackUtil;
import i.d0.i.h0.g.network.HttpClientProvider;
import com.app.ui.dialog.builder.DialogBuilder;
import com.app.ui.dialog.config.DialogContentVo;
import com.app.ui.dialog.config.DialogParams;
import app.image.fresco2.ImageLongClickListener;
import com.app.ui.image.zoomable.listener.PhotoTapCallback;
import com.app.ui.image.zoomable.listener.ViewTapCallback;
import com.app.ui.picture.PictureUtil;
import com.app.ui.toast.ToastStyle;
import com.app.ui.toast.ToastUtil;
import com.app.util.core.UtilHub;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.dortefen.wos.download.WelviLioConfig;
import com.dortefen.wos.download.WelviLioListener;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.uilib.common.HackyViewPager;
import com.ralsavex.uilib.common.ProgressWheel;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.video.ZZVideoPlayer;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 本地媒体图选器
 */
@NBSInstrumented
public class LocalMediaPager extends FrameLayout implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Read by every PatchProxy.proxy call in the outer class. When such a call reports
     * isSupported, the method skips its own body and returns the proxied result if it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor makes this view the pager's own page-change listener. Every scroll and
     * selection therefore passes through onPageScrolled and onPageSelected here before it reaches
     * pageChangeListener.
     */
    public HackyViewPager viewPager;
    public MediaPagerAdapter adapter;

    /**
     * 界面元素
     */
    public ZZRelativeLayout headLayout;
    public ZZImageView backButton;
    /**
     * Holds checkedIcon and normalIcon. Which of the two is visible is the only record onClick
     * uses to decide whether a tap here means check or uncheck.
     */
    public ZZLinearLayout checkLayout;
    public ZZImageView checkedIcon;
    public ZZImageView normalIcon;
    public ZZImageView deleteButton;
    public ZZTextView titleView;
    public ZZTextView chooseFirstPageText;

    /**
     * menuBar and menuLayout are both looked up by R.id.layout_menu_bar, so they refer to the same
     * view. REVIEW_MODE hides it through menuBar, and onPageSelected toggles it through
     * menuLayout.
     */
    public View menuBar;
    public ZZTextView editText;
    public ZZTextView completeText;
    public ZZRelativeLayout menuLayout;

    /**
     * 数据
     */
    public List<MediaVo> media;
    /**
     * Upper figure shown in the complete label as selected/total. It is only displayed and is not
     * enforced in this class.
     */
    public int totalCount = 0;
    /**
     * Read by updateCheckState and by the complete label without a null check. It must be non-null
     * before a SELECT_MODE title update, a complete click or setSelectedChange runs.
     */
    public List<MediaVo> selectedMedia;
    /**
     * Compared against the literals SELECT_MODE, DELETE_MODE, EDIT_MODE, REVIEW_MODE and
     * COVER_EDIT_MODE. updateTitle and updateMenuVisibility call equals on it directly, so setMode
     * has to run before data is set or a page is selected.
     */
    public String mode;

    /**
     * 当前所在页
     */
    public MediaVo currentMedia = null;

    /**
     * Cast to BaseActivity when the delete dialog is shown, and tested against Activity before the
     * offline toast. Those paths expect the pager to be built from an activity context.
     */
    public Context context;

    public LayoutInflater inflater;

    /**
     * Optional outside observer. The pager keeps the real ViewPager listener slot for itself and
     * forwards each of the three callbacks here.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    public DismissListener dismissListener;
    /**
     * Receives onCheck, onComplete and onEdit from the header, the menu and the cover button.
     * Every call site checks it for null first, so without a listener those controls do nothing.
     */
    public ImageActionListener refreshListener;

    /**
     * Positions whose pages must be rebuilt on the next adapter notify. getItemPosition removes
     * each entry as it matches, and setItems clears what is left after its notifyDataSetChanged,
     * so entries must be queued before the data is set.
     */
    public List<Integer> refreshPositions;

    /**
     * Index of the page chosen as cover. It is set to the first image item (type 0) when data
     * arrives and moved by the choose_text button. Example: items [video, image, image] give 1,
     * and a list with no image keeps the previous value.
     */
    public int firstPagePosition;


    /**
     * 长按监听
     */
    public ImageLongClickListener longClickListener;

    /**
     * 是否支持长按
     */
    public int supportLongPress = -1;

    /**
     * When true, setTransparentHeader removes the pager's BELOW rule so pages extend under the
     * header instead of starting beneath it.
     */
    public boolean transparentHeader;

    /**
     * Video page holders keyed by page position. prepareVideoItemView fills it, onPageScrolled
     * reads it to pause a page, and prepareVideo reads it to find the views to update. Image pages
     * never appear here.
     */
    public WeakHashMap<Integer, VideoCacheView> videoCacheViews = new WeakHashMap<>();

    private final List<Integer> videoCacheKeys = new ArrayList<>();

    /**
     * Optional text per position, read with UtilHub.list().getItem in instantiateItem. A
     * description is shown under its image only after the final image has loaded.
     */
    public List<String> mediaDescriptions;

    /**
     * Delegates to the two-argument constructor, which inflates the layout and wires every
     * control.
     */
    public LocalMediaPager(Context context) {
        this(context, null);
    }

    /**
     * Order matters here: the layout is inflated first so findViewById can locate the pager and
     * controls. The adapter is attached with no items yet, so it reports zero pages until setMedia
     * or setMediaWithSelection supplies data.
     */
    public LocalMediaPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.local_image_pager_version_two, this);
        viewPager = (HackyViewPager) findViewById(R.id.image_pager_viewpager);
        // The pager's listener slot is taken by this class. Outside code registers through
        // setOnPageChangeListener on this view instead.
        viewPager.setOnPageChangeListener(this);
        adapter = new MediaPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Lets image-page taps in the adapter reach this class's onClick, where a tap on
        // R.id.image_pager_item_photoview dismisses the viewer in REVIEW_MODE.
        adapter.clickListener = this;
        if (transparentHeader) {
            if (viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW,0);

            }
        }

        headLayout = (ZZRelativeLayout) findViewById(R.id.image_pager_headlayout);
        headLayout.setOnClickListener(this);
        backButton = (ZZImageView) findViewById(R.id.back_btn);
        checkLayout = (ZZLinearLayout) findViewById(R.id.image_pager_check_layout);
        checkedIcon = (ZZImageView) findViewById(R.id.image_pager_item_check);
        normalIcon = (ZZImageView) findViewById(R.id.image_pager_item_normal);
        deleteButton = (ZZImageView) findViewById(R.id.image_pager_delete);
        titleView = (ZZTextView) findViewById(R.id.image_pager_title);
        chooseFirstPageText = (ZZTextView) findViewById(R.id.choose_text);

        menuBar = findViewById(R.id.layout_menu_bar);
        editText = (ZZTextView) findViewById(R.id.image_pager_edit);
        completeText = (ZZTextView) findViewById(R.id.image_pager_complete);
        menuLayout = (ZZRelativeLayout) findViewById(R.id.layout_menu_bar);

        // The check area, complete, delete and cover buttons all route to onClick below and are
        // told apart by view id.
        checkLayout.setOnClickListener(this);

        // The edit button is wired through this chained call and not through
        // setOnClickListener(this), so onClick has no branch for R.id.image_pager_edit.
        g.m.d.a.a.a.c.c_2.m(editText).p(1L, TimeUnit.SECONDS)
                .l(new p.j.b_2<Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Void aVoid) {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if(PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 966, new Class[]{Void.class}, Void.TYPE).isSupported){
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        // An edit is reported only when data exists, the current page index lies
                        // inside the list and a listener is set. The host receives the current
                        // media and its page index.
                        if(viewPager != null && media != null
                                && viewPager.getCurrentItem() < media.size()
                                && refreshListener != null){

                            refreshListener.onEdit(currentMedia,viewPager.getCurrentItem());
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
        completeText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        chooseFirstPageText.setOnClickListener(this);
    }

    /**
     * Only passes through to FrameLayout. It inflates no layout and looks up no views, so the view
     * fields stay null with this constructor.
     */
    public LocalMediaPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A path counts as local when it is non-empty and UtilHub does not recognise it as a network
     * URL. An empty or null path is never local.
     */
    public static boolean isLocalPath(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 965, new Class[]{String.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 964, new Class[]{String.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        return !TextUtils.isEmpty(path) && !UtilHub.url().isNetUrl(path);
    }

    /**
     * 获得转换过的media列表
     *
     * @return 可用media列表
     */
    private List<MediaVo> getConvertMediaVos() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 956, new Class[0], List.class);
        if(proxyResult.isSupported){
            return (List<MediaVo>) proxyResult.result;
        }

        // Builds a new list holding the same MediaVo objects. For image items (type 0) whose
        // content is a network URL, the content is rewritten in place, so the caller's media list
        // sees the change too.
        List<MediaVo> mediaList;
        // A null source gives a null result, which setItems turns into an empty page list.
        if (null == media) {
            return null;
        } else {
            mediaList = new ArrayList<>();
        }
        for (MediaVo item : media) {
            if (item.getType() == 0) {
                String localPath = (String) item.getContent();
                // Example: a URL containing /tiny/x.jpg becomes /big/x.jpg. Local paths are
                // written back unchanged.
                if (UtilHub.url().isNetUrl(localPath)) {
                    localPath = localPath.replace("/tiny/", "/big/");
                }
                item.setContent(localPath);
            }
            mediaList.add(item);
        }
        return mediaList;
    }

    /**
     * On the page already chosen as cover the button shows the "already first page" text and is
     * disabled. On any other page it shows the choose text and is enabled, so the cover page can
     * never be chosen a second time.
     */
    public final void updateFirstPageText() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 959, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (viewPager == null || chooseFirstPageText == null) {
            return;
        }
        int curr = viewPager.getCurrentItem();
        if (firstPagePosition == curr) {
            chooseFirstPageText.setText(UtilHub.resource().getString(R.string.has_been_first_page));
            chooseFirstPageText.setTextColor(UtilHub.resource().getColor(R.color.choose_first_page_color));
            chooseFirstPageText.setEnabled(false);
        } else {
            chooseFirstPageText.setText(UtilHub.resource().getString(R.string.choose_to_first_page));
            chooseFirstPageText.setTextColor(UtilHub.resource().getColor(R.color.white));
            chooseFirstPageText.setEnabled(true);
        }
    }

    /**
     * Writes a one-based counter: page index 2 of 5 items shows "3 / 5". It then refreshes the
     * check icons in SELECT_MODE, and media must be non-null here.
     */
    public final void updateTitle(int pos) {
        if(PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 961, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        if (titleView != null) {
            titleView.setText((pos + 1) + " / " + media.size());
        }
        if (mode.equals("SELECT_MODE")) {
            updateCheckState();
        }
    }

    /**
     * Each mode shows its own set of header and menu controls, and an unknown mode string changes
     * nothing. Only COVER_EDIT_MODE shows the cover button.
     */
    public final void updateMenuVisibility() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 951, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (mode.equals("SELECT_MODE")) {
            checkLayout.setVisibility(View.VISIBLE);
            completeText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals("DELETE_MODE")) {
            checkLayout.setVisibility(View.GONE);
            completeText.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals("EDIT_MODE")) {
            checkLayout.setVisibility(View.GONE);
            completeText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals("REVIEW_MODE")) {
            // For image pages onPageSelected makes the bar visible before calling this method, so
            // in REVIEW_MODE the bar ends up hidden again.
            menuBar.setVisibility(View.GONE);
            checkLayout.setVisibility(View.GONE);
            completeText.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            chooseFirstPageText.setVisibility(GONE);
        } else if (mode.equals("COVER_EDIT_MODE")) {
            checkLayout.setVisibility(View.GONE);
            completeText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            chooseFirstPageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the filled check icon when currentMedia equals an entry of selectedMedia and the empty
     * icon otherwise. An empty selection goes straight to the empty icon.
     */
    public final void updateCheckState() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 962, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (selectedMedia.size() == 0) {
            checkedIcon.setVisibility(View.GONE);
            normalIcon.setVisibility(View.VISIBLE);
        } else {
            // The loop stops at the first match. Only when it reaches the last index without one
            // does it switch to the empty icon; for example, three selected items with no match
            // set it at i == 2.
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (selectedMedia.get(i).equals(currentMedia)) {
                    checkedIcon.setVisibility(View.VISIBLE);
                    normalIcon.setVisibility(View.GONE);
                    break;
                }
                if (i == selectedMedia.size() - 1) {
                    checkedIcon.setVisibility(View.GONE);
                    normalIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取当前图片列表
     *
     * @return 图片列表
     */
    public List<MediaVo> getImages() {
        return media;
    }

    /**
     * Returns the map this pager itself uses, so callers see the same holders that onPageScrolled
     * and prepareVideo read.
     */
    public WeakHashMap<Integer, VideoCacheView> getItemViewList() {
        return videoCacheViews;
    }

    /**
     * Handles clicks on the header check area, complete, delete, cover and image-tap views. The
     * edit button is wired separately in the constructor.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 943, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        int id = v.getId();

        if (id == R.id.image_pager_check_layout) {
            // The tap asks for the opposite of the current icon state: with the empty icon showing
            // it sends true, and with the filled icon showing it sends false. The icons change
            // only when the host answers through setSelectedChange.
            boolean check = checkedIcon.getVisibility() != View.VISIBLE
                    && normalIcon.getVisibility() == View.VISIBLE;
            if (refreshListener != null) {
                refreshListener.onCheck(currentMedia, check);
            }
        } else if (id == R.id.image_pager_complete) {
            if (refreshListener != null) {
                // With nothing selected, the current page is checked first, so completing always
                // reports at least that item.
                if (selectedMedia.size() == 0) {
                    refreshListener.onCheck(currentMedia, true);
                }
                refreshListener.onComplete();
            }
        } else if (id == R.id.image_pager_delete) {
            // 弹出删除确认对话框
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 944, new Class[0], Void.TYPE).isSupported) {
                DialogBuilder builder = DialogBuilder.create();
                builder.type = "titleContentLeftAndRightTwoBtnType";
                DialogContentVo content = new DialogContentVo<>();
                content.title = UtilHub.resource().getString(R.string.image_pager_want_delete);
                content.buttonTexts = new String[]{UtilHub.resource().getString(R.string.cancel),
                        UtilHub.resource().getString(R.string.delete_picture)};
                builder.content = content;
                DialogParams params = new DialogParams();
                params.style = 0;
                builder.params = params;
                builder.callback = new DeleteDialogCallback(this);
                builder.show(((BaseActivity) context).getSupportFragmentManager());
            }
        } else if (id == R.id.image_pager_item_photoview) {  //点击图片以关闭popup
            // Image taps close the viewer only in REVIEW_MODE. In every other mode the tap has no
            // effect here.
            if (mode.equals("REVIEW_MODE")) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        } else if (id == R.id.choose_text) {
            int currentPosition = viewPager.getCurrentItem();
            // A tap on the page that is already the cover returns early. Otherwise the cover index
            // moves to the current page, the button is redrawn as disabled, and the page is
            // reported as checked.
            if (firstPagePosition == currentPosition) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            firstPagePosition = viewPager.getCurrentItem();
            updateFirstPageText();
            if (refreshListener != null) {
                refreshListener.onCheck(currentMedia, true);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Cancels all downloads started through VideoDownloader once the pager leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 963, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onDetachedFromWindow();
        VideoDownloader.cancelAll();

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if(PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 960, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Only forwards the state change. The pager's own work happens on offsets and selections.
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if(PatchProxy.proxy(new Object[]{new Integer(arg0), new Float(arg1), new Integer(arg2)}, this, changeQuickRedirect, false, 957, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
        // 按滑动偏移暂停相应页正在播放的视频
        VideoCacheView lastVideo = null;
        VideoCacheView nextVideo = null;
        // With the offset in [0.5, 0.8) the page on the right (arg0 + 1) counts as the one being
        // left; with the offset in (0.2, 0.5) the page at arg0 does. Example: arg0 = 2 with offset
        // 0.3 pauses page 2, and offset 0.6 pauses page 3. Offsets of 0.2 or less, or 0.8 and
        // above, pause nothing.
        if (arg1 >= 0.5 && arg1 < 0.8) {
            lastVideo = videoCacheViews.get(arg0 + 1);
            nextVideo = videoCacheViews.get(arg0);
        }
        if (arg1 > 0.2 && arg1 < 0.5) {
            nextVideo = videoCacheViews.get(arg0 + 1);
            lastVideo = videoCacheViews.get(arg0);
        }

        // A player is paused only when it is playing or buffering. Its current position is stored
        // in the holder before release, so the holder keeps where playback stopped.
        if (lastVideo != null) {
            ZZVideoPlayer zzVideoPlayer = lastVideo.getView().findViewById(R.id.video_player_view);
            if (zzVideoPlayer != null && (zzVideoPlayer.isPlaying() || zzVideoPlayer.isBuffering())) {
                zzVideoPlayer.pause();
                lastVideo.setPosition(zzVideoPlayer.getCurrentPosition());
                zzVideoPlayer.release();
            }
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if(PatchProxy.proxy(new Object[]{new Integer(arg0)}, this, changeQuickRedirect, false, 958, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // A null or empty list stops here, so a selection before data is set changes nothing.
        if (UtilHub.list().isEmpty(this.media)) {
            return;
        }
        // currentMedia is updated before the title and cover text, because the check-state refresh
        // inside updateTitle compares against it.
        currentMedia = media.get(arg0);
        updateTitle(arg0);
        TrackUtil.track("pageImageBrowse", "topBigPhotoSlide");
        updateFirstPageText();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(arg0);
        }
        // Image pages (type 0) show the menu and reapply the mode's controls, and video pages
        // (type 1) hide the menu and the edit button. Other types, such as the type 3 pages the
        // adapter builds, leave the menu as it was.
        switch (currentMedia.getType()) {
            case 0:
                menuLayout.setVisibility(View.VISIBLE);
                updateMenuVisibility();
                break;
            case 1:
                menuLayout.setVisibility(View.GONE);
                editText.setVisibility(GONE);
                break;
        }
    }

    /**
     * Sets the page that autoplays on first load and that setItems selects after new data. It does
     * not move the pager; setImagePosition does that.
     */
    public void setFirstPosition(int position) {
        if(PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 941, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        adapter.initialPosition = position;
    }

    /**
     * 设置长按监听
     *
     * @param listener 长按监听
     */
    public void setImageLongClickListener(ImageLongClickListener listener) {
        // Called with the page position on a long press. Whether long press is wired at all is
        // decided per page in bindItemView from supportLongPress and mode.
        longClickListener = listener;
    }

    /**
     * 设置图片页位置
     *
     * @param position 图片位置
     */
    public void setImagePosition(int position) {
        if(PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 946, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Only positions below media.size() are accepted. currentMedia is set before the pager
        // moves, and the title and cover text are refreshed here as well.
        if (viewPager == null || media == null || media.size() <= position) {
            return;
        }
        currentMedia = media.get(position);
        viewPager.setCurrentItem(position);
        updateTitle(position);
        updateFirstPageText();
    }

    /**
     * Stored on the adapter and applied only when the initial page autoplays with a value above
     * zero. It must be set before that page is built to take effect.
     */
    public void setInitVideoPosition(long initVideoPosition) {
        if(PatchProxy.proxy(new Object[]{new Long(initVideoPosition)}, this, changeQuickRedirect, false, 942, new Class[]{Long.TYPE}, Void.TYPE).isSupported){
            return;
        }
        if (!PatchProxy.proxy(new Object[]{adapter, new Long(initVideoPosition)}, null, MediaPagerAdapter.changeQuickRedirect, true, 981, new Class[]{MediaPagerAdapter.class, Long.TYPE}, Void.TYPE).isSupported) {
            adapter.initVideoPosition = initVideoPosition;
        }
    }

    /**
     * 设置图片列表、已选列表及可选总数
     *
     * @param media         显示的图片列表
     * @param selectedMedia 已选择的图片列表
     * @param totalCount    可选总数
     */
    public void setMediaWithSelection(List<MediaVo> media, List<MediaVo> selectedMedia, int totalCount) {
        if(PatchProxy.proxy(new Object[]{media, selectedMedia, new Integer(totalCount)}, this, changeQuickRedirect, false, 947, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Finds the first image item to use as cover; nulls and non-image items are skipped.
        if(media != null){
            for(int i = 0; i < media.size(); i++){
                if(media.get(i) != null && media.get(i).getType() == 0){
                    firstPagePosition = i; //记录封面
                    break;
                }
            }
        }
        this.totalCount = totalCount;
        // selectedMedia and media are stored before the adapter update because setItems calls
        // onPageSelected, which in SELECT_MODE reads selectedMedia through updateCheckState.
        this.selectedMedia = selectedMedia;
        this.media = media;
        if (adapter != null) {
            MediaPagerAdapter.setAdapterData(adapter, getConvertMediaVos());
        }
        // The label is the complete text followed by " (selected/total)"; for example, 2 chosen
        // out of 9 gives "... (2/9)". The selectedMedia argument must be non-null.
        completeText.setText(
                getResources().getString(R.string.complete)
                        + " (" + this.selectedMedia.size() + "/" + this.totalCount + ")");
    }

    /**
     * 设置图片列表显示
     *
     * @param media 显示的图片列表
     */
    public void setMedia(List<MediaVo> media) {
        // Same as setMediaWithSelection without touching the selection or the complete label.
        // SELECT_MODE therefore relies on selectedMedia being set beforehand.
        if(PatchProxy.proxy(new Object[]{media}, this, changeQuickRedirect, false, 948, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        if(media != null){
            for(int i = 0; i < media.size(); i++){
                if(media.get(i) != null && media.get(i).getType() == 0){
                    firstPagePosition = i; //记录封面
                    break;
                }
            }
        }
        this.media = media;
        if (adapter != null) {
            MediaPagerAdapter.setAdapterData(adapter, getConvertMediaVos());
        }
    }

    /**
     * 设置图片描述
     * @param descs 图片描述
     */
    public void setMediaDescription(List<String> descs) {
        // Read as each page is instantiated, so it has to be set before the data for the first
        // pages to show descriptions.
        mediaDescriptions = descs;
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     */
    public void setMode(String mode) {
        // Applies the mode's control visibility at once; image pages reapply it each time they are
        // selected.
        if(PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 949, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        this.mode = mode;
        updateMenuVisibility();
    }

    /**
     * 设置返回键点击事件
     */
    public void setOnBackClickListener(OnClickListener listener) {
        if(PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 945, new Class[]{OnClickListener.class}, Void.TYPE).isSupported){
            return;
        }
        // A null listener keeps whatever listener the back button already has. The video
        // controller's small-screen action clicks this button too, so the same listener handles
        // that action.
        if (listener != null) {
            backButton.setOnClickListener(listener);
        }
    }

    /**
     * 设置关闭监听
     *
     * @param listener 监听
     */
    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 设置页面改变监听
     *
     * @param listener 监听
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * 设置刷新监听
     *
     * @param listener 监听
     */
    public void setRefreshListener(ImageActionListener listener) {
        refreshListener = listener;
    }

    /**
     * 设置刷新某页
     *
     * @param position 刷新页面位置
     */
    public void setRefreshPage(int position) {
        // Replaces any queued positions with this single one. The page is rebuilt only on the next
        // adapter notify, which setItems triggers.
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 953, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        if (refreshPositions == null) {
            refreshPositions = new ArrayList<>();
        } else {
            refreshPositions.clear();
        }
        refreshPositions.add(position);
    }

    /**
     * 设置已选择图片列表发生变化
     *
     * @param newSelectedMedia 值
     */
    public void setSelectedChange(List<MediaVo> newSelectedMedia) {
        if(PatchProxy.proxy(new Object[]{newSelectedMedia}, this, changeQuickRedirect, false, 952, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        // Replaces the selection, redraws the check icons for the current page and rewrites the
        // complete label with the new count. The list must be non-null.
        selectedMedia = newSelectedMedia;
        updateCheckState();
        completeText.setText(
                getResources().getString(R.string.complete)
                        + " (" + selectedMedia.size() + "/" + totalCount + ")");
    }

    /**
     * Stored as 1 or 0. The field starts at -1, which bindItemView treats as unset and then
     * enables long press only in REVIEW_MODE; only pages bound after this call pick up the change.
     */
    public void setSupportLongPress(boolean isSupportLongPress) {
        supportLongPress = isSupportLongPress ? 1 : 0;
    }

    public void setTransparentHeader(boolean transparentHeader) {
        if(PatchProxy.proxy(new Object[]{new Byte(transparentHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 950, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported){
            return;
        }
        this.transparentHeader = transparentHeader;

        if(viewPager!= null){

            if(viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                // Passing 0 as the anchor removes the BELOW rule so the pager fills the space
                // under the header; otherwise the pager is placed below the header. requestLayout
                // applies the new rule, and a parent that is not a RelativeLayout leaves
                // everything unchanged.
                if(transparentHeader){
                    layoutParams.addRule(RelativeLayout.BELOW,0);
                }else{
                    layoutParams.addRule(RelativeLayout.BELOW,R.id.image_pager_headlayout);
                }
                viewPager.requestLayout();
            }


        }

    }

    public void setFromWhere(String fromWhere) {
    }

    /**
     * 设置刷新页面
     *
     * @param refreshPosList 刷新页面位置列表
     */
    public void setRefreshPage(List<Integer> refreshPosList) {
        // Like the single-position version, but queues every given position; null leaves the queue
        // empty.
        if(PatchProxy.proxy(new Object[]{refreshPosList}, this, changeQuickRedirect, false, 954, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        if (refreshPositions == null) {
            refreshPositions = new ArrayList<>();
        } else {
            refreshPositions.clear();
        }
        if (refreshPosList != null) {
            refreshPositions.addAll(refreshPosList);
        }
    }

    /**
     * onCheck carries the media and the state the user asked for, onComplete ends the selection,
     * and onEdit gives the media with its page index.
     */
    public interface ImageActionListener {
        void onCheck(MediaVo media, boolean checked);

        void onComplete();

        void onEdit(MediaVo media, int position);
    }

    /**
     * Fired when an image is tapped in REVIEW_MODE.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Builds one page per item from the outer media list. Image and type 3 items share the image
     * layout, while video items get the video layout and a cached holder. Each page view is its
     * own key object and is tagged with its position so getItemPosition can match refresh
     * requests.
     */
    @NBSInstrumented
    public class MediaPagerAdapter extends PagerAdapter implements OnClickListener {

        /**
         * Plays the same role as the outer field for the adapter's methods. The outer
         * setInitVideoPosition also checks it before writing initVideoPosition.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Filled by setItems. getCount reads this list while instantiateItem reads the outer media
         * list, and both hold the same items after setMedia or setMediaWithSelection.
         */
        public List<MediaVo> items;
        public View.OnClickListener clickListener;
        /**
         * Resume position handed to the controller, used only for autoplay of the initial page.
         */
        public long initVideoPosition;
        /**
         * Cleared after the first autoplay, so only the first build of the initial page starts by
         * itself; later builds of that page wait for a tap.
         */
        public boolean firstLoad = true;
        public int initialPosition;

        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 970, new Class[0], Integer.TYPE);
            if(proxyResult.isSupported){
                return (Integer) proxyResult.result;
            }
            // Zero until setItems has run, which keeps the empty pager from building pages.
            return (items != null) ? items.size() : 0;
        }

        public int getItemPosition(Object object) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 979, new Class[]{Object.class}, Integer.TYPE);
            if(proxyResult.isSupported){
                return (Integer) proxyResult.result;
            }
            // instantiateItem tags each page view with its position, so the tag is read back here
            // as an int.
            int position = (int) ((View) object).getTag();
            // A matching position is removed from the queue and reported as POSITION_NONE, which
            // makes the ViewPager destroy and rebuild that page. remove((Object) position) removes
            // by value, not by index: a queue of [4, 1] with tag 1 leaves [4].
            if (position >= 0 && refreshPositions != null && refreshPositions.contains(position)) {
                refreshPositions.remove((Object) position);
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 971, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if(proxyResult.isSupported){
                return proxyResult.result;
            }
            // The page is built from the outer media field at this index, together with the
            // description for this index if there is one.
            MediaVo item = media.get(position);
            String desc = UtilHub.list().getItem(mediaDescriptions, position);
            View view = null;
            switch (item.getType()) {
                case 0:
                    view = inflater.inflate(R.layout.image_pager_item, container, false);
                    bindItemView(view, item, desc, position);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.video_pager_item, container, false);
                    prepareVideoItemView(view, item, position);
                    break;

                // Type 3 content is a PicInfoVo. Its pic is shown through a temporary image
                // MediaVo, and the page also gets a time label.
                case 3:
                    view = inflater.inflate(R.layout.image_pager_item, container, false);

                    PicInfoVo infoVo = (PicInfoVo) item.getContent();

                    MediaVo mediaVo = new MediaVo(0,infoVo.pic);
                    bindItemView(view, mediaVo, desc, position);

                    prepareMediaTimeView(view,infoVo,position);
                    break;

            }
            // The position tag is what getItemPosition reads back to match refresh requests.
            if (view != null) {
                view.setTag(position);
            }
            ((ViewPager) container).addView(view, 0);
            // The returned view doubles as the key object, which isViewFromObject compares with
            // equals.
            return view;
        }

        private void prepareMediaTimeView(View view, PicInfoVo infoVo, int position) {
            if(PatchProxy.proxy(new Object[]{view, infoVo, new Integer(position)}, this, changeQuickRedirect, false, 976, new Class[]{View.class, PicInfoVo.class, Integer.TYPE}, Void.TYPE).isSupported){
                return;
            }
            // A new holder is bound to the page view and filled from the PicInfoVo's source and
            // creation-time fields.
            MediaTimeViewHolder timeHolder = new MediaTimeViewHolder();

            timeHolder.initView(view);

            String fromLocal = infoVo.fromLocal;
            String createTimeStr = infoVo.createTimeStr;

            timeHolder.update(fromLocal,createTimeStr);

        }

        private void prepareVideoItemView(View view, MediaVo mediaVo, int position) {
            if(PatchProxy.proxy(new Object[]{view, mediaVo, new Integer(position)}, this, changeQuickRedirect, false, 972, new Class[]{View.class, MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported){
                return;
            }
            VideoCacheView videoCacheView = new VideoCacheView(view);
            videoCacheView.setMediaVo(mediaVo);
            // The holder is stored under its page position, so scrolling can pause this page and
            // prepareVideo can find its views. The map holds the key weakly, so the key is also
            // kept in videoCacheKeys.
            Integer cacheKey = position;
            if (!videoCacheKeys.contains(cacheKey)) {
                videoCacheKeys.add(cacheKey);
            }
            videoCacheViews.put(cacheKey, videoCacheView);

            // The content of a type 1 item is read as a VideoVo.
            VideoVo videoVo = (VideoVo) mediaVo.getContent();

            ZZVideoPlayer zzVideoPlayer = view.findViewById(R.id.video_player_view);
            ProgressWheel progressWheel = view.findViewById(R.id.progress_wheel);
            TextView errorTip = view.findViewById(R.id.error_tip);
            SimpleDraweeView firstPicView = view.findViewById(R.id.bg_first_pic);
            ImageView playIcon = view.findViewById(R.id.play_icon);

            // The width is always the screen width. The height follows the video's aspect ratio,
            // or equals the width when either dimension is 0; for example, a 1080 screen and a
            // 1920 by 1080 video give 1080 * 1080 / 1920 = 607.
            int videoW = UtilHub.device().getScreenWidth();
            int videoH = videoW;

            if (videoVo.getWidth() != 0 && videoVo.getHeight() != 0) {
                videoW = UtilHub.device().getScreenWidth();
                videoH = (int) (videoW * 1.0f * videoVo.getHeight() / videoVo.getWidth());
            }

            ViewGroup.LayoutParams layoutParams = firstPicView.getLayoutParams();
            layoutParams.width = videoW;
            layoutParams.height = videoH;
            firstPicView.setLayoutParams(layoutParams);
            zzVideoPlayer.setContainerHeight(videoH);

            // A video whose local file exists on disk plays directly. Anything else shows the
            // cover image and play icon and has to be downloaded first.
            if (!TextUtils.isEmpty(videoVo.getVideoLocalPath())
                    && (isLocalPath(videoVo.getVideoLocalPath())) && new File(videoVo.getVideoLocalPath()).exists()) {

                progressWheel.setVisibility(GONE);
                zzVideoPlayer.setVisibility(View.VISIBLE);
                errorTip.setVisibility(GONE);
                firstPicView.setVisibility(GONE);
                playIcon.setVisibility(GONE);

                // Only the first build of the initial page autoplays. firstLoad is cleared so a
                // rebuild of the page does not restart playback.
                if (position == initialPosition && firstLoad) {

                    setupVideoPlayer(progressWheel, zzVideoPlayer,
                            videoVo.getVideoLocalPath(), position, videoVo, true);
                    firstLoad = false;

                } else {

                    setupVideoPlayer(progressWheel, zzVideoPlayer,
                            videoVo.getVideoLocalPath(), position, videoVo, false);
                }

            } else {
                // The cover comes from the local picture path, with a sized remote URL as the
                // other source.
                String imagePath = PictureUtil.getSizedUrl(videoVo.getPicUrl(), 800);
                PictureUtil.setImage(firstPicView, videoVo.getPicLocalPath(), imagePath);

                firstPicView.setVisibility(View.VISIBLE);
                progressWheel.setVisibility(GONE);
                zzVideoPlayer.setVisibility(GONE);
                errorTip.setVisibility(GONE);
                playIcon.setVisibility(View.VISIBLE);

                // The play icon's handler receives the adapter, the icon, the progress wheel and
                // the page position.
                playIcon.setOnClickListener(new PlayIconClickListener(this, playIcon, progressWheel, position));

                // On first load of the initial page the download starts at once, with a 0%
                // progress wheel in place of the play icon.
                if (position == initialPosition && firstLoad) {

                    playIcon.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.VISIBLE);
                    progressWheel.setProgress(0);
                    progressWheel.setText("0%");
                    prepareVideo(position, true);
                    firstLoad = false;
                }
            }
        }

        public final void setupVideoPlayer(ProgressWheel progressWheel, ZZVideoPlayer zzVideoPlayer,
                                      String videoPath, int position, VideoVo videoVo, boolean needAutoPlay) {
            if(PatchProxy.proxy(new Object[]{progressWheel, zzVideoPlayer, videoPath, new Integer(position), videoVo, new Byte(needAutoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 974, new Class[]{ProgressWheel.class, ZZVideoPlayer.class, String.class, Integer.TYPE, VideoVo.class, Boolean.TYPE}, Void.TYPE).isSupported){
                return;
            }
            progressWheel.setVisibility(View.GONE);
            zzVideoPlayer.setVisibility(View.VISIBLE);
            // A new controller is made for each setup. Its small-screen action clicks the back
            // button, so it runs whatever setOnBackClickListener installed.
            BigImageController bigImageController = new BigImageController(getContext());

            bigImageController.setSmallScreenRunnable(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect() ;

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 989, new Class[0], Void.TYPE).isSupported){
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    ImageView back = backButton;
                    if (back != null) {
                        back.performClick();
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
            // The controller receives the recording time and both cover sources from the VideoVo.
            bigImageController.setInitUi(videoVo.getRecordTime());
            bigImageController.setCoverImage(videoVo.getPicLocalPath(), videoVo.getPicUrl());
            zzVideoPlayer.setController(bigImageController);
            zzVideoPlayer.url = videoPath;
            zzVideoPlayer.headers = null;

            // Uses the same aspect rule as the page layout: screen width scaled by height over
            // width, or the plain screen width when a dimension is 0.
            int bigImageH = ((videoVo.getWidth() != 0) && (videoVo.getHeight() != 0))
                    ? (int) (UtilHub.device().getScreenWidth() * 1.0f * videoVo.getHeight() / videoVo.getWidth())
                    : UtilHub.device().getScreenWidth();

            bigImageController.setPreImageHeight(bigImageH);


            // A resume position is applied only for autoplay of the initial page, and only when it
            // is positive.
            if (needAutoPlay) {
                zzVideoPlayer.start();
                if (initVideoPosition > 0 && position == initialPosition) {
                    bigImageController.setLastPosition((int) initVideoPosition);
                }
            }
        }

        public final void prepareVideo(int position, boolean needAutoPlay) {
            if(PatchProxy.proxy(new Object[]{new Integer(position), new Byte(needAutoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 973, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported){
                return;
            }
            // Returns without doing anything when no holder is stored for the position, or when
            // the holder's view or media is null.
            VideoCacheView lastVideoHolder = videoCacheViews.get(position);
            if (null == lastVideoHolder) {
                return;
            }
            View videoView = lastVideoHolder.getView();
            MediaVo mediaVo = lastVideoHolder.getMediaVo();
            if (videoView == null || mediaVo == null) {
                return;
            }

            VideoVo videoVo = (VideoVo) mediaVo.getContent();

            ZZVideoPlayer zzVideoPlayer = videoView.findViewById(R.id.video_player_view);
            ProgressWheel progressWheel = videoView.findViewById(R.id.progress_wheel);
            TextView errorTip = videoView.findViewById(R.id.error_tip);
            SimpleDraweeView firstPicView = videoView.findViewById(R.id.bg_first_pic);
            ImageView playIcon = videoView.findViewById(R.id.play_icon);

            // Only onSuccess and onError change the page. The start, progress and cancel callbacks
            // do nothing after the proxy check.
            WelviLioListener mWelviLioListener = new WelviLioListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(String url, String userAgent, String contentDisposition, String mimetype) {
                    if(PatchProxy.proxy(new Object[]{url, userAgent, contentDisposition, mimetype}, this, changeQuickRedirect, false, 985, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported){
                        return;
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if(PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 986, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
                        return;
                    }
                }

                @Override
                public void onProgress(String md5, int status, long progress, long size, String path) {
                    if(PatchProxy.proxy(new Object[]{md5, new Integer(status), new Long(progress), new Long(size), path}, this, changeQuickRedirect, false, 987, new Class[]{String.class, Integer.TYPE, Long.TYPE, Long.TYPE, String.class}, Void.TYPE).isSupported){
                        return;
                    }
                }

                @Override
                public void onSuccess(String path) {
                    if(PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 984, new Class[]{String.class}, Void.TYPE).isSupported){
                        return;
                    }
                    // An empty path leaves the page as it is.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }

                    // Points the player at the downloaded file and autoplays it; the resume
                    // position applies if this is the initial page.
                    setupVideoPlayer(progressWheel, zzVideoPlayer, path, position, videoVo, true);

                }

                @Override
                public void onError(int i, String s) {
                    if(PatchProxy.proxy(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, 988, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported){
                        return;
                    }
                    // On failure the wheel is hidden and a fixed error text is shown, while the
                    // player and cover keep their current visibility.
                    progressWheel.setVisibility(GONE);
                    errorTip.setVisibility(View.VISIBLE);
                    errorTip.setText("视频下载失败，请稍后再试～");
                }

                @Override
                public void onFinishWithCancel() {
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], Void.TYPE).isSupported){
                        return;
                    }
                }
            };

            // The download uses the shared HTTP client, the video cache directory and this page's
            // listener.
            WelviLioConfig welviLioConfig = new WelviLioConfig
                    .Builder(LocalMediaPager.this.getContext())
                    .setClient(HttpClientProvider.getClient())
                    .setCacheDir(VideoCacheDir.get())
                    .setListener(mWelviLioListener).build();

            // When offline, the page shows the network tip and hides the wheel, player and cover.
            // The toast appears only for the initial page, and only when the context is an
            // Activity.
            if (UtilHub.device().isNetworkAvailable()) {
                VideoDownloader.download(videoVo.getVideoUrl(), welviLioConfig);
            } else {
                errorTip.setVisibility(View.VISIBLE);
                errorTip.setText(UtilHub.resource().getString(R.string.net_useless_tip));
                progressWheel.setVisibility(GONE);
                zzVideoPlayer.setVisibility(GONE);
                firstPicView.setVisibility(GONE);
                if (context instanceof Activity && position == initialPosition) {
                    ToastUtil.show((Activity) context, UtilHub.resource().getString(R.string.net_useless_tip),
                            ToastStyle.ERROR);
                }

            }
        }

        /**
         * instantiateItem returns the page view as its key, so a page matches when the view and
         * the key are equal.
         */
        public boolean isViewFromObject(View v, Object o) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, o}, this, changeQuickRedirect, false, 977, new Class[]{View.class, Object.class}, Boolean.TYPE);
            if(proxyResult.isSupported){
                return (Boolean) proxyResult.result;
            }
            return v.equals(o);
        }

        /**
         * Forwards clicks to clickListener, which the outer constructor sets to the pager itself.
         */
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 978, new Class[]{View.class}, Void.TYPE).isSupported){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Ignores any saved state, and saveState returns null, so the adapter keeps nothing across
         * recreation.
         */
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Static entry point that setMedia and setMediaWithSelection use to replace the adapter's
         * items.
         */
        public static void setAdapterData(MediaPagerAdapter adapter, List list) {
            if(PatchProxy.proxy(new Object[]{adapter, list}, null, changeQuickRedirect, true, 982, new Class[]{MediaPagerAdapter.class, List.class}, Void.TYPE).isSupported){
                return;
            }
            adapter.setItems(list);
        }

        private void setItems(List mediaVoList){
            if(PatchProxy.proxy(new Object[]{mediaVoList}, this, changeQuickRedirect, false, 980, new Class[]{List.class}, Void.TYPE).isSupported){
                return;
            }
            // The items are copied into the adapter's own list, and a null argument gives an empty
            // list.
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            if (mediaVoList != null) {
                items.addAll(mediaVoList);
            }
            // notifyDataSetChanged makes the ViewPager call getItemPosition for its pages, which
            // consumes queued refresh positions; whatever is left is cleared right after.
            notifyDataSetChanged();
            if (refreshPositions != null) {
                refreshPositions.clear();
            }
            // Reruns the outer selection logic for initialPosition so the title, check icons,
            // cover text and menu match the new data, even when the pager's current item did not
            // change.
            outerPager().onPageSelected(initialPosition);
        }

        /**
         * Removes the page view from the pager when the ViewPager releases that position.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 969, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported){
                return;
            }
            ((ViewPager) container).removeView((View) object);
        }

        public void finishUpdate(View container) {
        }

        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View container) {
        }

        public final void bindItemView(View view, final MediaVo item, String desc, final int position) {
            if(PatchProxy.proxy(new Object[]{view, item, desc, new Integer(position)}, this, changeQuickRedirect, false, 975, new Class[]{View.class, MediaVo.class, String.class, Integer.TYPE}, Void.TYPE).isSupported){
                return;
            }
            String path = (String) item.getContent();
            if (isLocalPath(path)) {
                path = "file://" + path;
            }
            final ZZTextView descriptionView = view.findViewById(R.id.image_pager_item_description);
            // The description is cleared and hidden here and shown again only by the final-image
            // callback.
            descriptionView.setText("");
            descriptionView.setVisibility(View.GONE);
            final ExcellentDraweeView photoView = view.findViewById(R.id.image_pager_item_photoview);
            // Photo taps and view taps both send the photo view to clickListener, so the outer
            // onClick sees R.id.image_pager_item_photoview either way.
            photoView.setOnPhotoTapListener(new PhotoTapCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPhotoTap(View view, float x, float y) {
                    if(PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 990, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported){
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onClick(photoView);
                    }
                }
            });
            photoView.setOnViewTapListener(new ViewTapCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onViewTap(View view, float x, float y) {
                    if(PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 991, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported){
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onClick(photoView);
                    }
                }
            });
            final ProgressWheel progressWheel = view.findViewById(R.id.progress_wheel);
            // A remote image starts with the wheel at 0%. The controller listener hides it on the
            // final image or on a failure.
            if (isLocalPath(path)) {
                progressWheel.setVisibility(View.GONE);
            } else {
                progressWheel.setVisibility(View.VISIBLE);
                progressWheel.setProgress(0);
                progressWheel.setText("0%");
            }

            // Long press is on when supportLongPress is 1, or when it is unset (-1) and the mode
            // is REVIEW_MODE; a value of 0 turns it off in every mode.
            if ((supportLongPress == -1 && "REVIEW_MODE".equals(mode))
                    || supportLongPress == 1) {
                photoView.setOnLongClickListener(new OnLongClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public boolean onLongClick(View v) {
                        NBSActionInstrumentation.onLongClickEventEnter(v);
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 992, new Class[]{View.class}, Boolean.TYPE);
                        if(proxyResult.isSupported){
                            boolean result = (Boolean) proxyResult.result;
                            NBSActionInstrumentation.onLongClickEventExit();
                            return result;
                        }
                        if (longClickListener != null) {
                            longClickListener.onImageLongClick(position);
                        }
                        NBSActionInstrumentation.onLongClickEventExit();
                        // Returning true consumes the long press so no click follows it.
                        return true;
                    }
                });
            }

            // Final and intermediate images enable the zoom matrix and pass the decoded size to
            // the view, while failures disable the matrix and hide the wheel.
            BaseControllerListener<ImageInfo> localImageListener = new BaseControllerListener<ImageInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    if(PatchProxy.proxy(new Object[]{id, imageInfo, anim}, this, changeQuickRedirect, false, 993, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.onFinalImageSet(id, imageInfo, anim);
                    progressWheel.setVisibility(View.GONE);
                    photoView.setEnableDraweeMatrix(true);
                    if (imageInfo != null) {
                        photoView.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                        // A description appears only when a final image arrives with image info
                        // and desc is non-null.
                        if (null != desc) {
                            descriptionView.setText(desc);
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    if(PatchProxy.proxy(new Object[]{id, imageInfo}, this, changeQuickRedirect, false, 994, new Class[]{String.class, ImageInfo.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.onIntermediateImageSet(id, imageInfo);
                    photoView.setEnableDraweeMatrix(true);
                    if (imageInfo != null) {
                        photoView.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    if(PatchProxy.proxy(new Object[]{id, throwable}, this, changeQuickRedirect, false, 998, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.onFailure(id, throwable);
                    progressWheel.setVisibility(View.GONE);
                    photoView.setEnableDraweeMatrix(false);
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {
                    if(PatchProxy.proxy(new Object[]{id, throwable}, this, changeQuickRedirect, false, 995, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.onIntermediateImageFailed(id, throwable);
                    progressWheel.setVisibility(View.GONE);
                    photoView.setEnableDraweeMatrix(false);
                }

                @Override
                public void onRelease(String id) {
                    if(PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 996, new Class[]{String.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.onRelease(id);
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    if(PatchProxy.proxy(new Object[]{id, callerContext}, this, changeQuickRedirect, false, 997, new Class[]{String.class, Object.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.onSubmit(id, callerContext);
                }
            };

            Uri uri = Uri.parse(path);
            // Decoding is resized toward 800 by 800 to keep large pictures within memory.
            ImageRequest requestNormal =
                    ImageRequestBuilder.newBuilderWithSource(uri)
                            .setResizeOptions(new ResizeOptions(800,800))
                            .build();
            // Tap-to-retry is turned off, and the view's previous controller is passed in so the
            // builder can reuse it.
            AbstractDraweeController controller;
            if (UriUtil.isLocalFileUri(uri)) {
                controller = Fresco.newDraweeControllerBuilder().setImageRequest(requestNormal).setControllerListener(localImageListener)
                        .setTapToRetryEnabled(false).setOldController(photoView.getController()).build();
            } else {
                controller = Fresco.newDraweeControllerBuilder().setImageRequest(requestNormal).setControllerListener(localImageListener)
                        .setTapToRetryEnabled(false).setOldController(photoView.getController()).build();
            }

            // The hierarchy fits the image to the centre, stretches the failure drawable with
            // FIT_XY, and uses a progress drawable whose only job is to drive the wheel.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setFailureImage(context.getResources().getDrawable(R.drawable.publish_fail), ScalingUtils.ScaleType.FIT_XY)
                    .setProgressBarImage(
                            new ProgressBarDrawable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public boolean onLevelChange(int level) {
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 1001, new Class[]{Integer.TYPE}, Boolean.TYPE);
                                    if(proxyResult.isSupported){
                                        return (Boolean) proxyResult.result;
                                    }
                                    // Drawable levels run from 0 to 10000. Level 5000 gives 5000 /
                                    // 10000.0 * 360 = 180 degrees on the wheel and the text "50%".
                                    progressWheel.setProgress((int) (level / 10000.0 * 360));
                                    progressWheel.setText(level / 100 + "%");
                                    return true;
                                }
                            }
                    ).build();
            // An OutOfMemoryError while attaching the controller or hierarchy is caught and
            // printed, and then the runtime is asked to collect garbage and run finalizers.
            try {
                photoView.setController(controller);
                photoView.setHierarchy(hierarchy);
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
                System.gc();
                System.runFinalization();
                System.gc();
            }
        }


        /**
         * Gives setItems a way to reach the outer pager so it can rerun onPageSelected.
         */
        private LocalMediaPager outerPager() {
            return LocalMediaPager.this;
        }

    }

}
