/*
 * Holds an image reference and a point stored as two strings, which are parsed to floats on
 * demand; the object can be copied with clone or passed through a Parcel.
 */
package com.ralsavex.base.imagepreviewer.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class TopImageData implements Parcelable, Cloneable {
	
	private String img;
	
	private String poiX;
	
	private String poiY;
	
	public TopImageData() {
	}
	
	public TopImageData(String img) {
		this.img = img;
	}
	
	public TopImageData(String img, String poiX, String poiY) {
		this.img = img;
		this.poiX = poiX;
		this.poiY = poiY;
	}
	
	public String getImg() {
		return img;
	}
	
	/**
	 * Parses the stored string on each call. A null or unparsable value such as "abc" is caught
	 * and gives 0, while "12.5" gives 12.5f.
	 */
	public float getPoiX() {
		try {
			return Float.parseFloat(poiX);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public float getPoiY() {
		try {
			return Float.parseFloat(poiY);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Only the image reference decides validity, so an object with no point still counts as valid.
	 */
	public boolean valid() {
		return !TextUtils.isEmpty(img);
	}
	
	public TopImageData clone() throws CloneNotSupportedException {
		return (TopImageData) super.clone();
	}
	
	/**
	 * Reads img, poiX and poiY in the same order that writeToParcel writes them.
	 */
	public TopImageData(Parcel in) {
		img = in.readString();
		poiX = in.readString();
		poiY = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(img);
		dest.writeString(poiX);
		dest.writeString(poiY);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<TopImageData> CREATOR = new Parcelable.Creator<TopImageData>() {
		@Override
		public TopImageData createFromParcel(Parcel in) {
			return new TopImageData(in);
		}
		
		@Override
		public TopImageData[] newArray(int size) {
			return new TopImageData[size];
		}
	};
	
}
