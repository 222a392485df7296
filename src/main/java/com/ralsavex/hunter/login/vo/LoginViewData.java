/*
 * Holds one login flow's state and crosses fragment boundaries as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR wires
 * that constructor in for Android. The nested WXInfo travels as a Java-serialized object inside
 * the parcel. Every other field is written as a string, an int or a byte.
 */
package com.ralsavex.hunter.login.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavex.hunter.login.db.WXInfo;

/**
 * What the login screens gather during one login or registration: the captcha sent, the
 * account's ppu, uid, nick name and portrait from the login reply, whether the account is new or
 * bound, its pay state, and the WeChat account being bound.
 */
public class LoginViewData implements Parcelable {

    private String captchaID;
    private int captchaType;
    /** 1 when the login created a new account, else 0. */
    private int isRegister;
    /** 1 when a phone number is bound to the third-party account, else 0. */
    private int isBind;
    private String nickName;
    private String UID;
    private String PPU;
    private String headerImage;
    private boolean isPay;
    private String needPayMoney;
    private String resultPayMoney;
    private String privilege;
    private String mobile;
    private WXInfo wxInfo;

    public LoginViewData() {
    }

    /**
     * The login fragments hand this state on to the next one (phone, bind) as the "data" argument.
     */
    protected LoginViewData(Parcel in) {
        // Reads must mirror writeToParcel step for step; a field added, removed or moved on one
        // side only shifts every later read onto the wrong bytes.
        captchaID = in.readString();
        captchaType = in.readInt();
        isRegister = in.readInt();
        isBind = in.readInt();
        nickName = in.readString();
        UID = in.readString();
        PPU = in.readString();
        headerImage = in.readString();
        // Booleans come back from a byte: 0 is false, and any other value is true.
        isPay = in.readByte() != 0;
        needPayMoney = in.readString();
        resultPayMoney = in.readString();
        privilege = in.readString();
        mobile = in.readString();
        // A null WXInfo written below reads back as null, and the cast accepts it.
        wxInfo = (WXInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract for the constructor above: captchaID first, wxInfo last.
        dest.writeString(captchaID);
        dest.writeInt(captchaType);
        dest.writeInt(isRegister);
        dest.writeInt(isBind);
        dest.writeString(nickName);
        dest.writeString(UID);
        dest.writeString(PPU);
        dest.writeString(headerImage);
        // isPay goes out as 1 or 0 in one byte, matching the readByte check above.
        dest.writeByte((byte) (isPay ? 1 : 0));
        dest.writeString(needPayMoney);
        dest.writeString(resultPayMoney);
        dest.writeString(privilege);
        dest.writeString(mobile);
        // WXInfo is Java-serialized, so all of its fields, deviceId and loginTime too, are carried
        // along; its class must stay Serializable.
        dest.writeSerializable(wxInfo);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR; without it the parcel
     * cannot rebuild the object.
     */
    public static final Creator<LoginViewData> CREATOR = new Creator<LoginViewData>() {
        @Override
        public LoginViewData createFromParcel(Parcel in) {
            return new LoginViewData(in);
        }

        @Override
        public LoginViewData[] newArray(int size) {
            // Used for arrays; the elements start as null.
            return new LoginViewData[size];
        }
    };

    public String getCaptchaID() {
        return captchaID;
    }

    public void setCaptchaID(String captchaID) {
        this.captchaID = captchaID;
    }

    public int getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
    }

    /**
     * An int flag, not a boolean: compare it with 1.
     */
    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getPPU() {
        return PPU;
    }

    public void setPPU(String PPU) {
        this.PPU = PPU;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public String getNeedPayMoney() {
        return needPayMoney;
    }

    public void setNeedPayMoney(String needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public String getResultPayMoney() {
        return resultPayMoney;
    }

    public void setResultPayMoney(String resultPayMoney) {
        this.resultPayMoney = resultPayMoney;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public WXInfo getWxInfo() {
        return wxInfo;
    }

    public void setWxInfo(WXInfo wxInfo) {
        this.wxInfo = wxInfo;
    }
}
