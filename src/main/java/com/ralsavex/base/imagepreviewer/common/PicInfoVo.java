/*
 * Holds a picture entry's string fields and moves them between components as a Parcelable; clone
 * makes a shallow copy of the fields.
 */
package com.ralsavex.base.imagepreviewer.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class PicInfoVo implements Parcelable, Cloneable {
	
	/**
	 * 字符串形式的创建时间
	 */
	public String createTimeStr;
	/**
	 * 图片信息
	 */
	public String pic;
	
	public String fromLocal;
	
	public PicInfoVo() {
	}
	
	public PicInfoVo(Parcel in) {
		pic = in.readString();
		fromLocal = in.readString();
		createTimeStr = in.readString();
	}
	
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * The write order pic, fromLocal, createTimeStr must match the read order in the Parcel
	 * constructor, or values land in the wrong fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pic);
		dest.writeString(fromLocal);
		dest.writeString(createTimeStr);
	}
	
	public int describeContents() {
		return 0;
	}
	
	public static final Creator<PicInfoVo> CREATOR = new Creator<PicInfoVo>() {
		@Override
		public PicInfoVo createFromParcel(Parcel in) {
			return new PicInfoVo(in);
		}
		
		@Override
		public PicInfoVo[] newArray(int size) {
			return new PicInfoVo[size];
		}
	};
	
}
