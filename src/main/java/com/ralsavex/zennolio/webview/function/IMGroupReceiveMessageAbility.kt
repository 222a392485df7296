/*
 * Lets a web page change how a group's messages are received by passing groupId and the integer
 * opt to ImSessionManager.setGroupReceiveMessageOpt. The anonymous ResultListener answers the
 * original LegacyAbility request once the manager reports back. A non-null result gets a bare
 * success message, and an error gets a message carrying the manager's code and description. The
 * nested IMUserParam here is a separate type from the same-named one in IMGroupMemberListAbility.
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
 * JS设置群消息接收选项
 */
@AbilityGroupForWeb
class IMGroupReceiveMessageAbility : WebContainerBridge() {
	@AbilityMethodForWeb(param = IMUserParam::class)
	fun setGroupReceiveMessageOpt(
		req: LegacyAbility<IMUserParam>,
	) {
		if (PatchProxy.proxy(
				arrayOf<Any?>(req),
				this,
				changeQuickRedirect,
				false,
				18109,
				arrayOf<Class<*>>(LegacyAbility::class.java),
				Void.TYPE
			).isSupported
		) {
			return
		}
		val param = req.data
		ImSessionManager.setGroupReceiveMessageOpt(
			param.groupId, param.opt,
			object : ResultListener {
				// The result named users is only checked for null. Its content is never sent back
				// to the page.
				override fun onSuccess(users: Any?) {
					if (PatchProxy.proxy(
							arrayOf<Any?>(users),
							this,
							changeQuickRedirect,
							false,
							18115,
							arrayOf(Any::class.java),
							Void.TYPE
						).isSupported
					) {
						return
					}
					if (users != null) {
						req.completeWithMessage(0, "调用成功")
					}
				}

				override fun onError(code: Int, desc: String?) {
					if (PatchProxy.proxy(
							arrayOf<Any?>(code, desc),
							this,
							changeQuickRedirect,
							false,
							18116,
							arrayOf(
								Int::class.javaPrimitiveType,
								String::class.java
							),
							Void.TYPE
						).isSupported
					) {
						return
					}
					req.completeWithMessage(
						-1,
						"调用失败,code:$code,msg:$desc")
				}
			})
	}

	/**
	 * 设置群消息接收选项 参数
	 */
	data class IMUserParam(
		@AbilityRequiredFiled
		val groupId: String,
		@AbilityRequiredFiled
		val opt: Int
	) : PageRefParam()

	/**
	 * Exposed as a static JVM field that starts as null. Every PatchProxy.proxy call in this class
	 * reads it, including the calls inside the listener.
	 */
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
