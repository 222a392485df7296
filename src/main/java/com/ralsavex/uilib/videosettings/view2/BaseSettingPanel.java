/*
 * A FrameLayout base for slider-driven setting panels: the constructor calls the subclass's
 * initData, then inflates a shared layout holding a name label, a SeekBar and a picker container,
 * asks the subclass to fill the picker and selects defaultPosition. Every SeekBar progress change
 * goes to the subclass's applyValue, and subclasses report results through the registered
 * OnParamsChangeListener. initData, getPanelName, populateItems and selectItem all run inside this
 * constructor, before any subclass field initializer or constructor body, so a subclass field
 * initializer would overwrite whatever these methods set.
 */
package com.ralsavex.uilib.videosettings.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZLinearLayout;
import com.ralsavex.uilib.common.ZZTextView;

import app.beauty.params.BeautyParams;
import app.core.beauty.ui.LogLevels;
import app.beauty.ui.ViewIds;

abstract public class BaseSettingPanel extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SeekBar seekBar;

    public ZZTextView panelNameView;

    public ZZLinearLayout pickerContent;
    public View scrollView;

    /**
     * Read once, by initView during construction, so it is still 0 at that point unless initData
     * assigns it.
     */
    public int defaultPosition;

    public OnParamsChangeListener paramsChangeListener;

    abstract public void populateItems();
    abstract public void selectItem(int position);
    abstract public void initData();
    abstract public String getPanelName();

    public BaseSettingPanel(@NonNull Context context) {
        this(context, null);
    }

    public BaseSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData runs first so that the names and data read by populateItems and selectItem
        // already exist.
        initData();
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), LogLevels.layout_base_setting_panel_v2, this);
        panelNameView = findViewById(ViewIds.panel_name);
        seekBar = findViewById(ViewIds.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        scrollView = findViewById(ViewIds.scroll_view);
        pickerContent = findViewById(ViewIds.picker_content);
        panelNameView.setText(getPanelName());

        // seekBar and pickerContent must be bound above before this, because subclass
        // populateItems and selectItem work on them.
        populateItems();

        selectItem(defaultPosition);
    }

    abstract public void applyValue(int value);

    public void setItemTextUI(@ColorRes int res) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.proxy(new Object[]{seekBar, progress, Byte.valueOf(fromUser ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 31628, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // fromUser is ignored, so programmatic setProgress calls reach applyValue exactly as user
        // drags do.
        applyValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 31629, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackSeekBarOnStopTrackingTouch(seekBar);
    }

    public interface OnParamsChangeListener {
        void onParamsChanged(BeautyParams params, int flag); // flag for control what param changed
        void onPositionSelected(int position);
    }

    public void setOnParamsChangeListener(OnParamsChangeListener listener) {
        this.paramsChangeListener = listener;
    }


}
