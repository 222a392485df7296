/*
 * Sends exception reports to a server as JSON text over HTTP POST. report builds a flat map of app
 * and device fields plus a nested "backup" map of caller tags and client identifiers. It turns the
 * map into a JSON string on the caller's thread and passes it to a handler that runs on its own
 * background thread. That handler posts the text through the HTTP client from
 * Lego4Biz.legoClient's switchConfig. A report handled while the client or its switchConfig is
 * null is dropped.
 */
package lego.exception

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import lego.Lego4Biz
import app.lego.logsend.PostCallback
import lego.util.DeviceInfo
import lego.util.StringUtils
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

object LegoExceptionReporter {
    /**
     * The handler thread starts once, when the object is first used, and the shown code never
     * quits it, so every report goes out from that single thread.
     */
    val handler = Handler(
        HandlerThread("lego-exception").apply { start() }.looper,
        Handler.Callback {
            // Only messages with what == 1 and a String payload are sent; any other message is
            // consumed and ignored.
            if (it.what == 1) {
                (it.obj as? String)?.let { message ->
                    Lego4Biz.legoClient?.switchConfig?.let { config ->
                        val requestBody: RequestBody =
                            RequestBody.create(MediaType.parse("text/plain"), message)
                        val request: Request = Request.Builder()
                            .url("https://lego-tech.example/page/mark-p-tech")
                            .header("referer", "https://app.example/")
                            .post(requestBody)
                            .build()

                        // enqueue runs the request asynchronously, so the network does not block
                        // the handler thread; the outcome goes to PostCallback.
                        config.getHttpClient().newCall(request)
                            .enqueue(PostCallback(config))
                    }
                }
            }
            // Returning true marks the message as handled, so Handler.handleMessage is not called
            // for it.
            return@Callback true
        }
    )

    fun report(actionType: String, tags: Map<String, String>?) {
        val params = HashMap<String, Any>().apply {
            put("pagetype", "legoException")
            put("actiontype", actionType)

            put(
                "version",
                DeviceInfo.getVersionName(Lego4Biz.legoClient?.context) ?: ""
            ) // 版本号
            put(
                "resolution",
                Lego4Biz.legoClient?.context?.let { DeviceInfo.getResolution(it) } ?: ""
            ) // 分辨率

            // One device id fills both devid and cookieid; with no client set, both become empty
            // strings.
            val deviceId = Lego4Biz.legoClient?.getDeviceId() ?: ""
            put("devid", deviceId) // 设备号
            put("cookieid", deviceId) // 设备号
            // A single reading is reused, so timestamp and clienttime always match.
            val timestamp = System.currentTimeMillis().toString()
            put("timestamp", timestamp) // 发生时间
            put("clienttime", timestamp) // 发生时间
            put("appid", "EXAMPLEAPP")
            put("os", "android") // 操作系统
            put("osv", StringUtils.urlEncode(Build.VERSION.RELEASE)) // 操作系统版本
        }

        // 需要其他tag
        val backup = HashMap<String, String>().apply {
            // Caller tags go in first, so the fixed keys put afterwards replace any caller tag
            // with the same name; null identifiers are left out rather than stored as empty.
            if (tags != null) {
                putAll(tags)
            }
            put("t", "15")
            Lego4Biz.legoClient?.getProjectId()?.let { put("lego_productorid", it) }
            Lego4Biz.legoClient?.getDeviceId()?.let { put("token", it) }
            Lego4Biz.legoClient?.getUid()?.let { put("uid", it) }
        }
        params["backup"] = backup

        try {
            // Serialization and posting sit inside the try, so a failure is only printed and
            // report returns normally without sending anything.
            val message = JSONObject(params.toMap()).toString()
            handler.sendMessage(Message.obtain(handler, 1, message))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
