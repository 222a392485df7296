/*
 * Holds a service prompt's content, icon, keyword, title, service and URL strings, with plain
 * accessors and a toString that lists every field. The class is neither Parcelable nor
 * Serializable, so it cannot be sent through a parcel or an object stream as is.
 */
package com.ralsavex.base.bean;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class ServicePromptVo {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String tcPromptContent;
	private String tcPromptIcon;
	private String tcPromptKeyword;
	private String tcPromptTitle;
	private String tcService ;
	private String tcPromptUrl;

	public String getTcPromptContent() {
		return this.tcPromptContent;
	}

	public String getTcPromptIcon() {
		return this.tcPromptIcon;
	}

	public String getTcPromptKeyword() {
		return this.tcPromptKeyword;
	}

	public String getTcPromptTitle() {
		return this.tcPromptTitle;
	}

	public String getTcPromptUrl() {
		return tcPromptUrl;
	}

	public String getTcService() {
		return this.tcService;
	}

	public void setTcPromptContent(String tcPromptContent) {
		this.tcPromptContent = tcPromptContent;
	}

	public void setTcPromptIcon(String tcPromptIcon) {
		this.tcPromptIcon = tcPromptIcon;
	}

	public void setTcPromptKeyword(String tcPromptKeyword) {
		this.tcPromptKeyword = tcPromptKeyword;
	}

	public void setTcPromptTitle(String tcPromptTitle) {
		this.tcPromptTitle = tcPromptTitle;
	}

	public void setTcPromptUrl(String tcPromptUrl) {
		this.tcPromptUrl = tcPromptUrl;
	}

	public void setTcService(String tcService) {
		this.tcService = tcService;
	}

	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 338, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Each field is printed inside single quotes, and a null field prints as null. The order
		// is content, keyword, title, service, icon, url, which differs from the declaration
		// order.
		return "ServicePromptVo{tcPromptContent='" + this.tcPromptContent + '\'' + ", tcPromptKeyword='" + this.tcPromptKeyword + '\'' + ", tcPromptTitle='" + this.tcPromptTitle + '\'' + ", tcService='" + this.tcService + '\'' + ", tcPromptIcon='" + this.tcPromptIcon + '\'' + ", tcPromptUrl='" + this.tcPromptUrl + '\'' + '}';
	}
}
