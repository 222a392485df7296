/*
 * Bundles the arguments one order button carries: contact and identity strings, send and refund
 * types, a top notice, sheet and pay info, two OrderDialogVo payloads and an AlertModify. Most
 * members are plain getters and setters. getPayType and isMPay instead derive their answers from
 * payInfo, treating a missing payInfo as an empty pay type and as not MPay, and both consult the
 * Robust PatchProxy first.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class OrderBtnArg implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;
    private OrderDialogVo alertInfo;
    private OrderDialogVo alertInfo1;
    private String tel;
	private String headPic;
	private String otherId;
	private String name;
	private String uid;
	private String payType;
	private int refundType;
	/**
	 * Starts at 1 rather than 0 for constructed instances, so getSendType returns 1 until
	 * setSendType changes it.
	 */
	private int sendType = 1;
	private String topNotice;
	private String subOperation;
	private SheetInfoVo sheetInfo;
	private PayTypeVo payInfo;
	private AlertModify alertModify;
	/**
	 * 0：普通 1：红色高亮
	 */
	public static final int NO_HIGHT=0,RED_HIGHT=1;
	/**
	 * Public with no accessor; OrderDetailBtnVo.needRedHight compares it with RED_HIGHT, so any
	 * value other than 1 counts as not red.
	 */
	public int highLightType;

	public OrderDialogVo getAlertInfo() {
		return alertInfo;
	}

	public OrderDialogVo getAlertInfo1() {
		return alertInfo1;
	}

	public String getHeadPic() {
		return headPic;
	}

	public String getName() {
		return name;
	}

	public String getOtherId() {
		return otherId;
	}

	public PayTypeVo getPayInfo() {
		return payInfo;
	}

	/**
	 * Returns "" rather than null when payInfo is null; otherwise the result is whatever
	 * payInfo.getPayType gives. A supported patch result is returned before either.
	 */
	public String getPayType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2499, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (payInfo == null) {
            return "";
        }
		return payInfo.getPayType();
	}

	public int getRefundType() {
		return refundType;
	}

	public int getSendType() {
		return sendType;
	}


	public SheetInfoVo getSheetInfo() {
		return sheetInfo;
	}


	public String getSubOperation() {
		return subOperation;
	}

	public String getTel() {
		return tel;
	}

	public String getTopNotice() {
		return topNotice;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * False when payInfo is null, otherwise payInfo.isMPay(); OrderDetailBtnVo.isMPay builds on
	 * this answer.
	 */
	public boolean isMPay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2500, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
		return payInfo != null && payInfo.isMPay();
	}

	public void setAlertInfo(OrderDialogVo alertInfo) {
		this.alertInfo = alertInfo;
	}

	public void setAlertInfo1(OrderDialogVo alertInfo1) {
		this.alertInfo1 = alertInfo1;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOtherId(String otherId) {
		this.otherId = otherId;
	}

	/**
	 * getPayType and isMPay both read this object, so replacing or clearing it changes both
	 * answers.
	 */
	public void setPayInfo(PayTypeVo payInfo) {
		this.payInfo = payInfo;
	}

	public void setRefundType(int refundType) {
		this.refundType = refundType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	public void setSheetInfo(SheetInfoVo sheetInfo) {
		this.sheetInfo = sheetInfo;
	}

	public void setSubOperation(String subOperation) {
		this.subOperation = subOperation;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTopNotice(String topNotice) {
		this.topNotice = topNotice;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public AlertModify getAlertModify() {
		return alertModify;
	}

	public void setAlertModify(AlertModify alertModify) {
		this.alertModify = alertModify;
	}
}
