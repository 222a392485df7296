/*
 * Serializable button data with five strings (subText, text, operationId, tradeId, url), each read
 * and written through plain getters and setters with no checks. OrderDetailBtnVo extends it,
 * adding its own arguments and nested buttons, and @Keep covers the whole class.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BaseBtnVo implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String subText;
	private String text;
	private String operationId;
	private String tradeId;
	private String url;

	public String getOperationId() {
		return operationId;
	}

	public String getSubText() {
		return subText;
	}

	public String getText() {
		return text;
	}

	public String getTradeId() {
		return tradeId;
	}

	public String getUrl() {
		return url;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public void setSubText(String subText) {
		this.subText = subText;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
