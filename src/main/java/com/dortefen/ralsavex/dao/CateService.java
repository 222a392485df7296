/*
 * Holds one service entry of a category, linked by cateId, which CateInfo.getServices uses to load
 * all services of a category. It is a three-string value with getters, setters and Parcelable
 * support, and null strings survive a parcel round trip as null.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表示分类服务的Entity
 */
public class CateService implements Parcelable{

    private String cateId;
    private String serviceId;
    private String serviceName;

    public CateService() {
    }

    public CateService(String cateId, String serviceId, String serviceName) {
        this.cateId = cateId;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
    }

    public String getCateId() {
        return cateId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: cateId, then serviceId, then
        // serviceName.
        dest.writeString(this.cateId);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
    }

    public CateService(Parcel in) {
        this.cateId = in.readString();
        this.serviceId = in.readString();
        this.serviceName = in.readString();
    }

    public static final Parcelable.Creator<CateService> CREATOR = new Parcelable.Creator<CateService>() {
        @Override
        public CateService createFromParcel(Parcel source) {
            return new CateService(source);
        }

        @Override
        public CateService[] newArray(int size) {
            return new CateService[size];
        }
    };
}
