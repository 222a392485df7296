/*
 * Address record of eight string fields that can be passed as a Parcel, through Java
 * serialization, or copied with clone. writeToParcel and the Parcel constructor handle the fields
 * in the same order. CREATOR rebuilds instances through that constructor. Patch proxy checks come
 * before clone, writeToParcel and both CREATOR methods.
 */
package com.ralsavex.hunter.login.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class AddressDetailEntity implements Parcelable, Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 481934019793458901L;

    /**
     * 地址的id
     */
    public String id;

    /**
     * 地址的uid
     */
    public String uid;

    /**
     * 收件人姓名
     */
    public String name;

    /**
     * 收件人电话
     */
    public String mobile;

    /**
     * 邮编
     */
    public String mailCode;

    /**
     * 城市或地区
     */
    public String city;

    /**
     * 详细地址
     */
    public String detail;

    /**
     * 时间戳
     */
    public String timestamp;


    /**
     * Needed explicitly because declaring the Parcel constructor removes the implicit default one.
     * The clone fallback below relies on it.
     */
    public AddressDetailEntity() {

    }

    /**
     * Returns a shallow copy from Object.clone. The copy shares the same String objects, which is
     * harmless because strings are immutable. If the copy throws, the stack trace is printed and
     * an empty entity is returned.
     */
    @Override
    public Object clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19152, new Class[0],
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
        AddressDetailEntity addressOutput = null;
        try {
            addressOutput = (AddressDetailEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            addressOutput = new AddressDetailEntity();
        }
        return addressOutput;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMailCode() {
        return mailCode;
    }

    public String getCity() {
        return city;
    }

    public String getDetail() {
        return detail;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMailCode(String mailCode) {
        this.mailCode = mailCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 19151,
                new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // The write order id, uid, name, mobile, mailCode, city, detail, timestamp must match the
        // reads in the Parcel constructor. For example, swapping the name and mobile writes would
        // rebuild the entity with the two values exchanged.
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.mailCode);
        dest.writeString(this.city);
        dest.writeString(this.detail);
        dest.writeString(this.timestamp);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null string written comes
     * back as null.
     */
    public AddressDetailEntity(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.mailCode = in.readString();
        this.city = in.readString();
        this.detail = in.readString();
        this.timestamp = in.readString();
    }

    public static final Creator<AddressDetailEntity> CREATOR = new Creator<AddressDetailEntity>() {
        @Override
        public AddressDetailEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 19155,
                    new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return (AddressDetailEntity) result.result;
            }
            // A second proxy check, typed to AddressDetailEntity, runs before the fallback of
            // building the entity from the parcel.
            PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    19153, new Class[]{Parcel.class}, AddressDetailEntity.class);
            return typedResult.isSupported ? (AddressDetailEntity) typedResult.result : new AddressDetailEntity(source);
        }

        @Override
        public AddressDetailEntity[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect,
                    false, 19154, new Class[]{int.class}, Object[].class);
            if (result.isSupported) {
                return (AddressDetailEntity[]) result.result;
            }
            // Returns an array of the requested size with every slot null.
            return new AddressDetailEntity[size];
        }
    };


}
