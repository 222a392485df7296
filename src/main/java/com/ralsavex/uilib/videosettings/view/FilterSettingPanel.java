/*
 * Shows ten filters as thumbnail tiles. Choosing a tile decodes that filter's bitmap and sends it
 * to the listener, and the seek bar, from 0 to 10, sets how strongly the filter is mixed in.
 * filterNames, filterTemplateIds and filterProgress are parallel arrays indexed by tile position,
 * and selectedIndex holds the current tile. selectItem toggles each tile's cover, restores the
 * chosen tile's progress and calls setFilter, which sends the bitmap with code 5. onValueChanged
 * stores each progress change and sends it as filterMixLevel with code 6.
 */
package com.ralsavex.uilib.videosettings.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZStateView;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.beauty.params.BeautyParams;
import app.beauty.ui.DrawableIds;
import app.beauty.ui.LayoutIds;
import app.beauty.ui.ResourceIds;
import app.beauty.ui.ViewIds;
import app.service.adapter.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜选择控件
 */
@NBSInstrumented
public class FilterSettingPanel extends BaseSettingPanel {

	public String[] filterNames;
	public int[] filterTemplateIds;
	/**
	 * Progress is kept per filter, so reselecting a filter restores its own mix level.
	 */
	public int[] filterProgress; // 滤镜滑竿进度

	public List<TextView> filterNameViews;

	/**
	 * This initializer runs only after the superclass constructor returns. During construction,
	 * including the first selectItem, the field is still false.
	 */
	public boolean seekBarVisible = true; // seek bar是否可见。默认可见

	public FilterSettingPanel(@NonNull Context context) {
		this(context, null);
	}

	public FilterSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		seekBar.setMax(10);
	}

	@Override
	public void initData() {
		filterNames = new String[]{
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_none),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_white),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_romantic),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_fresh),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_beautiful),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_pink),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_reminiscence),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_blues),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_cool),
						getResources().getString(ResourceIds.beauty_setting_pannel_filter_Japanese)
		};
		filterTemplateIds = new int[]{
						DrawableIds.filter_orginal_template,
						DrawableIds.filter_white_template,
						DrawableIds.filter_langman_template,
						DrawableIds.filter_qingxin_template,
						DrawableIds.filter_weimei_template,
						DrawableIds.filter_fennen_template,
						DrawableIds.filter_huaijiu_template,
						DrawableIds.filter_landiao_template,
						DrawableIds.filter_qingliang_template,
						DrawableIds.filter_rixi_template
		};

		filterProgress = new int[filterNames.length];
		// Starting the loop at 1 leaves the no-filter entry at 0.
		for (int i = 1; i < filterProgress.length; i++) {
			filterProgress[i] = 5; //滤镜 SeekBar 初始为一半。
		}
	}

	@Override
	public void buildItemViews() {
		pickerContent.removeAllViews();

		if (filterNameViews == null) {
			filterNameViews = new ArrayList<>();
		} else {
			filterNameViews.clear();
		}

		final int itemWidth = AppContext.dimens().dp2px(49F);
		final int horizontalMargin = AppContext.dimens().dp2px(16F);

		final int length = filterNames.length;
		for (int i = 0; i < length; i++) {
			// The view is inflated without attaching it and then added, after which its layout
			// params are replaced below.
			View itemView = LayoutInflater.from(getContext()).inflate(LayoutIds.layout_filter_item, pickerContent, false);
			pickerContent.addView(itemView);

			// Tiles are 49dp wide with 16dp margins, and only the last tile also gets a right
			// margin.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(horizontalMargin, horizontalMargin, i == length - 1 ? horizontalMargin : 0, horizontalMargin);
			itemView.setLayoutParams(params);

			ZZStateView coverView = itemView.findViewById(ViewIds.foreground);
			// The cover starts hidden, and selectItem shows it only on the selected tile.
			coverView.setComplete(true);
			coverView.setVisibility(GONE);

			ZZTextView nameView = itemView.findViewById(ViewIds.filter_name);
			filterNameViews.add(nameView);
			nameView.setText(filterNames[i]);

			ZZSimpleDraweeView imageView = itemView.findViewById(ViewIds.filter_template);
			imageView.setImageDrawableId(filterTemplateIds[i]);
			imageView.setTag(i);
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AutoTrackClick.INSTANCE.autoTrackOnClick(v);
					if (v.getTag() instanceof Integer) {
						selectItem((int) v.getTag());
						if (paramsChangeListener != null) {
							// This panel reports 1 to the listener. The beauty panel reports 2.
							paramsChangeListener.onItemSelected(1);
						}
					}
				}
			});
		}
	}

	@Override
	public void selectItem(int index) {
		// selectedIndex is stored first, so the onValueChanged triggered by setProgress writes
		// into the new filter's slot.
		selectedIndex = index;

		final int itemCount = pickerContent.getChildCount();
		for (int i = 0; i < itemCount; i++) {
			View itemView = pickerContent.getChildAt(i);
			if (itemView == null) {
				continue;
			}
			View coverView = itemView.findViewById(ViewIds.foreground);
			// A tile without a cover ends the whole pass and leaves later tiles unchanged.
			if(coverView == null){
				return;
			}
			if (i == index) {
				setPickerEffect(index);
				coverView.setVisibility(VISIBLE);
				coverView.setSelected(true);
			} else {
				coverView.setVisibility(GONE);
				coverView.setSelected(false);
			}
		}
	}

	private void setPickerEffect(int index) {
		// When this flag is false, the progress is not restored and the bar is not shown. A bar
		// that is already visible is not hidden here either.
		if (seekBarVisible) {
			seekBar.setVisibility(VISIBLE);
			// This runs before setFilter, so any resulting code 6 mix report reaches the listener
			// before the code 5 bitmap.
			seekBar.setProgress(filterProgress[index]);
		}
		setFilter(index);
	}

	/**
	 * @param index 需要加载的滤镜名下标
	 */
	private void setFilter(int index) {
		if (seekBarVisible) {
			seekBar.setVisibility(VISIBLE);
		}

		Bitmap bitmap = null;
		switch (index) {
			// Index 0, like any index outside 0 to 9, hides the bar and leaves bitmap null.
			case 0:
				seekBar.setVisibility(GONE);
				break;
			case 1:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_white);
				break;
			case 2:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_langman);
				break;
			case 3:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_qingxin);
				break;
			case 4:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_weimei);
				break;
			case 5:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_fennen);
				break;
			case 6:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_huaijiu);
				break;
			case 7:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_landiao);
				break;
			case 8:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_qingliang);
				break;
			case 9:
				bitmap = decodeFilterBitmap(getResources(), DrawableIds.filter_rixi);
				break;
			default:
				seekBar.setVisibility(GONE);
				break;
		}
		// A bitmap is sent on every selection; it is null for index 0 or an index outside the
		// range.
		if (paramsChangeListener != null) {
			BeautyParams params = new BeautyParams();
			params.filterBitmap = bitmap;
			paramsChangeListener.onParamsChanged(params, 5);
		}
	}

	@Override
	public void onValueChanged(int progress) {
		// For example, with filter 3 selected, moving the bar to 7 stores 7 and sends
		// filterMixLevel 7 with code 6.
		filterProgress[selectedIndex] = progress;
		if (paramsChangeListener != null) {
			BeautyParams params = new BeautyParams();
			params.filterMixLevel = progress;
			paramsChangeListener.onParamsChanged(params, 6);
		}
	}

	public final Bitmap decodeFilterBitmap(Resources res, int resId) {
		// Reading the TypedValue with resolveRefs set to true gives the density the resource was
		// stored for. Using that density as the target asks the decoder not to rescale the image
		// to the screen density.
		TypedValue value = new TypedValue();
		res.getValue(resId, value, true);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTargetDensity = value.density;
		return NBSBitmapFactoryInstrumentation.decodeResource(res, resId, opts);
	}

	@Override
	public void setItemTextUI(@ColorRes int colorRes) {
		// This override does not call super, so itemTextColor stays unchanged and a plain colour
		// is applied only to name views that already exist.
		for (TextView nameView : filterNameViews) {
			if (nameView == null) {
				continue;
			}
			nameView.setTextColor(AppContext.resources().getColor(colorRes));
		}
	}

	/**
	 * 设置滤镜 seek bar 可见性
	 */
	public void setSeekBarVisibility(boolean visibility) {
		// This only stores the flag. It takes effect at the next selectItem.
		this.seekBarVisible = visibility;
	}
}
