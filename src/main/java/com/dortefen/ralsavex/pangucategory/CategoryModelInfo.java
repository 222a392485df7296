/*
 * Holds one model record linked to a brand, a series and a category template by id strings, and
 * copies it through Parcel. The boxed rowId is sent as a presence byte, followed by the long only
 * when present, and the Parcel constructor mirrors writeToParcel field by field, so the two must
 * change together.
 */
package com.dortefen.ralsavex.pangucategory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 子类别子品牌机型信息-实体类
 *
 *
 */
public class CategoryModelInfo implements Parcelable {

    /**
     * Boxed so it can be null; the Parcel form marks null with a leading zero byte.
     */
    public Long rowId;

    public String modelName;

    public String modelId;

    public String modelPinyin;

    public int order;

    public int status;

    public String cateTemplateId;

    public String brandId;

    public String seriesId;

    /**
     * Parameter order matches the field order, so rowId may be passed as null for a record not yet
     * stored.
     */
    public CategoryModelInfo(Long rowId, String modelName, String modelId, String modelPinyin, int order,
            int status, String cateTemplateId, String brandId, String seriesId) {
        this.rowId = rowId;
        this.modelName = modelName;
        this.modelId = modelId;
        this.modelPinyin = modelPinyin;
        this.order = order;
        this.status = status;
        this.cateTemplateId = cateTemplateId;
        this.brandId = brandId;
        this.seriesId = seriesId;
    }

    public CategoryModelInfo() {
    }

    public CategoryModelInfo(Parcel in) {
        // A zero flag means writeToParcel saw a null rowId and wrote no long, so the next read is
        // modelName; for rowId 42 the flag is 1 and the long 42 follows it.
        if (in.readByte() == 0) {
            rowId = null;
        } else {
            rowId = in.readLong();
        }
        modelName = in.readString();
        modelId = in.readString();
        modelPinyin = in.readString();
        order = in.readInt();
        status = in.readInt();
        cateTemplateId = in.readString();
        brandId = in.readString();
        seriesId = in.readString();
    }

    public static final Creator<CategoryModelInfo> CREATOR = new Creator<CategoryModelInfo>() {
        @Override
        public CategoryModelInfo createFromParcel(Parcel in) {
            return new CategoryModelInfo(in);
        }

        @Override
        public CategoryModelInfo[] newArray(int size) {
            return new CategoryModelInfo[size];
        }
    };

    @Override
    public String toString() {
        // Labels rowId as id in the text.
        return "CategoryModelInfo{" +
                "id=" + rowId +
                ", modelName='" + modelName + '\'' +
                ", modelId='" + modelId + '\'' +
                ", modelPinyin='" + modelPinyin + '\'' +
                ", order=" + order +
                ", status=" + status +
                ", cateTemplateId='" + cateTemplateId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte must come before any other field, because the Parcel constructor reads it
        // first to decide whether a long follows.
        if (rowId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rowId);
        }
        dest.writeString(modelName);
        dest.writeString(modelId);
        dest.writeString(modelPinyin);
        dest.writeInt(order);
        dest.writeInt(status);
        dest.writeString(cateTemplateId);
        dest.writeString(brandId);
        dest.writeString(seriesId);
    }
}
