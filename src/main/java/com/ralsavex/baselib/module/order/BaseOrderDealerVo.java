/*
 * Holds one order's data, namely party ids, amounts, logistics, pack details and permission flags,
 * mostly behind plain getters and setters. Money arrives in mixed forms: orderMoney is a long,
 * price an int, and freight, refund, actualPayMoney and achieveMoney are strings with _f string
 * companions. Four methods derive values instead of returning a field. getFreightByInt and
 * getRefundMoneyByInt parse their strings and fall back to 0, getPrice turns the int price into
 * text, and isHasPack combines a flag with a count. The first three consult the Robust PatchProxy
 * before running their own body.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class BaseOrderDealerVo {

	/**
	 * The Robust hook read by getFreightByInt, getPrice and getRefundMoneyByInt before they
	 * compute anything.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	// 订单状态
	private int status;
	private String metric;
	private boolean isBuyer;
	/**
	 * orderMoney 订单金额
	 */
	private long orderMoney;
	private String buyerId;
	private String sellerId;
	// 信息id
	private long infoId;
	// 信息的封面图
	private String infoPics;
	// 订单号
	private String orderId;
	// 优惠后实际支付金额
	private String actualPayMoney;
	// 优惠后实际支付金额(分单位)
	private String actualPayMoney_f;
	// 退款金额
	private String refund;
	// 退款金额(分单位)
	private String refund_f;
	// 达成金额(实收款)
	private String achieveMoney;
	// 达成金额(分单位)
	private String achieveMoney_f;
	// 商品原价
	private int price;
	/**
	 * Counts toward isHasPack: any value above 0 makes it true even when hasPack is false.
	 */
	private int packAmount;
	// 运费
	private String freight;
	// 物流公司名称
	private String logisticsCompany;
	private String payId;
	private String orderCategory;
	private String cateId;
	// 收货地址id
	private String addressId;
	private boolean hasPack;
	private boolean hasEveluation;
	private boolean hasSend;
	// 是否有发起仲裁的权限
	private boolean arbByAll;
	private boolean arbByBuyer;
	private boolean arbBySeller;
	private boolean containReturnFunc;

	public String getAchieveMoney() {
		return achieveMoney;
	}

	public String getAchieveMoney_f() {
		return achieveMoney_f;
	}

	public String getActualPayMoney() {
		return actualPayMoney;
	}

	public String getActualPayMoney_f() {
		return actualPayMoney_f;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getBuyerId() {
		return buyerId;
	}

	public String getCateId() {
		return cateId;
	}

	public String getFreight() {
		return freight;
	}

	/**
	 * Parses freight as a base-10 int. Null, empty, decimal text such as "5.00" and values beyond
	 * int range all throw, the exception is swallowed, and the result is 0. So "12" gives 12 but
	 * "12.5" gives 0.
	 */
	public int getFreightByInt() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2498, new Class[]{}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int freightByInt = 0;
        try {
            freightByInt = Integer.parseInt(this.freight);
        } catch (Exception unused) {
        }
        return freightByInt;
	}

	public long getInfoId() {
		return infoId;
	}

	public String getInfoPics() {
		return infoPics;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public String getMetric() {
		return metric;
	}

	public String getOrderCategory() {
		return orderCategory;
	}

	public String getOrderId() {
		return orderId;
	}

	public long getOrderMoney() {
		return orderMoney;
	}

	public int getPackAmount() {
		return packAmount;
	}

	public String getPayId() {
		return payId;
	}

	public String getPrice() {
		// When a patch handles the call, its string replaces String.valueOf(price); otherwise
		// 1999, for example, becomes "1999".
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2496, new Class[0], String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		return String.valueOf(this.price);
	}

	/**
	 * The raw int price, the same value getPrice renders as text.
	 */
	public int getPriceByInt() {
		return this.price;
	}

	/**
	 * Getter and setter are named RefundMoney while the field is refund; both reach the same
	 * string.
	 */
	public String getRefundMoney() {
		return refund;
	}

	/**
	 * Same parsing as getFreightByInt, applied to refund: "300" yields 300, while null or "3.00"
	 * yields 0. A result of 0 therefore cannot tell a zero refund from unparseable text.
	 */
	public int getRefundMoneyByInt() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2497, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int refundMoney = 0;
        try {
            refundMoney = Integer.parseInt(this.refund);
        } catch (Exception unused) {
        }
        return refundMoney;
	}

	public String getRefundMoney_f() {
		return refund_f;
	}

	public String getSellerId() {
		return sellerId;
	}

	public int getStatus() {
		return status;
	}

	public boolean hasEveluation() {
		return hasEveluation;
	}

	/**
	 * The Arbi-named accessors read and write the arb-named fields.
	 */
	public boolean isArbiByAll() {
		return arbByAll;
	}

	public boolean isArbiByBuyer() {
		return arbByBuyer;
	}

	public boolean isArbiBySeller() {
		return arbBySeller;
	}

	public boolean isBuyer() {
		return isBuyer;
	}

	public boolean isContainReturnFunc() {
		return containReturnFunc;
	}

	/**
	 * True when the flag is set or packAmount is positive. For example, hasPack false with
	 * packAmount 2 still gives true, and a zero or negative amount leaves the answer to the flag
	 * alone.
	 */
	public boolean isHasPack() {
		return hasPack || packAmount > 0;
	}

	public boolean isHasSend() {
		return hasSend;
	}

	public void setAchieveMoney(String achieveMoney) {
		this.achieveMoney = achieveMoney;
	}

	public void setAchieveMoney_f(String achieveMoney_f) {
		this.achieveMoney_f = achieveMoney_f;
	}

	public void setActualPayMoney(String actualPayMoney) {
		this.actualPayMoney = actualPayMoney;
	}

	public void setActualPayMoney_f(String actualPayMoney_f) {
		this.actualPayMoney_f = actualPayMoney_f;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setArbiByAll(boolean arbiByAll) {
		this.arbByAll = arbiByAll;
	}

	public void setArbiByBuyer(boolean arbiByBuyer) {
		this.arbByBuyer = arbiByBuyer;
	}

	public void setArbiBySeller(boolean arbiBySeller) {
		this.arbBySeller = arbiBySeller;
	}

	public void setBuyer(boolean isBuyer) {
		this.isBuyer = isBuyer;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setContainReturnFunc(boolean containReturnFunc) {
		this.containReturnFunc = containReturnFunc;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public void setHasEveluation(boolean hasEveluation) {
		this.hasEveluation = hasEveluation;
	}

	/**
	 * Setting this to false does not make isHasPack false while packAmount is above 0.
	 */
	public void setHasPack(boolean hasPack) {
		this.hasPack = hasPack;
	}

	public void setHasSend(boolean hasSend) {
		this.hasSend = hasSend;
	}

	public void setInfoId(long infoId) {
		this.infoId = infoId;
	}

	public void setInfoPics(String infoPics) {
		this.infoPics = infoPics;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public void setMetric(String metric) {
		this.metric = metric;
	}

	public void setOrderCategory(String orderCategory) {
		this.orderCategory = orderCategory;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderMoney(long orderMoney) {
		this.orderMoney = orderMoney;
	}

	public void setPackAmount(int packAmount) {
		this.packAmount = packAmount;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	/**
	 * Stored as an int and read by both getPrice and getPriceByInt, whereas freight and refund are
	 * kept as text and parsed on demand.
	 */
	public void setPrice(int price) {
		this.price = price;
	}

	/**
	 * Writes the field that getRefundMoney returns and getRefundMoneyByInt parses.
	 */
	public void setRefundMoney(String refundMoney) {
		this.refund = refundMoney;
	}

	public void setRefundMoney_f(String refundMoney_f) {
		this.refund_f = refundMoney_f;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
