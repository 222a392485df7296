/*
 * Carries a push message's channel, k and v strings, url, push id and push source, and passes
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * both use the order v, pushSource, k, url, channel, pushid. That order differs from the
 * declaration order, so the two methods must always change together. Other code builds instances
 * through the no-argument constructor and setters, or through CREATOR.
 */
package com.ralsavex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class PushVoV2 implements Parcelable {

	public static ChangeQuickRedirect changeQuickRedirect;

	public PushVoV2() {

	}

	private int channel;
	/**
	 * k, v and url are public and also have accessors; direct access and the accessors read and
	 * write the same field.
	 */
	public String k;
	public String v;
	public String url;
	/**
	 * Exposed as getPushId and setPushId, spelled differently from the field.
	 */
	private String pushid;
	private String pushSource;


	public int getChannel() {
		return channel;
	}

	public String getK() {
		return k;
	}

	public String getPushId() {
		return pushid;
	}

	public String getPushSource() {
		return pushSource;
	}

	public String getUrl() {
		return url;
	}

	public String getV() {
		return v;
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

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// When PatchProxy reports isSupported, all six writes are skipped.
		if (!PatchProxy.proxy(new Object[]{parcel, new Integer(flags)},
				this, changeQuickRedirect, false, 334,
				new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			parcel.writeString(this.v);
			parcel.writeString(this.pushSource);
			parcel.writeString(this.k);
			parcel.writeString(this.url);
			parcel.writeInt(this.channel);
			parcel.writeString(this.pushid);
		}
	}

	/**
	 * Parcelable looks for this field by name. Because the Parcel constructor is private, this is
	 * the only way to rebuild a PushVoV2 from a parcel.
	 */
	public static final Creator<PushVoV2> CREATOR = new Creator() {
		public static ChangeQuickRedirect changeQuickRedirect;

		public Object createFromParcel(Parcel parcel) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 337, new Class[]{Parcel.class}, Object.class);
			if (result.isSupported) {
				return result.result;
			}
			PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 335, new Class[]{Parcel.class}, PushVoV2.class);
			return typedResult.isSupported ? (PushVoV2) typedResult.result : new PushVoV2(parcel);
		}

		public Object[] newArray(int size) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 336, new Class[]{Integer.TYPE}, Object[].class);
			return result.isSupported ? (Object[]) result.result : new PushVoV2[size];
		}
	};

	/**
	 * Each read must mirror the write in writeToParcel at the same position; a mismatch shifts
	 * channel and every value read after it.
	 */
	private PushVoV2(Parcel parcel) {
		this.v = parcel.readString();
		this.pushSource = parcel.readString();
		this.k = parcel.readString();
		this.url = parcel.readString();
		this.channel = parcel.readInt();
		this.pushid = parcel.readString();
	}

}
