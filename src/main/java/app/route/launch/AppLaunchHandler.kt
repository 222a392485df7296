/*
 * Turns the intent that started the app into route jumps: a data URI and a PushVo parcelled under
 * "PUSH_VO_KEY" are each built into a RouteBus, tagged with a source value and a logging callback,
 * and passed to jumpFromContext. After both, the intent is handed to OpenInstallUtil. The web and
 * push paths are independent, so one intent carrying both can start two jumps. Each path catches
 * its own Throwable, so a failure in the first still lets the second run.
 */
package app.route.launch

import android.content.Context
import android.content.Intent
import app.core.main.util.sdk.OpenInstallUtil
import app.router2.RouteDispatcher
import app.log.Logger2
import com.ralsavex.module.push.PushVo

/**
 * App启动时的页面启动处理工具类, 集中处理 push, open install 以及 web 地址的 schema 启动
 */
object AppLaunchHandler {
    /**
     * The order is fixed: web first, then push, then OpenInstallUtil, which is called even when
     * intent is null.
     */
    fun handleLaunchIntent(context: Context?, intent: Intent?) {
        handleWebLaunchIntent(context, intent)
        handlePushLaunchIntent(context, intent)
        OpenInstallUtil.launchWakeUp(intent)
    }

    private fun handleWebLaunchIntent(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            // An intent with no data URI is not a web launch and is skipped without logging
            // anything.
            val url = intent.data ?: return
            Logger2.write(
                20,
                "[DoAppLaunchUtils] webLaunch url=$url"
            )

            val webBus = RouteDispatcher.buildBusFromUri(url)
            // 来源标记：web 启动
            webBus.jumpSource = 32
            webBus.callback = WebLaunchCallback()
            webBus.jumpFromContext(context)
        } catch (t: Throwable) {
            Logger2.writeWithThrowable(
                30,
                "[DoAppLaunchUtils] webLaunch exception",
                t
            )
        }
    }

    private fun handlePushLaunchIntent(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            val pushVo = intent.getParcelableExtra<PushVo?>("PUSH_VO_KEY") ?: return
            val schema = pushVo.url
            Logger2.write(
                20, "[DoAppLaunchUtils] pushLaunch url=" + schema
                        + " channel=" + pushVo.channel + " pushSource=" + pushVo.pushSource
            )

            val pushBus = RouteDispatcher.buildBusFromString(schema)
            // 来源标记：push 启动
            pushBus.jumpSource = 2
            pushBus.callback = PushLaunchCallback()
            pushBus.jumpFromContext(context)
        } catch (t: Throwable) {
            Logger2.writeWithThrowable(
                30,
                "[DoAppLaunchUtils] pushLaunch exception",
                t
            )
        }
    }
}
