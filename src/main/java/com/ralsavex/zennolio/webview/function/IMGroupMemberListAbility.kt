/*
 * Lets a web page fetch one page of a group's members through ImSessionManager and get the answer
 * later. The request's groupId, filter and nextSeq go straight to getGroupMemberList. The
 * anonymous ResultListener then completes that same LegacyAbility request from onSuccess or
 * onError. The request object is the only state the call and its callbacks share.
 */
package com.ralsavex.zennolio.webview.function

import app.ui.strings.ImSessionManager
import app.upload.callback.ResultListener
import app.web.pagerefs.PageRefParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.im.bean.IMJSBean
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled

/**
 * JS获取群成员列表
 */
@AbilityGroupForWeb
class IMGroupMemberListAbility : WebContainerBridge() {
	@AbilityMethodForWeb(param = IMUserParam::class)
	fun getIMGroupMemberList(req: LegacyAbility<IMUserParam>) {
		// Each entry point first asks PatchProxy whether changeQuickRedirect supplies a
		// replacement for this signature. If isSupported is true, the original body is skipped.
		if (PatchProxy.proxy(
				arrayOf<Any?>(req),
				this,
				changeQuickRedirect,
				false,
				18093,
				arrayOf<Class<*>>(LegacyAbility::class.java),
				Void.TYPE
			).isSupported
		) {
			return
		}
		val param = req.data
		ImSessionManager.getGroupMemberList(
			param.groupId, param.filter, param.nextSeq,
			object : ResultListener {
				override fun onSuccess(any: Any?) {
					if (PatchProxy.proxy(
							arrayOf<Any?>(any),
							this,
							changeQuickRedirect,
							false,
							18099,
							arrayOf(Any::class.java),
							Void.TYPE
						).isSupported
					) {
						return
					}
					if (any is IMJSBean) {
						// Only an IMJSBean result produces a reply, with code 0 and the bean's
						// memberList and nextSeq placed in the param map.
						req.completeWithParamMap(
							0,
							"调用成功",
							mapOf(
								"memberList" to any.memberList,
								"nextSeq" to any.nextSeq
							)
						)
					}
				}

				override fun onError(code: Int, desc: String?) {
					if (PatchProxy.proxy(
							arrayOf<Any?>(code, desc),
							this,
							changeQuickRedirect,
							false,
							18100,
							arrayOf(Int::class.javaPrimitiveType, String::class.java),
							Void.TYPE
						).isSupported
					) {
						return
					}
					// Failures complete with code -1 and a message that embeds the listener's code
					// and desc. A null desc appears as "null" through Kotlin string templating.
					req.completeWithMessage(
						-1,
						"调用失败,code:$code,msg:$desc"
					)
				}
			})
	}

	/**
	 * 获取群成员列表 参数
	 */
	data class IMUserParam(
		@AbilityRequiredFiled
		val groupId: String,
		@AbilityRequiredFiled
		val filter: Int,
		@AbilityRequiredFiled
		val nextSeq: Long
	) : PageRefParam()

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
