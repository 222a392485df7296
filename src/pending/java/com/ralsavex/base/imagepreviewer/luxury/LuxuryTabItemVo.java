/*
 * Supplies a tab item whose index and title come from the event service's integer value, plus a
 * getter-only feedback value class. Each method first hands its call to PatchProxy and, when that
 * result is supported, returns the proxy's value instead of running its own body.
 */
package com.ralsavex.base.imagepreviewer.luxury;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ServiceRegistry;
import app.base.common.util.core.TextChecker;
import app.base.service.api.UtilExport;
import app.analytics.AppUtils;

public class LuxuryTabItemVo implements LuxuryTabView.TabItem {
	public static ChangeQuickRedirect changeQuickRedirect;

	public int getIndex() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 547, new Class[0],
						Integer.TYPE);
		if (result.isSupported)
			return (Integer) result.result;
		// A negative cachedIndex means not yet loaded, so only the first call reads the service;
		// if the service returns a negative number, every call reads it again.
		if (cachedIndex < 0) {
			cachedIndex = UtilExport.getEventService().getInt(null);
		}
		return cachedIndex;
	}

	public int loadIndex() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 548, new Class[0],
						Integer.TYPE);
		if (result.isSupported)
			return (Integer) result.result;
		// Unlike getIndex, this reads the service on every call and leaves cachedIndex unchanged.
		return UtilExport.getEventService().getInt(null);
	}

	public int cachedIndex = -1;

	@Override
	public String getTitle() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 549, new Class[0],
						String.class);
		if (result.isSupported)
			return (String) result.result;
		// Returns null when the checker reports blank; otherwise the title ends with the service's
		// integer in parentheses, read fresh rather than from cachedIndex.
		return !((TextChecker) ServiceRegistry.stringUtils).isBlank(null, false) ? AppUtils.newBuilderConcat2(null, "(").append(
						UtilExport.getEventService().getInt(null)).append(")").toString() : null;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Keep
	public static class FeedBackVo {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String text;
		private String btnText;
		private String jumpUrl;

		public String getBtnText() {
			return btnText;
		}

		public String getJumpUrl() {
			return jumpUrl;
		}

		public String getText() {
			return text;
		}
	}
}
