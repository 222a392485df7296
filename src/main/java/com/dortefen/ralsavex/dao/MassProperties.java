/*
 * Holds one keyed record (key, value, extValue, keyVer and a nullable updateTime timestamp) and
 * carries it across Android Parcel boundaries. The full constructor and the setters fill the
 * fields. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * the platform rebuilds instances through CREATOR.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class MassProperties implements Parcelable {
    private String key;
    private String value;
    private String extValue;
    private String keyVer;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    private Long updateTime;

    public String getExtValue() {
        return extValue;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }

    public String getKeyVer() {
        return keyVer;
    }

    public void setKeyVer(String keyVer) {
        this.keyVer = keyVer;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public MassProperties(String key, String value, String extValue, String keyVer,
            Long updateTime) {
        this.key = key;
        this.value = value;
        this.extValue = extValue;
        this.keyVer = keyVer;
        this.updateTime = updateTime;
    }

    public MassProperties() {
    }



    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.extValue);
        dest.writeString(this.keyVer);
        // A long cannot be null, so a flag byte goes first: 0 means no timestamp, and 1 means
        // eight bytes of long follow. For example, updateTime 1500 writes 1 and then 1500, while
        // null writes only 0.
        if (this.updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.updateTime);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later field.
     */
    public MassProperties(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.extValue = in.readString();
        this.keyVer = in.readString();
        // Mirrors the flag byte, so a null updateTime comes back as null rather than 0.
        if (in.readByte() == 0) {
            this.updateTime = null;
        } else {
            this.updateTime = in.readLong();
        }
    }

    public static final Parcelable.Creator<MassProperties> CREATOR = new Parcelable.Creator<MassProperties>() {
        @Override
        public MassProperties createFromParcel(Parcel source) {
            return new MassProperties(source);
        }

        @Override
        public MassProperties[] newArray(int size) {
            return new MassProperties[size];
        }
    };
}
