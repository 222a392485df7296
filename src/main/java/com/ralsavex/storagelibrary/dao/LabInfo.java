/*
 * Serializable bean for one label, holding an id, type, name, image, display style, width and
 * height, a description, three reserve fields of different types, an auth description and a
 * position. The auth description is reached only through getContent and setContent. Each field is
 * set by a setter or constructor, and no method checks or derives a value.
 */
package com.ralsavex.storagelibrary.dao;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 标签信息
 */
@Keep
public class LabInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed so that serialized LabInfo objects stay readable across compatible field changes;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -1825034895978363763L;

    private String labelId;

    /**
     * Boxed Integer, so an unset type is null rather than 0; the same holds for width, height and
     * reserve2.
     */
    private Integer labelType;

    private String labelName;

    private String labelImage;

    private String showStyle;

    private Integer width;

    private Integer height;

    private String labelDesc;

    private String reserve1;

    private Integer reserve2;

    private Boolean reserve3;

    /**
     * 认证标签内容
     */
    private String authDesc;

    /**
     * 标签位置
     */
    private int position;

    /**
     * Leaves every object field null and position at 0.
     */
    public LabInfo() {

    }

    /**
     * Sets only labelId; all other object fields stay null.
     */
    public LabInfo(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Sets ten fields. showStyle, authDesc and position are not parameters, so they stay null,
     * null and 0 until their setters run.
     */
    public LabInfo(String labelId, Integer labelType, String labelName, String labelImage, Integer width, Integer height, String labelDesc, String reserve1, Integer reserve2, Boolean reserve3) {
        this.labelId = labelId;
        this.labelType = labelType;
        this.labelName = labelName;
        this.labelImage = labelImage;
        this.width = width;
        this.height = height;
        this.labelDesc = labelDesc;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
    }

    /**
     * Returns authDesc, the field that setContent writes.
     */
    public String getContent() {
        return authDesc;
    }

    /**
     * position is a primitive int, so it reads 0 until setPosition is called, because no
     * constructor sets it.
     */
    public int getPosition() {
        return position;
    }

    public String getLabelId() {
        return this.labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public Integer getLabelType() {
        return this.labelType;
    }

    public void setLabelType(Integer labelType) {
        this.labelType = labelType;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelImage() {
        return this.labelImage;
    }

    public void setLabelImage(String labelImage) {
        this.labelImage = labelImage;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getLabelDesc() {
        return this.labelDesc;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public Integer getReserve2() {
        return this.reserve2;
    }

    public void setReserve2(Integer reserve2) {
        this.reserve2 = reserve2;
    }

    public Boolean getReserve3() {
        return this.reserve3;
    }

    public void setReserve3(Boolean reserve3) {
        this.reserve3 = reserve3;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setContent(String authDesc) {
        this.authDesc = authDesc;
    }
}
