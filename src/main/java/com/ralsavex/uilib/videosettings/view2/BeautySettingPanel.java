/*
 * Beauty-settings panel with eleven tappable items, three skin styles followed by eight single
 * adjustments, all sharing one SeekBar with range 0 to 9. initData builds parallel arrays of
 * names, icons and per-item slider values, and populateItems inflates one item view per name.
 * Tapping an item calls selectItem, which highlights it, moves the SeekBar to that item's saved
 * value and, for the three styles, pushes the style and level to the listener. Dragging the
 * SeekBar reaches applyValue through the base class, which saves the value for the selected item
 * and sends a BeautyParams carrying just that one field plus a flag identifying it.
 */
package com.ralsavex.uilib.videosettings.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.beauty.params.BeautyParams;
import app.core.beauty.ui.LogLevels;
import app.core.beauty.ui.OfflineUtil;
import app.beauty.ui.ResourceIds;
import app.beauty.ui.ViewIds;
import app.core.service.adapter.UtilExport;

import java.util.ArrayList;
import java.util.List;

public class BeautySettingPanel extends BaseSettingPanel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parallel by index to styleIconIds and styleValues; applyValue identifies the selected item
     * by comparing this name with the resource strings, so the order here fixes which index maps
     * to which parameter.
     */
    public String[] styleNames;
    /**
     * Last slider value per item, kept so that reselecting an item restores its SeekBar position.
     */
    public int[] styleValues;
    /**
     * Index into the arrays above; selectItem sets it before moving the SeekBar so that applyValue
     * writes into the newly selected slot.
     */
    public int selectedIndex;
    public List<TextView> filterNameViews;
    public int[] styleIconIds;

    public BeautySettingPanel(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public BeautySettingPanel(@androidx.annotation.NonNull Context context,
                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautySettingPanel(@androidx.annotation.NonNull Context context,
                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied after the base constructor has already populated and selected, so the 0 to 9
        // range holds from here on and saved values stay within it.
        seekBar.setMax(9);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from the base constructor before this class's constructor body runs, so the
        // arrays must be assigned here and not through field initializers.
        String smooth = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_style_smooth);
        String natural = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_style_natural);
        String hazy = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_style_hazy);
        String whiting = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_whitening);
        String ruddy = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_ruddy);
        String eye = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_big_eye);
        String face = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_thin_face);
        String vFace = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_v_face);
        String chin = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_chin);
        String sface = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_short_face);
        String nose = UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_small_nose);
        // Indices 0 to 2 are the styles that applyBeautyStyle sends on selection, and the icon
        // array below must follow this same order.
        styleNames = new String[]{smooth, natural, hazy, whiting, ruddy, eye, face, vFace, chin, sface, nose};

        int[] icons = new int[]{
                OfflineUtil.devil_beauty_style_smooth,
                OfflineUtil.devil_beauty_style_natural,
                OfflineUtil.devil_beauty_style_hazy,
                OfflineUtil.devil_beauty_style_whitening,
                OfflineUtil.devil_beauty_style_ruddy,
                OfflineUtil.devil_beauty_style_big_eye,
                OfflineUtil.devil_beauty_style_thin_face,
                OfflineUtil.devil_beauty_style_v_face,
                OfflineUtil.devil_beauty_style_chin,
                OfflineUtil.devil_beauty_style_short_face,
                OfflineUtil.devil_beauty_style_small_nose
        };
        styleIconIds = icons;

        // One slot per name, each starting at 0, so the first selection of any item shows and
        // sends level 0.
        styleValues = new int[styleNames.length];
        for (int i = 0; i < styleValues.length; i++) {
            styleValues[i] = 0;
        }
    }

    @Override
    public String getPanelName() {
        // A fixed literal, unlike the item names, which come from string resources.
        return "美化";
    }

    @Override
    public void populateItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first lets a repeated call rebuild the picker without duplicating item views or
        // name views.
        pickerContent.removeAllViews();
        if (filterNameViews == null) {
            filterNameViews = new ArrayList<>();
        } else {
            filterNameViews.clear();
        }
        int count = UtilExport.getArrayUtil().getLength(styleNames);
        // Each item is 57dp wide with an 11dp left margin, and only the last also gets an 11dp
        // right margin; with three items the row would be 3 × 57 + 4 × 11 = 215dp.
        int itemW = UtilExport.getMathUtil().dp2px(57f);
        int itemMargin = UtilExport.getMathUtil().dp2px(11f);
        for (int i = 0; i < count; i++) {
            // Inflated without attaching, so the LinearLayout params set just below replace
            // whatever the item layout declares.
            View childLayout = LayoutInflater.from(getContext()).inflate(LogLevels.layout_filter_item_v2, pickerContent, false);
            pickerContent.addView(childLayout);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(itemMargin, 0, i == count - 1 ? itemMargin : 0, 0);
            childLayout.setLayoutParams(layoutParams);
            ZZStateView select = childLayout.findViewById(ViewIds.foreground);
            // Every highlight overlay starts hidden; selectItem later shows only the chosen one.
            select.setComplete(true);
            select.setVisibility(INVISIBLE);
            ZZTextView filterNameView = childLayout.findViewById(ViewIds.filter_name);
            filterNameViews.add(filterNameView);
            filterNameView.setText(styleNames[i]);
            ZZSimpleDraweeView templateView = childLayout.findViewById(ViewIds.filter_template);
            // styleIconIds must be at least as long as styleNames, since count is taken from the
            // names array.
            templateView.setImageDrawableId(styleIconIds[i]);
            // The tag carries the item index, which the click handler reads back to know which
            // item was tapped.
            templateView.setTag(i);
            templateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31637, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                    if (v.getTag() instanceof Integer) {
                        int index = (int) v.getTag();
                        selectItem(index);
                        if (paramsChangeListener != null) {
                            // The listener receives 2 here whichever item was tapped.
                            paramsChangeListener.onPositionSelected(2);
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void selectItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31633, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the loop because setProgress inside setPickerEffect can call back into
        // applyValue, which writes styleValues[selectedIndex].
        selectedIndex = position;
        int count = pickerContent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = pickerContent.getChildAt(i);
            if (view != null) {
                View foreground = view.findViewById(ViewIds.foreground);
                // A child without a foreground view ends the whole pass, leaving that child and
                // all later ones unchanged.
                if (foreground == null) return;
                // An out-of-range position matches no child, so every overlay is hidden and the
                // SeekBar is left where it was.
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

    private void setPickerEffect(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 31634, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        seekBar.setVisibility(VISIBLE);
        // When this changes the progress, the SeekBar listener fires and applyValue resends the
        // saved value for this item; for the three styles applyBeautyStyle below then sends it
        // again.
        seekBar.setProgress(styleValues[index]);
        int progress = styleValues[index];
        applyBeautyStyle(index, progress);
    }

    private void applyBeautyStyle(int tabIndex, int progress) {
        if (PatchProxy.proxy(new Object[]{tabIndex, progress}, this, changeQuickRedirect, false, 31635, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // only the first three items are beauty styles
        if (tabIndex >= 3) return;

        // Example: selecting the second item with a saved value of 4 sends beautyStyle 1,
        // beautyLevel 4 and flag 1, with the other fields of the new BeautyParams left as
        // constructed.
        if (paramsChangeListener != null) {
            BeautyParams beautyParams = new BeautyParams();
            beautyParams.beautyStyle = tabIndex;
            beautyParams.beautyLevel = progress;
            paramsChangeListener.onParamsChanged(beautyParams, 1);
        }
    }

    @Override
    public void applyValue(int value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31636, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with selectedIndex 3 (whitening) and the slider moved to 5, styleValues[3]
        // becomes 5 and the listener gets whiteLevel 5 with flag 2.
        styleValues[selectedIndex] = value;
        OnParamsChangeListener listener;
        // Branches match by displayed text, so if two resource strings were equal the earlier
        // branch would win; each branch sets only its own field, with flags 1 for the styles, 2
        // whitening, 3 thin face, 4 big eye, 10 ruddy, 11 nose, 12 chin, 13 V face and 14 short
        // face.
        String styleName = styleNames[selectedIndex];

        // 磨皮
        if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_style_smooth))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.beautyLevel = value;
                beautyParams.beautyStyle = 0;
                listener.onParamsChanged(beautyParams, 1);
            }
        } else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_style_natural))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.beautyLevel = value;
                beautyParams.beautyStyle = 1;
                listener.onParamsChanged(beautyParams, 1);
            }
        } else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_style_hazy))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.beautyLevel = value;
                beautyParams.beautyStyle = 2;
                listener.onParamsChanged(beautyParams, 1);
            }
        }
        // 美白
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_whitening))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.whiteLevel = value;
                listener.onParamsChanged(beautyParams, 2);
            }
        }
        // 红润
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_ruddy))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.ruddyLevel = value;
                listener.onParamsChanged(beautyParams, 10);
            }
        }
        // 大眼
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_big_eye))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.bigEyeLevel = value;
                listener.onParamsChanged(beautyParams, 4);
            }
        }
        // 瘦脸
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_thin_face))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.faceSlimLevel = value;
                listener.onParamsChanged(beautyParams, 3);
            }
        }
        // 小V脸
        else if (styleName.equals(getResources().getString(ResourceIds.beauty_setting_pannel_beauty_v_face))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.faceVLevel = value;
                listener.onParamsChanged(beautyParams, 13);
            }
        }
        // 下巴
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_chin))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.chinSlimLevel = value;
                listener.onParamsChanged(beautyParams, 12);
            }
        }
        // 短脸
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_short_face))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.faceShortLevel = value;
                listener.onParamsChanged(beautyParams, 14);
            }
        }
        // 瘦鼻
        else if (styleName.equals(UtilExport.getAppUtil().getString(ResourceIds.beauty_setting_pannel_beauty_small_nose))) {
            listener = paramsChangeListener;
            if (listener != null) {
                BeautyParams beautyParams = new BeautyParams();
                beautyParams.noseScaleLevel = value;
                listener.onParamsChanged(beautyParams, 11);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Left empty, which also keeps the base class from making its tracking call when a touch is
     * released on this panel.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
