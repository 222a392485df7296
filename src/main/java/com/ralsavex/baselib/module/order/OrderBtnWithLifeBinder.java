/*
 * Serializable button holding a label, a highlight flag and a LifeBinderProxy; each is stored and
 * returned as given, with no checks.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.reqLifeBind.LifeBinderProxy;

import java.io.Serializable;

@Keep
public class OrderBtnWithLifeBinder implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String btnText;
	private boolean needHighLight;
	/**
	 * Java serialization of this object also serializes this field, so a non-null binder must
	 * itself be Serializable or writing fails.
	 */
	private LifeBinderProxy binder;

	public LifeBinderProxy getBinder() {
		return binder;
	}

	public String getBtnText() {
		return btnText;
	}

	public boolean isNeedHighLight() {
		return needHighLight;
	}

	public void setBinder(LifeBinderProxy binder) {
		this.binder = binder;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}

	public void setNeedHighLight(boolean needHighLight) {
		this.needHighLight = needHighLight;
	}

}
