/*
 * Holds an update configuration (description, update type, url, version number) exposed through
 * getters, with every field starting null. isForceUpdate first offers the call to the patch proxy
 * and otherwise compares updateType with the constant "1".
 */
package com.ralsavex.zennolio.update.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.callback.DataItem;

@Keep
public class AppUpdateConfigVo implements DataItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private static final String TYPE_FORCE_UPDATE = "1";
	
	private String description = null;
	
	private String updateType = null;
	
	private String url = null;
	
	private String versionNumber = null;
	
	public String getDescription() {
		return description;
	}
	
	public boolean isForceUpdate() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17618, new Class[]{}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// Calling equals on the constant makes a null updateType give false instead of throwing.
		// Only exactly "1" is a forced update, so "0" or " 1" are not.
		return TYPE_FORCE_UPDATE.equals(this.updateType);
	}
	
	public String getUpdateType() {
		return updateType;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getVersionNumber() {
		return versionNumber;
	}
	
}
