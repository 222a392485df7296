/*
 * Holds one property-group row linked to a category through cateId; CateInfo.getPropertyGroup
 * loads these rows by matching that field. Getters and setters hold the six values, and Parcelable
 * support copies them in a fixed order.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表示分类属性的字段的Entity
 */
public class CateProperty implements Parcelable {

    private Long id;
    private String cateId;
    private String paramGroupId;
    private String paramGroupName;
    private String paramGroupIcon;
    private String paramGroupHint;

    public CateProperty() {
    }

    public CateProperty(Long id, String cateId, String paramGroupId, String paramGroupName, String paramGroupIcon, String paramGroupHint) {
        this.id = id;
        this.cateId = cateId;
        this.paramGroupId = paramGroupId;
        this.paramGroupName = paramGroupName;
        this.paramGroupIcon = paramGroupIcon;
        this.paramGroupHint = paramGroupHint;
    }

    public String getCateId() {
        return cateId;
    }

    public Long getId() {
        return id;
    }

    public String getParamGroupHint() {
        return paramGroupHint;
    }

    public String getParamGroupIcon() {
        return paramGroupIcon;
    }

    public String getParamGroupId() {
        return paramGroupId;
    }

    public String getParamGroupName() {
        return paramGroupName;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParamGroupHint(String paramGroupHint) {
        this.paramGroupHint = paramGroupHint;
    }

    public void setParamGroupIcon(String paramGroupIcon) {
        this.paramGroupIcon = paramGroupIcon;
    }

    public void setParamGroupId(String paramGroupId) {
        this.paramGroupId = paramGroupId;
    }

    public void setParamGroupName(String paramGroupName) {
        this.paramGroupName = paramGroupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as 0 and comes back as 0L rather than null. An object that was
        // never given an id therefore appears to have id 0 after a parcel round trip.
        dest.writeLong(this.id == null ? 0 : this.id);
        dest.writeString(this.cateId);
        dest.writeString(this.paramGroupId);
        dest.writeString(this.paramGroupName);
        dest.writeString(this.paramGroupIcon);
        dest.writeString(this.paramGroupHint);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so a change to one method
     * must be matched in the other.
     */
    public CateProperty(Parcel in) {
        this.id = in.readLong();
        this.cateId = in.readString();
        this.paramGroupId = in.readString();
        this.paramGroupName = in.readString();
        this.paramGroupIcon = in.readString();
        this.paramGroupHint = in.readString();
    }

    public static final Parcelable.Creator<CateProperty> CREATOR = new Parcelable.Creator<CateProperty>() {
        @Override
        public CateProperty createFromParcel(Parcel source) {
            return new CateProperty(source);
        }

        @Override
        public CateProperty[] newArray(int size) {
            return new CateProperty[size];
        }
    };
}
