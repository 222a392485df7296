/*
 * Builds and drives a horizontal picker of ten beauty filters. initData fills three parallel
 * arrays: display names, thumbnail drawable ids and a per-filter strength. populateItems then
 * inflates one item per name into pickerContent, so initData must run first. Tapping a thumbnail
 * calls selectItem, which records defaultPosition, shows the overlay on the matching child and
 * calls setPickerEffect. That restores the seek bar to the stored level, and setFilter decodes the
 * filter's bitmap and reports it to paramsChangeListener with code 5. Slider values arrive through
 * applyValue, which stores the level for the current position and reports it with code 6.
 */
package com.ralsavex.uilib.videosettings.view2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.beauty.params.BeautyParams;
import app.core.beauty.ui.LogLevels;
import app.core.beauty.ui.OfflineUtil;
import app.beauty.ui.ResourceIds;
import app.beauty.ui.ViewIds;
import app.service.adapter.ServiceRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜面板
 */
@NBSInstrumented
public class FilterSettingPanel extends BaseSettingPanel {
    /**
     * Read by each PatchProxy.proxy guard in this class; when the proxy reports a call as
     * supported, the guarded method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parallel to filterTemplates and filterLevels: index i in all three refers to the same
     * filter, and index 0 is the entry for which setFilter sends no bitmap.
     */
    public String[] filterNames;
    public int[] filterTemplates;
    /**
     * Strength per filter on the seek bar's 0..10 scale; initData sets 5 for indices 1..9 and
     * leaves index 0 at 0, and applyValue overwrites the entry for the selected position.
     */
    public int[] filterLevels;
    /**
     * 滤镜的文字
     */
    public List<TextView> filterNameViews;
    /**
     * 是否显示强度滑动条
     */
    public boolean seekBarVisible = true;

    public FilterSettingPanel(@NonNull Context context) {
        this(context, null);
    }

    public FilterSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSettingPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Levels kept in filterLevels use this 0..10 range, so the initial value 5 puts the thumb
        // at the midpoint.
        seekBar.setMax(10);
    }

    /**
     * 填充控件
     */
    @Override
    public void populateItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds from scratch: old item views and their name TextViews are dropped, so calling
        // this again does not duplicate items.
        pickerContent.removeAllViews();
        if (filterNameViews == null) {
            filterNameViews = new ArrayList<>();
        } else {
            filterNameViews.clear();
        }
        // Every item is 57dp wide with an 11dp left margin; only the last item also gets an 11dp
        // right margin, so the row ends with the same spacing it starts with.
        int width = ServiceRegistry.getNetworkService().dpToPx(57f);
        int margin = ServiceRegistry.getNetworkService().dpToPx(11f);
        // filterNames must already be set by initData; a null array throws here.
        int size = filterNames.length;
        for (int i = 0; i < size; i++) {
            View itemView = LayoutInflater.from(getContext()).inflate(LogLevels.layout_filter_item_v2, pickerContent, false);
            pickerContent.addView(itemView);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineParams.setMargins(margin, 0, i == size - 1 ? margin : 0, 0);
            itemView.setLayoutParams(lineParams);

            ZZStateView foregroundView = itemView.findViewById(ViewIds.foreground);
            // Each overlay starts in its complete state and hidden; selectItem later shows only
            // the chosen one.
            foregroundView.setComplete(true);
            foregroundView.setVisibility(INVISIBLE);
            TextView nameView = (ZZTextView) itemView.findViewById(ViewIds.filter_name);
            filterNameViews.add(nameView);
            nameView.setText(filterNames[i]);
            ZZSimpleDraweeView templateView = itemView.findViewById(ViewIds.filter_template);
            templateView.setImageDrawableId(filterTemplates[i]);
            // The tag carries the item index, so the click handler can tell which filter was
            // tapped.
            templateView.setTag(i);
            templateView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31646, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                    // Only an Integer tag is acted on; after the selection is applied, the
                    // listener gets onPositionSelected(1).
                    if (v.getTag() instanceof Integer) {
                        selectItem((int) v.getTag());
                        if (paramsChangeListener != null) {
                            paramsChangeListener.onPositionSelected(1);
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ten entries; this order fixes the indices used by filterTemplates, filterLevels and the
        // switch in setFilter.
        filterNames = new String[10];
        filterNames[0] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_none);
        filterNames[1] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_white);
        filterNames[2] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_romantic);
        filterNames[3] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_fresh);
        filterNames[4] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_beautiful);
        filterNames[5] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_pink);
        filterNames[6] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_reminiscence);
        filterNames[7] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_blues);
        filterNames[8] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_cool);
        filterNames[9] = getResources().getString(ResourceIds.beauty_setting_pannel_filter_Japanese);

        // Thumbnail drawables shown in the picker, separate from the bitmaps setFilter decodes for
        // the effect itself.
        filterTemplates = new int[filterNames.length];
        filterTemplates[0] = OfflineUtil.filter_orginal_template;
        filterTemplates[1] = OfflineUtil.filter_white_template;
        filterTemplates[2] = OfflineUtil.filter_langman_template;
        filterTemplates[3] = OfflineUtil.filter_qingxin_template;
        filterTemplates[4] = OfflineUtil.filter_weimei_template;
        filterTemplates[5] = OfflineUtil.filter_fennen_template;
        filterTemplates[6] = OfflineUtil.filter_huaijiu_template;
        filterTemplates[7] = OfflineUtil.filter_landiao_template;
        filterTemplates[8] = OfflineUtil.filter_qingliang_template;
        filterTemplates[9] = OfflineUtil.filter_rixi_template;


        // The loop starts at 1, so index 0 keeps Java's default of 0 while every other filter
        // starts at 5.
        filterLevels = new int[filterNames.length];
        for (int i = 1; i < filterLevels.length; i++) {
            filterLevels[i] = 5;
        }
    }

    /**
     * defaultPosition must be a valid index (0..9). The level is remembered per filter, so
     * reselecting restores it: select filter 2, set 8, pick another, come back, and
     * setPickerEffect puts the bar at 8.
     */
    @Override
    public void applyValue(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 31645, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 每次调节只改变滤镜强度，不走setPickerEffect()
        filterLevels[defaultPosition] = value;
        // Only the mix level is set on the new BeautyParams; it is sent with code 6, while
        // setFilter sends bitmap changes with code 5.
        if (paramsChangeListener != null) {
            BeautyParams params = new BeautyParams();
            params.filterMixLevel = value;
            paramsChangeListener.onParamsChanged(params, 6);
        }
    }

    /**
     * 子类可override
     */
    @Override
    public void selectItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31641, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // defaultPosition changes even when position matches no child; in that case every overlay
        // is hidden and no filter is applied.
        defaultPosition = position;
        int childCount = pickerContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = pickerContent.getChildAt(i);
            if (child != null) {
                View foreground = child.findViewById(ViewIds.foreground);
                // A child without the overlay view ends the whole method, leaving the children
                // after it unchanged.
                if (foreground == null) {
                    return;
                }
                // Example: with ten items and position 3, setPickerEffect(3) runs once, and only
                // child 3's overlay is shown and selected.
                if (i == position) {
                    setPickerEffect(position);
                    foreground.setVisibility(VISIBLE);
                    foreground.setSelected(true);
                } else {
                    foreground.setVisibility(INVISIBLE);
                    foreground.setSelected(false);
                }
            }
        }
    }

    @Override
    public void setItemTextUI(@ColorRes int colorRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(colorRes)}, this, changeQuickRedirect, false, 31640, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (TextView v : filterNameViews) {
        }
    }

    /**
     * Restores the seek bar to the stored level before setFilter runs. When seekBarVisible is
     * false, the bar is not shown here, but setFilter still hides it for positions outside 1..9.
     */
    private void setPickerEffect(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31642, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (seekBarVisible) {
            seekBar.setVisibility(VISIBLE);
            seekBar.setProgress(filterLevels[position]);
        }

        setFilter(position);
    }

    /**
     * 滤镜设置
     */
    private void setFilter(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31643, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (seekBarVisible) {
            seekBar.setVisibility(VISIBLE);
        }

        Bitmap filterBmp = null;
        // Positions 1..9 decode their filter bitmap. Position 0 and any other value hide the seek
        // bar and leave filterBmp null, so the listener receives a null filterBitmap.
        switch (position) {
            case 1:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_white);
                break;
            case 2:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_langman);
                break;
            case 3:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_qingxin);
                break;
            case 4:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_weimei);
                break;
            case 5:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_fennen);
                break;
            case 6:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_huaijiu);
                break;
            case 7:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_landiao);
                break;
            case 8:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_qingliang);
                break;
            case 9:
                filterBmp = decodeResourceBitmap(getResources(), OfflineUtil.filter_rixi);
                break;
            default:
                seekBar.setVisibility(GONE);
                break;
        }

        // A new bitmap is decoded on every selection and handed to the listener; this class keeps
        // no reference to it.
        if (paramsChangeListener != null) {
            BeautyParams params = new BeautyParams();
            params.filterBitmap = filterBmp;
            paramsChangeListener.onParamsChanged(params, 5);
        }
    }

    /**
     * openRawResource is used only to fill value with the resource's density; the stream is closed
     * at once and a close failure is ignored. Setting inTargetDensity to that density makes the
     * decoder scale to the resource's own density rather than the display's.
     */
    public final Bitmap decodeResourceBitmap(Resources resources, int id) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{resources, new Integer(id)}, this, changeQuickRedirect, false, 31644, new Class[]{Resources.class, Integer.TYPE}, Bitmap.class);
        if (patch.isSupported) {
            return (Bitmap) patch.result;
        }
        Bitmap bitmap = null;
        TypedValue value = new TypedValue();

        InputStream rawStream = resources.openRawResource(id, value);
        try {
            rawStream.close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;

        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, id, opts);

        return bitmap;
    }

    @Override
    public String getPanelName() {
        return "滤镜";
    }

    /**
     * 设置该面板是否显示滑动条
     */
    public void setSeekBarVisibility(boolean isVisible) {
        // Takes effect on the next selection; a bar that is already shown is not hidden by this
        // call.
        this.seekBarVisible = isVisible;
    }
}
