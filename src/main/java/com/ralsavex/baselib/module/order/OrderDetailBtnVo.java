/*
 * Extends BaseBtnVo with an OrderBtnArg and a nested list of further OrderDetailBtnVo entries. Its
 * pay and highlight queries all go through arg. A missing arg gives an empty pay type, not MPay
 * and no red highlight; otherwise each defers to the OrderBtnArg logic. getPayType and isMPay
 * check the Robust PatchProxy before that.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class OrderDetailBtnVo extends BaseBtnVo implements Serializable {

	/**
	 * Hides BaseBtnVo's static changeQuickRedirect, so this class's patch hook is separate from
	 * its parent's.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private OrderBtnArg arg;
	/**
	 * Reached through getAvailableBtnVos and setAvailableBtnVos, which pass the list reference
	 * itself.
	 */
	private ArrayList<OrderDetailBtnVo> operationInfos;

	public OrderBtnArg getArg() {
		return arg;
	}

	public ArrayList<OrderDetailBtnVo> getAvailableBtnVos() {
		return operationInfos;
	}

	public String getPayType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2502, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (arg == null) {
            return "";
        }
		return arg.getPayType();
	}

	public boolean isMPay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2501, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
		return arg != null && arg.isMPay();
	}

	public boolean needRedHight() {
		return arg != null && (arg.highLightType == OrderBtnArg.RED_HIGHT);
	}

	public void setArg(OrderBtnArg arg) {
		this.arg = arg;
	}

	public void setAvailableBtnVos(ArrayList<OrderDetailBtnVo> orderDetailBtnVos) {
		this.operationInfos = orderDetailBtnVos;
	}
}
