/*
 * Supplies a fresh one-element message array for the case where every permission code check
 * passes.
 */
package com.ralsavex.zennolio.userpermission

/**
 * 所有的权限码校验均通过
 */
object AllPermissionsPassedProvider : () -> Array<String> {
	override fun invoke(): Array<String> {
		return arrayOf("所有权限校验均通过")
	}
}
