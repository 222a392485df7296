/*
 * Builds a sectioned option grid inside a FilterDropdownBox. Each FilterItem becomes a bold title
 * above a three-column grid of tappable option cells. show2 copies an incoming map of query key to
 * value lists into a fresh SelectionState, rebuilds the sections and opens the box, and hide
 * closes it. Cell styling reads that same SelectionState, and the box's cancel, reset and confirm
 * actions arrive through onAction. The shown flag makes repeated show2 or hide calls return early.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.box.FilterDropdownBox;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import filter.view.boxclick.FilterActionListener;
import app.filter.listener.AllPanelItemClickListener;
import app.filter.listener.StringToListMapper;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部 panel, 其实现方式使用 box api 来自己实现布局
 */
@NBSInstrumented
public class FilterItemAllPanel extends FilterPanel implements FilterActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be assigned before show2 or a reset, because renderSlots iterates it with no null
     * check.
     */
    public List<FilterDataVo.FilterItem> filterItems;
    public LinearLayout slotLayout;
    /**
     * Replaced by a new instance on every show2, so a map taken from getFilterActiveData before
     * that call stays tied to the earlier state.
     */
    public SelectionState selection = new SelectionState();
    public FilterDropdownBox dropdownBox;
    public Runnable confirmCallback;

    public FilterItemAllPanel(Context context) {
        super(context);
        dropdownBox = new FilterDropdownBox(getContext());

        // The container inside the box's own layout that receives the generated sections;
        // renderSlots refills it.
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

        // Starts from an empty selection each time, so state from a previous opening never carries
        // over when data is null.
        selection = new SelectionState();
        if (data != null) {
            // The unchecked cast requires data to be a Map of String to List of String; any other
            // non-null type throws ClassCastException here.
            for (Map.Entry<String, List<String>> entry : ((Map<String, List<String>>) data).entrySet()) {
                List<String> values = entry.getValue();
                // Each list is copied, so changes made through the panel do not reach the caller's
                // lists; a null list is kept as a null value under its key.
                selection.selectedOptions.put(entry.getKey(), values == null ? null : new ArrayList<>(values));
            }
        }

        // Sections are rebuilt before the box opens, so every cell already shows the copied
        // selection.
        renderSlots();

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
    public Object getFilterActiveData() {
        // Returns the live map, not a copy, so later edits through this panel show up in what the
        // caller holds.
        return selection.selectedOptions;
    }

    public void renderSlots() {
        // Clearing first keeps repeated renders, such as after reset, from stacking duplicate
        // sections.
        slotLayout.removeAllViews();

        for (FilterDataVo.FilterItem item : filterItems) {
            slotLayout.addView(makeSlotView(item));
        }
    }

    private LinearLayout makeSlotView(FilterDataVo.FilterItem item) {
        String title = item.title;
        String queryKey = item.queryKey;
        List<FilterDataVo.FilterOption> dataList = item.dataList;

        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = makeTitle(title);
        // Column count is fixed at three here and must match the column argument passed to
        // addGridSpace.
        GridLayout optionLayout = makeOptionLayout(queryKey, dataList, 3);

        view.addView(titleView);
        view.addView(optionLayout);
        return view;
    }

    private TextView makeTitle(String title) {
        HeroTextView titleView = new HeroTextView(getContext());
        titleView.setText(title);
        titleView.setHeight(ServiceRegistry.platformHelper.dp2px(40.0F));
        titleView.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.text_level_first));
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        return titleView;
    }

    private GridLayout makeOptionLayout(String queryKey, List<FilterDataVo.FilterOption> dataList, int column) {
        GridLayout layout = new GridLayout(getContext());

        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setColumnCount(column);

        for (FilterDataVo.FilterOption option : dataList) {
            layout.addView(makeOptionView(queryKey, option));
        }

        // Must run after every cell is added, since it walks the grid's existing children; both
        // gaps are 7dp.
        addGridSpace(layout, 3, 7, 7);

        // The cast holds because LinearLayout.LayoutParams were set at creation; the 4dp top
        // margin separates the grid from its title.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.setMargins(0, ServiceRegistry.platformHelper.dp2px(4.0F), 0, 0);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    private TextView makeOptionView(String queryKey, FilterDataVo.FilterOption option) {
        String value = option.id;
        String text = option.name;

        HeroTextView view = new HeroTextView(getContext());

        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        // A zero width combined with a column weight of 1 splits each row into equal-width cells.
        layoutParams.width = 0;
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        view.setLayoutParams(layoutParams);

        view.setHeight(ServiceRegistry.platformHelper.dp2px(36.0F));
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // The initial look comes from the current selection, so a reopened panel shows earlier
        // choices.
        updateItemStyle(queryKey, value, view);

        view.setOnClickListener(new AllPanelItemClickListener(this, queryKey, value, view));
        return view;
    }

    private void addGridSpace(GridLayout container, int column, int horizontalSpace, int verticalSpace) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            int index = i + 1;

            // For example, with three columns, one-based indexes 1 and 4 give index % 3 == 1 and
            // start their row with no left margin, while indexes 2, 3 and 5 get the horizontal
            // gap.
            int left = index % column != 1 ? ServiceRegistry.platformHelper.dp2px(horizontalSpace) : 0;
            // ceil(index / column) is the one-based row number. Index 4 gives ceil(1.33) = 2, so
            // it gets the top gap; indexes 1 to 3 are in row 1 and get none.
            int top = (int) Math.ceil(index / (float) column) > 1 ? ServiceRegistry.platformHelper.dp2px(verticalSpace) : 0;

            GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(left, top, 0, 0);
        }
    }

    public class SelectionState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Map<String, List<String>> selectedOptions = new HashMap<>();

        public List<String> getOrCreateSelection(String queryKey) {
            // Map semantics mean that a key mapped to null, which show2 can copy in, counts as
            // absent and is filled from StringToListMapper.INSTANCE.
            return selectedOptions.computeIfAbsent(queryKey, StringToListMapper.INSTANCE);
        }

        public boolean isSelected(String queryKey, String value) {
            List<String> values = selectedOptions.get(queryKey);
            // A missing key yields null from get, which goes through the isCollectionEmpty check
            // before contains is called.
            return ServiceRegistry.displayUtils.isCollectionEmpty(values) ? false : values.contains(value);
        }
    }

    @Override
    public void onAction(String action) {
        // Unknown action strings match no case and do nothing.
        switch (action) {
            case "cancel":
                hide();
                break;
            case "reset":
                // Clears this panel's own copy of the selection; the map passed to show2 is left untouched.
                selection.selectedOptions.clear();

                // Re-rendering restyles every cell as unselected while the box stays open.
                renderSlots();
                break;
            case "confirm":
                // confirmCallback must be set before a confirm action. It runs while the panel is
                // still marked shown, and hide follows.
                confirmCallback.run();
                hide();
                break;
        }
    }

    /**
     * Selected cells get the active background with white text; others get the default background
     * with first-level text color.
     */
    public void updateItemStyle(String queryKey, String value, TextView view) {
        boolean isSelected = selection.isSelected(queryKey, value);
        if (isSelected) {
            view.setBackgroundResource(R.drawable.bg_button_all_active);
            view.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.bg_button_all_default);
            view.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.text_level_first));
        }
    }
}
