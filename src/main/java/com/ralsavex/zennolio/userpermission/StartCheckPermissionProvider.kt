/*
 * Supplies a fresh one-element message array marking the start of a permission check.
 */
package com.ralsavex.zennolio.userpermission

/**
 * 开始检查权限
 */
object StartCheckPermissionProvider : () -> Array<String> {
	override fun invoke(): Array<String> {
		return arrayOf("开始检查权限")
	}
}
