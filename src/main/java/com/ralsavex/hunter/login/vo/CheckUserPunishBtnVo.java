/*
 * Holds one button of a punishment dialog, with its label, target url, action type, countdown time
 * and background and text colors, and moves it between Android components as a Parcelable or
 * through Java serialization. writeToParcel and the Parcel constructor write and read the same six
 * fields in the same order, and CREATOR rebuilds instances from that stream. Each overridden
 * method first asks the Robust PatchProxy whether a loaded patch replaces it, and returns the
 * patch's result if so.
 */
package com.ralsavex.hunter.login.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: <b>用户处罚弹窗中的按钮信息</b>
 */
@Keep
public class CheckUserPunishBtnVo implements Parcelable, Serializable {
	/**
	 * Robust's redirect hook for this class, passed to the PatchProxy calls in toString and
	 * writeToParcel; when no patch is loaded, the original method bodies run.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/** 按钮类型，返回上一页 */
	public static final int TYPE_BACK = 0;
	/** 按钮类型，跳转处罚文案 */

	public static final int TYPE_JUMP = 1;
	/** 按钮类型，关闭弹窗 */

	public static final int TYPE_CLOSE_DIALOG = 2;
	/** 按钮类型，跳转发布流程 */

	public static final int TYPE_PUBLISH = 3;

	/** 按钮类型,直接重发短信接口 */
	public static final int TYPE_RESEND_MSG = 4;

	/**
	 * Source retention means the IntDef only lets lint check the constants at compile time;
	 * nothing rejects other ints at runtime, so a value such as 7 read back from a Parcel is
	 * stored as it is.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = {
			TYPE_BACK,
			TYPE_JUMP,
			TYPE_CLOSE_DIALOG,
			TYPE_PUBLISH,
			TYPE_RESEND_MSG
	})
	public @interface Type {}

	/**
	 * 按钮文字
	 */
	private String buttonDesc;
	/**
	 * 按钮点击跳转对应H5的url
	 */
	private String mUrl;

	/**
	 * {@link CheckUserPunishBtnVo#TYPE_BACK}
	 * {@link CheckUserPunishBtnVo#TYPE_JUMP}
	 * {@link CheckUserPunishBtnVo#TYPE_CLOSE_DIALOG}
	 * {@link CheckUserPunishBtnVo#TYPE_PUBLISH}
	 * {@link CheckUserPunishBtnVo#TYPE_RESEND_MSG}
	 */
	@Type
	private int type;

	/** 倒计时时间 */
	private int time;

	/*
	按钮背景色
	 */
	private String btnColor;

	public String getBtnColor() {
		return btnColor;
	}

	public void setBtnColor(String btnColor) {
		this.btnColor = btnColor;
	}

	/*
	文字颜色
	*/
	private String textColor;

	public String getButtonDesc() {
		return buttonDesc;
	}

	public void setButtonDesc(String buttonDesc) {
		this.buttonDesc = buttonDesc;
	}

	public int getType() {
		return type;
	}

	public void setType(@Type int type) {
		this.type = type;
	}

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	@Override
	public String toString() {
		// If a Robust patch supports this method, its string is returned instead of the one built
		// below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19158, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// The text covers buttonDesc, mUrl, type and time; for example, a close button labelled OK
		// with no url gives CheckUserPunishBtnVo{buttonDesc='OK', mUrl='null', type=2, time=0}.
		return "CheckUserPunishBtnVo{" +
				"buttonDesc='" + buttonDesc + '\'' +
				", mUrl='" + mUrl + '\'' +
				", type=" + type +
				", time=" + time +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A supporting patch handles the whole write, so none of the fields below are written.
		if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 19157, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The order buttonDesc, mUrl, type, time, btnColor, textColor must match the Parcel
		// constructor exactly; swapping two writes would make the reader put values into the wrong
		// fields.
		dest.writeString(this.buttonDesc);
		dest.writeString(this.mUrl);
		dest.writeInt(this.type);
		dest.writeInt(this.time);
		dest.writeString(this.btnColor);
		dest.writeString(this.textColor);
	}

	/**
	 * Leaves every field at its default: null strings, type 0 (TYPE_BACK) and time 0.
	 */
	public CheckUserPunishBtnVo() {
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them; a string written as null comes back
	 * as null.
	 */
	public CheckUserPunishBtnVo(Parcel in) {
		this.buttonDesc = in.readString();
		this.mUrl = in.readString();
		this.type = in.readInt();
		this.time = in.readInt();
		this.btnColor = in.readString();
		this.textColor = in.readString();
	}


	/**
	 * Android uses this to rebuild buttons from a Parcel, including those inside
	 * CheckUserPunishVo's typed list.
	 */
	public static final Creator<CheckUserPunishBtnVo> CREATOR = new Creator<CheckUserPunishBtnVo>() {
	    // The anonymous creator class has its own hook, separate from the outer class's field.
	    public static ChangeQuickRedirect changeQuickRedirect;
		@Override
		public CheckUserPunishBtnVo createFromParcel(Parcel source) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 19159, new Class[]{Parcel.class}, CheckUserPunishBtnVo.class);
			if (result.isSupported) {
				return (CheckUserPunishBtnVo) result.result;
			}
			return new CheckUserPunishBtnVo(source);
		}

		@Override
		public CheckUserPunishBtnVo[] newArray(int size) {
			// Unless a patch supplies one, the result is an array of size null slots.
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 19160, new Class[]{Integer.TYPE}, Object[].class);
			if (result.isSupported) {
				return (CheckUserPunishBtnVo[]) result.result;
			}
			return new CheckUserPunishBtnVo[size];
		}
	};
}
