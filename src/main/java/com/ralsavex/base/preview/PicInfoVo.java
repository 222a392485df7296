/*
 * Holds one picture's address, a creation time string and a local-origin flag, and moves them
 * through Android parcels and shallow clones. writeToParcel writes pic, fromLocal and
 * createTimeStr in that order, and the Parcel constructor reads them back in the same order;
 * CREATOR uses that constructor to rebuild instances. clone, writeToParcel and the CREATOR methods
 * first ask PatchProxy whether a patch handles the call, and return its result when it does.
 */
package com.ralsavex.base.preview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class PicInfoVo implements Parcelable, Cloneable {
    /**
     * Redirect that clone and writeToParcel pass to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //pic地址
    public String pic;
    public String createTimeStr;
    //是否是本地图片
    public String fromLocal;

    public PicInfoVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 浅复制
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1720, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // This works because the class implements Cloneable; without it Object.clone would throw
        // CloneNotSupportedException.
        return super.clone();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1719, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order must match the reads in the Parcel constructor, or values land in the
        // wrong fields.
        dest.writeString(this.pic);
        dest.writeString(this.fromLocal);
        dest.writeString(this.createTimeStr);
    }

    /**
     * Reads the strings in writeToParcel's order; a null field comes back as null because Parcel's
     * writeString and readString both accept null.
     */
    public PicInfoVo(Parcel in) {
        this.pic = in.readString();
        this.fromLocal = in.readString();
        this.createTimeStr = in.readString();
    }

    public static final Parcelable.Creator<PicInfoVo> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            // Two proxy checks run in turn, one for the Object-returning bridge and one for the
            // typed PicInfoVo variant; only when neither handles the call is a new instance read
            // from the parcel.
            PatchProxyResult bridgeResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1723, new Class[]{Parcel.class}, Object.class);
            if (bridgeResult.isSupported) {
                return bridgeResult.result;
            }
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1721, new Class[]{Parcel.class}, PicInfoVo.class);
            return result.isSupported ? (PicInfoVo) result.result : new PicInfoVo(source);
        }

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1722, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (Object[]) result.result;
            }
            // Returns an array of the requested length with every slot null, as the Creator
            // contract expects.
            return new PicInfoVo[size];
        }
    };
}
