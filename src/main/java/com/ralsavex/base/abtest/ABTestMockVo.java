/*
 * Serializable mock configuration: an enabled flag plus the list of AB test items it carries.
 */
package com.ralsavex.base.abtest;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class ABTestMockVo implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Defaults to false until setEnabled is called.
	 */
	private boolean enabled;
	private List<ABTestItem> itemList;

	/**
	 * Returns the stored list itself, which is null until setItemList is called.
	 */
	public List<ABTestItem> getItemList() {
		return itemList;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setItemList(List<ABTestItem> itemList) {
		this.itemList = itemList;
	}
}
