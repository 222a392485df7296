/*
 * Handles a click on a push notification by building an explicit intent to DoAppLaunchActivity in
 * the app's own package and starting it as a new task. When the message content is a JSON object
 * with a "content" field, that field is parsed into a PushVo, which is tagged with the message's
 * biz and channel and attached under PUSH_VO_KEY. The click is then reported to the server through
 * PushManager before the launch. If parsing fails, the error is only printed and the activity
 * still starts, just without the extra.
 */
package com.ralsavex.zennolio.module.push

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.boot2.AppLifeCycleBoot
import app.gson.GsonProvider
import app.log.Logger2
import com.google.gson.JsonParser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.module.router.DoAppLaunchActivity
import com.ralsavex.module.push.PushManager
import com.ralsavex.module.push.PushVo
import com.ralsavex.module.push.LanvoLorReceiver
import com.ralsavex.module.push.core.LanvoLorMessage

class MultiPushReceiver : LanvoLorReceiver() {

    val tag = "MultiPushReceiver"

    override fun onNotificationMessageClicked(context: Context?, pushMessage: LanvoLorMessage?) {
        // When a Robust patch supports this method, the patch takes over the call and the rest of
        // the body is skipped.
        if (PatchProxy.proxy(arrayOf(context, pushMessage), this,
                MultiPushReceiver.changeQuickRedirect, false, 17093, arrayOf(
                Context::class.java, LanvoLorMessage::class.java
            ), Void.TYPE).isSupported
        ) {
            return
        }
        // Without a context no activity can be started, so the click is only logged.
        if (context == null) {
            Logger2.info("$tag context is null")
            return
        }
        val intent = Intent()
        intent.component =
            ComponentName("com.ralsavex.zennolio", DoAppLaunchActivity::class.java.name)
        intent.`package` = "com.ralsavex.zennolio"
        // NEW_TASK is set because the receiver's context may not be an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Null or empty content skips all parsing, so the started intent then carries no PushVo
        // and no click is posted.
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.content)) {
            val messageContent = pushMessage.content
            val biz = pushMessage.biz
            val builder = StringBuilder()
            builder.append(tag).append(" MessageContent:").append(messageContent).append(", biz = ")
            Logger2.info(builder.append(biz).toString())
            try {
                val messageObj =
                    JsonParser().parse(messageContent).asJsonObject
                //解析Json
                if (messageObj.has("content")) {
                    val pushVo = GsonProvider.gsonUtil.defaultGson.fromJson(
                        messageObj["content"],
                        PushVo::class.java
                    )
                    pushVo.pushSource = biz
                    pushVo.channel = pushMessage.channel
                    intent.putExtra(
                        PUSH_VO_KEY, pushVo
                    )

                    // The click is posted only after a PushVo was built and attached, so a payload
                    // without "content" is never reported.
                    PushManager.postPushClickToServer(
                        pushVo.pushId,
                        pushMessage.channel.toString() + "",
                        biz,
                        pushVo.url
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            // The URI form is used only for the success log line, and the intent that is started
            // is the same object.
            val toUri = intent.toUri(1)
            context.startActivity(intent)
            Logger2.info("$tag push 启动页面 启动成功，appViewIsShow = ${AppLifeCycleBoot.appInForeground}，intent = $toUri，context = $context")
        } catch (e: Exception) {
            // Launch failures are logged here rather than rethrown, so the receiver callback
            // returns normally.
            Logger2.log(30, "$tag push 启动页面 启动异常", e)
        }
    }

    companion object {
        /**
         * The intent extra key for the parsed PushVo; code that reads the launch intent must use
         * the same key.
         */
        const val PUSH_VO_KEY = "PUSH_VO_KEY"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
