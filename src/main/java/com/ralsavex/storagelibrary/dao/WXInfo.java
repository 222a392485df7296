/*
 * Holds one set of account fields as a plain data object that Android can pass between components
 * as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always be changed
 * together. WXInfoDao persists the same fields as one table row and rebuilds instances through the
 * fifteen-argument constructor.
 */
package com.ralsavex.storagelibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Keep tells code shrinking not to remove or rename the class, so the CREATOR field that Android
 * looks up by name stays in place.
 */
@Keep
public class WXInfo implements Parcelable {
    /**
     * Consulted only by writeToParcel; CREATOR carries its own separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String accessToken;
    private String refreshToken;
    private String unionID;
    private String openID;
    private String nickName;
    /**
     * Boxed Integer, so an absent value stays null in the parcel and in the SEX column instead of
     * defaulting to 0.
     */
    private Integer sex;
    private String province;
    private String city;
    private String country;
    private String headImageUrl;

    /**
     * The five reserve strings are parceled and persisted exactly like the named fields.
     */
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionID() {
        return this.unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getOpenID() {
        return this.openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadImageUrl() {
        return this.headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return this.reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return this.reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return this.reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return this.reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the Parcel constructor reads them in the
        // same order; adding, removing or reordering one write without the matching read would
        // shift every later field onto the wrong member.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 28627, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.unionID);
        dest.writeString(this.openID);
        dest.writeString(this.nickName);
        // writeValue records a type tag with the value, which lets a null sex survive the round
        // trip where writeInt could not.
        dest.writeValue(this.sex);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.reserve1);
        dest.writeString(this.reserve2);
        dest.writeString(this.reserve3);
        dest.writeString(this.reserve4);
        dest.writeString(this.reserve5);
    }

    /**
     * Leaves every field null, matching a row whose columns are all NULL.
     */
    public WXInfo() {
    }

    /**
     * The argument order, accessToken through reserve5, is the column order WXInfoDao.readEntity
     * passes in.
     */
    public WXInfo(String accessToken, String refreshToken, String unionID, String openID, String nickName, Integer sex, String province, String city, String country, String headImageUrl, String reserve1, String reserve2, String reserve3, String reserve4, String reserve5) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.unionID = unionID;
        this.openID = openID;
        this.nickName = nickName;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImageUrl = headImageUrl;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.reserve5 = reserve5;
    }

    /**
     * Mirrors writeToParcel field for field; a string written as null is read back as null, so
     * absent fields stay absent.
     */
    public WXInfo(Parcel in) {
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.unionID = in.readString();
        this.openID = in.readString();
        this.nickName = in.readString();
        // readValue needs a class loader to rebuild the tagged value; Integer's loader is enough
        // for a boxed integer or null.
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.province = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.headImageUrl = in.readString();
        this.reserve1 = in.readString();
        this.reserve2 = in.readString();
        this.reserve3 = in.readString();
        this.reserve4 = in.readString();
        this.reserve5 = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild WXInfo instances and arrays from a Parcel.
     */
    public static final Creator<WXInfo> CREATOR = new Creator<WXInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WXInfo createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    28628, new Class[]{Parcel.class}, WXInfo.class);
            // Falls back to the Parcel constructor unless the patch proxy supplies the instance.
            return proxy.isSupported ? (WXInfo) proxy.result : new WXInfo(source);
        }

        @Override
        public WXInfo[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new WXInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }
}
