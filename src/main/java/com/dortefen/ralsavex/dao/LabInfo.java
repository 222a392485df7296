/*
 * Holds one label's display data: a show id, an image URL, badge width and height, a deletion
 * flag, and a name and description. It is a plain holder with getters and setters. Unlike the
 * other entities here, it does not implement Parcelable.
 */
package com.dortefen.ralsavex.dao;

/**
 * 表示标签数据结构的Entity.
 */
public class LabInfo {

    public LabInfo() {
    }

    /**
     * Sets every field. The no-argument constructor leaves all of them null.
     */
    public LabInfo(String labelShowId, String labelUrl, Integer width, Integer height, Integer isDelete, String labelName, String labelDesc) {
        this.labelShowId = labelShowId;
        this.labelUrl = labelUrl;
        this.width = width;
        this.height = height;
        this.isDelete = isDelete;
        this.labelName = labelName;
        this.labelDesc = labelDesc;
    }

    /**
     * Every field is a boxed or reference type, so each one can be null when it is left unset.
     */
    private String labelShowId;
    private String labelUrl;
    /**
     * 角标宽度
     */
    private Integer width;
    /**
     * 角标高度
     */
    private Integer height;
    /**
     * 是否被删除
     */
    private Integer isDelete;
    /**
     * 标签名称
     */
    private String labelName;
    /**
     * 标签描述
     */
    private String labelDesc;

    public Integer getHeight() {
        return height;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelShowId() {
        return labelShowId;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelShowId(String labelShowId) {
        this.labelShowId = labelShowId;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
