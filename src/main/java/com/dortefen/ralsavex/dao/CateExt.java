/*
 * Holds one key/value pair tied to a category id, plus a string field named v, with getters,
 * setters and Parcelable support. The four-argument constructor, writeToParcel and the Parcel
 * constructor all use the order v, cateId, key, value. The writer and reader must stay in step
 * because the parcel carries no field names.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class CateExt implements Parcelable {
    public static final Creator<CateExt> CREATOR = new Creator<CateExt>() {
        public CateExt createFromParcel(Parcel parcel) {
            return new CateExt(parcel);
        }

        public CateExt[] newArray(int i) {
            return new CateExt[i];
        }
    };
    private String cateId;
    private String key;
    private String value;
    private String v;

    public CateExt(String v, String cateId, String key, String value) {
        this.v = v;
        this.cateId = cateId;
        this.key = key;
        this.value = value;
    }

    public String getCateId() {
        return this.cateId;
    }

    public String getKey() {
        return this.key;
    }

    public String getV() {
        return this.v;
    }

    public String getValue() {
        return this.value;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // All four fields are plain strings written as they stand, so a null value reads back as
        // null, unlike the numeric fields of BrandInfo.
        parcel.writeString(this.v);
        parcel.writeString(this.cateId);
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }

    public CateExt() {
    }

    public CateExt(Parcel parcel) {
        // Reading in any other order would silently swap values between fields, since every field
        // has the same type.
        this.v = parcel.readString();
        this.cateId = parcel.readString();
        this.key = parcel.readString();
        this.value = parcel.readString();
    }
}
