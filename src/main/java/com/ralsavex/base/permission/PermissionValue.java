/*
 * Holds one permission string with three flags (block, dialog and forward dialog) and can be
 * carried through Parcel or Java serialization. The Parcel path writes the three flags as single
 * bytes and then the string, and the Parcel constructor reads them back in that exact order, so
 * the two must change together. Each Parcel entry point first asks PatchProxy, and when its result
 * is supported that result is returned instead of running the body below.
 */
package com.ralsavex.base.permission;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Deprecated
public class PermissionValue implements Serializable, Parcelable {
	/**
	 * Called when unparcelling; it tries two PatchProxy routes in turn before building the object
	 * from the parcel itself.
	 */
	public static final Parcelable.Creator<PermissionValue> CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1050, new Class[]{Parcel.class}, Object.class);
			if (proxyResult.isSupported) {
				return proxyResult.result;
			}
			PatchProxyResult createResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1048, new Class[]{Parcel.class}, PermissionValue.class);
			if (createResult.isSupported) {
				return (PermissionValue) createResult.result;
			}
			return new PermissionValue(source);
		}
		
		@Override
		public Object[] newArray(int size) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 1049, new Class[]{Integer.TYPE}, Object[].class);
			if (proxyResult.isSupported) {
				return (Object[]) proxyResult.result;
			}
			return new PermissionValue[size];
		}
	};
	private String permission;
	private boolean needBlock;
	private boolean needDialog;
	private boolean needForwardDialog = true;

	/**
	 * Defaults both dialog flags to true, e.g. ("x", false) yields needBlock false with needDialog
	 * and needForwardDialog true.
	 */
	public PermissionValue(String permission, boolean needBlock) {
		this(permission, needBlock, true);
	}

	public PermissionValue(String permission, boolean needBlock, boolean needDialog) {
		this(permission, needBlock, needDialog, true);
	}

	public PermissionValue(String permission, boolean needBlock, boolean needDialog, boolean needForwardDialog) {
		this.permission = permission;
		this.needBlock = needBlock;
		this.needDialog = needDialog;
		this.needForwardDialog = needForwardDialog;
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them (forward dialog, dialog, block, then
	 * the string); any nonzero byte counts as true.
	 */
	public PermissionValue(Parcel in) {
		this.needForwardDialog = in.readByte() != 0;
		this.needDialog = in.readByte() != 0;
		this.needBlock = in.readByte() != 0;
		this.permission = in.readString();
	}

	public String getPermission() {
		return permission;
	}

	public boolean isNeedBlock() {
		return needBlock;
	}

	public boolean isNeedDialog() {
		return needDialog;
	}

	public boolean isNeedForwardDialog() {
		return needForwardDialog;
	}

	public void setNeedBlock(boolean needBlock) {
		this.needBlock = needBlock;
	}

	public void setNeedDialog(boolean needDialog) {
		this.needDialog = needDialog;
	}

	public void setNeedForwardDialog(boolean needForwardDialog) {
		this.needForwardDialog = needForwardDialog;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	@Override
	public int describeContents() {
		// Zero because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 1047, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Booleans go out as 1 or 0 bytes, matching the != 0 checks in the Parcel constructor.
		dest.writeByte(this.needForwardDialog ? (byte) 1 : (byte) 0);
		dest.writeByte(this.needDialog ? (byte) 1 : (byte) 0);
		dest.writeByte(this.needBlock ? (byte) 1 : (byte) 0);
		dest.writeString(this.permission);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

}
