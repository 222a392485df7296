/*
 * Carries one brand record with getters, setters and Parcelable support. The seven-argument
 * constructor fills every field. writeToParcel and the Parcel constructor share the order id,
 * cateId, brandId, brandName, brandEnName, brandPic, brandOrder. The nullable Long and Integer
 * fields are flattened to primitives in the parcel, so their nulls do not survive a round trip.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandInfo implements Parcelable {
    /**
     * CateBrand also uses this creator to rebuild its parceled brand list.
     */
    public static final Creator<BrandInfo> CREATOR = new Creator<BrandInfo>() {
        public BrandInfo createFromParcel(Parcel parcel) {
            return new BrandInfo(parcel);
        }

        public BrandInfo[] newArray(int i) {
            return new BrandInfo[i];
        }
    };
    private String brandEnName;
    private String brandId;
    private String brandName;
    private Integer brandOrder;
    private String brandPic;
    private String cateId;
    private Long id;

    /**
     * The argument order differs from the field declaration order but matches the parcel order.
     */
    public BrandInfo(Long id, String cateId, String brandId, String brandName, String brandEnName, String brandPic, Integer brandOrder) {
        this.id = id;
        this.cateId = cateId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.brandEnName = brandEnName;
        this.brandPic = brandPic;
        this.brandOrder = brandOrder;
    }

    public String getBrandEnName() {
        return this.brandEnName;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public Integer getBrandOrder() {
        return this.brandOrder;
    }

    public String getBrandPic() {
        return this.brandPic;
    }

    public String getCateId() {
        return this.cateId;
    }

    public Long getId() {
        return this.id;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandOrder(Integer brandOrder) {
        this.brandOrder = brandOrder;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // A null id is written as 0. For example, a BrandInfo with id null comes back from the
        // parcel with id 0L, so an unset id and an id of 0 look the same afterwards.
        long idValue = 0;
        Long currentId = this.id;
        if (currentId != null) {
            idValue = currentId.longValue();
        }
        parcel.writeLong(idValue);
        parcel.writeString(this.cateId);
        parcel.writeString(this.brandId);
        parcel.writeString(this.brandName);
        parcel.writeString(this.brandEnName);
        parcel.writeString(this.brandPic);
        Integer order = this.brandOrder;
        // A null brandOrder is likewise written as 0, the same value an explicit order of 0
        // produces.
        parcel.writeInt(order != null ? order.intValue() : 0);
    }

    public BrandInfo() {
    }

    public BrandInfo(Parcel parcel) {
        // Always produces non-null id and brandOrder, even when the writer held nulls.
        this.id = Long.valueOf(parcel.readLong());
        this.cateId = parcel.readString();
        this.brandId = parcel.readString();
        this.brandName = parcel.readString();
        this.brandEnName = parcel.readString();
        this.brandPic = parcel.readString();
        this.brandOrder = Integer.valueOf(parcel.readInt());
    }
}
