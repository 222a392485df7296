/*
 * Holds one push message as public mutable fields and carries it between Android components as a
 * Parcelable, for example as an Intent extra. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: channel, notifyId, messageType, messageId, content, alias,
 * topic, userAccount, passThrough as one byte, biz and token. CREATOR rebuilds instances through
 * that constructor. toString, writeToParcel and both CREATOR methods first offer the call to
 * PatchProxy and return the patched result instead of running their own body when it isSupported.
 */
package com.ralsavex.module.push.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 推送服务消息
 */
public class LanvoLorMessage implements Parcelable {

    /**
     * Passed to each PatchProxy.proxy call in this class; being public static, one value is shared
     * by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 推送服务渠道
     */
    public int channel;
    /**
     * 消息id
     */
    public long notifyId;
    /**
     * 消息类型
     */
    public int messageType;
    /**
     * 消息id
     */
    public String messageId;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 别名
     */
    public String alias;
    /**
     * 主题
     */
    public String topic;
    /**
     * 账号
     */
    public String userAccount;
    /**
     * 透传标识，true：透传  false：非透传
     */
    public boolean passThrough;
    /**
     * 消息业务信息
     */
    public String biz;
    /**
     * Travels through the parcel like the other strings; the int constructor leaves it null until
     * a caller assigns it.
     */
    public String token;

    /**
     * Only channel is set here; numbers start at 0, strings at null and passThrough at false until
     * callers fill the public fields.
     */
    public LanvoLorMessage(int channel) {
        this.channel = channel;
    }

    /**
     * Must read the same types in the same order as writeToParcel; a field added to only one side,
     * or at a different position, makes every later field decode from the wrong bytes.
     */
    public LanvoLorMessage(Parcel in) {
        this.channel = in.readInt();
        this.notifyId = in.readLong();
        this.messageType = in.readInt();
        this.messageId = in.readString();
        this.content = in.readString();
        this.alias = in.readString();
        this.topic = in.readString();
        this.userAccount = in.readString();
        // passThrough arrives as one byte, and any nonzero byte reads back as true.
        this.passThrough = in.readByte() != 0;
        this.biz = in.readString();
        this.token = in.readString();
    }

    @Override
    public String toString() {
        // A patched toString is returned unchanged; otherwise each field is listed, and a null
        // string appends as the text null, giving for example messageId='null'.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23266, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final StringBuffer sb = new StringBuffer("LanvoLorMessage{");
        sb.append("CHANNEL=").append(channel);
        sb.append(", notifyId=").append(notifyId);
        sb.append(", messageType=").append(messageType);
        sb.append(", messageId='").append(messageId).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append(", alias='").append(alias).append('\'');
        sb.append(", topic='").append(topic).append('\'');
        sb.append(", userAccount='").append(userAccount).append('\'');
        sb.append(", passThrough=").append(passThrough);
        sb.append(", biz='").append(biz).append('\'');
        sb.append(", token='").append(token).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles this call nothing is written here, so that patch must produce the
        // layout the Parcel constructor reads.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 23267, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(this.channel);
        dest.writeLong(this.notifyId);
        dest.writeInt(this.messageType);
        dest.writeString(this.messageId);
        dest.writeString(this.content);
        dest.writeString(this.alias);
        dest.writeString(this.topic);
        dest.writeString(this.userAccount);
        // Encoded as byte 1 for true and 0 for false, matching the read in the Parcel constructor.
        dest.writeByte((byte) (this.passThrough ? 1 : 0));
        dest.writeString(this.biz);
        dest.writeString(this.token);
    }

    /**
     * Raw Creator, so both methods return Object; the declared type is LanvoLorMessage.
     */
    public static final Creator<LanvoLorMessage> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 23270, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Two patch hooks run in turn: an untyped one first, then one typed to LanvoLorMessage.
            // Parcel decoding runs only when neither hook claims the call.
            PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 23268, new Class[]{Parcel.class}, LanvoLorMessage.class);
            // The cast matters only on the patched path; the unpatched path decodes through the
            // Parcel constructor.
            return typedResult.isSupported ? (LanvoLorMessage) typedResult.result : new LanvoLorMessage(source);
        }

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 23269, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (Object[]) result.result;
            }
            // Returns an array of nulls of the requested length; a negative size throws
            // NegativeArraySizeException.
            return new LanvoLorMessage[size];
        }
    };
}
