/*
 * Supplies a fresh one-element message array for a permission code not defined locally.
 */
package com.ralsavex.zennolio.userpermission

/**
 * 本地未定义的权限码
 */
object UnknownPermissionCodeProvider : () -> Array<String> {
	override fun invoke(): Array<String> {
		return arrayOf("本地未定义权限码")
	}
}
