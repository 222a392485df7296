/*
 * Plain holder for one value a category parameter can take, with public fields filled by the
 * all-arguments constructor or set one by one after the empty constructor.
 */
package com.dortefen.ralsavex.pangucategory;

/**
 * 类目参数值-实体类: one selectable value of a parameter. Fields follow the columns of
 * greendao/CategoryParamValueInfoDao in order.
 */
public class CategoryParamValueInfo {

    /**
     * Nullable row key; status and order are int, so an instance from the empty constructor has 0
     * for both and null for every other field.
     */
    public Long rowId;
    public String valueId;
    public String valueText;
    public int status;
    public int order;
    public String paramId;
    public String paramTemplateId;
    public String explainUrl;
    public String imgUrl;

    public CategoryParamValueInfo(Long rowId, String valueId, String valueText, int status, int order, String paramId, String paramTemplateId, String explainUrl, String imgUrl) {
        this.rowId = rowId;
        this.valueId = valueId;
        this.valueText = valueText;
        this.status = status;
        this.order = order;
        this.paramId = paramId;
        this.paramTemplateId = paramTemplateId;
        this.explainUrl = explainUrl;
        this.imgUrl = imgUrl;
    }

    public CategoryParamValueInfo() {
    }
}
