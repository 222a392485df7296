/*
 * Describes a start index and a length, used as OrderDialogVo's styleArr entries; getStart reads
 * the field named index.
 */
package com.ralsavex.baselib.module.order;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ContentStyleVo implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;

	private int index;
	private int length;

	public int getLength() {
		return length;
	}

	public int getStart() {
		return index;
	}
}
