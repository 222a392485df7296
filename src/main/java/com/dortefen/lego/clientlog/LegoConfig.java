/*
 * Holds a flat set of client log settings as public mutable fields and carries them between
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the same nineteen
 * fields in the same order, and CREATOR sends unmarshalling through that constructor. Booleans
 * travel as single bytes, and every other field uses the Parcel call for its own type.
 */
package com.dortefen.lego.clientlog;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class LegoConfig implements Parcelable {

    public String appId;
    public String produceId;
    public String channel;
    public String softVersion;
    public String uid;
    public String deviceId;
    public boolean locationEnabled = false; //是否打开定位
    public String deviceQId;
    /**
     * Both coordinates start at 0.0, so an instance whose position was never set still writes a
     * 0.0 pair into the parcel.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean logEnable;
    public boolean dataPoolLogEnable;
    public String sendUrlOpenClient;
    public String sendUrl;
    public boolean reportImmediately;
    public long immediatelyEndTimestamp;
    public long reportTimestamp;
    public boolean requestRemoveLatlon;
    public boolean extraFlag = false; //额外参数

    @Override
    public String toString() {
        // Omits locationEnabled, latitude, longitude, reportTimestamp and extraFlag. It quotes the
        // boolean reportImmediately and the long immediatelyEndTimestamp as if they were strings,
        // prints null strings as 'null', and labels the output ConfigInfo rather than the class
        // name.
        final StringBuilder sb = new StringBuilder("ConfigInfo{");
        sb.append("appid='").append(appId).append('\'');
        sb.append(", produceid='").append(produceId).append('\'');
        sb.append(", channel='").append(channel).append('\'');
        sb.append(", softVersion='").append(softVersion).append('\'');
        sb.append(", uid='").append(uid).append('\'');
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", deviceQId='").append(deviceQId).append('\'');
        sb.append(", logEnable=").append(logEnable);
        sb.append(", dataPoolLogEnable=").append(dataPoolLogEnable);
        sb.append(", sendUrlOpenClient='").append(sendUrlOpenClient).append('\'');
        sb.append(", sendUrl='").append(sendUrl).append('\'');
        sb.append(", reportImmediately='").append(reportImmediately).append('\'');
        sb.append(", immediatelyEndTimestamp='").append(immediatelyEndTimestamp).append('\'');
        sb.append(", requestRemoveLatlon='").append(requestRemoveLatlon).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor must read the same types in
        // the same sequence. A new field has to go in at the same position in both places, or
        // every later read shifts onto the wrong bytes.
        dest.writeString(this.appId);
        dest.writeString(this.produceId);
        dest.writeString(this.channel);
        dest.writeString(this.softVersion);
        dest.writeString(this.uid);
        dest.writeString(this.deviceId);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.locationEnabled ? 1 : 0));
        dest.writeString(this.deviceQId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte((byte) (this.logEnable ? 1 : 0));
        dest.writeByte((byte) (this.dataPoolLogEnable ? 1 : 0));
        dest.writeString(this.sendUrlOpenClient);
        dest.writeString(this.sendUrl);
        dest.writeByte((byte) (this.reportImmediately ? 1 : 0));
        dest.writeLong(this.immediatelyEndTimestamp);
        dest.writeLong(this.reportTimestamp);
        dest.writeByte((byte) (this.requestRemoveLatlon ? 1 : 0));
        dest.writeByte((byte) (this.extraFlag ? 1 : 0));
    }

    /**
     * Leaves every string null, every number 0, and every boolean false, which is also the
     * declared default for locationEnabled and extraFlag.
     */
    public LegoConfig() {
    }

    public LegoConfig(Parcel in) {
        this.appId = in.readString();
        this.produceId = in.readString();
        this.channel = in.readString();
        this.softVersion = in.readString();
        this.uid = in.readString();
        this.deviceId = in.readString();
        this.locationEnabled = in.readByte() != 0;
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
        this.extraFlag = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel. The one-argument constructor does the
     * actual field reads.
     */
    public static final Parcelable.Creator<LegoConfig> CREATOR = new Parcelable.Creator<LegoConfig>() {
        @Override
        public LegoConfig createFromParcel(Parcel source) {
            return new LegoConfig(source);
        }

        @Override
        public LegoConfig[] newArray(int size) {
            return new LegoConfig[size];
        }
    };
}
