/*
 * Holds one brand row of a category and can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor are a matched pair that CREATOR uses to rebuild the object, so a field
 * added to one must be added to the other at the same position.
 */
package com.dortefen.ralsavex.pangucategory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 子类别品牌-实体类. Fields follow the columns of greendao/CategoryBrandInfoDao in order; parcelled
 * inside CategoryInfo.
 */
public class CategoryBrandInfo implements Parcelable {

    /**
     * Nullable, unlike order and status, which are int and are 0 when never set.
     */
    public Long id;

    public String brandId;

    public String brandName;

    public String brandEnName;

    public String brandPic;

    public int order;

    public int status;

    public String cateTemplateId;

    public CategoryBrandInfo(Long id, String brandId, String brandName, String brandEnName, String brandPic, int order,
            int status, String cateTemplateId) {
        this.id = id;
        this.brandId = brandId;
        this.brandName = brandName;
        this.brandEnName = brandEnName;
        this.brandPic = brandPic;
        this.order = order;
        this.status = status;
        this.cateTemplateId = cateTemplateId;
    }

    public CategoryBrandInfo() {
    }

    /**
     * Same order as writeToParcel: the presence byte, then id only when that byte is nonzero, then
     * the remaining fields.
     */
    protected CategoryBrandInfo(Parcel in) {
        id = in.readByte() == 0 ? null : in.readLong();
        brandId = in.readString();
        brandName = in.readString();
        brandEnName = in.readString();
        brandPic = in.readString();
        order = in.readInt();
        status = in.readInt();
        cateTemplateId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; createFromParcel
     * hands the parcel to the Parcel constructor.
     */
    public static final Creator<CategoryBrandInfo> CREATOR = new Creator<CategoryBrandInfo>() {
        @Override
        public CategoryBrandInfo createFromParcel(Parcel in) {
            return new CategoryBrandInfo(in);
        }

        @Override
        public CategoryBrandInfo[] newArray(int size) {
            return new CategoryBrandInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 42 writes byte 1 and then the long 42, while a null id writes byte 0 and
        // nothing more, so the reader must skip readLong in that case.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(brandEnName);
        dest.writeString(brandPic);
        dest.writeInt(order);
        dest.writeInt(status);
        dest.writeString(cateTemplateId);
    }
}
