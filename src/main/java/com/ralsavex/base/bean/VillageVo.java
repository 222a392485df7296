/*
 * Holds one residential community's listing data (ids, name, address, image, favourite state,
 * distance, post count, its business district and coordinates) and passes it between Android
 * components as a Parcelable. Every value except isLast is kept as a String, including distance,
 * infoNum, lat and lng, and no parsing happens here, so callers convert them as needed. The fields
 * are declared after the accessors. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.ralsavex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class VillageVo implements Parcelable {
    /**
     * Leaves all strings null and isLast at 0 until the setters fill them.
     */
    public VillageVo(){

    }

    public String getAddress() {
        return address;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getDistance() {
        return distance;
    }

    public String getInfoNum() {
        return infoNum;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    /**
     * Returns the raw int stored by setIsLast; this class attaches no meaning to particular
     * values.
     */
    public int getIsLast() {
        return isLast;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageImage() {
        return villageImage;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setVillageImage(String villageImage) {
        this.villageImage = villageImage;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * Prints fields in their declaration order, which differs from the alphabetical order of the
     * accessors.
     */
    @Override
    public String toString() {
        return "VillageVo{" +
                "villageId='" + villageId + '\'' +
                ", villageName='" + villageName + '\'' +
                ", address='" + address + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                ", distance='" + distance + '\'' +
                ", infoNum='" + infoNum + '\'' +
                ", villageImage='" + villageImage + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", isLast=" + isLast +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                '}';
    }

    //小区id
    private String villageId;
    //小区名字
    private String villageName;
    //详细地址
    private String address;
    //是否收藏
    private String isFavorite;
    //距离
    private String distance;
    //相关发帖数
    private String infoNum;
    //小区图片
    private String villageImage;
    //商圈id
    private String businessId;
    //商圈名字
    private String businessName;
    //是否是该商圈下最后一个小区
    private int isLast;
    //小区纬度
    private String lat;
    //小区经度
    private String lng;

    /**
     * Used by Android to rebuild VillageVo objects and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<VillageVo> CREATOR = new Creator<VillageVo>() {
        @Override
        public VillageVo createFromParcel(Parcel in) {
            return new VillageVo(in);
        }

        @Override
        public VillageVo[] newArray(int size) {
            return new VillageVo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the Parcel layout: eleven strings, with the int isLast written between businessName
     * and lat. The Parcel constructor reads back in exactly this order, so any change must be made
     * in both methods, or later values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.villageId);
        dest.writeString(this.villageName);
        dest.writeString(this.address);
        dest.writeString(this.isFavorite);
        dest.writeString(this.distance);
        dest.writeString(this.infoNum);
        dest.writeString(this.villageImage);
        dest.writeString(this.businessId);
        dest.writeString(this.businessName);
        dest.writeInt(this.isLast);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    /**
     * Reads the layout written by writeToParcel. Flags are not stored, so the result depends only
     * on the order of the values.
     */
    public VillageVo(Parcel in) {
        this.villageId = in.readString();
        this.villageName = in.readString();
        this.address = in.readString();
        this.isFavorite = in.readString();
        this.distance = in.readString();
        this.infoNum = in.readString();
        this.villageImage = in.readString();
        this.businessId = in.readString();
        this.businessName = in.readString();
        // readInt must sit at this position to match the writeInt; reading a string here instead
        // would misalign lat and lng.
        this.isLast = in.readInt();
        this.lat = in.readString();
        this.lng = in.readString();
    }
}
