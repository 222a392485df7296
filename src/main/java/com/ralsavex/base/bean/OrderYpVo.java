/*
 * Serializable holder for a present's name, number and price, all kept as strings with no parsing
 * or validation.
 */
package com.ralsavex.base.bean;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class OrderYpVo implements Serializable {

	/**
	 * Static, so it is not part of the serialized state of an instance.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID lets streams written before a compatible field change still
     * deserialize. Changing this value makes Java serialization reject previously written streams.
     */
    private static final long serialVersionUID = -1602862137547060736L;
    private String presentName;
    private String presentNum;
    private String presentPrice;

    public String getPresentName() {
        return this.presentName;
    }

    public String getPresentNum() {
        return this.presentNum;
    }

    public String getPresentPrice() {
        return this.presentPrice;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public void setPresentNum(String presentNum) {
        this.presentNum = presentNum;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }
}
