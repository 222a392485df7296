/*
 * Holds what a dialog needs: title, content with ContentStyleVo style ranges, sure and cancel
 * labels, an alert type, a countdown string, a statistic type and an id. getBtns packs the two
 * labels into an array with cancel first. isCancelCloseCurrPage is true only when the alert type
 * is exactly "backToLastView". Both methods consult the Robust PatchProxy first. Several other
 * accessors use names that differ from their fields: getAlertType, getId and getContentStyleVo.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 弹框的数据对象
 */
@Keep
public class OrderDialogVo implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String title;
	private ContentStyleVo[] styleArr;
	private String content;
	private String sure;
	private String cancel;
	private String alertTypeId;
	/**
	 * Public, yet also behind getCountDown and setCountDown; both paths reach the same field.
	 */
	public String countDown;
	/**
	 * 埋点唯一标识
	 */
	private String statisticType;
	private String payAlertId;

	public String getAlertType() {
		return alertTypeId;
	}

	/**
	 * Builds a new array on each call: cancel "No" and sure "OK" give ["No", "OK"]. Null labels
	 * stay as null entries, so the array always has two entries unless a patch supplies it.
	 */
	public String[] getBtns() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2504, new Class[]{},
				String[].class);
		return proxy.isSupported ? (String[]) proxy.result : new String[]{getCancel(), getSure()};
	}

	public String getCancel() {
		return cancel;
	}

	public String getContent() {
		return content;
	}

	public ContentStyleVo[] getContentStyleVo() {
		return styleArr;
	}

	public String getCountDown() { return countDown; }

	public String getId() {
		return payAlertId;
	}

	public String getStatisticType() {
		return statisticType;
	}

	public String getSure() {
		return sure;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Calls equals on the literal, so a null alert type yields false instead of throwing, and
	 * matching is case-sensitive.
	 */
	public boolean isCancelCloseCurrPage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2503, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
		return "backToLastView".equals(getAlertType());
	}

	public void setAlertType(String alertTypeId) {
		this.alertTypeId = alertTypeId;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentStyleVo(ContentStyleVo[] styleArr) {
		this.styleArr = styleArr;
	}

	public void setCountDown(String countDown) { this.countDown = countDown; }

	public void setId(String payAlertid) {
		this.payAlertId = payAlertid;
	}

	public void setStatisticType(String statistics) {
		this.statisticType = statistics;
	}

	public void setSure(String sure) {
		this.sure = sure;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
