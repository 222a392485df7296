/*
 * Offers eleven beauty options, three style presets followed by eight skin and face adjustments,
 * and keeps a seek bar level from 0 to 9 for each one in itemValues. Tapping a tile calls
 * selectItem, which marks the tile selected and restores its stored level onto the seek bar. Any
 * resulting progress change flows through onValueChanged, which stores the level for currentIndex
 * and sends a BeautyParams carrying that single level with a type code. The item's name decides
 * which field and code are used, so the name list and the handler branches rely on the same
 * resource strings.
 */
package com.ralsavex.uilib.videosettings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;

import app.beauty.params.BeautyParams;
import app.beauty.ui.ColorIds;
import app.beauty.ui.DrawableIds;
import app.beauty.ui.ResourceIds;
import app.service.adapter.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜选择控件
 */
public class BeautySettingPanel extends BaseSettingPanel {

	public List<ZZTextView> itemViews;
	public String[] itemNames;
	/**
	 * Because the seek bar maximum is 9, each value stays within 0 to 9. A separate value is kept
	 * for each item, so switching items restores that item's level.
	 */
	public int[] itemValues; // 各item对应的参数值
	/**
	 * This is used instead of selectedIndex, which this panel never writes.
	 */
	public int currentIndex; // 当前选中的序列

	public BeautySettingPanel(@NonNull Context context) {
		this(context, null);
	}

	public BeautySettingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BeautySettingPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// This is set after the superclass constructor has returned, so the first selection ran
		// with the seek bar's default maximum.
		seekBar.setMax(9);
	}

	@Override
	public void initData() {
		itemTextColor = ColorIds.bg_sv_white_text_color;
		itemBackground = DrawableIds.bg_beauty_item;
		itemNames = new String[]{
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_style_smooth),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_style_natural),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_style_hazy),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_whitening),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_ruddy),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_big_eye),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_thin_face),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_v_face),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_chin),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_short_face),
						AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_small_nose)
		};
		final int length = itemNames.length;

		itemValues = new int[length];
		for (int i = 0; i < length; i++) {
			itemValues[i] = 0;
		}
	}

	/**
	 * 构造Item view
	 */
	@Override
	public void buildItemViews() {
		// Old children are removed and the list is cleared first, so a rebuild does not duplicate
		// tiles.
		pickerContent.removeAllViews();

		if (itemViews == null) {
			itemViews = new ArrayList<>();
		} else {
			itemViews.clear();
		}

		// Each tile is a 49dp square with a 16dp left margin and 26dp margins above and below.
		final int itemSize = AppContext.dimens().dp2px(49F);
		final int horizontalMargin = AppContext.dimens().dp2px(16F);
		final int verticalMargin = AppContext.dimens().dp2px(26F);

		final int length = AppContext.arrays().getLength(itemNames);
		for (int i = 0; i < length; i++) {
			ZZTextView newView = new ZZTextView(getContext());
			itemViews.add(newView);
			pickerContent.addView(newView);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
			// Only the last tile gets a right margin, so the row ends with the same 16dp gap it
			// starts with.
			params.setMargins(horizontalMargin, verticalMargin, i == length - 1 ? horizontalMargin : 0, verticalMargin);
			newView.setLayoutParams(params);

			// The tag holds the tile's index, and the click handler selects the item by that
			// index.
			newView.setTag(i);
			newView.setText(itemNames[i]);
			newView.setGravity(Gravity.CENTER);
			// The colour is loaded as a colour state list, so the setSelected calls in selectItem
			// can change the text colour if the resource defines a selected state.
			newView.setTextColor(getResources().getColorStateList(itemTextColor));
			newView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.dimens().dp2px(14F));
			newView.setBackground(AppContext.resources().getDrawable(itemBackground));
			newView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AutoTrackClick.INSTANCE.autoTrackOnClick(v);
					if (v.getTag() instanceof Integer) {
						selectItem((int) v.getTag());
						if (paramsChangeListener != null) {
							// This panel reports 2 to the listener. The filter panel reports 1.
							paramsChangeListener.onItemSelected(2);
						}
					}
				}
			});
		}
	}

	@Override
	public void selectItem(int index) {
		// currentIndex is stored before setPickerEffect runs, so the onValueChanged triggered by
		// its setProgress writes into the newly selected item.
		currentIndex = index;

		final int itemCount = pickerContent.getChildCount();
		for (int i = 0; i < itemCount; i++) {
			View itemView = pickerContent.getChildAt(i);
			// Only text-view children count. An index that matches no child changes currentIndex
			// and nothing else.
			if (itemView instanceof ZZTextView) {
				if (i == index) {
					setPickerEffect(index);
					itemView.setSelected(true);
				} else {
					itemView.setSelected(false);
				}
			}
		}
	}

	private void setPickerEffect(int index) {
		seekBar.setVisibility(VISIBLE);
		// If this changes the progress, onValueChanged reports the restored level. For example,
		// moving from whitening at 4 to ruddy at 0 sends ruddyLevel 0 with code 10. If the
		// progress is already equal, no callback fires.
		seekBar.setProgress(itemValues[index]);
		int value = itemValues[index];
		// 前三项为美颜风格，选中时同步风格与等级
		if (index < 3) {
			if (paramsChangeListener != null) {
				BeautyParams params = new BeautyParams();
				params.beautyStyle = index;
				params.beautyLevel = value;
				paramsChangeListener.onParamsChanged(params, 1);
			}
		}
	}

	@Override
	public void onValueChanged(int value) {
		itemValues[currentIndex] = value;
		String name = itemNames[currentIndex];
		// The branch is chosen by comparing the name with each resource string. A name that
		// matches none of them has its value stored but nothing reported.
		if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_style_smooth))) {
			if (paramsChangeListener != null) {
				BeautyParams params = new BeautyParams();
				params.beautyLevel = value;
				params.beautyStyle = 0;
				paramsChangeListener.onParamsChanged(params, 1);
			}
		} else  if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_style_natural))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.beautyLevel = value;
					params.beautyStyle = 1;
					paramsChangeListener.onParamsChanged(params, 1);
				}
			} else  if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_style_hazy))) {
					if (paramsChangeListener != null) {
						BeautyParams params = new BeautyParams();
						params.beautyLevel = value;
						params.beautyStyle = 2;
						paramsChangeListener.onParamsChanged(params, 1);
					}
				} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_whitening))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.whiteLevel = value;
					paramsChangeListener.onParamsChanged(params, 2);
				}
			} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_ruddy))) {
					if (paramsChangeListener != null) {
						BeautyParams params = new BeautyParams();
						params.ruddyLevel = value;
						paramsChangeListener.onParamsChanged(params, 10);
					}
				} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_big_eye))) {
						if (paramsChangeListener != null) {
							BeautyParams params = new BeautyParams();
							params.bigEyeLevel = value;
							paramsChangeListener.onParamsChanged(params, 4);
						}
					} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_thin_face))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.faceSlimLevel = value;
					paramsChangeListener.onParamsChanged(params, 3);
				}
			} else if (name.equals(getResources().getString(ResourceIds.beauty_setting_pannel_beauty_v_face))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.faceVLevel = value;
					paramsChangeListener.onParamsChanged(params, 13);
				}
			} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_chin))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.chinSlimLevel = value;
					paramsChangeListener.onParamsChanged(params, 12);
				}
			} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_short_face))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.faceShortLevel = value;
					paramsChangeListener.onParamsChanged(params, 14);
				}
			} else if (name.equals(AppContext.resources().getString(ResourceIds.beauty_setting_pannel_beauty_small_nose))) {
				if (paramsChangeListener != null) {
					BeautyParams params = new BeautyParams();
					params.noseScaleLevel = value;
					paramsChangeListener.onParamsChanged(params, 11);
				}
			}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
