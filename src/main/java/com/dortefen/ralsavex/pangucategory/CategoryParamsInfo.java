/*
 * Plain holder for one category parameter, filled by the all-arguments constructor or field by
 * field after the empty one.
 */
package com.dortefen.ralsavex.pangucategory;

/**
 * 类目参数-实体类: one parameter of a parameter template. Fields follow the columns of
 * greendao/CategoryParamsInfoDao in order.
 */
public class CategoryParamsInfo {

    public Long id;
    public String paramId;
    public String paramName;
    public String paramGroupId;
    public String inputCheckRegex;
    public String paramHint;
    public String falseTip;
    public String encryption;
    public String filterType;
    public String paramGroupName;
    /**
     * necessary and the four Integer fields below it are boxed, so an absent value stays null;
     * code that reads them must check for null before unboxing or a NullPointerException follows.
     */
    public Boolean necessary;
    public Integer multiSelect;
    public Integer isSearchable;
    public Integer maxSelectNum;
    public Integer paramProperty;
    /**
     * These five are primitive int, so they are 0 rather than null when never set.
     */
    public int showType;
    public int keyPanel;
    public int maxNum;
    public int status;
    public int order;
    public String paramTemplateId;
    public String queryUrl;

    /**
     * Arguments arrive in field order, and neighbours share types (runs of Strings, then Integers,
     * then ints), so swapping two of them still compiles and stores values in the wrong fields.
     */
    public CategoryParamsInfo(Long id, String paramId, String paramName, String paramGroupId, String inputCheckRegex, String paramHint, String falseTip, String encryption, String filterType, String paramGroupName, Boolean necessary, Integer multiSelect, Integer isSearchable, Integer maxSelectNum, Integer paramProperty, int showType, int keyPanel, int maxNum, int status, int order, String paramTemplateId, String queryUrl) {
        this.id = id;
        this.paramId = paramId;
        this.paramName = paramName;
        this.paramGroupId = paramGroupId;
        this.inputCheckRegex = inputCheckRegex;
        this.paramHint = paramHint;
        this.falseTip = falseTip;
        this.encryption = encryption;
        this.filterType = filterType;
        this.paramGroupName = paramGroupName;
        this.necessary = necessary;
        this.multiSelect = multiSelect;
        this.isSearchable = isSearchable;
        this.maxSelectNum = maxSelectNum;
        this.paramProperty = paramProperty;
        this.showType = showType;
        this.keyPanel = keyPanel;
        this.maxNum = maxNum;
        this.status = status;
        this.order = order;
        this.paramTemplateId = paramTemplateId;
        this.queryUrl = queryUrl;
    }

    public CategoryParamsInfo() {
    }
}
