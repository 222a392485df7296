/*
 * A filter-bar item view: bind picks a trigger view and a dropdown panel from the item's type,
 * puts the trigger in its own frame, and puts the panel in a holder layout that the caller
 * supplies. A tap runs a permission check for the scene code. If the item carries its own scene
 * code, a second check follows, and only after every grant does handleItemClick show, hide or
 * click the panel and report that action to the bar. The panel reports back through the
 * FilterPanelCallback methods, which forward to the trigger as a FilterListener, and
 * updateItemState redraws the trigger from the filterCache map keyed by query key. bind must run
 * before any click or updateItemState, because those read filterItem, filterView and viewModel.
 */
package com.ralsavex.zennolio.common.uilib.filter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.config.IPageType;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemAllPanel;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemClickPanel;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemCommodityPricePanel;
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterPanel;
import com.ralsavex.zennolio.common.uilib.filter.panel.area.FilterItemAreaPanel;
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel;
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.FilterItemSkuFinenessPanel;
import com.ralsavex.zennolio.common.uilib.filter.trigger.FilterAllIconTrigger;
import com.ralsavex.zennolio.common.uilib.filter.trigger.FilterButtonArrowTrigger;
import com.ralsavex.zennolio.common.uilib.filter.trigger.FilterButtonBorderTrigger;
import com.ralsavex.zennolio.common.uilib.filter.trigger.FilterButtonCheckedTrigger;
import com.ralsavex.zennolio.common.uilib.filter.trigger.FilterSortIconTrigger;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.CommodityPriceVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.EnableModuleIdVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.zennolio.util.CommonUtils;

import app.permission.PermissionChecker;
import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;
import app.filter.listener.FilterPanelCallback;
import app.filter.listener2.FilterListener;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Subscription;

@NBSInstrumented
public class FilterItemWidget extends LinearLayout implements FilterPanelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Current filter values keyed by query key, read by updateItemState to decide how the trigger
     * looks.
     */
    public final Map<String, FilterBarView.FilterValue> filterCache;

    /**
     * Starts with a private empty map, so every item reads as unselected until entries are put
     * into filterCache.
     */
    public FilterItemWidget(Context context) {
        super(context);
        filterCache = new HashMap<>();
    }

    /**
     * Keeps a reference to the caller's map, so values the owner writes are seen here; the map
     * must be non-null because updateItemState calls get on it.
     */
    public FilterItemWidget(Context context, Map<String, FilterBarView.FilterValue> filterCache) {
        super(context);
        this.filterCache = filterCache;
    }

    public interface FilterItemClickListener {
    }

    /**
     * handleItemClick casts this to FilterBarView, so it must be the owning bar before any click
     * reaches that method.
     */
    public FilterItemClickListener clickListener;

    public FrameLayout frameContainer;

    /**
     * Every callback casts this to FilterListener, so each trigger created in bind has to
     * implement it.
     */
    public View filterView;

    /**
     * Stays null for item types with no panel case in bind (for example "1" or "3"); hidePanel and
     * getIsShown check for null, but the getters that read data from it do not.
     */
    public FilterPanel filterPanel;

    public UserPermissionSceneCode permissionSceneCode;

    /**
     * A null value means no module restriction, and handleItemClick then lets the item open.
     */
    public EnableModuleIdVo enableModuleIds;

    /**
     * When false, a click shows a "no data" style toast and closes all widgets instead of opening
     * the panel.
     */
    public boolean ready = true;

    public FilterDataVo.FilterItem filterItem;
    public IPageType pageType;
    public FilterBarViewModel viewModel;
    public Subscription subscription;
    /**
     * Run by the panel's confirm callback wired in bind; nothing runs if it is still null.
     */
    public Runnable pendingAction;
    public Object extraData;
    /**
     * Ties the subscription's lifetime to the view tree's lifecycle owner, so the subscription is
     * dropped when that owner is destroyed.
     */
    public final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
            // Looks up the owner from the view tree again so this observer can unregister itself
            // and not be called after destruction.
            LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(FilterItemWidget.this);
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    };

    /**
     * Registers on each attach; with the androidx registry, adding an observer that is already
     * present has no further effect.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(FilterItemWidget.this);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * The panel's data changed, so the trigger is told to show its inactive state.
     */
    @Override
    public void onDataChanged() {
        ((FilterListener) filterView).onVisibilityChange(false);
    }

    @Override
    public void onTabSelected(int pos) {
        ((FilterListener) filterView).onIndexChange(pos);
    }

    /**
     * Only category-search items (types "7" and "8") pass the search result on, once for each
     * module id listed as relying on this one, so those modules can update what they enable.
     */
    @Override
    public void onSearchResult(PanGuSearchBackVo panGuSearchBackVo, boolean signal) {
        if (Objects.equals(filterItem.type, "8") || Objects.equals(filterItem.type, "7")) {
            if (!ServiceRegistry.displayUtils.isCollectionEmpty(filterItem.whichRelyOnThisModuleIds)) {
                for (String moduleId : filterItem.whichRelyOnThisModuleIds) {
                    viewModel.notifyWhichEnableModuleIds(moduleId, panGuSearchBackVo, signal);
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        ((FilterListener) filterView).onVisibilityChange(true);
    }

    /**
     * ready takes the passed flag as is; when the restriction asks for auto-click and holds
     * exactly one module, the item is opened without a toast and the view model's busy state is
     * cleared.
     */
    @Override
    public void setLoading(boolean loading) {
        ready = loading;
        if (enableModuleIds != null) {
            if (enableModuleIds.getAutoClick() && enableModuleIds.getSize() == 1) {
                requestPermission(false);
                viewModel.notifyBusy(false);
            }
        }
    }

    /**
     * Requires a bound panel; with a type that has no panel this dereferences null.
     */
    public Object getFilterActiveData() {
        return filterPanel.getFilterActiveData();
    }

    public Object getLaseFilterActiveData() {
        return filterPanel.getLastFilterActiveData();
    }

    public void hidePanel() {
        if (filterPanel == null) {
            return;
        }
        filterPanel.hide();
    }

    public boolean getUseMultiple() {
        return filterPanel.useMultiple;
    }

    public boolean getIsShown() {
        if (filterPanel == null) {
            return false;
        }
        return filterPanel.getIsShown();
    }

    /**
     * SKU and fineness items are told apart only by their query key, which handleItemClick uses
     * for its restriction and toast rules.
     */
    public final boolean isSkuFilter() {
        return filterItem != null && Objects.equals(filterItem.queryKey, "skuParams");
    }

    public final boolean isFinenessFilter() {
        return filterItem != null && Objects.equals(filterItem.queryKey, "finenessIds");
    }

    /**
     * Runs only after the permission checks grant access, then picks one action string, "click",
     * "hide" or "show", acts on it and reports it to the bar's action listener.
     */
    private static void handleItemClick(FilterItemWidget view, boolean showToast) {
        // The item is available when no module restriction is set, or the restriction allows this filter
        boolean isVisible = false;
        // Worked cases: a restriction of size 2 on a SKU item fails the size <= 1 test and is
        // blocked; size 1 with category size 3 on a fineness item is blocked; size 0 blocks any
        // item; any other item with size >= 1 passes.
        if (view.enableModuleIds != null) {
            int size = view.enableModuleIds.getSize();
            if (size > 0 && (!view.isSkuFilter() || size <= 1)) {
                int cateSize = view.enableModuleIds.getCateSize();
                isVisible = !view.isFinenessFilter() || cateSize <= 1;
            }
        } else {
            isVisible = true;
        }
        if (!isVisible) {
            CommonUtils.showToastMessage(view.filterItem.unAvailableText);
            return;
        }

        // Not ready: the toast text depends on whether the item is SKU, fineness or other, and is
        // shown only for user taps, because auto-click from setLoading passes false.
        if (!view.ready) {
            if (showToast) {
                if (view.isSkuFilter()) {
                    CommonUtils.showToastMessage(view.getContext().getString(R.string.commodity_no_sku));
                } else if (view.isFinenessFilter()) {
                    CommonUtils.showToastMessage(view.getContext().getString(R.string.commodity_no_fineness));
                } else {
                    CommonUtils.showToastMessage(view.getContext().getString(R.string.commodity_no_data));
                }
            }
            ((FilterBarView)view.clickListener).dismissAllWidgets();
            return;
        }
        String report = "";
        // Panels that use click mode never open; the others toggle, and with no panel getIsShown
        // is false, so the action becomes "show".
        if (view.filterPanel != null && view.filterPanel.useClick) {
            report = "click";
        } else {
            boolean isShown = view.getIsShown();
            if (isShown) {
                report = "hide";
            } else {
                report = "show";
            }
        }
        FilterBarView filterBarView = ((FilterBarView)view.clickListener);
        String queryKey = view.getFilterItem().queryKey;
        // Moves the panel right below the clicked item
        filterBarView.adjustPanelPosition(queryKey);
        switch (report) {
            case "click":
                // Other open widgets are closed first so only this item's panel action is active.
                filterBarView.dismissAllWidgets();
                if (view.filterPanel != null) {
                    view.filterPanel.onItemClick2();
                }
                break;
            case "hide":
                view.hidePanel();
                break;
            case "show":
                filterBarView.dismissAllWidgets();
                filterBarView.hideKeyBoard();
                Object getData = null;
                // The bar's stored value for this query key is passed to show2 so the panel opens
                // with the current selection; if there is none, it gets null.
                FilterBarView.FilterValue filterValue = filterBarView.filterValues.get(queryKey);
                if (filterValue != null) {
                    getData = filterValue.value;
                }
                // The shared AreaDataVo instance gets the bar's page type before the panel shows.
                AreaDataVo.getInstance().setPageType(filterBarView.pageType);
                if (view.filterPanel != null) {
                    view.filterPanel.show2(getData);
                }
                break;
        }
        // The listener receives the same action string that was chosen above, even when no panel
        // exists.
        if (filterBarView.filterActionListener != null) {
            filterBarView.filterActionListener.onValue(report);
        }
    }

    /**
     * Sets the widget up for one filter item: the trigger shown in the bar (chosen by the item's
     * type, or its icon) and the dropdown panel it opens (chosen by type: "2"/"6" a click value,
     * "4" all options, "5" area, "7"/"8" category search, "9" price, "10" sku and fineness), which
     * is hosted in the bar's
     * holder layout. A panel's confirm runs the widget's pendingAction, which the bar sets after
     * binding.
     */
    public void bind(UserPermissionSceneCode sceneCode, IPageType pageType, FilterDataVo.FilterItem item,
                     FrameLayout holderLayout, FilterBarViewModel viewModel) {
        this.permissionSceneCode = sceneCode;
        this.pageType = pageType;
        this.filterItem = item;
        this.viewModel = viewModel;
        Context context = getContext();
        // Font size handed to the text-based triggers; the icon triggers do not take it.
        int textSize = 13;
        // A null type is treated as empty, which gives the arrow trigger and no panel.
        String type = item.type == null ? "" : item.type;
        if (Objects.equals(type, "4")) {
            filterView = new FilterAllIconTrigger(context);
        } else if (Objects.equals(type, "10")) {
            filterView = new FilterSortIconTrigger(context);
        } else if (Objects.equals(type, "2") || Objects.equals(type, "6")) {
            // Types "2" and "6" use a bordered text button unless an icon is set, in which case
            // they use a checked button, with a null title turned into "".
            filterView = TextUtils.isEmpty(item.icon)
                    ? new FilterButtonBorderTrigger(context, item.title, textSize)
                    : new FilterButtonCheckedTrigger(context, item.title == null ? "" : item.title, item.icon);
        } else {
            filterView = new FilterButtonArrowTrigger(context, item.title, textSize);
        }
        // The trigger sits in its own frame, which is the only child this widget adds.
        frameContainer = new FrameLayout(context);
        frameContainer.addView(filterView);
        addView(frameContainer);
        switch (type) {
            case "2":
            case "6":
                FilterItemClickPanel clickPanel = new FilterItemClickPanel(context);
                clickPanel.value = item.queryVal == null ? "" : item.queryVal;
                filterPanel = clickPanel;
                break;
            case "4":
                FilterItemAllPanel allPanel = new FilterItemAllPanel(context);
                allPanel.filterItems = item.childList == null ? new ArrayList<>() : item.childList;
                filterPanel = allPanel;
                break;
            case "5":
                filterPanel = new FilterItemAreaPanel(context);
                break;
            case "7":
            case "8":
                FilterItemCommodityPanel commodityPanel = new FilterItemCommodityPanel(context);
                if (pageType != null) {
                    commodityPanel.setPageType(pageType);
                }
                commodityPanel.setFilterBarViewModel(viewModel);
                filterPanel = commodityPanel;
                break;
            case "9":
                filterPanel = new FilterItemCommodityPricePanel(context);
                break;
            case "10":
                FilterItemSkuFinenessPanel sfPanel = new FilterItemSkuFinenessPanel(context);
                if (pageType != null) {
                    sfPanel.setPageType(pageType);
                }
                sfPanel.setFilterItem(item);
                sfPanel.setFilterBarViewModel(viewModel);
                filterPanel = sfPanel;
                break;
            default:
                filterPanel = null;
                break;
        }
        if (filterPanel != null) {
            filterPanel.setFilterPanelCallBack(this);
            // Multiple selection is on only when the item's multiple flag is exactly "1".
            filterPanel.setUseMultiple(Objects.equals(item.multiple, "1"));
            filterPanel.setReverseDisable(item.reverseDisable);
            filterPanel.setConfirmCallback(new Runnable() {
                @Override
                public void run() {
                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                }
            });
            // The panel lives in the shared holder layout, not inside this widget, so the bar can
            // position it below the bar.
            holderLayout.addView(filterPanel);
        }
        // A user tap checks permissions with toasts enabled.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(true);
            }
        });
        // Draws the trigger from any value already cached for this query key.
        updateItemState();
    }

    public FilterDataVo.FilterItem getFilterItem() {
        return filterItem;
    }

    /**
     * The item's own scene code, checked as a second step after the widget's scene code.
     */
    private String getItemSceneCode() {
        return filterItem == null ? null : filterItem.sceneCode;
    }

    public void setFilterItemClickListener(FilterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The result goes to PermissionRequestCallback; if permission is not granted, no click
     * handling runs.
     */
    public void requestPermission(boolean showToast) {
        PermissionChecker.INSTANCE.with(this).withSceneCode(permissionSceneCode).check(new PermissionRequestCallback(this, showToast));
    }

    @Override
    public void onReset() {
        // The panel is detached before the trigger is redrawn from the cache.
        if (filterPanel != null) {
            filterPanel.onDetach();
        }
        updateItemState();
    }

    /**
     * Holds the widget and the toast flag so both stay available when the asynchronous grant
     * arrives.
     */
    private static class PermissionRequestCallback extends DefaultPermissionResultListener {
        final FilterItemWidget widget;
        final boolean showToast;

        PermissionRequestCallback(FilterItemWidget widget, boolean showToast) {
            this.widget = widget;
            this.showToast = showToast;
        }

        @Override
        public void onGranted(@NonNull UserPermissionGrantedVo2 userPermissionGrantedVo2) {
            super.onGranted(userPermissionGrantedVo2);
            String sceneCode = widget.getItemSceneCode();
            // An item with a scene code needs a second grant, which SceneGrantedCallback waits
            // for; otherwise the click is handled at once.
            if (!TextUtils.isEmpty(sceneCode)) {
                PermissionChecker.INSTANCE.with(widget)
                        .withSceneId(sceneCode)
                        .check(new SceneGrantedCallback(this));
            } else {
                handleItemClick(widget, showToast);
            }
        }
    }

    /**
     * Second-stage listener that reads the widget and toast flag from its parent callback.
     */
    private static class SceneGrantedCallback extends DefaultPermissionResultListener {
        final PermissionRequestCallback parent;

        SceneGrantedCallback(PermissionRequestCallback permissionRequestCallback) {
            parent = permissionRequestCallback;
        }

        @Override
        public void onGranted(@NonNull UserPermissionGrantedVo2 userPermissionGrantedVo2) {
            super.onGranted(userPermissionGrantedVo2);
            handleItemClick(parent.widget, parent.showToast);
        }
    }

    /**
     * With no cached entry the trigger shows the unselected state with the item title; types
     * without a case below leave the trigger unchanged.
     */
    public void updateItemState() {
        FilterBarView.FilterValue filterValue = filterCache.get(filterItem.queryKey);
        if (filterValue == null) {
            ((FilterListener) filterView).onSelectionChange(false, filterItem.title);
            return;
        }
        boolean isActive = false;
        switch (filterItem.type == null ? "" : filterItem.type) {
            case "5":
                // Area items are active once a province id is set, and then show the area name
                // instead of the title.
                AreaDataVo vo = (AreaDataVo) filterValue.value;
                isActive = !ServiceRegistry.stringUtils.isBlank(vo.getProvinceId(), true);
                String title = filterItem.title;
                if (isActive) {
                    title = vo.getAreaName();
                }
                ((FilterListener) filterView).onSelectionChange(isActive, title);
                break;
            case "1":
                List<String> active = null;
                try {
                    active = (List<String>) filterValue.value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Type "1" is active when its list has at least one entry; a null list counts as
                // inactive.
                if (active != null && !active.isEmpty())
                    isActive = true;
                ((FilterListener) filterView).onVisibilityChange(isActive);
                break;
            case "2":
                String panelValue = "";
                if (filterValue.value instanceof String) {
                    panelValue = (String) filterValue.value;
                }
                // With extraFlag set the cached value is a "|"-joined list; for example "a|b" with
                // the panel's last active value "b" marks the trigger active, and "a|c" does not.
                if (filterPanel != null && filterValue.extraFlag) {
                    List<String> mutipleActive = new ArrayList<>(Arrays.asList(panelValue.split("\\|")));
                    if (mutipleActive.contains(filterPanel.getLastFilterActiveData().toString())) {
                        ((FilterListener) filterView).onVisibilityChange(true);
                        break;
                    } else if (!mutipleActive.contains(filterPanel.getLastFilterActiveData().toString())) {
                        ((FilterListener) filterView).onVisibilityChange(false);
                        break;
                    }
                }
                // Otherwise the item is active when the value is a non-empty string; a value that
                // is not a string counts as empty.
                isActive = !ServiceRegistry.stringUtils.isEmpty(panelValue);
                ((FilterListener) filterView).onVisibilityChange(isActive);
                break;
            case "3":
                List<String> listActive = null;
                try {
                    listActive = (List<String>) filterValue.value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int activeCount = listActive == null ? 0 : listActive.size();
                if (activeCount > 0) {
                    isActive = true;
                }
                // With echoExternal set, the trigger shows the name of the option whose id matches
                // the first selected id; for example selection ["12"] and an option with id "12"
                // named "Red" shows "Red", and no match keeps the title.
                if (filterItem.echoExternal) {
                    String text = filterItem.title;
                    if (isActive) {
                        for (FilterDataVo.FilterOption filterOption: filterItem.dataList) {
                            if (ServiceRegistry.stringUtils.isEqual(listActive.get(0), filterOption.id)) {
                                text = filterOption.name;
                                break;
                            }
                        }
                    }
                    ((FilterListener) filterView).onSelectionChange(isActive, text);
                } else {
                    ((FilterListener) filterView).onVisibilityChange(isActive);
                }
                break;
            case "9":
                CommodityPriceVo vo1 = (CommodityPriceVo) filterValue.value;

                // Both price bounds must be set; a range with only a minimum or only a maximum
                // leaves the trigger inactive.
                isActive = vo1.getMinPrice() != null && vo1.getMaxPrice() != null;
                ((FilterListener) filterView).onVisibilityChange(isActive);
                break;
        }
    }
}
