/*
 * Plain holder for one AB test result, pairing the key abtk with its value abtv plus an extra para
 * string, all public and also reachable through getters and setters.
 */
package com.ralsavex.base.abtest;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * ABTest参数
 */
@Keep
public class ABTestVo {
	/**
	 * Static Robust hook, shared across all instances.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/** abtest key */
	public String abtk;

	/** abtest value */
	public String abtv;

	public String para;


	public String getAbtk() {
		return abtk;
	}

	public void setAbtk(String abtk) {
		this.abtk = abtk;
	}

	public String getAbtv() {
		return abtv;
	}

	public void setAbtv(String abtv) {
		this.abtv = abtv;
	}

	public String getPara() {
		return para;
	}

	public void setPara(String para) {
		this.para = para;
	}
}
