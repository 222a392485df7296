package com.ralsavex.zennolio.common.uilib.filter.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.config.CommodityPageType;
import com.ralsavex.zennolio.business.base.config.FindPeerPageType;
import com.ralsavex.zennolio.business.base.config.IPageType;
import com.ralsavex.zennolio.business.base.config.LeadsPageType;
import com.ralsavex.zennolio.business.base.config.PublishPageType;
import com.ralsavex.zennolio.common.uilib.filter.box.FilterDropdownBox;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import filter.view.boxclick.FilterActionListener;
import app.filter.listener.SelectPanelItemClickListener;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * select panel
 * <p>
 * 使用选择框呈现类型的选项面板
 */
@NBSInstrumented
public class FilterItemSelectPanel extends FilterPanel implements FilterActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FilterDataVo.FilterOption> options;
    public Runnable confirmCallback;
    public final FilterDropdownBox dropdownBox;
    public final LinearLayout slotLayout;
    /**
     * Null until the first show2, so getFilterActiveData and updateOptionStyle fail if called
     * before the panel has been shown.
     */
    public OptionSelection selection;
    public Object pendingData;
    public IPageType pageType = FindPeerPageType.RECOMMEND;

    public FilterItemSelectPanel(Context context) {
        super(context);
        dropdownBox = new FilterDropdownBox(getContext());
        slotLayout = (LinearLayout) dropdownBox.findViewById(R.id.ll_slot);
    }

    @Override
    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void show2(Object data) {
        if (getIsShown()) {
            return;
        }
        setIsShown(true);

        // Kept so "cancel" can restore the selection this panel was opened with.
        this.pendingData = data;

        selection = new OptionSelection();
        applyPendingData();

        renderOptions();

        dropdownBox.show();
    }

    @Override
    public void hide() {
        if (!getIsShown()) {
            return;
        }
        setIsShown(false);
        dropdownBox.hide();
    }

    @Override
    public List<String> getFilterActiveData() {
        return selection.selectedValues;
    }

    public final void renderOptions() {
        slotLayout.removeAllViews();
        if (this.options == null) {
            return;
        }
        for (FilterDataVo.FilterOption option : this.options) {
            final String text = option.name;
            final String value = option.id;

            HeroTextView view = new HeroTextView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ServiceRegistry.platformHelper.dp2px(44.0F)));
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(text);
            view.setOnClickListener(new SelectPanelItemClickListener(this, value, view));
            updateOptionStyle(option.id, view);

            slotLayout.addView(view);
        }
    }

    public final void updateOptionStyle(String value, TextView view) {
        boolean isSelected = selection.containsValue(value);
        view.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(isSelected ? R.color.text_level_first : R.color.text_level_second));
        view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public final void applyPendingData() {
        if (pendingData == null) {
            return;
        }
        try {
            // Replaces the whole selection with the given list, not merging. A value that is not a
            // List is caught and logged, and the selection stays as it was.
            selection.addValues((List<String>) pendingData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新下筛选项目数量
     */
    public final void notifyCount() {
        // Only commodity, publish and leads pages report the selected count; every other page type
        // skips the callback.
        if (!(pageType instanceof CommodityPageType) && !(pageType instanceof PublishPageType) && !(pageType instanceof LeadsPageType)) {
            return;
        }
        if (filterCallback == null) {
            return;
        }
        filterCallback.onTabSelected(selection.getTotalSelectedCount());
    }

    public static class OptionSelection {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final List<String> selectedValues = new ArrayList<>();

        public void addValue(String value) {
            selectedValues.add(value);
        }

        public void addValues(List<String> values) {
            selectedValues.clear();
            selectedValues.addAll(values);
        }

        public void clearValues() {
            selectedValues.clear();
        }

        public boolean containsValue(String value) {
            return selectedValues.contains(value);
        }

        public int getTotalSelectedCount() {
            return selectedValues.size();
        }
    }

    @Override
    public void onAction(String action) {
        switch (action) {
            // Cancel reapplies the values given at show, undoing clicks made since then, and
            // reports the restored count.
            case "cancel":
                hide();
                applyPendingData();
                notifyCount();
                break;
            case "reset":
                selection.clearValues();
                renderOptions();
                notifyCount();
                break;
            case "confirm":
                // Here the panel is hidden before the callback runs, unlike the all panel. Throws
                // if no confirm callback was set.
                hide();
                confirmCallback.run();
                notifyCount();
                break;
        }
    }
}
