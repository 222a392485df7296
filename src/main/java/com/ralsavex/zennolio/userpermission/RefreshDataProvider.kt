/*
 * Supplies a fresh one-element message array for the refresh-data-through-the-interface case.
 */
package com.ralsavex.zennolio.userpermission

/**
 * 调用接口刷新数据
 */
object RefreshDataProvider : () -> Array<String> {
	override fun invoke(): Array<String> {
		return arrayOf("调用接口刷新数据")
	}
}
