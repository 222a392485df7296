/*
 * Holds one brand entry offered for search within a category (ID, category and brand IDs, names,
 * picture and sort order) and passes it across Parcel boundaries. Fields are set through the
 * constructors or the setters. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBrandInfo implements Parcelable {
    /**
     * id is set only through the full constructor or setId; the Parcel path does not carry it.
     */
    private Long id;
    private String cateId;
    private String brandId;
    private String brandName;
    private String brandEnName;
    private String brandPic;
    private Integer brandOrder;

    public SearchBrandInfo(Long id, String cateId, String brandId, String brandName,
                           String brandEnName, String brandPic, Integer brandOrder) {
        this.id = id;
        this.cateId = cateId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.brandEnName = brandEnName;
        this.brandPic = brandPic;
        this.brandOrder = brandOrder;
    }

    public SearchBrandInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCateId() {
        return this.cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandEnName() {
        return this.brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public String getBrandPic() {
        return this.brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public Integer getBrandOrder() {
        return this.brandOrder;
    }

    public void setBrandOrder(Integer brandOrder) {
        this.brandOrder = brandOrder;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cateId);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandEnName);
        dest.writeString(this.brandPic);
        // A null brandOrder is written as 0 and so comes back as 0 rather than null; for example,
        // null gives 0 and 5 gives 5.
        dest.writeInt(this.brandOrder == null ? 0 : this.brandOrder);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; the int read for brandOrder is
     * autoboxed into the Integer field.
     */
    public SearchBrandInfo(Parcel in) {
        this.cateId = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.brandEnName = in.readString();
        this.brandPic = in.readString();
        this.brandOrder = in.readInt();
    }

    public static final Parcelable.Creator<SearchBrandInfo> CREATOR = new Parcelable.Creator<SearchBrandInfo>() {
        @Override
        public SearchBrandInfo createFromParcel(Parcel source) {
            return new SearchBrandInfo(source);
        }

        @Override
        public SearchBrandInfo[] newArray(int size) {
            return new SearchBrandInfo[size];
        }
    };
}
