/*
 * Pairs an order's BaseOrderDealerVo with its list of OrderDetailBtnVo buttons. The accessors
 * expose orderData under the name BaseOrderDealerVo. Both the getter and the setter pass the list
 * reference itself, so changes to it are shared with the caller.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class OrderBtnDealerVo implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;
	private BaseOrderDealerVo orderData;
	private ArrayList<OrderDetailBtnVo> orderButtonArr;

	public BaseOrderDealerVo getBaseOrderDealerVo() {
		return orderData;
	}

	public ArrayList<OrderDetailBtnVo> getOrderButtonArr() {
		return orderButtonArr;
	}

	public void setBaseOrderDealerVo(BaseOrderDealerVo orderData) {
		this.orderData = orderData;
	}

	public void setOrderButtonArr(ArrayList<OrderDetailBtnVo> orderButtonArr) {
		this.orderButtonArr = orderButtonArr;
	}

}
