/*
 * Shows a swipeable preview of a list of MediaVo items (plain images, videos, and images that have
 * both an original and a thumbnail) inside a FrameLayout whose top bar and bottom buttons change
 * with a mode string. The nested MediaPagerAdapter builds one page per item: a zoomable Fresco
 * view for plain images, a player page that plays a local file or downloads a remote one first,
 * and a BigImageView that can show a thumbnail until the original is loaded. Page changes go
 * through onPageSelected, which updates currentMedia, the title counter and the visible controls,
 * then forwards to an optional outer listener. Button presses and image taps all end in onClick,
 * which reports selection, edit, completion, save and cover choice to the Context when it
 * implements PagerActionListener and/or to a listener set with setRefreshListener. Callers should
 * set the mode and the start position before handing over the list, because setImages ends by
 * selecting the start page, which reads both.
 */
package com.ralsavex.base.preview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.ralsavex.uilib.common.HackyViewPager;
import com.ralsavex.uilib.common.ProgressTextView;
import com.ralsavex.uilib.common.ProgressWheel;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZProgressBar;
import com.ralsavex.uilib.common.ZZRelativeLayout;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.image.originalimageview.bigimageviewer.view.BigImageView;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.video.ZZVideoPlayer;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import app.core.base.R;
import app.core.base.download.VideoCache;
import app.core.base.download.VideoDownloadManager;
import app.core.base.preview.BigImageBusyCallback;
import app.core.base.preview.BigImageClickListener;
import app.core.base.preview.BigImageLoaderCallback;
import app.core.base.preview.BigImageLongClickListener;
import app.core.base.preview.BigImageThumbCallback;
import app.core.base.preview.DeleteConfirmCallback;
import app.core.base.preview.LoadOriginalClickListener;
import app.core.base.preview.PlayIconClickListener;
import app.core.base.preview.PreviewTrace;
import i.d0.i.h0.g.network.HttpClientProvider;
import app.core.ui.dialog.builder.DialogBuilder;
import app.core.ui.dialog.params.DialogParams;
import app.core.ui.dialog.params.DialogWindowParams;
import app.core.ui.holder.MediaItemHolder;
import app.image.fresco2.ImageLongClickListener;
import app.core.ui.image.zoom.listener.OnPhotoTapListener;
import app.core.ui.image.zoom.listener.OnViewTapListener;
import app.core.ui.imageutil.ImageLoadUtil;
import app.core.ui.toast.ToastStyle;
import app.core.ui.toast.ToastUtil;
import app.core.util.export.UtilExport;
import app.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

@NBSInstrumented
public class OriginalImagePager extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Handed to each PatchProxy check in the outer class, including the two static helpers at the
     * bottom.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LayoutInflater inflater;
    /**
     * One of SELECT_MODE, DELETE_MODE, EDIT_MODE, DETAIL_MODE, REVIEW_MODE, SAVE_MODE or
     * COVER_EDIT_MODE, compared with equals. updatePageTitle, updateModeViews and the preview-tap
     * branch of onClick read it without a null check, so setMode has to run before any of them.
     */
    public String mode;
    /**
     * The constructor's Context. onClick sends actions to it when it implements
     * PagerActionListener, and the delete dialog casts it to FragmentActivity.
     */
    public Context context;

    public HackyViewPager viewPager;

    public ZZImageView backButton;
    public ZZLinearLayout checkLayout;

    public ZZImageView deleteIcon;

    public ZZImageView checkedIcon;

    public ZZImageView normalIcon;

    /**
     * Items currently chosen, owned by the caller. Its size feeds the complete counter, and
     * updateCheckIcons looks for currentMedia in it with equals.
     */
    public List<MediaVo> selectedImages;

    public ZZTextView titleText;
    public ZZTextView editText;
    public ZZTextView detailText;
    public ZZTextView completeText;
    public ZZTextView saveText;
    public ZZTextView chooseText;

    public View menuBar;

    /**
     * Position of the page treated as first. setImages sets it to the first image item (type 0 or
     * 2), and the choose button moves it to the current page.
     */
    public int firstVisibleIndex;

    public List<MediaVo> images;

    /**
     * Upper bound shown after the slash in the complete button's counter.
     */
    public int totalCount = 0;

    /**
     * Optional outer listener that all three ViewPager callbacks forward to. onPageSelected
     * forwards only after currentMedia and the title have been updated.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public MediaPagerAdapter adapter;

    /**
     * Item on the page now shown. It is set by setImagePosition and onPageSelected, and every
     * action in onClick uses it.
     */
    public MediaVo currentMedia = null;

    /**
     * Second receiver of actions besides the Context. Edit goes to both receivers, while save and
     * cover choice go only to this one.
     */
    public PagerActionListener pagerActionListener;

    public ZZRelativeLayout menuLayout;

    /**
     * Holders of video pages keyed by position, filled in instantiateItem. onPageScrolled and
     * loadVideoItem look pages up here, and a position without an entry is skipped.
     */
    public WeakHashMap<Integer, MediaItemHolder> itemViewList = new WeakHashMap<>();

    /**
     * Holds the keys of itemViewList strongly so that entries are not dropped while in use.
     */
    private final Set<Integer> itemViewKeys = new HashSet<>();

    /**
     * The preview-tap branch of onClick casts this to OriginalMediaView to close the preview, so
     * it has to be that type.
     */
    public PreviewImageClickListener previewClickListener;

    /**
     * the list record for need to refresh items in view pager
     */
    public List<Integer> refreshPages;

    /**
     * 长按图片事件监听器
     */
    public ImageLongClickListener imageLongClickListener;

    public OriginalImagePager(Context context) {
        this(context, null);
    }

    /**
     * Inflates the pager layout into this view and registers this object as the ViewPager's page
     * listener. It also routes the adapter's tap callback and every bottom-bar control into
     * onClick.
     */
    public OriginalImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.local_image_pager_version_two, this);
        viewPager = findViewById(R.id.image_pager_viewpager);
        // This object takes the page events itself and relays them to pageChangeListener. Outside
        // code should use this class's setOnPageChangeListener instead of replacing the
        // ViewPager's listener, otherwise title and menu updates stop.
        viewPager.setOnPageChangeListener(this);
        adapter = new MediaPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Image taps in bindImageItem call clickListener.onClick with the photo view, so they
        // reach this class's onClick under the image_pager_item_photoview id.
        adapter.clickListener = this;

        ZZRelativeLayout zzRelativeLayout = (ZZRelativeLayout) findViewById(R.id.image_pager_headlayout);
        backButton = (ZZImageView) findViewById(R.id.back_btn);
        checkLayout = (ZZLinearLayout)findViewById(R.id.image_pager_check_layout);
        checkedIcon = (ZZImageView) findViewById(R.id.image_pager_item_check);
        normalIcon = (ZZImageView) findViewById(R.id.image_pager_item_normal);
        deleteIcon = (ZZImageView) findViewById(R.id.image_pager_delete);

        titleText = (ZZTextView) findViewById(R.id.image_pager_title);
        chooseText = (ZZTextView) findViewById(R.id.choose_text);
        menuBar = findViewById(R.id.layout_menu_bar);
        editText = (ZZTextView) findViewById(R.id.image_pager_edit);
        detailText = (ZZTextView) findViewById(R.id.image_pager_look_detail);
        completeText = (ZZTextView) findViewById(R.id.image_pager_complete);
        saveText = (ZZTextView) findViewById(R.id.image_pager_save);
        // menuLayout is looked up by the same id as menuBar, so both fields refer to one view that
        // onPageSelected and updateModeViews show and hide.
        menuLayout = (ZZRelativeLayout) findViewById(R.id.layout_menu_bar);

        checkLayout.setOnClickListener(this);
        editText.setOnClickListener(this);
        completeText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        detailText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        chooseText.setOnClickListener(this);
    }

    public OriginalImagePager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // set the click event of the back view
    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        // The PatchProxy call can take over this method. When it reports isSupported, the body
        // below is skipped, so any new code belongs after this guard. The same pattern opens most
        // methods in this file.
        if (PatchProxy.proxy(new Object[]{onBackClickListener}, this, changeQuickRedirect, false, 1280, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (onBackClickListener != null) {
            // A null listener is ignored and leaves any earlier one in place. The small-screen
            // action set up in setupVideoPlayer clicks this button, so it also runs this listener.
            backButton.setOnClickListener(onBackClickListener);
        }
    }

    /**
     * Stores the listener for edit, save and cover actions. It is kept apart from the Context
     * listener, and onClick may notify both.
     */
    public void setRefreshListener(PagerActionListener pagerActionListener) {
        this.pagerActionListener = pagerActionListener;
    }

    /**
     * set the photo position
     */
    public void setFirstPosition(int firstPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(firstPosition)}, this, changeQuickRedirect, false, 1276, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Read when the adapter next receives a list: setMediaList selects this page, and
        // instantiateItem auto-plays a video only at this position. Call it before setImages.
        adapter.initialPosition = firstPosition;
    }

    /**
     * set the video position
     */
    public void setInitVideoPosition(long position) {
        if (PatchProxy.proxy(new Object[]{new Long(position)}, this, changeQuickRedirect, false, 1277, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Offset given to the player controller when the start video auto-plays. Values of zero or
        // less are not passed on.
        adapter.initialVideoPosition = position;
    }

    /**
     * Accepts a source tag but stores nothing.
     */
    public void setFromWhere(String fromWhere) {
    }

    /**
     * 设置长按图片事件
     */
    public void setImageLongClickListener(ImageLongClickListener listener) {
        imageLongClickListener = listener;
    }

    // update the title of choosing as first cover
    public final void updateChooseFirstButton() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1293, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (viewPager != null && chooseText != null) {
            // On the first page the button reads as already first and is disabled. On any other
            // page it offers to make that page first and is enabled. For example, with
            // firstVisibleIndex 2, page 2 gets the disabled state and page 3 the enabled one.
            if (firstVisibleIndex == viewPager.getCurrentItem()) {
                chooseText.setText(UtilExport.app().getString(R.string.has_been_first_page));
                chooseText.setTextColor(UtilExport.app().getColor(R.color.choose_first_page_color));
                chooseText.setEnabled(false);
            } else {
                chooseText.setText(UtilExport.app().getString(R.string.choose_to_first_page));
                chooseText.setTextColor(UtilExport.app().getColor(R.color.white));
                chooseText.setEnabled(true);
            }
        }
    }

    /**
     * Stores the list, the selection and the total, then hands a converted list to the adapter,
     * which redraws and selects the start page. selectedImages must not be null, because its size
     * is read for the counter.
     */
    public void setImages(List<MediaVo> images, List<MediaVo> selectedImages, int totalCount) {
        if (PatchProxy.proxy(new Object[]{images, selectedImages, new Integer(totalCount)}, this, changeQuickRedirect, false, 1282, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger.debug("asdf -> LocalImagePager setImages arg[3]:" + images);

        // Finds the first image item (type 0 or 2). For types [1, 1, 0, 2] the result is 2. If the
        // list is null or holds no image, firstVisibleIndex keeps its earlier value.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i) != null && (images.get(i).getType() == 0 || images.get(i).getType() == 2)) {
                    firstVisibleIndex = i;
                    break;
                }
            }
        }

        // These fields are set before setMediaList runs. That call reaches onPageSelected, which
        // reads images and, in SELECT_MODE, selectedImages.
        this.totalCount = totalCount;
        this.selectedImages = selectedImages;
        this.images = images;
        if (adapter != null) {
            adapter.setMediaList(getConvertMediaVos());
        }
        // The complete label is followed by the counter, for example 3 chosen of 9 gives " (3/9)".
        completeText.setText(getResources().getString(R.string.complete) + " (" + selectedImages.size() + "/" + this.totalCount + ")");
    }

    /**
     * Works like the three-argument form but leaves selectedImages and totalCount unchanged and
     * does not touch the counter. In SELECT_MODE, selectedImages must already be set, because
     * selecting the start page checks it.
     */
    public void setImages(List<MediaVo> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 1283, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.debug("asdf -> LocalImagePager setImages arg[1]");
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i) != null && (images.get(i).getType() == 0 || images.get(i).getType() == 2)) {
                    firstVisibleIndex = i;
                    break;
                }
            }
        }

        this.images = images;
        if (adapter != null) {
            adapter.setMediaList(getConvertMediaVos());
        }
    }

    public void setImagePosition(int imagePosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(imagePosition)}, this, changeQuickRedirect, false, 1281, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A position at or past the list size is ignored, and callers must pass zero or more.
        // currentMedia is set before the pager moves, so the title and check icons describe the
        // new item.
        if (viewPager != null && images != null && images.size() > imagePosition) {
            currentMedia = images.get(imagePosition);
            viewPager.setCurrentItem(imagePosition);
            updatePageTitle(imagePosition);
            updateChooseFirstButton();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public List<MediaVo> getImages() {
        return images;
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public WeakHashMap<Integer, MediaItemHolder> getItemViewList() {
        return itemViewList;
    }

    /**
     * Stores the mode and applies its control visibility at once. Call it before setImages,
     * because selecting the start page reads mode without a null check.
     */
    public void setMode(final String mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 1284, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mode = mode;
        updateModeViews();
    }

    /**
     * Declares no methods. onClick only checks that one was set, then casts it to
     * OriginalMediaView.
     */
    public interface PreviewImageClickListener {
    }

    public void setOnPreviewImageClickListener(PreviewImageClickListener previewClickListener) {
        this.previewClickListener = previewClickListener;
    }

    /**
     * onCheckChanged carries true to add an item and false to remove it. In onClick the direction
     * comes from which check icon is showing.
     */
    public interface PagerActionListener {
        public void onCheckChanged(MediaVo media, boolean checked);

        public void onEditClick(MediaVo media, int position);

        public void onComplete();

        public void onSelectedListChanged(List<MediaVo> selectedImages, int currentSize);
    }

    //------------------------------------------------------------------------------------
    // 同步数据
    //------------------------------------------------------------------------------------

    public final void updatePageTitle(int position) {
        // Shows a one-based counter, for example position 0 of 5 items reads "1 / 5". images must
        // be non-null here, and in SELECT_MODE the check icons are refreshed for currentMedia, so
        // currentMedia must be set first.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1295, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null != titleText) {
            titleText.setText((position + 1) + " / " + images.size());
        }

        if (mode.equals("SELECT_MODE")) {
            updateCheckIcons();
        }

    }

    /**
     * Each known mode sets all seven controls (check, complete, edit, delete, detail, save,
     * choose) visible or gone. An unknown mode changes nothing.
     */
    public final void updateModeViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1285, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        Logger.debug("asdf -> mMode:" + mode);
        // Selection shows only the check toggle and the complete counter.
        if (mode.equals("SELECT_MODE")) {
            checkLayout.setVisibility(VISIBLE);
            completeText.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);
            detailText.setVisibility(GONE);
            saveText.setVisibility(GONE);
            chooseText.setVisibility(GONE);
        } else if (mode.equals("DELETE_MODE")) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteIcon.setVisibility(VISIBLE);
            detailText.setVisibility(GONE);
            saveText.setVisibility(GONE);
            chooseText.setVisibility(GONE);
        } else if (mode.equals("EDIT_MODE")) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            deleteIcon.setVisibility(VISIBLE);
            detailText.setVisibility(GONE);
            saveText.setVisibility(GONE);
            chooseText.setVisibility(GONE);
        } else if (mode.equals("DETAIL_MODE")) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);
            detailText.setVisibility(VISIBLE);
            saveText.setVisibility(GONE);
            chooseText.setVisibility(GONE);
        } else if (mode.equals("REVIEW_MODE")) {
            // REVIEW_MODE and SAVE_MODE also hide the whole menu bar, and no branch shows it
            // again. Because menuLayout is the same view, this undoes the VISIBLE that
            // onPageSelected sets just before calling here.
            menuBar.setVisibility(GONE);
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);
            detailText.setVisibility(GONE);
            saveText.setVisibility(GONE);
            chooseText.setVisibility(GONE);
        } else if (mode.equals("SAVE_MODE")) {
            menuBar.setVisibility(GONE);
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(GONE);
            deleteIcon.setVisibility(GONE);
            detailText.setVisibility(GONE);
            saveText.setVisibility(VISIBLE);
            chooseText.setVisibility(GONE);
        } else if (mode.equals("COVER_EDIT_MODE")) {
            checkLayout.setVisibility(GONE);
            completeText.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            deleteIcon.setVisibility(VISIBLE);
            detailText.setVisibility(GONE);
            saveText.setVisibility(GONE);
            chooseText.setVisibility(VISIBLE);
        }

    }

    /**
     * Replaces any pending positions with this single one. On the adapter's next
     * notifyDataSetChanged, getItemPosition reports POSITION_NONE for it, so ViewPager rebuilds
     * that page once.
     */
    public void setRefreshPage(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1287, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null == refreshPages) {
            refreshPages = new ArrayList<>();
        } else {
            refreshPages.clear();
        }
        refreshPages.add(Integer.valueOf(index));
    }

    /**
     * Replaces the pending positions with several at once. A null list leaves nothing pending.
     */
    public void setRefreshPage(List<Integer> index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 1288, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == refreshPages) {
            refreshPages = new ArrayList<>();
        } else {
            refreshPages.clear();
        }
        if (null != index) {
            refreshPages.addAll(index);
        }
    }

    /**
     * 数据选择勾选改变时更新标识
     */
    public void setSelectedChange(List<MediaVo> selectedImages) {
        if (PatchProxy.proxy(new Object[]{selectedImages}, this, changeQuickRedirect, false, 1286, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new list must be non-null, because its size feeds the counter below.
        this.selectedImages = selectedImages;
        updateCheckIcons();
        completeText.setText(getResources().getString(R.string.complete) + " (" + this.selectedImages.size() + "/" + totalCount + ")");
    }

    public final void updateCheckIcons() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1296, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With an empty selection the normal icon is shown at once, without looking for
        // currentMedia.
        if (selectedImages.size() == 0) {
            checkedIcon.setVisibility(GONE);
            normalIcon.setVisibility(VISIBLE);
            return;
        }
        // A match by equals shows the checked icon and returns. The normal icon is set only when
        // the last element is reached without a match. For example, three items matching at index
        // 1 end on checked and never reach index 2.
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).equals(currentMedia)) {
                checkedIcon.setVisibility(VISIBLE);
                normalIcon.setVisibility(GONE);
                return;
            } else if (i == selectedImages.size() - 1) {
                checkedIcon.setVisibility(GONE);
                normalIcon.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 获取图数据，网络图替换为大图地址
     */
    private List<MediaVo> getConvertMediaVos() {
        // For methods with a result, PatchProxy's value is returned in place of the body's. This
        // method builds a new list holding the same MediaVo objects in the same order, so adapter
        // positions line up with images. A null images gives null, which setMediaList turns into
        // an empty page list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1290, new Class[]{}, List.class);
        if (result.isSupported) {

            return (List) result.result;
        }
        if (null == images) {
            return null;
        }
        List<MediaVo> cacheImages = new ArrayList<>();

        for (MediaVo p : images) {
            // Only type 0 items hold a String path at this point. Other types keep their content
            // objects untouched.
            if (p.getType() == 0) {
                String picUrl = (String) p.getContent();
                UtilExport.string().isEmpty(picUrl, false);
                // Example: the network path a/tiny/b.jpg becomes a/big/b.jpg, and every "/tiny/"
                // in it is replaced. Local paths are left as they are.
                if (UtilExport.image().isNetworkUrl(picUrl)) {
                    //替换为大图
                    picUrl = picUrl.replace("/tiny/", "/big/");
                }
                // The path is written back into the shared MediaVo, so the caller's images list
                // sees the big address too. A later conversion then finds nothing left to replace.
                p.setContent(picUrl);

            }
            cacheImages.add(p);
        }

        return cacheImages;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 1291, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The outer listener hears the scroll before this class acts on it.
        if (null != pageChangeListener) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        MediaItemHolder newHolder = null;
        MediaItemHolder oldHolder = null;
        // From 0.5 up to just below 0.8, the page at position + 1 is chosen. From just above 0.2
        // to just below 0.5, the page at position is chosen. For example, dragging between pages 3
        // and 4 picks page 4 at offset 0.6 and page 3 at offset 0.3. Offsets of 0.2 or less, or
        // 0.8 or more, pick no page.
        if (positionOffset >= 0.5 && positionOffset < 0.8) {
            newHolder = itemViewList.get(position + 1);
            oldHolder = itemViewList.get(position);
        }
        if (positionOffset > 0.2 && positionOffset < 0.5) {
            oldHolder = itemViewList.get(position + 1);
            newHolder = itemViewList.get(position);
        }
        // The chosen page's player is paused and released only while it is playing or buffering.
        // Pages without a holder, such as image pages, are skipped.
        if (null != newHolder) {
            ZZVideoPlayer oldVideoPlayer = (ZZVideoPlayer) newHolder.itemView.findViewById(R.id.video_player_view);
            if (null != oldVideoPlayer && (oldVideoPlayer.isPlaying() || oldVideoPlayer.isBuffering())) {
                oldVideoPlayer.pause();
                oldVideoPlayer.getCurrentPosition();
                oldVideoPlayer.release();
            }

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 1294, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only forwards the state to the outer listener.
        if (null != pageChangeListener) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1292, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list ends here. Otherwise position is taken to lie inside images.
        if (UtilExport.list().isEmpty(images)) {
            return;
        }
        // currentMedia has to be updated first, because updatePageTitle refreshes the check icons
        // against it.
        currentMedia = images.get(position);
        updatePageTitle(position);
        updateChooseFirstButton();
        PreviewTrace.trace("pageImageBrowse", "topBigPhotoSlide");

        if (null != pageChangeListener) {
            pageChangeListener.onPageSelected(position);
        }

        // Image pages (type 0 and 2) show the menu and reapply the mode's controls. Video pages
        // (type 1) hide the menu and the edit button. Other types leave the bar as it was.
        switch (currentMedia.getType()) {
            case 0:
            case 2:
                menuLayout.setVisibility(VISIBLE);
                updateModeViews();
                break;
            case 1:
                menuLayout.setVisibility(GONE);
                editText.setVisibility(GONE);
                break;
        }
    }

    /**
     * Handles every bottom-bar control and the image taps forwarded by the adapter, choosing the
     * action by view id.
     */
    @Override
    public void onClick(View v) {
        // Every exit path, including the early returns, calls onClickEventExit to close the
        // onClickEventEnter made here.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1278, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        int viewId = v.getId();
        if (viewId == R.id.image_pager_check_layout) {
            MediaVo data = currentMedia;
            // The checked icon showing means the item is deselected (false), and the normal icon
            // showing means it is selected (true). If neither icon is visible, nothing is sent.
            if (checkedIcon.getVisibility() == VISIBLE) {
                if (context instanceof PagerActionListener) {
                    ((PagerActionListener) context).onCheckChanged(data, false);
                }
            } else if (normalIcon.getVisibility() == VISIBLE) {
                if (context instanceof PagerActionListener) {
                    ((PagerActionListener) context).onCheckChanged(data, true);
                }
            }
        } else if (viewId == R.id.image_pager_complete) {
            // With an empty selection, the host is first asked to select the current item and only
            // then told to complete.
            if (selectedImages.size() == 0) {
                if (context instanceof PagerActionListener) {
                    ((PagerActionListener) context).onCheckChanged(currentMedia, true);
                }
            }
            if (context instanceof PagerActionListener) {
                ((PagerActionListener) context).onComplete();
            }
        } else if (viewId == R.id.image_pager_edit) {
            // Both receivers get the current item and pager position, but only while that position
            // lies inside the list.
            if (viewPager != null && images != null && viewPager.getCurrentItem() < images.size()) {
                if (context instanceof PagerActionListener) {
                    ((PagerActionListener) context).onEditClick(currentMedia, viewPager.getCurrentItem());
                }
                if (pagerActionListener != null) {
                    pagerActionListener.onEditClick(currentMedia, viewPager.getCurrentItem());
                }
            }
        } else if (viewId == R.id.image_pager_delete) {
            // Shows a confirm dialog with cancel and delete buttons, and DeleteConfirmCallback
            // receives the choice together with this pager. The context must be a
            // FragmentActivity, because it is cast to that type to show the dialog.
            if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1279, new Class[]{}, Void.TYPE).isSupported) {
                DialogBuilder dialogBuilder = DialogBuilder.create();
                dialogBuilder.type = "titleContentLeftAndRightTwoBtnType";
                DialogParams dialogParams = new DialogParams<>();
                dialogParams.title = UtilExport.app().getString(R.string.image_pager_want_delete);
                dialogParams.buttonTexts = new String[]{UtilExport.app().getString(R.string.cancel), UtilExport
                        .app().getString(R.string.delete_picture)};
                dialogBuilder.params = dialogParams;
                DialogWindowParams windowParams = new DialogWindowParams();
                windowParams.position = 0;
                dialogBuilder.windowParams = windowParams;
                dialogBuilder.callback = new DeleteConfirmCallback(this);
                dialogBuilder.show(((FragmentActivity) context).getSupportFragmentManager());
            }
        } else if (viewId == R.id.image_pager_look_detail) {
            Logger.debug("asdf -> 点击查看详情");
        } else if (viewId == R.id.image_pager_item_photoview || viewId == R.id.bigImage) {//预览大图B
            Logger.debug("asdf -> 点击预览大图B");
            // Only DETAIL_MODE, REVIEW_MODE and SAVE_MODE react to an image tap; the other modes
            // ignore it.
            if (mode.equals("DETAIL_MODE") ||
                    mode.equals("REVIEW_MODE") ||
                    mode.equals("SAVE_MODE")) {
                if (null != previewClickListener) {
                    // previewClickListener has to be an OriginalMediaView, because it is cast
                    // before dismiss is called. That call sits behind the media view's own
                    // PatchProxy check.
                    OriginalMediaView mediaView = (OriginalMediaView) previewClickListener;
                    if (!PatchProxy.proxy(new Object[]{}, mediaView, OriginalMediaView.changeQuickRedirect, false, 1380, new Class[]{}, Void.TYPE).isSupported) {
                        Logger.debug("asdf -> 点击大图预览C");
                        mediaView.dismiss();
                    }
                }
            }
        } else if (viewId == R.id.image_pager_save) {
            Logger.debug("asdf -> 点击保存");
            // Saving is reported as onCheckChanged(current, true) to pagerActionListener only.
            // With no listener or no current item, nothing happens.
            if (pagerActionListener != null && currentMedia != null) {
                pagerActionListener.onCheckChanged(currentMedia, true);
            }
        } else if (viewId == R.id.choose_text) {
            PreviewTrace.trace("pagePhotoAlbumChoose", "photoAlbumChooseEditBrowserCoverClick");
            // Choosing the page that is already first returns early and notifies nobody.
            if (firstVisibleIndex == viewPager.getCurrentItem()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The current page becomes first, the button switches to its disabled state, and the
            // listener receives onCheckChanged(current, true).
            firstVisibleIndex = viewPager.getCurrentItem();
            updateChooseFirstButton();
            if (pagerActionListener != null) {
                pagerActionListener.onCheckChanged(currentMedia, true);
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1297, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // After the normal detach, VideoDownloadManager's static release is called each time this
        // view leaves its window.
        VideoDownloadManager.release();
    }

    /**
     * Builds pages from the outer images list and keeps its own start position, start video offset
     * and one-time auto-play flag. It reads the outer fields images, inflater, itemViewList,
     * refreshPages and context directly, so it only works as part of this pager.
     */
    @NBSInstrumented
    public class MediaPagerAdapter extends PagerAdapter implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * In this class the copy is read only by getCount, while instantiateItem reads the outer
         * images list. The two agree because setMediaList is given the same items in the same
         * order.
         */
        public List<MediaVo> mediaList;

        /**
         * The outer pager's constructor sets this to the pager. Image taps and this adapter's
         * onClick both forward to it.
         */
        public View.OnClickListener clickListener;

        /**
         * 初始点击的位置
         */
        public int initialPosition;

        /**
         * 初始播放的视频时间
         */
        public long initialVideoPosition;

        /**
         * Stays true until the start-position video has been started once, so building that page
         * again later does not restart it. A download error sets it back to true.
         */
        public boolean firstAutoPlay = true;

        @Override
        public int getItemPosition(Object object) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1312, new Class[]{Object.class}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Each page view carries its position as a tag from instantiateItem. A tagged position
            // found in refreshPages is removed and reported as POSITION_NONE, so
            // notifyDataSetChanged rebuilds that page exactly once. All other pages keep the
            // default result.
            int realPosition = (Integer) ((View) object).getTag();
            if (realPosition >= 0 && null != refreshPages && refreshPages.contains(realPosition)) {
                refreshPages.remove(Integer.valueOf(realPosition));
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1302, new Class[]{}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Zero until setMediaList has run once.
            return mediaList != null ? mediaList.size() : 0;
        }

        /**
         * set mediaList
         */
        private void setMediaList(List<MediaVo> mediaList) {
            if (PatchProxy.proxy(new Object[]{mediaList}, this, changeQuickRedirect, false, 1313, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null argument leaves an empty list, which shows no pages.
            if (null == this.mediaList) {
                this.mediaList = new ArrayList<>();
            } else {
                this.mediaList.clear();
            }
            if (mediaList != null) {
                this.mediaList.addAll(mediaList);
            }
            // notifyDataSetChanged consults getItemPosition, which uses up the pending refresh
            // positions. Any left over are cleared afterwards, so they cannot apply to the new
            // data.
            this.notifyDataSetChanged();
            //when reset data, refresh pages clear
            if (null != refreshPages) {
                refreshPages.clear();
            }
            // Runs the outer onPageSelected directly for initialPosition, so currentMedia, the
            // title and the menu match the start page. initialPosition must be below the list
            // size, or images.get fails there.
            onPageSelected(initialPosition);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, o}, this, changeQuickRedirect, false, 1310, new Class[]{View.class, Object.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // instantiateItem returns the page view itself as its key, so a key matches only its
            // own view.
            return view.equals(o);
        }

        @Override
        public Parcelable saveState() {
            // No state is saved, and restoreState below ignores what it receives, so nothing about
            // the pages is kept across a saved state.
            return null;
        }

        public final void loadVideoItem(int position, boolean autoPlay, View view) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(autoPlay ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 1305, new Class[]{Integer.TYPE, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Nothing happens for a position without a holder, or whose holder lacks a view or an
            // item. For example, a page that instantiateItem did not build as a video has no
            // holder.
            MediaItemHolder itemViewHolder = itemViewList.get(position);
            if (null == itemViewHolder) {
                return;
            }
            View currentView = itemViewHolder.itemView;
            MediaVo media = itemViewHolder.media;
            if (currentView == null || media == null) {
                return;
            }
            // The item's content must be a VideoVo here.
            VideoVo video = (VideoVo) media.getContent();
            ZZVideoPlayer videoPlayer = (ZZVideoPlayer) currentView.findViewById(R.id.video_player_view);
            ProgressWheel progressBar = (ProgressWheel) currentView.findViewById(R.id.progress_wheel);
            ZZTextView errorTip = (ZZTextView) currentView.findViewById(R.id.error_tip);
            SimpleDraweeView bgFirstPic = (SimpleDraweeView)currentView.findViewById(R.id.bg_first_pic);
            ImageView playIcon = (ImageView) currentView.findViewById(R.id.play_icon);
            // The config ties the download to the shared HTTP client and the video cache
            // directory. Only the progress and error callbacks change the page; the others are
            // empty.
            WelviLioConfig config = new WelviLioConfig.Builder(getContext())
                    .setClient(HttpClientProvider.getClient())
                    .setCacheDir(VideoCache.getDir())
                    .setListener(new WelviLioListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        //实现WSDownloadListener
                        @Override
                        public void completed(String url, File file) {
                            //下载完成
                        }

                        @Override
                        public boolean shouldInterrupt() {
                            //是否中断下载
                            return false;
                        }

                        @Override
                        public void connected(String url, long total, boolean isRangeSupport) {
                            //开始下载
                        }

                        @Override
                        public void progress(String url, long current, long speed, int percent) {
                            //更新当前速度和下载进度，percent代表下载进度
                            progressBar.setVisibility(VISIBLE);
                            // The wheel takes degrees, computed as percent * 360 / 100 in integer
                            // math. For example, 45% gives 162 and 33% gives 118.
                            progressBar.setProgress(percent * 360 / 100);
                            progressBar.setText(percent + "%");
                        }

                        @Override
                        public void error(String url, Throwable e) {
                            //下载出错
                            progressBar.setVisibility(GONE);
                            // Resetting the flag lets a page at initialPosition auto-start again
                            // the next time it is built.
                            firstAutoPlay = true;
                            errorTip.setVisibility(VISIBLE);
                            errorTip.setText("视频下载失败，请稍后再试～");
                            playIcon.setVisibility(GONE);
                        }

                        @Override
                        public void warn(String url, String message) {
                            //文件已下载完成
                        }
                    }).build();
            // Without a network the download is not started. The page shows the no-network tip and
            // hides both the player and the cover.
            if(UtilExport.network().isNetworkAvailable()){
                VideoDownloadManager.download(video.getVideoUrl(), config);
            } else {
                errorTip.setVisibility(VISIBLE);
                errorTip.setText(UtilExport.app().getString(R.string.net_useless_tip));
                progressBar.setVisibility(GONE);
                videoPlayer.setVisibility(GONE);
                bgFirstPic.setVisibility(GONE);
                // Only the start page shows a toast, so pages built next to it show the tip
                // quietly. The context also has to be an Activity for the toast.
                if(context instanceof Activity && position == initialPosition){
                    ToastUtil.show((Activity) context, UtilExport.app().getString(R.string.net_useless_tip), ToastStyle.ERROR);
                }
            }

        }

        /**
         * 视频播放器初始化
         */
        public final void setupVideoPlayer(ProgressWheel progressBar,
                                      ZZVideoPlayer videoPlayer,
                                      String filePath,
                                      int account,
                                      VideoVo video,
                                      boolean loadPic,
                                      View currentView) {

            if (PatchProxy.proxy(new Object[]{progressBar, videoPlayer, filePath, new Integer(account), video, new Byte(loadPic ? (byte) 1 : (byte) 0), currentView}, this, changeQuickRedirect, false, 1306, new Class[]{ProgressWheel.class, ZZVideoPlayer.class, String.class, Integer.TYPE, VideoVo.class, Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Prepares the player for a local file: a new BigImageController with the recorded
            // length and cover image, the file path, an aspect ratio read from the file's metadata
            // and, when loadPic is true, immediate playback.
            progressBar.setVisibility(GONE);
            videoPlayer.setVisibility(VISIBLE);
            BigImageController controller = new BigImageController(getContext());
            // The runnable the controller runs for its small-screen action clicks the back button,
            // so it reuses whatever listener setOnBackClickListener installed.
            controller.setSmallScreenRunnable(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1340, new Class[]{}, Void.TYPE).isSupported) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }
                    if(null != backButton){
                        backButton.performClick();
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
            controller.setInitUi(video.getRecordTime());
            controller.setCoverImage(video.getPicLocalPath(), video.getPicUrl());
            videoPlayer.setController(controller);
            videoPlayer.videoPath = filePath;
            videoPlayer.headers = null;
            // Reading the metadata is a separate PatchProxy-guarded step. Any failure is caught
            // and only printed, so setup carries on without a ratio.
            if (!PatchProxy.proxy(new Object[]{videoPlayer, filePath, currentView}, this, changeQuickRedirect, false, 1307, new Class[]{ZZVideoPlayer.class, String.class, View.class}, Void.TYPE).isSupported) {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(filePath);
                    // widthStr holds the reported height and heightStr the reported width. The
                    // branches below put them back the right way round.
                    String widthStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String heightStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    boolean missingMetaData = UtilExport.string().isAnyEmpty(widthStr, heightStr);
                    if (!missingMetaData) {
                        String rotationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        int rotationData = UtilExport.parse().parseInt(rotationStr);

                        // 旋转90或者270度时，可认为宽高是反转的
                        int videoWidth;
                        int videoHeight;
                        // At rotation 90 or 270 the reported sizes are swapped, because the
                        // picture is shown turned. For example, a file reporting 1920 by 1080
                        // gives a ratio of 1920/1080 ≈ 1.78 at rotation 0 and 1080/1920 = 0.5625
                        // at rotation 90.
                        if (rotationData == 90 || rotationData == 270) {
                            videoWidth = Integer.parseInt(widthStr);
                            videoHeight = Integer.parseInt(heightStr);
                        } else {
                            videoWidth = Integer.parseInt(heightStr);
                            videoHeight = Integer.parseInt(widthStr);
                        }

                        // A zero dimension skips the ratio. In float math it would otherwise come
                        // out as zero or infinite.
                        if (0 != videoHeight && 0 != videoWidth) {
                            videoPlayer.setVideoWhRatio(1.0f * videoWidth / videoHeight);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    // The retriever is released in every case, and a failing release is also only
                    // printed.
                    try {
                        retr.release();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            // The last position is passed to the controller only after startPlay, and only when
            // initialVideoPosition is positive.
            if (loadPic) {
                videoPlayer.startPlay();
                if (initialVideoPosition > 0) {
                    controller.setLastPosition((int) initialVideoPosition);
                }
            }
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 1301, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Builds one page from images at this position, chosen by type: 0 a zoomable image, 1
            // a video page, 2 an image with an original and a thumbnail. The view is tagged with
            // its position and returned as its own key.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 1303, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            final MediaVo media = images.get(position);
            View currentView = null;
            switch (media.getType()) {
                case 0://原图
                    currentView = inflater.inflate(R.layout.image_pager_item, container, false);
                    bindImageItem(currentView, media, position);
                    break;
                case 1://视频
                    currentView = inflater.inflate(R.layout.video_pager_item, container, false);

                    // Video setup is its own PatchProxy-guarded block. When that block is skipped,
                    // the inflated layout is added without a holder or any bindings.
                    if (!PatchProxy.proxy(new Object[]{currentView, media, new Integer(position)}, this, changeQuickRedirect, false, 1304, new Class[]{View.class, MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        MediaItemHolder holder = new MediaItemHolder(currentView);
                        holder.media = media;
                        Integer key = position;
                        itemViewKeys.add(key);
                        itemViewList.put(key, holder);
                        VideoVo video = (VideoVo) media.getContent();
                        final ZZVideoPlayer videoPlayer = (ZZVideoPlayer) currentView.findViewById(R.id.video_player_view);
                        final ProgressWheel progressBar = (ProgressWheel) currentView.findViewById(R.id.progress_wheel);
                        TextView errorTip = (ZZTextView) currentView.findViewById(R.id.error_tip);
                        final SimpleDraweeView bgFirstPic = (SimpleDraweeView) currentView.findViewById(R.id.bg_first_pic);
                        final ImageView playIcon = (ImageView) currentView.findViewById(R.id.play_icon);

                        // The cover view is stretched to fill the page, and FIT_CENTER keeps the
                        // whole picture visible.
                        ViewGroup.LayoutParams lp = bgFirstPic.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        bgFirstPic.setLayoutParams(lp);
                        bgFirstPic.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                        // A video counts as local only when its local path is non-empty, is not a
                        // network URL and points to an existing file. Otherwise the cover is shown
                        // and the video has to be downloaded first.
                        if (!UtilExport.string().isEmpty(video.getVideoLocalPath(), false) && isLocalPath(video.getVideoLocalPath()) && (new File(video.getVideoLocalPath())).exists()) {
                            //本地视频
                            progressBar.setVisibility(GONE);
                            videoPlayer.setVisibility(VISIBLE);
                            errorTip.setVisibility(GONE);
                            bgFirstPic.setVisibility(GONE);
                            playIcon.setVisibility(GONE);
                            // Only the start page, and only the first time, gets loadPic true.
                            // Every other local video is set up without starting.
                            if (position == initialPosition && firstAutoPlay) {
                                // 首次进入时自动播放初始位置的视频
                                setupVideoPlayer(progressBar, videoPlayer, video.getVideoLocalPath(), position, video, true, currentView);
                                firstAutoPlay = false;
                            } else {
                                setupVideoPlayer(progressBar, videoPlayer, video.getVideoLocalPath(), position, video, false, currentView);
                            }
                        } else {//非本地视频
                            String imageUrl = ImageLoadUtil.getSizedUrl(video.getPicUrl(),800);
                            ImageLoadUtil.loadImage(bgFirstPic,video.getPicLocalPath(),imageUrl);
                            bgFirstPic.setVisibility(VISIBLE);
                            progressBar.setVisibility(GONE);
                            videoPlayer.setVisibility(GONE);
                            errorTip.setVisibility(GONE);
                            playIcon.setVisibility(VISIBLE);
                            playIcon.setOnClickListener(new PlayIconClickListener(this, playIcon, progressBar, position,currentView));
                            // For the start page the download begins at once: the play icon is
                            // swapped for a wheel at 0% before loadVideoItem runs. That call needs
                            // the holder stored above.
                            if (position == initialPosition && firstAutoPlay) {
                                // 首次进入时自动下载并播放初始位置的视频
                                playIcon.setVisibility(GONE);
                                progressBar.setVisibility(VISIBLE);
                                progressBar.setProgress(0);
                                progressBar.setText("0%");

                                // 视频下载（播放需要上次进入时的位置）
                                loadVideoItem(position, true, currentView);
                                firstAutoPlay = false;
                            }
                        }
                    }
                    break;
                case 2://原图带缩略图
                    // The content must be an OriginalPicVo here.
                    OriginalPicVo originalPicVo = (OriginalPicVo) media.getContent();
                    // Originals up to 350 * 1024 = 358400 bytes are shown as plain images. A 300
                    // KB file (307200 bytes) takes this branch, and a 400 KB one takes the
                    // BigImageView branch.
                    if (originalPicVo.fileSize <= 350 * 1024) {
                        currentView = inflater.inflate(R.layout.image_pager_item, container, false);
                        // The item is changed in place to type 0 with a String path: the local
                        // path first, then the original URL, then the thumbnail URL. bindImageItem
                        // can then read it, and later passes such as onPageSelected or a rebuilt
                        // page treat it as a plain image.
                        media.setType(0);
                        if (originalPicVo.hasLocalPath()) {
                            media.setContent(originalPicVo.localPath);
                        } else {
                            if (!UtilExport.string().isEmpty(originalPicVo.originalUrl, false)) {
                                media.setContent(originalPicVo.originalUrl);
                            } else {
                                media.setContent(originalPicVo.thumbUrl);
                            }
                        }
                        bindImageItem(currentView, media, position);
                    } else {
                        // Large originals get a BigImageView whose callbacks drive the progress
                        // wheel, the busy bar and the view-original button.
                        currentView = inflater.inflate(R.layout.original_image_pager_item, container, false);
                        if (!PatchProxy.proxy(new Object[]{currentView, media, new Integer(position)}, this, changeQuickRedirect, false, 1309, new Class[]{View.class, MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            OriginalPicVo picVo = (OriginalPicVo) media.getContent();
                            final ProgressWheel progressWheel = (ProgressWheel) currentView.findViewById(R.id.progress_wheel);
                            progressWheel.setProgress(0);
                            progressWheel.setText(0 + "%");
                            final ZZProgressBar progressBar = (ZZProgressBar) currentView.findViewById(R.id.original_loading_progress);
                            final BigImageView bigImageView = (BigImageView) currentView.findViewById(R.id.bigImage);
                            bigImageView.setFailureImageInitScaleType(ImageView.ScaleType.FIT_XY);
                            bigImageView.setFailureImage(getContext().getResources().getDrawable(R.drawable.publish_fail));
                            final ProgressTextView progressTextView = (ProgressTextView) currentView.findViewById(R.id.progressTextView);
                            progressTextView.setText("查看原图");
                            bigImageView.setOnClickListener(new BigImageClickListener(this, bigImageView));
                            bigImageView.setOnLongClickListener(new BigImageLongClickListener(this, position));
                            //页面busy进来后网络请求的回调busy
                            bigImageView.setBusyCallback(new BigImageBusyCallback(this, progressBar));
                            // The loader callback updates the button and wheel while the original
                            // loads, and the thumb callback gets the wheel.
                            bigImageView.setImageLoaderCallback(new BigImageLoaderCallback(this, bigImageView, progressTextView, progressWheel));

                            //获取缩略图
                            bigImageView.setThumbCallback(new BigImageThumbCallback(this, progressWheel));
                            // With no local path, original URL or thumbnail, nothing is loaded and
                            // the view-original button gets no click action.
                            if (!UtilExport.string().isEmpty(picVo.localPath, false)
                                    || !UtilExport.string().isEmpty(picVo.originalUrl, false)
                                    || !UtilExport.string().isEmpty(picVo.thumbUrl, false)) {
                                String imagePath;
                                // A local path is used before the original URL. The thumbnail URL
                                // serves only as the preview.
                                if (picVo.hasLocalPath()) {
                                    imagePath = picVo.localPath;
                                } else {
                                    imagePath = picVo.originalUrl;
                                }

                                if (null != imagePath && isLocalPath(imagePath) && !imagePath.startsWith("file://")) {//兼容没有file:// scheme的本地图片
                                    imagePath = "file://" + imagePath;
                                }
                                Uri imageUri = parseUri(imagePath);
                                Uri thumbUri = parseUri(picVo.thumbUrl);

                                // Local files, and network images already in the image cache, are
                                // shown at full size with the button and wheel hidden. An uncached
                                // network image shows its thumbnail and waits for the button.
                                if (UriUtil.isLocalFileUri(imageUri)) {//本地图片
                                    progressTextView.setVisibility(GONE);
                                    progressWheel.setVisibility(GONE);
                                    bigImageView.showImage(imageUri);
                                } else {//网络图片
                                    File file = ImageLoadUtil.getCachedFile(imagePath);
                                    if (file == null) {//没有缓存
                                        progressWheel.setVisibility(VISIBLE);
                                        progressTextView.setVisibility(VISIBLE);
                                        bigImageView.showThumbnail(thumbUri);

                                    } else {//有缓存
                                        progressTextView.setVisibility(GONE);
                                        progressWheel.setVisibility(GONE);
                                        bigImageView.showImage(imageUri);
                                    }
                                }

                                // The button loads imageUri on demand through
                                // LoadOriginalClickListener. It is attached even when the full
                                // image is already shown.
                                progressTextView.setOnClickListener(new LoadOriginalClickListener(this, bigImageView, imageUri));
                            }
                        }
                    }
                    break;
            }

            if (currentView != null) {
                // getItemPosition reads this tag back as the page's position.
                currentView.setTag(position);
            }
            ((ViewPager) container).addView(currentView, 0);

            // The view itself is the page key, matching isViewFromObject.
            return currentView;
        }

        /**
         * 绑定图片数据
         */
        public final void bindImageItem(View currentView, final MediaVo mediaVo, final int position) {
            // Loads a String path into the page's zoomable drawee view through Fresco. Taps go to
            // clickListener, a long press goes to imageLongClickListener, and load progress shows
            // on the wheel. An empty path returns before any view is touched, leaving the page
            // blank.
            if (PatchProxy.proxy(new Object[]{currentView, mediaVo, new Integer(position)}, this, changeQuickRedirect, false, 1308, new Class[]{View.class, MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            String imagePath = (String) mediaVo.getContent();
            if (UtilExport.string().isEmpty(imagePath, false)) {
                return;
            }

            if (isLocalPath(imagePath) && !imagePath.startsWith("file://")) {//本地图片，补上file:// scheme
                imagePath = "file://" + imagePath;
            }
            Logger.debugFormat("testIten %s", imagePath);

            final ProgressWheel progressWheel = (ProgressWheel) currentView.findViewById(R.id.progress_wheel);
            progressWheel.setProgress(0);
            progressWheel.setText(0 + "%");
            final ExcellentDraweeView photoView = (ExcellentDraweeView) currentView.findViewById(R.id.image_pager_item_photoview);
            // Taps on the picture and on the area around it both pass the photo view to
            // clickListener. Its onClick then sees the image_pager_item_photoview id.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 1341, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onClick(photoView);
                    }
                }
            });
            photoView.setOnViewTapListener(new OnViewTapListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewTap(View view, float x, float y) {
                    if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 1342, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onClick(photoView);
                    }
                }
            });

            photoView.setOnLongClickListener(new OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View view) {
                    NBSActionInstrumentation.onLongClickEventEnter(view);
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1343, new Class[]{View.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        boolean handled = ((Boolean) result.result).booleanValue();
                        NBSActionInstrumentation.onLongClickEventExit();
                        return handled;
                    }
                    if (imageLongClickListener != null) {
                        imageLongClickListener.onImageLongClick(position);
                    }
                    NBSActionInstrumentation.onLongClickEventExit();
                    // The long press is consumed whether or not a listener is set, so no other
                    // long-click handling runs.
                    return true;
                }
            });

            // Keeps the wheel and zoom in step with loading. A failure hides the wheel and turns
            // the zoom matrix off. Intermediate and final images turn it on and pass the decoded
            // size, so the zoom limits match the picture.
            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(String s, Throwable throwable) {

                    if (PatchProxy.proxy(new Object[]{s, throwable}, this, changeQuickRedirect, false, 1349, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFailure(s, throwable);
                    progressWheel.setVisibility(GONE);
                    photoView.setEnableDraweeMatrix(false);
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                    if (PatchProxy.proxy(new Object[]{id, throwable}, this, changeQuickRedirect, false, 1346, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onIntermediateImageFailed(id, throwable);
                    progressWheel.setVisibility(GONE);
                    photoView.setEnableDraweeMatrix(false);
                }

                @Override
                public void onFinalImageSet(String id, final ImageInfo imageInfo, Animatable animatable) {
                    if (PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeQuickRedirect, false, 1344, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFinalImageSet(id, imageInfo, animatable);
                    progressWheel.setVisibility(GONE);
                    photoView.setEnableDraweeMatrix(true);
                    if (imageInfo != null) {
                        photoView.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }

                @Override
                public void onIntermediateImageSet(final String id,
                                                   final ImageInfo imageInfo) {
                    if (PatchProxy.proxy(new Object[]{id, imageInfo}, this, changeQuickRedirect, false, 1345, new Class[]{String.class, ImageInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onIntermediateImageSet(id, imageInfo);
                    photoView.setEnableDraweeMatrix(true);
                    if (imageInfo != null) {
                        photoView.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }

                @Override
                public void onRelease(final String id) {
                    if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 1347, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onRelease(id);
                }

                @Override
                public void onSubmit(final String id, final Object callerContext) {
                    if (PatchProxy.proxy(new Object[]{id, callerContext}, this, changeQuickRedirect, false, 1348, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSubmit(id, callerContext);
                }
            };
            Uri imageUri = parseUri(imagePath);
            // The request asks Fresco to resize to about 800 by 800 while decoding.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri).setResizeOptions(new ResizeOptions(800, 800)).build();
            AbstractDraweeController controller = null;
            if (UriUtil.isLocalFileUri(imageUri)) {
                controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setControllerListener(listener)
                        .setTapToRetryEnabled(false)
                        .setOldController(photoView.getController()).build();
            } else {

                // 非本地图可能是缓存路径或网络地址
                controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setControllerListener(listener)
                        .setTapToRetryEnabled(false)
                        .setOldController(photoView.getController()).build();
            }

            // The hierarchy fits the picture inside the view and shows the failure drawable
            // stretched on error. Its ProgressBarDrawable is used only for level changes.
            Resources res = getResources();
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(res)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setFailureImage(context.getResources().getDrawable(R.drawable.publish_fail), ScalingUtils.ScaleType.FIT_XY).setProgressBarImage(new ProgressBarDrawable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public boolean onLevelChange(int level) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 1352, new Class[]{Integer.TYPE}, Boolean.TYPE);
                            if (result.isSupported) {
                                return ((Boolean) result.result).booleanValue();
                            }
                            // Fresco levels run from 0 to 10000. Level 2500 turns the wheel 90
                            // degrees and reads "25%", and level 10000 gives 360 degrees and
                            // "100%".
                            progressWheel.setProgress((int) (((double) level / 10000) * 360));
                            progressWheel.setText(level / 100 + "%");
                            return true;
                        }
                    }).build();

            // An OutOfMemoryError while attaching is caught and printed, so the page stays without
            // an image instead of the error propagating.
            try {
                photoView.setController(controller);
                photoView.setHierarchy(hierarchy);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1311, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);


            // After the tracking call, the click is forwarded unchanged to clickListener.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * 判断是否为本地文件路径
     *
     * @param uriStr 本地文件链接，可能带有也可能不带有scheme
     * @return 是否为本地路径
     */
    public static boolean isLocalPath(String uriStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uriStr}, null, changeQuickRedirect, true, 1299, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return !UtilExport.string().isEmpty(uriStr, false)
                && !UtilExport.image().isNetworkUrl(uriStr);
    }

    /**
     * 根据给定的localUrl返回Uri
     *
     * @param localUrl 本地图路径
     */
    public static Uri parseUri(String localUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localUrl}, null, changeQuickRedirect, true, 1298, new Class[]{String.class}, Uri.class);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        // Null becomes Uri.EMPTY, which has no scheme, so a caller's isLocalFileUri check takes
        // the network branch for it.
        if (null == localUrl) {
            return Uri.EMPTY;
        } else {
            return Uri.parse(localUrl);
        }
    }
}
