/*
 * Holds one series record linked to a brand and a category template by id strings, with an order
 * value and a status, and copies it through Parcel. The nullable rowId travels as a presence byte
 * and an optional long, and the Parcel constructor reads every field in the order writeToParcel
 * writes it.
 */
package com.dortefen.ralsavex.pangucategory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 子类别子品牌车系-实体类
 *
 *
 */
public class CategorySeriesInfo implements Parcelable{

    /**
     * Boxed so it can be null; the Parcel form marks null with a leading zero byte.
     */
    public Long rowId;

    public String seriesName;

    public String seriesId;

    public int order;

    public int status;

    public String cateTemplateId;

    public String brandId;

    /**
     * Arguments map one to one onto fields, with no validation; rowId may be null.
     */
    public CategorySeriesInfo(Long rowId, String seriesName, String seriesId, int order, int status, String cateTemplateId,
            String brandId) {
        this.rowId = rowId;
        this.seriesName = seriesName;
        this.seriesId = seriesId;
        this.order = order;
        this.status = status;
        this.cateTemplateId = cateTemplateId;
        this.brandId = brandId;
    }

    public CategorySeriesInfo() {
    }

    public CategorySeriesInfo(Parcel in) {
        // Flag 0 means the writer skipped the long, so seriesName is the next value; for rowId 5
        // the reader sees 1, then 5.
        if (in.readByte() == 0) {
            rowId = null;
        } else {
            rowId = in.readLong();
        }
        seriesName = in.readString();
        seriesId = in.readString();
        // order and status are ints written with writeInt, so they are read back as ints in the
        // same position.
        order = in.readInt();
        status = in.readInt();
        cateTemplateId = in.readString();
        brandId = in.readString();
    }

    public static final Creator<CategorySeriesInfo> CREATOR = new Creator<CategorySeriesInfo>() {
        @Override
        public CategorySeriesInfo createFromParcel(Parcel in) {
            return new CategorySeriesInfo(in);
        }

        @Override
        public CategorySeriesInfo[] newArray(int size) {
            return new CategorySeriesInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CategorySeriesInfo{" +
                "id=" + rowId +
                ", seriesName='" + seriesName + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", order=" + order +
                ", status=" + status +
                ", cateTemplateId='" + cateTemplateId + '\'' +
                ", brandId='" + brandId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag must come first and the long must follow only when rowId is set, or every later
        // field is read out of step.
        if (rowId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rowId);
        }
        dest.writeString(seriesName);
        dest.writeString(seriesId);
        dest.writeInt(order);
        dest.writeInt(status);
        dest.writeString(cateTemplateId);
        dest.writeString(brandId);
    }
}
