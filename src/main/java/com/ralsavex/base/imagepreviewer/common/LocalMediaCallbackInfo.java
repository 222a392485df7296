package com.ralsavex.base.imagepreviewer.common;

/**
 * Desc: 照片预览界面回执结构体
 */
public class LocalMediaCallbackInfo {
	
	/**
	 * 回调的事件类型
	 */
	public @interface EventType {
	}
	
}
