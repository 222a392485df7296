/*
 * Routes calls from a web page to native ability methods and reports each outcome back to the
 * page. onNativeMethodCall asks WhiteListManager for an update, and on any of its four outcomes
 * launches executeInvokeCommand on the main scope. That step tracks the call, checks the page URL
 * against the whitelist and the prerender forbidden list, then hands off to invokeNativeMethod.
 * invokeNativeMethod logs the call, parses and validates the JSON parameter, checks fields marked
 * AbilityRequiredFiled, and invokes the ability with a request built by the subclass's
 * generateJsReq. initBridge must run before any call, and onDestroy cancels the scope and detaches
 * every ability group.
 */
package com.ralsavex.module.webview.container.buz.bridge.protocol

import android.content.Context
import app.tracking2.TrackerFactory
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.AbilityMethodWrapper
import webcontainer.ability.BridgeErrors
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainer
import app.base.module.webview.container.bridge.prerender.PrerenderApiChecker
import app.webview.download.JsonUtils
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.JSMethodParam
import com.ralsavex.module.webview.container.buz.bridge.JSMethodParamV2
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.reflect.Field
import java.util.regex.Pattern

/**
 * JSBridge 桥抽象能力
 *
 *
 */
abstract class AbsJsBridge : CoroutineScope by MainScope() {

	/**
	 * Only initBridge assigns this, so reading it before initBridge throws
	 * UninitializedPropertyAccessException; the same holds for the three properties below.
	 */
	lateinit var jsContainer: JsContainer
		private set
	lateinit var context: Context
		private set
	internal lateinit var abilityGroupList: List<AbsAbility>
		private set
	/**
	 * Keyed by the interface name exactly as the page sends it; invokeNativeMethod and
	 * containsAbilityMethod look it up directly.
	 */
	internal lateinit var abilityMethodMap: Map<String, AbilityMethodWrapper>
		private set

	internal open fun initBridge(context: Context,
	                             jsContainer: JsContainer,
	                             abilityGroupList: List<AbsAbility>?,
	                             abilityMethodMap: Map<String, AbilityMethodWrapper>?) {
		this.context = context
		this.jsContainer = jsContainer
		// Null inputs become empty collections, so onDestroy and lookups need no null checks; with
		// an empty map every call ends as "interface not found".
		this.abilityGroupList = abilityGroupList ?: ArrayList()
		this.abilityMethodMap = abilityMethodMap ?: HashMap()
	}

	private fun executeInvokeCommand(protocolVersion: String?,
	                                 interfaceName: String?,
	                                 interfaceParam: String?) {
		// The body runs on the main dispatcher of this bridge's own scope, so calls queued after
		// onDestroy cancels the scope never run.
		launch {
			val engine = jsContainer
			// With no page URL the call is dropped silently, and the page receives no callback at
			// all.
			val url = engine.url ?: return@launch
			WebContainer.webProvider.tracker.track(
					"ZHUANZHUANM",
					"nativeMethodCalled",
					mapOf("url" to url, "method" to interfaceName)
			)
			val result = WhiteListManager.getInstance().validateAccessApi(url)
			if (result.isValid()) {
				// 预渲染模版中被禁用的接口会弹出提示并中止调用
				val handledByForbidden = WebContainer.isInitialized && PrerenderApiChecker.checkMethodAndShowForbiddenDialog(engine.jsContainerHost, url, interfaceName)
				if (!handledByForbidden) {
					invokeNativeMethod(protocolVersion, interfaceName, interfaceParam, url)
				}
			} else {
				try {
					// Splitting on "?" keeps only the part before the query string, so "page?x=1"
					// is tracked as "page". A rejected URL also gets no callback.
					WebContainer.webProvider.tracker.track("webWhiteAuth", "webUrlAuthFailedV2",
						mapOf("url" to SPLIT_BY_Q.split(url)[0], "method" to interfaceName))
				} catch (tr: Throwable) {
					WebContainer.webProvider.logger.error(TAG, "buryingPoint error", tr)
				}
			}
		}
	}

	private fun getApiNotFoundState(protocolVersion: String): InterfaceCallbackState {
		// New-protocol pages get API_NOT_FOUND, and older pages get NOT_FOUND.
		return if (ProtocolVersion.isNewProtocol(protocolVersion)) {
			InterfaceCallbackState.API_NOT_FOUND
		} else {
			InterfaceCallbackState.NOT_FOUND
		}
	}

	private fun isRequiredFiled(field: Field): Boolean {
		return field.getAnnotation<AbilityRequiredFiled>(AbilityRequiredFiled::class.java) != null
	}

	private fun missingRequiredField(protocolVersion: String, interfaceParamWrapper: InvokeParam, field: Field) {
		// The new protocol reports the error as a FINISHED state with BridgeErrors.ERROR_CODE. The
		// old protocol sends a SUCCESS state and carries the error only in the payload code
		// "-100".
		if (ProtocolVersion.isNewProtocol(protocolVersion)) {
			jsContainer.invokeJs(
					interfaceParamWrapper.callback,
					InterfaceCallbackState.FINISHED,
					JSMethodParamV2(BridgeErrors.ERROR_CODE, "缺少参数" + field.name)
			)
		} else {
			jsContainer.invokeJs(
					interfaceParamWrapper.callback,
					InterfaceCallbackState.SUCCESS,
					JSMethodParam("-100", "缺少参数" + field.name)
			)
		}
	}

	/**
	 * JS调用原生方法回调接口
	 *
	 * @param interfaceName  JS调用原生的方法名
	 * @param interfaceParam JS传入的参数
	 * @param protocolVersion JS的协议版本号
	 */
	fun onNativeMethodCall(protocolVersion: String?,
	                       interfaceName: String?,
	                       interfaceParam: String?) {
		WebContainer.webProvider.logger.debug(TAG, "#onNativeMethodCall# interfaceName:" + interfaceName + " interfaceParam:" + interfaceParam)
		// All four outcomes run the same command, so the call goes ahead whether the whitelist
		// update succeeds, fails, errors or is throttled; only the timing depends on the update.
		WhiteListManager.getInstance().executeUpdate(object : WhiteListManager.UpdateCallback {
			override fun onThrottled() {
				executeInvokeCommand(protocolVersion, interfaceName, interfaceParam)
			}

			override fun onError() {
				executeInvokeCommand(protocolVersion, interfaceName, interfaceParam)
			}

			override fun onFailed() {
				executeInvokeCommand(protocolVersion, interfaceName, interfaceParam)
			}

			override fun onSuccess() {
				executeInvokeCommand(protocolVersion, interfaceName, interfaceParam)
			}
		})
	}

	private fun nativeMethodBuryingPoint(actionType: String,
	                                     url: String,
	                                     method: String?,
	                                     map: MutableMap<String, String?> = mutableMapOf()) {
		// The url, method and container entries overwrite any same-named keys in the passed map.
		// The default map is created fresh on each call.
		with(map) {
			put("url", url)
			put("method", method)
			put("container", getContainerName())
		}
		WebContainer.webProvider.tracker.track(
				"ZHUANZHUANM",
				actionType,
				map)
	}

	fun containsAbilityMethod(abilityMethodName: String): Boolean {
		return abilityMethodMap.containsKey(abilityMethodName)
	}

	/**
	 * Checks run in a fixed order: protocol version, name, parameter, known ability, JSON parse,
	 * callback, required fields, and only then invocation. The first failure returns, and it fills
	 * callbackId in the log with its reason.
	 */
	fun invokeNativeMethod(protocolVersion: String?, interfaceName: String?, interfaceParam: String?, url: String) {
		// native收到JS消息的埋点
		val invokeLogMonitor = JSInvokeLogMonitor
		val engine = jsContainer
		var currentNativeLog: JSInvokeLogMonitor.NativeInvokeLog? = null
		if (WebContainer.isInitialized) {
			// 超过5000字符串截取
			val loggerInvokeParam = if ((null != interfaceParam && interfaceParam.length > 5000)) {
				invokeLogMonitor.truncateLog(interfaceParam)
			} else {
				interfaceParam
			}
			currentNativeLog = JSInvokeLogMonitor.NativeInvokeLog(
					engine.requestUniqueId(), interfaceName, protocolVersion, loggerInvokeParam)
			// Entries are grouped per container request id, so repeated calls from one page append
			// to the same list.
			invokeLogMonitor.getNativeLogMap()
					.getOrPut(engine.requestUniqueId()) { mutableListOf() }
					.add(currentNativeLog)
			invokeLogMonitor.notifyInvokeChange(engine.requestUniqueId())
		}
		// None of these three early returns answers the page, because no callback id has been
		// parsed yet.
		if (null == protocolVersion) {
			WebContainer.webProvider.logger.warn(TAG, "#invokeNativeMethod# protocolVersion is null")
			nativeMethodBuryingPoint("nativeMethodProtocolVersionEmpty", url, interfaceName)
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = "未指定协议版本"
			}
			return
		}

		if (null == interfaceName) {
			WebContainer.webProvider.logger.warn(TAG, "#invokeNativeMethod# interfaceName is null")
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = "方法名为空"
			}
			return
		}
		if (null == interfaceParam) {
			WebContainer.webProvider.logger.warn(TAG, "#invokeNativeMethod# interfaceParam is null")
			nativeMethodBuryingPoint("nativeMethodParamEmpty", url, interfaceName)
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = "参数为空"
			}
			return
		}
		val ability = abilityMethodMap[interfaceName]
		WebContainer.webProvider.logger.debug(TAG, "#invokeNativeMethod# ability=" + ability)
		var interfaceParamWrapper: InvokeParam?
		var throwable: Throwable? = null
		try {
			// An unknown interface still parses into plain InvokeParam, so its callback can be
			// read and answered with the not-found state.
			val interfaceParamWrapperClass = ability?.paramType ?: InvokeParam::class.java
			interfaceParamWrapper = JsonUtils.fromJson(interfaceParam, interfaceParamWrapperClass) as InvokeParam?
		} catch (tr: Throwable) {
			interfaceParamWrapper = null
			throwable = tr
		}

		// 传给脚本的回调id
		if (null != currentNativeLog) {
			// The callback id is stored in responseData, and it is null when parsing failed.
			currentNativeLog.responseData = interfaceParamWrapper?.callback
		}
		if (ability == null) {
			// An unknown interface is answered only when its JSON parsed; otherwise it is only
			// tracked.
			if (null != interfaceParamWrapper) {
				val state = getApiNotFoundState(protocolVersion)
				jsContainer.invokeJs(interfaceParamWrapper.callback, state, null)
			}
			// 对native们的埋点
			nativeMethodBuryingPoint("nativeMethodNotExist", url, interfaceName)
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = "接口不存在"
			}
			return
		} else {
			if (null != currentNativeLog) {
				// For a known ability, errorMessage holds the owner's class name rather than an
				// error.
				currentNativeLog.errorMessage = ability.owner.javaClass.canonicalName
			}
		}
		// A parse failure is reported through three channels but never answered to the page.
		if (null == interfaceParamWrapper) {
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = "json解析失败"
			}
			TrackerFactory.createTracker()
					.setTitle("$interfaceName 方法入参JSON解析失败")
					.setContent("" + throwable)
					.setThrowable(throwable)
					.report()
			// 添加json解析异常的异常埋点
			nativeMethodBuryingPoint("nativeMethodParamJsonParseError", url, interfaceName,
					mutableMapOf("paramJson" to interfaceParam))
			WebContainer.webProvider.exceptionReporter.report("invokeNativeMethod $interfaceName error", throwable)
			return
		}
		// native能处理H5的请求，确定H5的协议版本号
		if (ProtocolVersion.isNewProtocol(protocolVersion)) {
			// New-protocol pages get this API_FOUND acknowledgement before validation, so a later
			// missing-field or invoke error sends a second callback.
			jsContainer.invokeJs(interfaceParamWrapper.callback, InterfaceCallbackState.API_FOUND, null)
		}
		// The callback check applies only to AbilityInvokeParam parameters; other InvokeParam
		// types skip it.
		if (interfaceParamWrapper is AbilityInvokeParam && interfaceParamWrapper.isCallbackInvalid()) {
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = "callback为空"
			}
			val errorMsg = "callback is null or empty, interfaceName=$interfaceName, json=$interfaceParam"
			val ex = NullPointerException(errorMsg)
			if (WebContainer.isInitialized) {
				TrackerFactory.createTracker()
						.setTitle("$interfaceName 方法入参异常")
						.setContent("callback 参数需要有值，必传且非空串")
						.setThrowable(ex)
						.report()
			}
			// 这里添加 exceptionParam 异常参数的异常埋点
			nativeMethodBuryingPoint("nativeMethodCallbackEmpty", url, interfaceName,
					mutableMapOf("paramJson" to interfaceParam))
			WebContainer.webProvider.exceptionReporter.report("invokeNativeMethod error, callback is null or empty", ex)
			return
		}
		// This walks from the concrete parameter class up its superclasses, stopping before
		// InvokeParam, so fields declared on InvokeParam itself are never checked.
		var clazzParam: Class<*>? = interfaceParamWrapper.javaClass
		while (true) {
			if ((clazzParam == null) || (clazzParam == InvokeParam::class.java)) {
				break
			}
			val fields = clazzParam.declaredFields
			for (field in fields) {
				if (isRequiredFiled(field)) {
					field.isAccessible = true
					// Only null counts as missing, so an empty string passes. The first missing
					// field answers the page and stops the call.
					if (field.get(interfaceParamWrapper) == null) {
						if (null != currentNativeLog) {
							currentNativeLog.callbackId = field.name + "不能为空"
						}
						missingRequiredField(protocolVersion, interfaceParamWrapper, field)
						nativeMethodBuryingPoint("nativeMethodMissingRequiredField", url, interfaceName,
								mutableMapOf("paramJson" to interfaceParam))
						return
					}
				}
			}
			clazzParam = clazzParam.superclass
		}

		try {
			// The subclass builds the request object that the ability uses to answer, and its
			// startNanos is copied into the log's requestId.
			val jsReq = generateJsReq(protocolVersion, interfaceName, getContainerName(), jsContainer, interfaceParamWrapper)
			if (null != currentNativeLog) {
				currentNativeLog.requestId = jsReq.startNanos
			}
			ability.method.invoke(ability.owner, jsReq)
		} catch (tr: Throwable) {
			if (null != currentNativeLog) {
				currentNativeLog.callbackId = tr.message
			}
			// 内部方法执行异常的异常埋点
			TrackerFactory.createTracker().setTitle("JSSDK内部执行异常")
					.setContent("" + ability.method.name + "()方法异常")
					.setThrowable(tr)
					.report()
			nativeMethodBuryingPoint("nativeMethodInvokeError", url, interfaceName,
					mutableMapOf("paramJson" to interfaceParam))
			// Any exception from building or invoking answers with NOT_FOUND, whatever the
			// protocol version.
			jsContainer.invokeJs(interfaceParamWrapper.callback, InterfaceCallbackState.NOT_FOUND, null)
			WebContainer.webProvider.exceptionReporter.report("invokeNativeMethod error, interfaceName=$interfaceName", tr)
		}
	}

	/**
	 * Builds the responder passed as the sole argument to the ability method; param is the
	 * already-validated parsed parameter.
	 */
	abstract fun <T : InvokeParam> generateJsReq(protocolVersion: String, interfaceName: String, containerName: String, jsContainer: JsContainer, param: T): JsCallbackResponder<T>

	abstract fun getContainerName(): String

	/**
	 * 返回注入到WebView的jsInterface名称
	 */
	abstract val javascriptInterfaceName: String

	fun onDestroy() {
		// Cancelling first stops pending and future launches from this bridge; the scope cannot be
		// reused afterward.
		cancel() // Cancel CoroutineScope context
		for (abilityGroup in abilityGroupList) {
			abilityGroup.detach()
		}
	}

	companion object {

		private val TAG = "WV-AbsJsBridge"
		/**
		 * Compiled once and used to strip the query string from URLs that fail the whitelist check
		 * before tracking them.
		 */
		private val SPLIT_BY_Q = Pattern.compile("\\?")
	}
}
