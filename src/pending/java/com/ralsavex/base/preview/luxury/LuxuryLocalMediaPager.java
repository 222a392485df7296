/*
 * Shows a full-screen horizontal pager of images and videos, grouped under optional tabs, with a
 * header bar and a back button. Callers set the mode, the tab groups, the descriptions and the
 * first position, then pass the media list through setMedia or setMediaList. The list is copied
 * into the inner adapter, which inflates one page per position: images are loaded with Fresco, and
 * videos are handed to VideoBinder. Page-change callbacks keep currentMedia, currentPosition and
 * the selected tab in step, and forward each event to an optional outer listener. Video pages are
 * recorded in itemViewList by position, so a swipe can pause their players.
 */
package com.ralsavex.base.preview.luxury;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.preview.VideoCacheView;
import com.ralsavex.uilib.common.HackyViewPager;
import com.ralsavex.uilib.common.ProgressWheel;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.image.zoomable.subscale.ExcellentDraweeView;
import com.ralsavex.uilib.vo.MediaVo;
import com.ralsavex.uilib.vo.VideoVo;

import lib.common.base.R;
import lib.common.base.preview.TrackUtils;
import lib.common.base.preview.luxury.ControllerListener;
import lib.common.base.preview.luxury.OriginalImageClickListener;
import lib.common.base.preview.luxury.PhotoTapListener;
import lib.common.base.preview.luxury.LongPressListener;
import lib.common.base.preview.luxury.ScaleChangeListener;
import lib.common.base.preview.luxury.ViewTapListener;
import lib.common.base.preview.luxury.VideoBinder;
import lib.common.base.preview.luxury.DismissDelegate;
import lib.common.base.preview.luxury.ProgressBarDrawable;
import lib.common.image.fresco.cache.CacheChecker;
import lib.common.image.fresco.cache.ImageLoaderHelper;
import lib.common.ui.image.ImageUrlUtils;
import lib.common.ui.listener.ImageLongClickListener;
import lib.common.util.facade.Utils;
import lib.monitor.debug.log.core.impl.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 本地的Fresco实现，带主观强制缩放
 */

public class LuxuryLocalMediaPager extends FrameLayout
		implements ViewPager.OnPageChangeListener,
		View.OnClickListener,
		LuxuryTabView.TabListener {
	/**
	 * Hot-patch hook. Each method first asks PatchProxy whether a loaded patch handles the call,
	 * and returns the patched result early when it does; otherwise the body below runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public LayoutInflater inflater;
	public HackyViewPager viewPager;

	/**
	 * Created in the two-argument constructor; the pager's page count and the refresh bookkeeping
	 * both live here.
	 */
	public MediaPagerAdapterV2 adapter;

	public ConstraintLayout headLayout;
	public ZZImageView backButton;

	/**
	 * The list last passed to setMedia or setMediaList; indexes match pager positions and are read
	 * by onPageSelected, setImagePosition and instantiateItem.
	 */
	public List<MediaVo> images;
	/**
	 * Positions whose pages getItemPosition reports as POSITION_NONE, so the ViewPager rebuilds
	 * them on the next notifyDataSetChanged; each match is removed once it is used.
	 */
	public List<Integer> refreshPositions;
	public MediaVo currentMedia = null;
	/**
	 * Last position passed to updateTabSelection, recorded even when there are no tabs.
	 */
	public int currentPosition;
	/**
	 * Compared by equals in onClick, updateBackButtonVisibility and bindImageData; setMode must be
	 * called with a non-null value before those run.
	 */
	public String mode;
	public ViewPager.OnPageChangeListener pageChangeListener;
	public DismissListener dismissListener;
	public ImageLongClickListener imageLongClickListener;
	public boolean transparentHeader;
	public LuxuryTabView tabView;
	public List<LuxuryTabItemVo> luxuryTabVos;
	/**
	 * Three states: -1 means not set, so long press is on only in REVIEW_MODE; 1 forces it on; 0
	 * leaves it on only in REVIEW_ONLY_MEDIA_MODE.
	 */
	public int longPressSupport = -1;
	/**
	 * Position to VideoCacheView for video pages, filled by bindVideoData and read by
	 * onPageScrolled; destroyItem does not remove entries, so a key keeps the last video view
	 * bound at that position.
	 */
	public final WeakHashMap<Integer, VideoCacheView> itemViewList = new WeakHashMap<>();
	/**
	 * Holds the keys of itemViewList strongly so that entries are not dropped while in use.
	 */
	private final Set<Integer> itemViewKeys = new HashSet<>();
	public List<String> mediaDescriptions;
	/**
	 * Read once in the two-argument constructor from the device display size.
	 */
	public int screenWidth;
	public int screenHeight;

	/**
	 * Delegates to the two-argument constructor, which inflates the layout and wires up the pager.
	 */
	public LuxuryLocalMediaPager(Context context) {
		this(context, null);
	}

	/**
	 * Only calls the superclass; no layout is inflated on this path, so viewPager, adapter,
	 * tabView and backButton stay null.
	 */
	public LuxuryLocalMediaPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LuxuryLocalMediaPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.luxury_local_image_pager, this);
		viewPager = (HackyViewPager) findViewById(R.id.image_pager_viewpager);
		// Pager events come back to this class, which forwards them to pageChangeListener.
		viewPager.setOnPageChangeListener(this);
		adapter = new MediaPagerAdapterV2();
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		adapter.setClickListener(this);
		// Runs before any setter, so transparentHeader still holds false here;
		// setTransparentHeader applies the layout rule later.
		if (transparentHeader && viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
			layoutParams.addRule(RelativeLayout.BELOW, 0);
		}
		headLayout = (ConstraintLayout) findViewById(R.id.image_pager_headlayout);
		headLayout.setOnClickListener(this);

		backButton = (ZZImageView) findViewById(R.id.back_btn);

		tabView = findViewById(R.id.tab_view);
		// Unselected titles are white at half alpha (0x80); setSelectColor(-1) is the int for
		// opaque white.
		int normalColor = Color.parseColor("#80FFFFFF");
		tabView.setSelectColor(-1);
		tabView.setNormalColor(normalColor);
		tabView.setTitleTextSize(16);
		tabView.setTitleSelectTextSize(16);
		tabView.setBold(false);
		tabView.setTabPadding(Utils.dimenUtil().dp2px(12.0F));
		tabView.setTabListener(this);

		// Index 0 holds the width and index 1 the height.
		int[] screenWidthAndHeight = Utils.deviceUtil().getDisplayWidthAndHeight();
		screenWidth = screenWidthAndHeight[0];
		screenHeight = screenWidthAndHeight[1];
	}

	/**
	 * With zero or one group the strip is hidden, but the list is still stored because
	 * updateTabSelection and bindImageData read it.
	 */
	public void setLuxuryTabVo(List<LuxuryTabItemVo> luxuryTabVos) {
		if (PatchProxy.proxy(new Object[]{luxuryTabVos}, this, changeQuickRedirect, false, 1415, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		this.luxuryTabVos = luxuryTabVos;
		if(Utils.listUtil().getSize(luxuryTabVos) <= 1) {
			tabView.setVisibility(GONE);
		} else {
			tabView.setTabItems(luxuryTabVos);
			tabView.setVisibility(VISIBLE);
		}
	}

	public void setInitVideoPosition(long pisition) {
		if (PatchProxy.proxy(new Object[]{pisition}, this, changeQuickRedirect, false, 1417, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		adapter.setInitVideoPosition(pisition);
	}

	/**
	 * 跳转到相应的位置
	 */
	public void setImagePosition(int position) {
		// Out-of-range positions, or calls made before images are set, are ignored. For example,
		// with five images, position 5 does nothing. The jump is not animated.
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position}, this,
				changeQuickRedirect, false, 1420, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (null == viewPager || position < 0 || null == images || images.size() <= position) {
			return;
		}

		currentMedia = images.get(position);
		viewPager.setCurrentItem(position, false);
		updateTabSelection(position);
	}

	/**
	 * Maps a flat pager position to its tab by adding up image counts. For example, with counts
	 * [3, 4], position 2 selects tab 0 because 3 > 2. Position 5 fails for tab 0 (3 > 5 is false,
	 * total becomes 3), then selects tab 1 because 4 + 3 = 7 > 5. A position of 7 or more selects
	 * no tab.
	 */
	public final void updateTabSelection(int position) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position}, this,
				changeQuickRedirect, false, 1434, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		currentPosition = position;

		if(tabView == null || tabView.getTabCount() <= 0 || luxuryTabVos == null) {
			return;
		}
		int total = 0;

		for(int i = 0,size = luxuryTabVos.size();i < size;++i) {
			LuxuryTabItemVo item = luxuryTabVos.get(i);
			if(item.getImageCount() + total > position) {
				tabView.setSelectTab(i);
				return;
			}
			total += item.getImageCount();

		}
	}

	/**
	 * Only taps on the photo view in the two review modes dismiss. DismissListener declares no
	 * methods, so the dismissal goes through DismissDelegate.onDismiss on the same object.
	 */
	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this,
				changeQuickRedirect, false, 1418, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}

		AutoTrackClick.INSTANCE.autoTrackOnClick(v);
		if (v.getId() == R.id.image_pager_item_photoview) {
			if (mode.equals("REVIEW_MODE") || mode.equals("REVIEW_ONLY_MEDIA_MODE")) {
				DismissListener listener = dismissListener;
				if (null == listener) {
					return;
				}
				((DismissDelegate) listener).onDismiss();
			}
		}
	}

	public void setOnBackClickListener(OnClickListener onClickListener) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{onClickListener},
				this, changeQuickRedirect, false, 1419, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null listener is ignored, so the back button keeps whatever listener it already has.
		if (onClickListener == null) {
			return;
		}
		backButton.setOnClickListener(onClickListener);
	}

	public void setOnDismissListener(DismissListener listener) {
		this.dismissListener = listener;
	}

	public void setImageLongClickListener(ImageLongClickListener listener) {
		this.imageLongClickListener = listener;
	}

	@Override
	public void onDetachedFromWindow() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1436, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		super.onDetachedFromWindow();
	}

	/**
	 * Stores list as images and pushes the converted list to the adapter, which re-renders and
	 * reselects initialPosition; snapshotList and before do not affect the result.
	 */
	public void setMediaList(List<MediaVo> list, List<MediaVo> snapshotList, int before) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{list, snapshotList, before},
				this, changeQuickRedirect, false, 1421, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null && list.get(i).getType() == 0) {
					break;
				}
			}
		}
		images = list;
		if (adapter != null) {
			adapter.updateMedia(getConvertMediaVos());
		}
	}

	public void setMediaDescription(List<String> mediaDescriptions) {
		this.mediaDescriptions = mediaDescriptions;
	}

	/**
	 * updateBackButtonVisibility runs immediately, so the new mode takes effect on the back button
	 * without waiting for a page change.
	 */
	public void setMode(String mode) {
		if (PatchProxy.proxy(new Object[]{mode}, this,
				changeQuickRedirect, false, 1423, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}

		this.mode = mode;
		updateBackButtonVisibility();
	}

	/**
	 * Stored in the adapter and used on the next updateMedia, both to reselect the start page and
	 * to decide which video may autoplay; call it before setMedia.
	 */
	public void setFirstPosition(int firstPosition) {
		if (PatchProxy.proxy(new Object[]{firstPosition}, this,
				changeQuickRedirect, false, 1416, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		adapter.setInitialPosition(firstPosition);
	}

	/**
	 * Replaces any pending refresh positions with this one; the page is rebuilt on the next
	 * notifyDataSetChanged.
	 */
	public void setRefreshPage(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this,
				changeQuickRedirect, false, 1426, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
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
	 * Replaces the pending positions with the given ones; null leaves the pending list empty.
	 */
	public void setRefreshPage(List<Integer> position) {
		if (PatchProxy.proxy(new Object[]{position}, this,
				changeQuickRedirect, false, 1427, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}

		if (refreshPositions == null) {
			refreshPositions = new ArrayList<>();
		} else {
			refreshPositions.clear();
		}
		if (position != null) {
			refreshPositions.addAll(position);
		}
	}

	/**
	 * Only REVIEW_ONLY_MEDIA_MODE changes anything, by hiding the back button. The listed modes
	 * and any other value leave it as it is, and nothing here makes it visible again.
	 */
	public final void updateBackButtonVisibility() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1425, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		if (mode.equals("SELECT_MODE") || mode.equals("DELETE_MODE") || mode.equals("EDIT_MODE")
				|| mode.equals("REVIEW_MODE") || mode.equals("COVER_EDIT_MODE")) {
			return;
		} else if ("REVIEW_ONLY_MEDIA_MODE".equals(mode)) {
			backButton.setVisibility(GONE);
		}
	}

	/**
	 * Takes effect only when the pager sits in a RelativeLayout. Transparent clears the BELOW rule
	 * (anchor 0), so the pager extends under the header; otherwise the pager is placed below the
	 * head layout. requestLayout is needed because addRule alone does not re-measure.
	 */
	public void setTransparentHeader(boolean transparent) {
		if (PatchProxy.proxy(new Object[]{transparent}, this,
				changeQuickRedirect, false, 1424, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		this.transparentHeader = transparent;
		if (null == viewPager) {
			return;
		}
		if (viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
			if (transparent) {
				layoutParams.addRule(RelativeLayout.BELOW, 0);
			} else {
				layoutParams.addRule(RelativeLayout.BELOW, R.id.image_pager_headlayout);
			}
			viewPager.requestLayout();
		}
	}

	/**
	 * Stores images and pushes the converted list to the adapter, which re-renders and reselects
	 * initialPosition.
	 */
	public void setMedia(List<MediaVo> images) {
		if (PatchProxy.proxy(new Object[]{images}, this,
				changeQuickRedirect, false, 1422, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}

		if (images != null) {
			for (int i = 0; i < images.size(); i++) {
				if (images.get(i) != null && images.get(i).getType() == 0) {
					break;
				}
			}
		}
		this.images = images;
		if (adapter != null) {
			adapter.updateMedia(getConvertMediaVos());
		}
	}

	/**
	 * For each image (type 0) with a network URL, swaps the path segment "/tiny/" for "/big/" to
	 * get the high-resolution image, so ".../tiny/a.jpg" becomes ".../big/a.jpg". Content is
	 * written back into the same MediaVo objects, so images sees the change too. Returns a new
	 * list holding the same objects in the same order, or null when images is null, which
	 * updateMedia turns into an empty list.
	 */
	private List<MediaVo> getConvertMediaVos() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1429, new Class[]{}, List.class);
		if (result.isSupported) {
			return (List<MediaVo>) result.result;
		}
		if (images == null) {
			return null;
		}
		List<MediaVo> convertList = new ArrayList<>();
		for (MediaVo mediaVo : images) {
			if (mediaVo.getType() == 0) {
				String content = (String) mediaVo.getContent();
				if (Utils.urlUtil().isNetworkUrl(content)) {
					// 转为高清图地址
					content = content.replace("/tiny/", "/big/");
				}
				mediaVo.setContent(content);
			}

			convertList.add(mediaVo);
		}
		return convertList;
	}

	public List<MediaVo> getImages() {
		return images;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public WeakHashMap<Integer, VideoCacheView> getItemViewList() {
		return itemViewList;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	/**
	 * positionOffset runs from 0 toward 1 as the view moves from position to position + 1. Between
	 * 0.2 and 0.5 the video at position is paused; from 0.5 up to 0.8 the video at position + 1 is
	 * paused. For example, at position 2 an offset of 0.3 pauses page 2 and an offset of 0.6
	 * pauses page 3. Offsets of 0.2 or less, or 0.8 or more, pause nothing.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect,
				false, 1431, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		VideoCacheView current = null;
		VideoCacheView next = null;
		if (positionOffset >= 0.5 && positionOffset < 0.8) {
			current = itemViewList.get(position + 1);
			next = itemViewList.get(position);
		}
		if (positionOffset > 0.2 && positionOffset < 0.5) {
			next = itemViewList.get(position + 1);
			current = itemViewList.get(position);
		}

		if (current != null) {
			View view = current.getView();
			PlayerView playerView = view.findViewById(R.id.video_player_view);
			if (playerView != null && playerView.getPlayer() instanceof SimpleExoPlayer) {
				SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
				if (player == null) {
					return;
				}
				// 暂停播放并记录播放进度
				if (player.getPlayWhenReady()) {
					player.setPlayWhenReady(false);
				}
				// Saves the playback position in milliseconds on the cached view, so the video can
				// resume from there.
				current.setPosition(player.getCurrentPosition());
			}
		}
	}

	/**
	 * Also called by the adapter's updateMedia with initialPosition, which must be in range. With
	 * no images the event is not forwarded at all. The back button is refreshed only for image
	 * pages.
	 */
	@Override
	public void onPageSelected(int position) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{position}, this,
				changeQuickRedirect, false, 1432, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (Utils.listUtil().isEmpty(images)) {
			return;
		}
		this.currentMedia = images.get(position);
		updateTabSelection(position);
		// 统计埋点
		TrackUtils.trace("pageImageBrowse", "topBigPhotoSlide");
		if (null != pageChangeListener) {
			pageChangeListener.onPageSelected(position);
		}
		if (currentMedia.getType() == 0) {
			updateBackButtonVisibility();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{state}, this,
				changeQuickRedirect, false, 1433, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	/**
	 * Once called, longPressSupport leaves -1, so REVIEW_MODE alone no longer turns long press on.
	 * The change applies only to pages bound afterwards.
	 */
	public void setSupportLongPress(boolean supportLongPress) {
		this.longPressSupport = supportLongPress ? 1 : 0;
	}

	/**
	 * Called from setPrimaryItem. The current visibility is checked first so an unchanged state
	 * does not trigger another setVisibility.
	 */
	private void setHeadBarVisible(boolean visible) {
		if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 1430, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}

		ViewGroup headView = headLayout;
		if (headView == null) {
			return;
		}

		if (visible) {
			if (headView.getVisibility() != VISIBLE) {
				headView.setVisibility(VISIBLE);
			}
		} else {
			if (headView.getVisibility() != GONE) {
				headView.setVisibility(GONE);
			}
		}
	}

	/**
	 * Non-static, so it reads the outer images, mediaVos, mediaDescriptions, luxuryTabVos, mode,
	 * longPressSupport, refreshPositions and itemViewList. The count comes from mediaVos while
	 * pages read the outer images; after updateMedia both hold the same objects.
	 */
	public class MediaPagerAdapterV2 extends PagerAdapter implements View.OnClickListener {
		public List<MediaVo> mediaVos;
		/**
		 * Cleared by the first video page bound at any position, so a video autoplays only if it
		 * is the first video bound and sits at initialPosition.
		 */
		public boolean firstVideoPending = true;
		public View.OnClickListener clickListener;
		public int initialPosition;

		/**
		 * Copies the list, then calls notifyDataSetChanged, which consults getItemPosition and so
		 * uses up any pending refresh positions. The rest are cleared afterwards. Finally it calls
		 * the outer onPageSelected(initialPosition), so currentMedia and the tab match the start
		 * page without waiting for a pager event.
		 */
		private void updateMedia(List<MediaVo> list) {
			if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1449, new Class[]{List.class}, Void.TYPE).isSupported) {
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
			MediaPagerAdapterV2.this.notifyDataSetChanged();
			if (null != refreshPositions) {
				refreshPositions.clear();
			}
			onPageSelected(initialPosition);
		}

		private void setInitVideoPosition(long position) {
		}

		public void setInitialPosition(int initialPosition) {
			this.initialPosition = initialPosition;
		}

		@Override
		public int getCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1441, new Class[]{}, Integer.TYPE);
			if (result.isSupported) {
				return (Integer) result.result;
			}

			return mediaVos != null ? mediaVos.size() : 0;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this,
					changeQuickRedirect, false, 1443, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
			if (result.isSupported) {
				return result.result;
			}
			MediaVo item = images.get(position);
			String description = Utils.listUtil().getItem(mediaDescriptions, position);
			View rootView = null;
			switch (item.getType()) {
				case 0:
					// 图片
					rootView = inflater.inflate(R.layout.luxury_image_pager_item, container, false);
					bindImageData(rootView, item, description, position);
					break;
				case 1:
					// 视频
					rootView = inflater.inflate(R.layout.video_play_while_download_pager_item, container, false);
					bindVideoData(rootView, item, position);
					break;
				default:
					break;
			}

			// 设置Tag是为了根据不同条件刷新
			if (rootView != null) {
				rootView.setTag(position);
			}
			container.addView(rootView, 0);
			return rootView;
		}

		/**
		 * The key is also added to itemViewKeys, so the weak map keeps the entry while the pager
		 * is alive. The content of a video item is cast to VideoVo. VideoBinder is created for its
		 * effect on rootView, and it also receives backButton.
		 */
		private void bindVideoData(final View rootView, MediaVo mediaVo, final int position) {
			if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{rootView, mediaVo, position},
					this, changeQuickRedirect, false, 1444, new Class[]{View.class, MediaVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}

			VideoCacheView videoView = new VideoCacheView(rootView);
			videoView.setMediaVo(mediaVo);
			Integer key = position;
			itemViewKeys.add(key);
			itemViewList.put(key, videoView);
			VideoVo videoVo = (VideoVo) mediaVo.getContent();
			//当前视频是否是第一个视频
			boolean isFirstPlay = firstVideoPending && position == initialPosition;
			firstVideoPending = false;
			new VideoBinder(rootView, videoVo, isFirstPlay, backButton);
		}

		/**
		 * The loop finds the tab holding this position and its index inside that tab. For example,
		 * with tabs of 3 and 4 images, position 5 gives 5 < 3 false, so tempPosition becomes 2,
		 * then 2 < 4 picks the second tab and the label reads "name  3/4". A position past every
		 * tab leaves vo null and the label unset. luxuryTabVos must be set before pages bind.
		 */
		private void bindImageData(View rootView, MediaVo item, String description, final int position) {
			if (PatchProxy.proxy(new Object[]{rootView, item, description, position}, this,
					changeQuickRedirect, false, 1445, new Class[]{View.class, MediaVo.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}

			// 找到当前位置所在的tab及其在tab内的序号
			LuxuryTabItemVo vo = null;
			int tempPosition = position;
			for(LuxuryTabItemVo itemVo: luxuryTabVos){
				int itemImageCount = itemVo.imgList.size();
				if(tempPosition < itemImageCount) {
					vo = itemVo;
					break;
				}

				tempPosition -= itemImageCount;
			}

			// description
			ZZTextView itemDescriptionTv = rootView.findViewById(R.id.image_pager_item_description);
			// The description starts hidden; it and its view are passed to ControllerListener
			// below.
			itemDescriptionTv.setText("");
			itemDescriptionTv.setVisibility(GONE);

			ZZTextView imageSourceTv = rootView.findViewById(R.id.image_source);
			if( vo!= null) {
				imageSourceTv.setText(vo.name + "  " + (tempPosition + 1) + "/" + vo.imgList.size());
			}


			// 兼容下本地地址
			String url = (String) item.getContent();
			if (isLocalPath(url)) {
				url = "file://" + url;
			}


			ExcellentDraweeView imageView = rootView.findViewById(R.id.image_pager_item_photoview);
			TextView bt_load_original_image = rootView.findViewById(R.id.bt_load_original_image);
			// The original URL strips the width and height parameters. hadLoaded is true if that
			// image is already loaded or is found in the disk cache; the item's content is then
			// rewritten so later binds use the original image.
			String originalImgUrl = ImageUrlUtils.removeUrlWidthAndHeightParams(url);

			Uri originalImgUri = Uri.parse(originalImgUrl);
			boolean hadLoaded = ImageUrlUtils.isImageLoaded(originalImgUri);

			hadLoaded |= !((CacheChecker) ImageLoaderHelper.cacheProvider).isNotCached(ImageUrlUtils.getCacheKey(originalImgUri), true);
			if (hadLoaded) {
				// 本地存在大图还是要使用
				item.setContent(originalImgUrl);
				url = originalImgUrl;
			}


			// 加载原图
			if (vo != null && vo.isOriginalLoadable() && !hadLoaded) {
				// 加载原图按钮是否展示
				bt_load_original_image.setVisibility(View.VISIBLE);
				bt_load_original_image.setOnClickListener(new OriginalImageClickListener(this, bt_load_original_image, originalImgUri, item, originalImgUrl, imageView));
			} else {
				bt_load_original_image.setVisibility(View.GONE);
			}

			// 变大变小
			imageView.setOnPhotoTapListener(new PhotoTapListener(this, imageView));

			// 单击
			imageView.setOnViewTapListener(new ViewTapListener(this, imageView));

			// 监听放大缩小状态
			imageView.setOnScaleChangeListener(new ScaleChangeListener(this, imageView));

			ProgressWheel mProgressPar = rootView.findViewById(R.id.progress_wheel);
			if (isLocalPath(url)) {
				mProgressPar.setVisibility(GONE);
			} else {
				mProgressPar.setVisibility(VISIBLE);
				mProgressPar.setProgress(0);
				mProgressPar.setText("0%");
			}
			// Long press is attached when not configured and in REVIEW_MODE, when forced on, or
			// always in REVIEW_ONLY_MEDIA_MODE.
			if (longPressSupport == -1 && "REVIEW_MODE".equals(mode) ||
					longPressSupport == 1 || "REVIEW_ONLY_MEDIA_MODE".equals(mode)) {
				// 长按监听
				imageView.setOnLongClickListener(new LongPressListener(this, position));
			}


			ControllerListener listener = new ControllerListener(this, mProgressPar, imageView, description, itemDescriptionTv, imageSourceTv);
			LogUtils.log("LuxuryLocalMediaPager bindImageData isCache=%s url=%s", hadLoaded, url);

			Uri uri = Uri.parse(url);
			ImageRequest request;
			// A cached original is decoded at full size; otherwise decoding is downsampled to fit
			// 1440 by 1440 to limit memory.
			if (hadLoaded) {
				request = ImageRequestBuilder.newBuilderWithSource(uri)
						.build();
			} else {
				request = ImageRequestBuilder.newBuilderWithSource(uri)
						.setResizeOptions(new ResizeOptions(1440, 1440))
						.build();
			}

			AbstractDraweeController controller;
			// setOldController lets Fresco reuse the view's existing controller instead of
			// allocating a new one when the page is bound again.
			if (UriUtil.isLocalFileUri(uri)) {
				controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(request)
						.setControllerListener(listener)
						.setTapToRetryEnabled(false)
						.setOldController(imageView.getController())
						.build();
			} else {
				controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(request)
						.setControllerListener(listener)
						.setTapToRetryEnabled(false)
						.setOldController(imageView.getController())
						.build();

			}

			// The image is fit inside the view, the failure drawable is stretched to fill it, and
			// the progress drawable drives the progress wheel.
			GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
					.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
					.setFailureImage(Utils.resUtil().getDrawable(R.drawable.publish_fail), ScalingUtils.ScaleType.FIT_XY)
					.setProgressBarImage(new ProgressBarDrawable(this, mProgressPar))
					.build();
			// An OutOfMemoryError while attaching is caught after garbage collection and
			// finalization are requested, so it does not propagate out of page creation.
			try {
				imageView.setController(controller);
				imageView.setHierarchy(hierarchy);
			} catch (OutOfMemoryError error) {
				error.printStackTrace();
				System.gc();
				System.runFinalization();
				System.gc();
			}
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{container, position, object},
					this, changeQuickRedirect, false, 1440, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
				return;
			}

			// Only the view is removed; the page's itemViewList entry stays.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, @NonNull Object object) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{view, object},
					this, changeQuickRedirect, false, 1446, new Class[]{View.class, Object.class}, Boolean.TYPE);
			if (result.isSupported) {
				return ((Boolean) result.result).booleanValue();
			}
			// instantiateItem returns the page view itself, so equality is enough to match a view
			// to its key.
			return view.equals(object);
		}

		@Override
		public void startUpdate(@NonNull View container) {
		}

		@Override
		public void finishUpdate(@NonNull View container) {
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{object},
					this, changeQuickRedirect, false, 1448, new Class[]{Object.class}, Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}

			// A tagged position found in refreshPositions is removed once and reported as
			// POSITION_NONE, so the ViewPager destroys and re-creates that page. The cast to
			// Integer makes remove work by value, not by index. For example, with refreshPositions
			// [2], one notify rebuilds page 2 and later notifies leave it alone.
			View view = (View) object;
			int index = (int) view.getTag();
			if (index >= 0) {
				if (null == refreshPositions || !refreshPositions.contains(index)) {
					return super.getItemPosition(object);
				}
				refreshPositions.remove((Integer) index);
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		public void setClickListener(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View v) {
			if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v},
					this, changeQuickRedirect, false, 1447, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}

			AutoTrackClick.INSTANCE.autoTrackOnClick(v);
			// Forwards to the listener set by the outer pager's constructor, which is the outer
			// pager itself.
			if (null != clickListener) {
				clickListener.onClick(v);
			}
		}

		@Override
		public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{container, position, object},
					this, changeQuickRedirect, false, 1442, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
				return;
			}

			// Video pages have no photo view, so the header stays as it is; on image pages the
			// header shows only at scale 1.0.
			View view = (View) object;
			ExcellentDraweeView imageView = view.findViewById(R.id.image_pager_item_photoview);
			if (imageView != null) {
				setHeadBarVisible(imageView.getScale() == 1.0f);
			}
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no saved adapter state across restarts.
			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
	}

	/**
	 * Static, so the patch lookup passes null as the target and true as the static flag. True only
	 * for a non-empty string that is not a network URL.
	 */
	private static boolean isLocalPath(String url) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{url},
				null, changeQuickRedirect, true, 1437, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		return !TextUtils.isEmpty(url) && !Utils.urlUtil().isNetworkUrl(url);
	}

	/**
	 * Declares no methods; onClick calls onDismiss through DismissDelegate.
	 */
	public interface DismissListener {}
}
