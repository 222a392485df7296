/*
 * Carries logging and reporting settings: app and device identifiers, a channel and version, a
 * latitude and longitude pair, switches for logging, data-pool logging and immediate reporting,
 * two send URLs and two timestamps. It moves as a Parcel, written by writeToParcel and read back
 * by the Parcel constructor in one fixed order of eighteen values. toString gives a readable
 * summary. writeToParcel, toString and the CREATOR methods first ask PatchProxy for a supported
 * result and return it in place of their own body.
 */
package com.ralsavex.module.lego4apm.clientlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *
 * 配置属性信息类
 * 
 */
@Deprecated
public class LegoConfig implements Parcelable {

/**
 * Static hook handed to PatchProxy by toString and writeToParcel; the CREATOR has its own.
 */
public static ChangeQuickRedirect changeQuickRedirect;
    public String appid;
    public String produceId;
    public String channel;
    public String softVersion;
    public String uid;
    public String deviceId;
    public boolean enabled = false;
    public String deviceQId;

    /**
     * Both coordinates start at 0 and are parcelled as doubles right after deviceQId.
     */
    public double latitude = 0, longitude = 0;
    public boolean logEnable;
    public boolean dataPoolLogEnable;


    public String sendUrlOpenClient;

    public String sendUrl;

    /**
     * 是否支持立即汇报,为true表示支持
     */
    public boolean reportImmediately;

    /**
     * 立即汇报的结束时间戳
     */
    public long immediatelyEndTimestamp;

    public long reportTimestamp;


    /**
    * 是否移除乐高位置信息
    */
    public boolean requestRemoveLatlon;


    @Override
    public String toString() {
      // A supported PatchProxy result is returned as the string. Otherwise a summary labelled
      // ConfigInfo is built, which leaves out enabled, latitude, longitude and reportTimestamp.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20965, new Class[0], String.class);
      if (result.isSupported) {
          return (String) result.result;
      }
      // Values are concatenated directly, so a null string field prints inside its quotes, e.g.
      // uid='null'.
      return "ConfigInfo{" +
            "appid='" + appid + '\'' +
            ", produceid='" + produceId + '\'' +
            ", channel='" + channel + '\'' +
            ", softVersion='" + softVersion + '\'' +
            ", uid='" + uid + '\'' +
            ", deviceId='" + deviceId + '\'' +
            ", deviceQId='" + deviceQId + '\'' +
            ", logEnable=" + logEnable +
            ", dataPoolLogEnable=" + dataPoolLogEnable +
            ", sendUrlOpenClient='" + sendUrlOpenClient + '\'' +
            ", sendUrl='" + sendUrl + '\'' +
            ", reportImmediately='" + reportImmediately + '\'' +
            ", immediatelyEndTimestamp='" + immediatelyEndTimestamp + '\'' +
            ", requestRemoveLatlon='" + requestRemoveLatlon + '\'' +
            '}';
    }
    public LegoConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Returning on a supported PatchProxy result skips every write below.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20962, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Eighteen values in a fixed order that the Parcel constructor must read identically. The
        // five booleans go as single bytes (true as 1, false as 0), the coordinates as doubles and
        // both timestamps as longs.
        dest.writeString(this.appid);
        dest.writeString(this.produceId);
        dest.writeString(this.channel);
        dest.writeString(this.softVersion);
        dest.writeString(this.uid);
        dest.writeString(this.deviceId);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceQId);
        // latitude is written before longitude and read in the same order. Swapping only one side
        // would exchange them, so 39.9 and 116.4 would arrive as 116.4 and 39.9.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte(this.logEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dataPoolLogEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendUrlOpenClient);
        dest.writeString(this.sendUrl);
        dest.writeByte(this.reportImmediately ? (byte) 1 : (byte) 0);
        dest.writeLong(this.immediatelyEndTimestamp);
        dest.writeLong(this.reportTimestamp);
        dest.writeByte(this.requestRemoveLatlon ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writeToParcel's order, with any nonzero byte becoming true. The parcel values
     * overwrite the initial false and 0 given to enabled and the coordinates.
     */
    public LegoConfig(Parcel in) {
        this.appid = in.readString();
        this.produceId = in.readString();
        this.channel = in.readString();
        this.softVersion = in.readString();
        this.uid = in.readString();
        this.deviceId = in.readString();
        this.enabled = in.readByte() != 0;
        this.deviceQId = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.logEnable = in.readByte() != 0;
        this.dataPoolLogEnable = in.readByte() != 0;
        this.sendUrlOpenClient = in.readString();
        this.sendUrl = in.readString();
        this.reportImmediately = in.readByte() != 0;
        this.immediatelyEndTimestamp = in.readLong();
        this.reportTimestamp = in.readLong();
        this.requestRemoveLatlon = in.readByte() != 0;
    }

    /**
     * Builds instances from parcels and sized arrays, each step gated by a PatchProxy check that
     * uses the creator's own static hook.
     */
    public static final Parcelable.Creator<LegoConfig> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            // An Object-typed check and then a LegoConfig-typed check may each supply the result.
            // A new instance is read from the parcel only when neither is supported.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20968, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20966, new Class[]{Parcel.class}, LegoConfig.class);
            if (typedResult.isSupported) {
                return (LegoConfig) typedResult.result;
            }
            return new LegoConfig(source);
        }

        @Override
        public Object[] newArray(int size) {
            // With no supported PatchProxy result, returns a LegoConfig array of the requested
            // size whose slots are all null.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 20967, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (Object[]) result.result;
            }
            return new LegoConfig[size];
        }
    };
}
