/*
 * Holds a latitude/longitude pair, both starting at 0.0, that can travel through Java
 * serialization or an Android Parcel. writeToParcel writes latitude then longitude, and the Parcel
 * constructor reads them back in that order, so the two must change together. toString,
 * writeToParcel and the creator methods first ask the Robust PatchProxy whether a patch handles
 * the call; if it does, the patch's result is used instead of the body.
 */
package com.ralsavex.baselib.module.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class LocationVo implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so that serialized streams still match this class; changing it makes previously
     * serialized LocationVo data fail to deserialize.
     */
    private static final long serialVersionUID = -4119098929737002168L;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2491, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, latitude 31.2 and longitude 121.5 give LocationVo{latitude=31.2,
        // longitude=121.5}.
        return "LocationVo{latitude=" + this.latitude + ", longitude=" + this.longitude + '}';
    }

    private double latitude = 0.0d;
    private double longitude = 0.0d;

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLatitude(double d) {
        this.latitude = d;
    }

    public void setLongitude(double d) {
        this.longitude = d;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly two doubles; when a patch handles the call, nothing at all is written
        // here.
        if (!PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 2492, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
        }
    }

    /**
     * Rebuilds instances and arrays from parcels; it has its own changeQuickRedirect, separate
     * from the outer class's field.
     */
    public static final Creator<LocationVo> CREATOR = new Creator<LocationVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LocationVo createFromParcel(Parcel in) {
            // Two patch checks run in turn, the first typed as Object and the second as
            // LocationVo; only if neither is supported is a new instance read from the parcel.
            PatchProxyResult bridgeResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 2495, new Class[]{Parcel.class}, Object.class);
            if (bridgeResult.isSupported) {
                return (LocationVo) bridgeResult.result;
            }
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 2493, new Class[]{Parcel.class}, LocationVo.class);
            if (result.isSupported) {
                return (LocationVo) result.result;
            }
            return new LocationVo(in);
        }

        public LocationVo[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 2494, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (LocationVo[]) result.result;
            }
            return new LocationVo[size];
        }
    };

    /**
     * Reads latitude then longitude, matching writeToParcel; swapping the order on either side
     * swaps the coordinates.
     */
    public LocationVo(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public LocationVo() {
    }
}
