/*
 * Describes one selectable value with ids, names, a mutex string, a category id, two URLs,
 * selection flags and a status code, and can be passed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR connects them for the platform.
 */
package com.dortefen.ralsavex.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class ValuesInfo implements Parcelable {
	public static final int STATUS_BAN_CLICK = -1;		//不可点击
	public static final int STATUS_CAN_CHOOSE = 0;		//可选择

	public String v;			//值
    public String vId;				//vlid
    public String vName;			//vlid的名称
    /**
     * isSelected is the flag that goes through the Parcel and backs isSelected() and setSelected.
     * state and cacheState are separate fields that are not written, so a copy rebuilt from a
     * Parcel has both set to false.
     */
    public boolean isSelected;
    public boolean state;	//选中状态
    public boolean cacheState;
    private String mutexItems;	//互斥
	private String cateId;
	private String vEnName;
	private String explainUrl;
	private String imgUrl;

	/**
	 * Every constructor starts this at STATUS_CAN_CHOOSE; only the Parcel constructor overwrites
	 * it.
	 */
	public int status = STATUS_CAN_CHOOSE;		//状态

	/**
	 * Sets six of the string fields; explainUrl and imgUrl stay null until their setters run.
	 */
	public ValuesInfo(String value,String vId,String vName,String mutexItems,String cateId,String vEnName) {
		this.v = value;
		this.vId = vId;
		this.vName = vName;
		this.mutexItems = mutexItems;
		this.cateId = cateId;
		this.vEnName = vEnName;
	}
	
	public String getCateId() {
		return cateId;
	}

    public String getExplainUrl() {
        return explainUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMutexItems() {
		return mutexItems;
	}

    public String getV(){
        return v;
    }

	public String getVEnName() {
		return vEnName;
	}

    public String getVId() {
        return vId;
    }
    
    public String getVName() {
        return vName;
    }

	public boolean isSelected() {
		return isSelected;
	}
	
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMutexItems(String mutexItems) {
		this.mutexItems = mutexItems;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setV(String value) {
		this.v = value;
	}
	
	public void setVEnName(String vEnName) {
		this.vEnName = vEnName;
	}

	public void setVId(String vId) {
		this.vId = vId;
	}
	
	public void setVName(String vName) {
		this.vName = vName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.v);
		dest.writeString(this.vId);
		dest.writeString(this.vName);
		dest.writeString(this.mutexItems);
		dest.writeString(this.cateId);
		dest.writeString(this.vEnName);
		dest.writeString(this.explainUrl);
		dest.writeString(this.imgUrl);
		dest.writeInt(this.status);
		// The boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	}

	public ValuesInfo() {
	}

	/**
	 * Reads in exactly the write order: eight strings, the int status, then the selection byte. A
	 * new field has to go in at the same position on both sides, or every later value shifts into
	 * the wrong field.
	 */
	public ValuesInfo(Parcel in) {
		this.v = in.readString();
		this.vId = in.readString();
		this.vName = in.readString();
		this.mutexItems = in.readString();
		this.cateId = in.readString();
		this.vEnName = in.readString();
		this.explainUrl = in.readString();
		this.imgUrl = in.readString();
		this.status = in.readInt();
		this.isSelected = in.readByte() != 0;
	}

	public static final Parcelable.Creator<ValuesInfo> CREATOR = new Parcelable.Creator<ValuesInfo>() {
		@Override
		public ValuesInfo createFromParcel(Parcel source) {
			return new ValuesInfo(source);
		}

		@Override
		public ValuesInfo[] newArray(int size) {
			return new ValuesInfo[size];
		}
	};
}
