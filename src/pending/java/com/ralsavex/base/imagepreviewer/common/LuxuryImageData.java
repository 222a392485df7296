/*
 * Holds one preview image address, a flaw title and text, and an optional TopImageData, and
 * rewrites the address in place so it can be loaded. convertUrl, convertUrl2 and
 * urlReplaceTinyToBig each overwrite url, so calling more than one of them applies them in
 * sequence. The object travels through a Parcel with the nested TopImageData written inside it.
 */
package com.ralsavex.base.imagepreviewer.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.image.fresco.FrescoImageUtils;
import app.base.util.ServiceRegistry;
import app.lib.web.url.UrlChecker;

@Keep
public class LuxuryImageData implements Parcelable, Cloneable {
	
	private String url;
	
	private String flawTitle;
	
	private String flawDesc;
	
	private TopImageData topImageData;
	
	public LuxuryImageData() {
	}
	
	public LuxuryImageData(String url) {
		this.url = url;
	}
	
	public LuxuryImageData(String url, TopImageData topImageData) {
		this.url = url;
		this.topImageData = topImageData;
	}
	
	/**
	 * A null or empty string is never local; any non-empty string that the checker does not treat
	 * as remote counts as a file path.
	 */
	private boolean isLocalUrl(String url) {
		return !TextUtils.isEmpty(url) && !UrlChecker.getInstance().isRemoteUrl(url);
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getFlawTitle() {
		return flawTitle;
	}
	
	public String getFlawDesc() {
		return flawDesc;
	}
	
	public void convertUrl() {
		url = FrescoImageUtils.getResizedUrl(url, 0);
	}
	
	public void convertUrl2() {
		if (isLocalUrl(url)) {
			url = "file://" + url;
		} else {
			if (url != null) {
				url = FrescoImageUtils.removeSizeParams(url);
			} else {
				url = "";
			}
		}
	}
	
	public void urlReplaceTinyToBig() {
		if (ServiceRegistry.urlUtils.isUrl(url)) {
			// String.replace swaps every /tiny/ segment, not only the first one.
			url = url.replace("/tiny/", "/big/");
		}
	}
	
	public TopImageData getTopImageData() {
		return topImageData;
	}
	
	public void setTopImageData(TopImageData topImageData) {
		this.topImageData = topImageData;
	}
	
	/**
	 * Object.clone copies field references, so the clone shares the same TopImageData instance.
	 */
	public LuxuryImageData clone() throws CloneNotSupportedException {
		return (LuxuryImageData) super.clone();
	}
	
	public LuxuryImageData(Parcel in) {
		url = in.readString();
		flawTitle = in.readString();
		flawDesc = in.readString();
		// The nested object is read with its own class loader so that its Creator can be found, in
		// the same order that writeToParcel uses.
		topImageData = in.readParcelable(TopImageData.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(flawTitle);
		dest.writeString(flawDesc);
		dest.writeParcelable(topImageData, flags);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<LuxuryImageData> CREATOR = new Parcelable.Creator<LuxuryImageData>() {
		@Override
		public LuxuryImageData createFromParcel(Parcel in) {
			return new LuxuryImageData(in);
		}
		
		@Override
		public LuxuryImageData[] newArray(int size) {
			return new LuxuryImageData[size];
		}
	};
	
}
