package com.dortefen.ralsavex.pangucategory;

/**
 * 类目模板-实体类: which parameter template a category, model, brand and series use. Fields follow the columns of
 * greendao/CategoryTemplateInfoDao in order.
 */
public class CategoryTemplateInfo {

    public Long id;
    public String cateTemplateId;
    public String modelId;
    public String brandId;
    public String seriesId;
    public String paramTemplateId;
    public String customParamUrl;
    public int order;
    public int status;

    public CategoryTemplateInfo(Long id, String cateTemplateId, String modelId, String brandId, String seriesId, String paramTemplateId, String customParamUrl, int order, int status) {
        this.id = id;
        this.cateTemplateId = cateTemplateId;
        this.modelId = modelId;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.paramTemplateId = paramTemplateId;
        this.customParamUrl = customParamUrl;
        this.order = order;
        this.status = status;
    }

    public CategoryTemplateInfo() {
    }
}
