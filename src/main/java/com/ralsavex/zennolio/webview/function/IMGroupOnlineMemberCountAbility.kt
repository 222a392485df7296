/*
 * Lets a web page ask how many members of a group are online. The groupId from IMOnlineCountParam
 * is forwarded to ImSessionManager.getGroupOnlineMemberCount. The answer arrives later on an
 * anonymous ResultListener, which completes the same request object with either a success map or
 * an error message.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.strings.ImSessionManager
import app.upload.callback.ResultListener
import app.web.pagerefs.PageRefParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled

/**
 * JS获取群在线人数
 */
@AbilityGroupForWeb
class IMGroupOnlineMemberCountAbility : WebContainerBridge() {
	@AbilityMethodForWeb(param = IMOnlineCountParam::class)
	fun getIMGroupOnlineMemberCount(
		req: LegacyAbility<IMOnlineCountParam>,
	) {
		// PatchProxy is consulted first with this method's own identifier and parameter types. A
		// supported result means changeQuickRedirect handled the call, and nothing else runs here.
		if (PatchProxy.proxy(
				arrayOf<Any?>(req),
				this,
				changeQuickRedirect,
				false,
				18101,
				arrayOf<Class<*>>(LegacyAbility::class.java),
				Void.TYPE
			).isSupported
		) {
			return
		}
		val bean = req.data
		ImSessionManager.getGroupOnlineMemberCount(
			bean.groupId,
			object : ResultListener {
				override fun onSuccess(any: Any?) {
					if (PatchProxy.proxy(
							arrayOf<Any?>(any),
							this,
							changeQuickRedirect,
							false,
							18107,
							arrayOf(Any::class.java),
							Void.TYPE
						).isSupported
					) {
						return
					}
					if (any != null) {
						// Any non-null result is passed through untyped under onlineMemberCount
						// with code 0, so its type is whatever the manager delivers.
						req.completeWithParamMap(
							0,
							"调用成功",
							mapOf("onlineMemberCount" to any)
						)
					}
				}

				override fun onError(code: Int, desc: String?) {
					if (PatchProxy.proxy(
							arrayOf<Any?>(code, desc),
							this,
							changeQuickRedirect,
							false,
							18108,
							arrayOf(Int::class.javaPrimitiveType, String::class.java),
							Void.TYPE
						).isSupported
					) {
						return
					}
					// Errors use code -1 and the same message format as the member-list ability.
					// For example, code 100 with desc "x" gives "调用失败,code:100,msg:x".
					req.completeWithMessage(
						-1,
						"调用失败,code:$code,msg:$desc"
					)
				}
			})
	}

	/**
	 * 获取群在线人数 参数
	 */
	data class IMOnlineCountParam(
		@AbilityRequiredFiled
		val groupId: String
	) : PageRefParam()

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
