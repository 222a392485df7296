/*
 * Boot task that registers a connectivity-change receiver on the application. Its companion holds
 * the latest IPv4 and IPv6 tokens, which the result functions write. It also holds the token
 * request and the decoder that the check functions call, and both return null instead of throwing.
 */
package com.ralsavex.module.webview.common.init

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Base64
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.webview.ssl.OkHttpClientHolder
import app.log.Logger2
import com.ralsavex.module.core.boot.Boot
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.nio.charset.StandardCharsets

@Boot(name = "IPv6初始化")
class IPv6Boot : TaskAction {

    var application: Application? = null
    
    private val networkChangedReceiver: NetworkChangedReceiver by lazy {
        NetworkChangedReceiver(this@IPv6Boot)
    }

    companion object{
        /**
         * Null until a result function stores a decoded token, and set back to null when a check
         * fails.
         */
        var ipv4Token: String? = null
        var ipv6Token: String? = null

        internal fun decode(boot: IPv6Boot, s: String): String? {
            return try {
                // Base64-decodes, then flips every bit of each byte before reading UTF-8; for
                // example, 0x0F becomes 0xF0. Malformed Base64 is caught and yields null.
                val decodedBytes: ByteArray = Base64.decode(s, Base64.DEFAULT)
                //对解码后的字节逐个取反
                for (i in decodedBytes.indices) {
                    decodedBytes[i] = (decodedBytes[i].toInt().inv()).toByte()
                }
                //将解码后的字节数组转换为字符串（假设是UTF-8编码）
                String(decodedBytes, StandardCharsets.UTF_8)
            }catch (e: Exception){
                Logger2.logError(30, "Manager Parse Error", e)
                null
            }
        }

        internal fun requestToken(boot:IPv6Boot, url: String): String? {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                // execute blocks the calling thread, so on Android this must not run on the main
                // thread.
                val response: Response = OkHttpClientHolder.client.newCall(request).execute()
                val string = response.body()?.string()
                response.close()
                string?.let {
                    // The body must be JSON with a string respData; invalid JSON or a missing key
                    // throws, is caught and gives null, and a null body falls through to null.
                    return JSONObject(it).getString("respData")
                }
            }catch (e:Exception){
                Logger2.logError(30, "IPv6Manager Request Exception", e)
                return null
            }
            return null
        }
    }

    override fun execute2(config: ModuleConfig) {
        val application = config.application
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        application.registerReceiver(networkChangedReceiver,intentFilter)
        this.application = application
    }
}
