/*
 * Describes a filter panel as rows of filter items, each holding selectable options and,
 * optionally, nested child items of the same type. The row, item and option classes are inner
 * classes, so constructing one directly needs an enclosing FilterDataVo instance.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FilterDataVo {

    /**
     * Key string offered to callers; this class never reads it.
     */
    public static final String SellingParam = "sellingParam";
    public List<FilterRow> filterList;
    /**
     * Server time of the search these filters belong to; later list pages are anchored to it.
     */
    public long firstSearchTime;

    @Keep
    public class FilterRow {
        /**
         * Starts empty, so a newly built row never has a null list.
         */
        public List<FilterItem> list = new ArrayList<>();

        public String isShowAll;
    }

    @Keep
    public class FilterItem {
        public boolean isGroup;
        public String title;
        public String style;
        public String queryKey;
        public String queryVal;
        public String type;

        public String multiple;
        public String extra;
        public String position;
        public String moduleId;
        public String sceneCode;
        public String sceneType;
        public boolean reverseDisable;
        public String unAvailableText;
        public String mutexTag;
        public boolean echoExternal;
        public String icon;

        public List<String> whichRelyOnThisModuleIds;
        public List<FilterItem> childList;
        public List<FilterOption> dataList;
    }

    @Keep
    public class FilterOption {
        public String id;
        public String name;
        public boolean defaultSelected;
    }

    /**
     * Static nested, unlike the row, item and option classes, so it can be created without a
     * FilterDataVo instance.
     */
    @Keep
    public static class FilterDeviceExtra {
        public String labelId;
        public String labelCode;
    }

    @Keep
    public static class FilterDeviceSelling {
        public String cateId;
        public String brandId;
        public String modelId;
    }
}
