/*
 * Provides the shared frame of a picker panel: a seek bar and a row of item views, with changes
 * reported through OnParamsChangeListener. The constructor runs initData, inflates the layout,
 * wires the seek bar to this object, lets the subclass build its items and then selects the item
 * at selectedIndex. All of this runs inside the superclass constructor, so subclass field
 * initializers have not run yet and no listener can be attached.
 */
package com.ralsavex.uilib.videosettings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZLinearLayout;

import app.beauty.params.BeautyParams;
import app.beauty.ui.LayoutIds;
import app.beauty.ui.ViewIds;

/**
 * 美颜美型选择控件，支持进度调整
 */
public abstract class BaseSettingPanel extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

	public SeekBar seekBar;
	public ZZLinearLayout pickerContent;
	public View scrollView;

	/**
	 * Index of the selected item. It is 0 at construction unless initData sets it, so the first
	 * item starts selected.
	 */
	public int selectedIndex;

	/**
	 * buildItemViews reads these during construction, so a subclass must assign them in initData.
	 */
	public @DrawableRes int itemBackground;
	public @ColorRes int itemTextColor;

	public OnParamsChangeListener paramsChangeListener;

	public BaseSettingPanel(@NonNull Context context) {
		this(context, null);
	}

	public BaseSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// initData must come first because buildItemViews and selectItem read the arrays it fills.
		initData();
		initSubviews();
	}

	private void initSubviews() {
		FrameLayout.inflate(getContext(), LayoutIds.layout_base_setting_panel, this);
		seekBar = findViewById(ViewIds.seek_bar);
		seekBar.setOnSeekBarChangeListener(this);

		scrollView = findViewById(ViewIds.scroll_view);

		pickerContent = findViewById(ViewIds.picker_content);

		buildItemViews();
		selectItem(this.selectedIndex);
	}

	public abstract void initData();

	/**
	 * 构造Item view
	 */
	public abstract void buildItemViews();

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so a setProgress call made by selectItem also reaches
		// onValueChanged whenever it changes the progress.
		onValueChanged(progress);
	}

	public abstract void onValueChanged(int value);

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		AutoTrackClick.INSTANCE.autoTrackSeekBarOnStopTrackingTouch(seekBar);
	}

	/**
	 * 选择Item
	 */
	public abstract void selectItem(int index);

	/**
	 * 设置功能项文本选中未选中样式
	 */
	public void setItemTextUI(@ColorRes int colorRes) {
		// Only stores the colour. Views that are already built keep their old colour until
		// buildItemViews runs again.
		itemTextColor = colorRes;
	}

	/**
	 * 设置美颜特效回调接口
	 */
	public void setOnParamsChangeListener(OnParamsChangeListener paramsChangeListener) {
		this.paramsChangeListener = paramsChangeListener;
	}

	public interface OnParamsChangeListener {
		/**
		 * Each call carries a fresh BeautyParams with only the relevant field set, plus a type
		 * code that names that field.
		 */
		void onParamsChanged(BeautyParams beautyParams, int paramType);

		/**
		 * 选中item
		 */
		void onItemSelected(int trackTarget);
	}
}
