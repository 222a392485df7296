/*
 * Carries a picture's quality flags, texts and options through an Android parcel. The two Boolean
 * flags go through writeValue, so a null flag is still null after the round trip. The primitive
 * options are packed as bytes instead.
 */
package com.ralsavex.module.picservcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PicQuality implements Parcelable {
    public Boolean firstFlag;

    public String firstText;

    public boolean firstOption;
    public String secondText;

    public boolean secondOption;
    public String thirdText;

    public boolean thirdOption;
    public String fourthText;
    public String fifthText;
    public Boolean secondFlag;
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 22581, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order differs from the declaration order, and only the write order matters:
        // two flags, five texts, then three option bytes. The Parcel constructor mirrors this
        // sequence exactly.
        dest.writeValue(this.firstFlag);
        dest.writeValue(this.secondFlag);
        dest.writeString(this.firstText);
        dest.writeString(this.secondText);
        dest.writeString(this.thirdText);
        dest.writeString(this.fourthText);
        dest.writeString(this.fifthText);
        dest.writeByte(this.firstOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secondOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.thirdOption ? (byte) 1 : (byte) 0);
    }

    public PicQuality() {
    }

    public PicQuality(Parcel in) {
        // readValue gives back null for a flag that was written as null, so each flag keeps three
        // states: null, true and false.
        this.firstFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.secondFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.firstText = in.readString();
        this.secondText = in.readString();
        this.thirdText = in.readString();
        this.fourthText = in.readString();
        this.fifthText = in.readString();
        // Each option was written as 1 or 0, and any non-zero byte reads back as true.
        this.firstOption = in.readByte() != 0;
        this.secondOption = in.readByte() != 0;
        this.thirdOption = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PicQuality> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 22584, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (Object[]) proxyResult.result;
            }
            return new PicQuality[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult objectResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22585, new Class[]{Parcel.class}, Object.class);
            if (objectResult.isSupported) {
                return objectResult.result;
            }
            // Runs only when the first patch hook declines. If this second hook declines too, the
            // Parcel constructor builds the object.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22583, new Class[]{Parcel.class}, PicQuality.class);
            if (proxyResult.isSupported) {
                return (PicQuality) proxyResult.result;
            }
            return new PicQuality(source);
        }

        // Own patch slot for the creator's methods. It shadows the class field inside this
        // anonymous class.
        public static ChangeQuickRedirect changeQuickRedirect;

    };
}
