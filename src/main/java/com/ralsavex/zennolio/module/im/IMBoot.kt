/*
 * Sets up the IM module at boot, after the network and login boots, by installing a group service,
 * initialising the IM session with the application and an app ID, and registering custom message
 * types. It then listens for app foreground and background changes through the activity lifecycle
 * dispatcher. On foreground it logs the current user into IM if needed and reports app state 1 to
 * the login API. On background it reports state 0. Each network call runs in a new IO coroutine,
 * so the lifecycle callbacks return at once.
 */
package com.ralsavex.zennolio.module.im

import android.app.Activity
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.network.retrofitzz.ZZRespData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.login.api.LoginApi
import app.login.boot.LoginBoot
import app.im.holder.ImServiceHolder
import app.im.api.ImGroupServiceImpl
import app.ui.strings.ImSessionManager
import app.util2.Reporter
import apm.log.ApmLog
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.callback2.ZZCallHolder
import app.base.util.ServiceRegistry
import app.lifecycle.ActivityLifecycleDispatcher
import app.lifecycle.ActivityLifecycleListener

/**
 * 即时通讯模块
 */
@Boot(dependencies = [NetworkBoot::class, LoginBoot::class], name = "IM")
class IMBoot : TaskAction {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		// SDKAppID of the IM service
		private const val IM_SDK_APP_ID = 0
	}

	override fun execute2(config: ModuleConfig) {
		// Every method here opens with this check, passing a different numeric argument. When the
		// proxy reports the call as supported, the rest of the body is skipped.
		if (PatchProxy.proxy(
				arrayOf<Any>(config),
				this,
				changeQuickRedirect,
				false,
				16973,
				arrayOf(ModuleConfig::class.java),
				Void.TYPE
			).isSupported
		) {
			return
		}
		ImServiceHolder.imService = ImGroupServiceImpl()
		// Session init runs before the custom messages are registered and before the listener is
		// added, so any later loginIM call finds the manager initialised.
		ImSessionManager.init(config.application, IM_SDK_APP_ID)
		ImSessionManager.registerCustomMessages()
		(ServiceRegistry.defaultPlatform as ActivityLifecycleDispatcher).addListener(object : ActivityLifecycleListener() {
			override fun onAppForeground(activity: Activity) {
				if (PatchProxy.proxy(
						arrayOf<Any?>(activity),
						this,
						changeQuickRedirect,
						false,
						16976,
						arrayOf(Activity::class.java),
						Void.TYPE
					).isSupported
				) {
					return
				}
				// IM login is tried on every foreground, and loginIM returns early when no user is
				// logged in or the IM session already is.
				this@IMBoot.loginIM(config.application)
				CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
					try {
						ZZCallHolder.create(
							LoginApi::class.java
						).setAppState(1).execute()
					} catch (ignore: Exception) {
					}
				}
			}

			override fun onAppBackground(activity: Activity) {
				if (PatchProxy.proxy(
						arrayOf<Any?>(activity),
						this,
						changeQuickRedirect,
						false,
						16977,
						arrayOf(Activity::class.java),
						Void.TYPE
					).isSupported
				) {
					return
				}
				// The app state call is fire-and-forget, and any exception it throws is dropped.
				CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
					try {
						ZZCallHolder.create(
							LoginApi::class.java
						).setAppState(0).execute()
					} catch (ignore: Exception) {
					}
				}
			}
		})
	}

	private fun loginIM(context: Context) {
		if (PatchProxy.proxy(
				arrayOf<Any?>(context),
				this,
				changeQuickRedirect,
				false,
				16974,
				arrayOf<Class<*>>(Context::class.java),
				Void.TYPE
			).isSupported || !CommonUtils.isLoggedIn()
		) {
			return
		}
		if (!ImSessionManager.isLoggedIn()) {
			CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
				try {
					val signZZRespDataStrEntity =
						ZZCallHolder.create(
							LoginApi::class.java
						).getUserSignature().execute().body() as ZZRespData<*>?
					val sign = signZZRespDataStrEntity?.respData as String? ?: ""
					ImSessionManager.login(context, CommonUtils.getUid2(), sign)
				} catch (e: Exception) {
					e.printStackTrace()
					// Failures are printed and logged as imLoginFailed with the exception text.
					// Nothing retries here, so the next foreground is the next attempt.
					ApmLog.logErrorParams(
						"zennolio_IM",
						"imLoginFailed",
						"errorCode",
						"LoginErrorBootCatch",
						"error",
						Reporter.toSafeString(e)
					)
				}
			}
		}
	}
}
