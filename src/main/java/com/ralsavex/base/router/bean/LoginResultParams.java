/*
 * Carries a login outcome between pages as a Parcelable: a success flag, an integer type, a token
 * string and a kick flag. Callers fill it through the setters. writeToParcel flattens the four
 * fields, and CREATOR rebuilds them through the Parcel constructor in the same order.
 * createFromParcel, newArray and writeToParcel first ask PatchProxy, and use the proxy's result
 * instead when isSupported is set.
 */
package com.ralsavex.base.router.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 登录页面完成新登陆流程后向页面传达的登录信息
 */
@Keep
public class LoginResultParams implements Parcelable {


	/**
	 * Rebuilds instances from a Parcel by delegating to the Parcel constructor; the Android
	 * framework finds this static field by the name CREATOR when it unparcels the class.
	 */
	public static final Creator<LoginResultParams> CREATOR = new Creator<LoginResultParams>() {
       public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public LoginResultParams createFromParcel(Parcel in) {
			// If a patch handles this call, its returned object replaces the normal construction.
			PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1892,
					new Class[]{Parcel.class}, LoginResultParams.class);
			if (result.isSupported) {
				return (LoginResultParams) result.result;
			}
            return new LoginResultParams(in);
        }

        @Override
        public LoginResultParams[] newArray(int size) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false,
					1893, new Class[]{int.class}, Object[].class);
			if (result.isSupported) {
				return (LoginResultParams[]) result.result;
			}
            return new LoginResultParams[size];
        }
    };

	/**
	 * Codes 1 to 8 for the type field; setType stores any int without checking it against these.
	 */
	public static final int KICK_LOGIN_PAGE_TYPE = 0x01;
	public static final int KICK_BIND_TEL_PAGE_TYPE = 0x02;
	public static final int KICK_BINE_NAME_PAGE_TYPE = 0x03;
	public static final int LAUNCH_TYPE = 0x04;
	public static final int RELOGIN_TYPE = 0x05;
	public static final int LOGIN_PAGE_TYPE = 0x06;
	public static final int BIND_TEL_PAGE_TYPE = 0x07;
	public static final int BINE_NAME_PAGE_TYPE = 0x08;

	private boolean isLoginSuccess;
	private int type;
	private String loginToken;
	private boolean isKick;

	public LoginResultParams() {

	}

	public boolean isLoginSuccess() {
		return isLoginSuccess;
	}

	public int getLoginType() {
		return type;
	}

	public String getLoginToken() {
		return loginToken;
	}
	
	public boolean isKick() {
		return isKick;
	}

	public void setIsLoginSuccess(boolean isLoginSuccess) {
		this.isLoginSuccess = isLoginSuccess;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}
	public void setKick(boolean kick) {
		isKick = kick;
	}
    public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1891,
				new Class[]{Parcel.class, int.class}, void.class).isSupported) {
			return;
		}
		// Field order here must match the Parcel constructor exactly, because a Parcel holds no
		// field names; each boolean goes out as a single byte, 1 or 0.
		dest.writeByte((byte) (this.isLoginSuccess ? 0x01 : 0x00));
		dest.writeInt(this.type);
		dest.writeString(this.loginToken);
		dest.writeByte((byte) (this.isKick ? 0x01 : 0x00));
	}

	public LoginResultParams(Parcel in) {
		// Any nonzero byte reads as true, so only 0x00 yields false.
		this.isLoginSuccess = in.readByte() != 0x00;
		this.type = in.readInt();
		// readString gives back null when a null token was written, so getLoginToken can return
		// null after a round trip.
		this.loginToken = in.readString();
		this.isKick = in.readByte() != 0x00;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	
}
