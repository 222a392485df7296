/*
 * Builds a three-element message array from a fixed label, then url and reqParams as text, where a
 * null prints as "null".
 */
package com.ralsavex.zennolio.userpermission

/**
 * 二次鉴权
 */
class SecondaryAuthMessageProvider(private val url: String?, private val reqParams: Map<String, Any?>?) :
	() -> Array<String> {
	override fun invoke(): Array<String> {
		return arrayOf("二次鉴权", url.toString(), reqParams.toString())
	}
}
