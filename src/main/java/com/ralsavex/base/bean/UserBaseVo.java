/*
 * Holds a user's id, name, icon URL, identity, labels and portrait jump URL behind IUserBaseVo,
 * and passes between Android components as a Parcelable. Only id, name, icon URL and identity are
 * written to a Parcel, and the Parcel constructor reads those four in the same order. As a result,
 * labels and the portrait jump URL are null after unmarshalling. isValid checks the id and two
 * strings, and the copy constructor takes all six fields from any IUserBaseVo.
 */
package com.ralsavex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.storagelibrary.dao.LabInfo;

import app.service.adapter.ServiceRegistry;

import java.util.List;

@Keep
public class UserBaseVo implements IUserBaseVo, Parcelable {

	public static ChangeQuickRedirect changeQuickRedirect;

	public UserBaseVo() {

	}

	private long userId;
	private String userName;
	private String userIconUrl;
	private int userIdentity;
	/**
	 * Not written to the parcel; it survives only through setters or the copy constructor.
	 */
	private List<LabInfo> userLabels;
	private String portraitJumpUrl;


	public String getPortraitJumpUrl() {
		return this.portraitJumpUrl;
	}

	public String getUserIconUrl() {
		return this.userIconUrl;
	}

	public long getUserId() {
		return this.userId;
	}

	public int getUserIdentity() {
		return this.userIdentity;
	}

	public List<LabInfo> getUserLabels() {
		return this.userLabels;
	}

	public String getUserName() {
		return this.userName;
	}

	public boolean isValid() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 340, new Class[0], Boolean.TYPE);
		// Requires a positive id and a name and icon URL that the route service does not report as
		// empty. For example, id 0 fails before any string check, and id 5 with a name but an
		// empty icon URL fails on the final check.
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else if (this.userId <= 0) {
			return false;
		} else {
			if (ServiceRegistry.getRouteService().isEmpty(this.userName, false)) {
				return false;
			}
			return !ServiceRegistry.getRouteService().isEmpty(this.userIconUrl, false);
		}
	}

	public void setPortraitJumpUrl(String portraitJumpUrl) {
		this.portraitJumpUrl = portraitJumpUrl;
	}

	public void setUserIconUrl(String userIconUrl) {
		this.userIconUrl = userIconUrl;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUserIdentity(int userIdentity) {
		this.userIdentity = userIdentity;
	}

	public void setUserLabels(List<LabInfo> userLabels) {
		this.userLabels = userLabels;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 341, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// userLabels is printed through the list's own toString, and the other string fields are
		// quoted.
		return "UserBaseVo{userId=" + this.userId + ", userName='" + this.userName + '\'' + ", userIconUrl='" + this.userIconUrl + '\'' + ", userIdentity=" + this.userIdentity + ", userLabels=" + this.userLabels + ", portraitJumpUrl='" + this.portraitJumpUrl + '\'' + '}';
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// Writes four fields only. Adding a field here needs a matching read at the same position
		// in the Parcel constructor.
		if (!PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 339, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			parcel.writeLong(this.userId);
			parcel.writeString(this.userName);
			parcel.writeString(this.userIconUrl);
			parcel.writeInt(this.userIdentity);
		}
	}

	/**
	 * createFromParcel asks PatchProxy twice, first with an Object return type and then with
	 * UserBaseVo, before falling back to the public Parcel constructor.
	 */
	public static final Creator<UserBaseVo> CREATOR = new Creator() {
		public static ChangeQuickRedirect changeQuickRedirect;

		public Object createFromParcel(Parcel parcel) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 344, new Class[]{Parcel.class}, Object.class);
			if (result.isSupported) {
				return result.result;
			}
			PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 342, new Class[]{Parcel.class}, UserBaseVo.class);
			return typedResult.isSupported ? (UserBaseVo) typedResult.result : new UserBaseVo(parcel);
		}

		public Object[] newArray(int size) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 343, new Class[]{Integer.TYPE}, Object[].class);
			return result.isSupported ? (Object[]) result.result : new UserBaseVo[size];
		}
	};

	/**
	 * A null source leaves all fields at their defaults, with userId 0, so isValid returns false.
	 * The labels list reference is shared with the source, not copied.
	 */
	public UserBaseVo(IUserBaseVo UserBaseVo) {
		if (UserBaseVo != null) {
			this.userId = UserBaseVo.getUserId();
			this.userName = UserBaseVo.getUserName();
			this.userIconUrl = UserBaseVo.getUserIconUrl();
			this.userIdentity = UserBaseVo.getUserIdentity();
			this.userLabels = UserBaseVo.getUserLabels();
			this.portraitJumpUrl = UserBaseVo.getPortraitJumpUrl();
		}
	}

	public UserBaseVo(Parcel parcel) {
		// Read order must match writeToParcel exactly: long id, name, icon URL, then int identity.
		this.userId = parcel.readLong();
		this.userName = parcel.readString();
		this.userIconUrl = parcel.readString();
		this.userIdentity = parcel.readInt();
	}
}
