/*
 * Parcelable record of a push command's outcome, so it can travel inside Intent extras and reach
 * callbacks such as onCommandResult. writeToParcel and the Parcel constructor move the eight
 * fields in one fixed order, and the two must stay in step. toString shows the contents only when
 * PushConstants.debugEnabled is set.
 */
package com.ralsavex.module.push.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import lanvolor.core.PushConstants;

public class LanvoLorEvent implements Parcelable{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 推送渠道
     */
    public int channel;

    /**
     * 事件类型
     */
    public int eventType;

    /**
     * 指令类型
     */
    public int command;

    /**
     * 返回码
     */
    public long resultCode;

    /**
     * 事件描述，获取到的动作描述信息。
     */
    public String reason;

    /**
     * 别名
     */
    public String alias;

    /**
     * 话题
     */
    public String topic;

    /**
     * 用户账户
     */
    public String userAccount;

    /**
     * Only channel is set here. eventType, command and resultCode start at 0 and the four strings
     * start as null until a caller fills them.
     */
    public LanvoLorEvent(int channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23261, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With debugging off, the method returns an empty string, so logged events show no field
        // values.
        if (PushConstants.debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("LanvoLorEvent{");
            sb.append("CHANNEL=").append(channel);
            sb.append(", eventType=").append(eventType);
            sb.append(", command=").append(command);
            sb.append(", resultCode=").append(resultCode);
            sb.append(", reason='").append(reason).append('\'');
            sb.append(", alias='").append(alias).append('\'');
            sb.append(", topic='").append(topic).append('\'');
            sb.append(", userAccount='").append(userAccount).append('\'');
            sb.append('}');
            return sb.toString();
        }
        return "";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 23262, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The written order is three ints, one long and four strings. Reordering or retyping a
        // field here without the same change in the Parcel constructor shifts every later read.
        dest.writeInt(this.channel);
        dest.writeInt(this.eventType);
        dest.writeInt(this.command);
        dest.writeLong(this.resultCode);
        // writeString accepts null, and readString gives null back, so unset strings survive the
        // round trip.
        dest.writeString(this.reason);
        dest.writeString(this.alias);
        dest.writeString(this.topic);
        dest.writeString(this.userAccount);
    }

    // 反序列化，创建一个与Android序列化对象对应的Java对象。
    public static final Parcelable.Creator<LanvoLorEvent> CREATOR = new Parcelable.Creator<LanvoLorEvent>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public LanvoLorEvent createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 23263,
                    new Class[]{Parcel.class}, LanvoLorEvent.class);
            // A patch may supply the object; otherwise the Parcel constructor rebuilds it.
            return result.isSupported ? (LanvoLorEvent) result.result : new LanvoLorEvent(source);
        }

        @Override
        public LanvoLorEvent[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 23264,
                    new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (LanvoLorEvent[]) result.result;
            }
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new LanvoLorEvent[size];
        }
    };

    /**
     * 反序列化，每序列化一个属性，必须要反序列化，顺序就是要一致。
     */
    public LanvoLorEvent(Parcel source) {
        // Must read in exactly the order that writeToParcel writes: channel, eventType, command,
        // resultCode, then the four strings.
        this.channel = source.readInt();
        this.eventType = source.readInt();
        this.command = source.readInt();
        this.resultCode = source.readLong();
        this.reason = source.readString();
        this.alias = source.readString();
        this.topic = source.readString();
        this.userAccount = source.readString();
    }
}
