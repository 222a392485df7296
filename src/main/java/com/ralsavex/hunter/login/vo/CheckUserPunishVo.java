/*
 * Describes a punishment or ban notice shown in a dialog, with its title, text, image, buttons,
 * act and window types, close type and business line, parceled as one unit with its buttons nested
 * inside. writeToParcel and the Parcel constructor share one field order, and the button list is
 * written and read through CheckUserPunishBtnVo.CREATOR. isInterdicted turns actType into a yes or
 * no ban flag. As in the button class, each overridden method first lets a Robust patch replace
 * it.
 */
package com.ralsavex.hunter.login.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: <b>用户被处罚或封禁信息</b>
 */
@Keep
public class CheckUserPunishVo implements Parcelable, Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Pins the Java serialization id so that existing streams still read after compatible field
	 * changes; the nested buttons go along with it because CheckUserPunishBtnVo is also
	 * Serializable.
	 */
	private static final long serialVersionUID = 754917787443925387L;

	/**
	 * 弹窗按钮
	 */
	private ArrayList<CheckUserPunishBtnVo> retButtons;
	/**
	 * 处罚文案
	 */
	private String punishDesc;

	/**
	 * 1是封禁
	 */
	private int actType;

	/**
	 * 弹窗类型
	 */
	private int windowType;

	/**
	 * 是否封禁
	 * @return flag is true 封禁.
	 */
	public boolean isInterdicted(){
		// Only the exact value 1 counts as a ban; 0, 2 or any other actType gives false.
		return (actType == 1);
	}

	/**
	 * 关闭弹窗按钮的类型
	 */
	private int closeType;

	/**
	 * 业务线
	 */
	private String tradeLine;

	/**
	 * 弹窗提示图片
	 */
	private String imageUrl;

	/**
	 * 弹窗标题
	 */
	private String punishTitle;

	public static final int TYPE_CLOSE_DIALOG_WITH_PUBLISH = 1;

	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19162, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// The text covers retButtons (each button by its own toString), punishDesc, actType,
		// windowType and imageUrl.
		return "CheckUserPunishVo{" +
				"retButtons=" + retButtons +
				", punishDesc='" + punishDesc + '\'' +
				", actType=" + actType +
				", windowType=" + windowType +
				", imageUrl='" + imageUrl + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A supporting patch handles the whole write, so none of the fields below are written.
		if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 19163, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// writeTypedList writes the element count and then each button through its own
		// writeToParcel; a null list is written as a count of -1 and is read back as null.
		dest.writeTypedList(this.retButtons);
		dest.writeString(this.punishDesc);
		dest.writeInt(this.actType);
		dest.writeInt(this.windowType);
		// imageUrl is written before closeType, tradeLine and punishTitle rather than in
		// declaration order; the Parcel constructor repeats this exact sequence, so the two must
		// change together.
		dest.writeString(this.imageUrl);
		dest.writeInt(this.closeType);
		dest.writeString(this.tradeLine);
		dest.writeString(this.punishTitle);
	}

	/**
	 * Leaves all fields at their defaults: null list and strings, and 0 for actType, windowType
	 * and closeType, so isInterdicted is false.
	 */
	public CheckUserPunishVo() {
	}

	public CheckUserPunishVo(Parcel in) {
		// createTypedArrayList rebuilds each button through its CREATOR, so the button class's own
		// write and read order must also match.
		this.retButtons = in.createTypedArrayList(CheckUserPunishBtnVo.CREATOR);
		this.punishDesc = in.readString();
		this.actType = in.readInt();
		this.windowType = in.readInt();
		this.imageUrl = in.readString();
		this.closeType = in.readInt();
		this.tradeLine = in.readString();
		this.punishTitle = in.readString();
	}


	public static final Creator<CheckUserPunishVo> CREATOR = new Creator<CheckUserPunishVo>() {
	    public static ChangeQuickRedirect changeQuickRedirect;
		@Override
		public CheckUserPunishVo createFromParcel(Parcel source) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 19164, new Class[]{Parcel.class}, CheckUserPunishVo.class);
			if (result.isSupported) {
				return (CheckUserPunishVo) result.result;
			}
			return new CheckUserPunishVo(source);
		}

		@Override
		public CheckUserPunishVo[] newArray(int size) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 19165, new Class[]{Integer.TYPE}, Object[].class);
			if (result.isSupported) {
				return (CheckUserPunishVo[]) result.result;
			}
			return new CheckUserPunishVo[size];
		}
	};

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes buttons changes
	 * this object; it is null if never set or if a null list was parceled.
	 */
	public List<CheckUserPunishBtnVo> getRetButtons() {
		return retButtons;
	}

	public String getPunishDesc() {
		return punishDesc;
	}

	public int getActType() {
		return actType;
	}

	public int getWindowType() {
		return windowType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getCloseType() {
		return closeType;
	}

	public String getTradeLine() {
		return tradeLine;
	}

	public String getPunishTitle() {
		return punishTitle;
	}

	/**
	 * Takes an ArrayList to match the field type that createTypedArrayList fills in the Parcel
	 * constructor.
	 */
	public void setRetButtons(ArrayList<CheckUserPunishBtnVo> retButtons) {
		this.retButtons = retButtons;
	}

	public void setPunishDesc(String punishDesc) {
		this.punishDesc = punishDesc;
	}

	public void setActType(int actType) {
		this.actType = actType;
	}

	public void setWindowType(int windowType) {
		this.windowType = windowType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setCloseType(int closeType) {
		this.closeType = closeType;
	}

	public void setTradeLine(String tradeLine) {
		this.tradeLine = tradeLine;
	}

	public void setPunishTitle(String punishTitle) {
		this.punishTitle = punishTitle;
	}
}
