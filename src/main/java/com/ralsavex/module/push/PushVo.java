/*
 * Carries a push payload across an Android Parcel. CREATOR rebuilds it through the Parcel
 * constructor, and writeToParcel writes the same six fields in the same order, so the two must
 * always change together.
 */
package com.ralsavex.module.push;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class PushVo implements Parcelable {
    public String v;
    private String pushSource;
    public String k;
    public String url;
    private int channel;
    private String pushid;

    public PushVo() {

    }

    /**
     * Android looks up this static CREATOR field by name when unmarshalling. With the raw Creator
     * type, newArray returns Object[], though the array it builds is a PushVo[].
     */
    public static final Parcelable.Creator<PushVo> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PushVo createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 23201, new Class[]{Parcel.class}, PushVo.class);
            if(result.isSupported){
               return (PushVo) result.result;
            }
            return new PushVo(parcel);
        }

        public Object[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 23202, new Class[]{Integer.TYPE}, Object[].class);
            if(result.isSupported){
               return (Object[]) result.result;
            }
            return new PushVo[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The read order v, pushSource, k, url, channel, pushid must match writeToParcel exactly. One
     * field out of place shifts every later read, so strings and the int would land in the wrong
     * fields.
     */
    public PushVo(Parcel in) {
        this.v = in.readString();
        this.pushSource = in.readString();
        this.k = in.readString();
        this.url = in.readString();
        this.channel = in.readInt();
        this.pushid = in.readString();
    }
    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getK() {
        return this.k;
    }

    public String getPushId() {
        return this.pushid;
    }

    public String getPushSource() {
        return this.pushSource;
    }

    public String getUrl() {
        return this.url;
    }

    public String getV() {
        return this.v;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setPushId(String pushid) {
        this.pushid = pushid;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Null strings are written as null markers and come back as null from readString. The channel
     * is always written, as 0 when never set.
     */
    public void writeToParcel(Parcel out, int flags) {
        if(PatchProxy.proxy(new Object[]{out, new Integer(flags)}, this, changeQuickRedirect, false, 23200, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported){
           return;
        }
        out.writeString(this.v);
        out.writeString(this.pushSource);
        out.writeString(this.k);
        out.writeString(this.url);
        out.writeInt(this.channel);
        out.writeString(this.pushid);
    }
}
