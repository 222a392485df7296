/*
 * Shortens a URL through a blocking HTTP GET and falls back to the original URL on any failure.
 * The target is encoded into a url query parameter. The reply's respData.url is read and can be
 * given an https prefix.
 */
package app.share.image

import androidx.annotation.WorkerThread
import com.ralsavex.module.share.ShareReport
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class TinyUrl{
    companion object{
        /**
         * Shortens [targetUrl]; returns [targetUrl] itself when shortening fails.
         * @param withProtocol 是否包含https协议
         */
        @WorkerThread
        @JvmStatic
        fun shortenUrl(targetUrl: String, withProtocol: Boolean): String {
            return try {
                val encodedUrl = "url=" + URLEncoder.encode(targetUrl, Charsets.UTF_8.name())
                val apiUrl = "https://app.shortener.example/transfer/longToTiny?${encodedUrl}"
        
                val request = Request.Builder()
                    .url(apiUrl)
                    .build()
        
                // Each call uses a new client, and use closes the response. A failed status or an
                // empty body returns targetUrl without logging.
                OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body()?.string()?.takeIf { it.isNotEmpty() }?.let {
                        val tinyUrl = JSONObject(it)
                            .getJSONObject("respData")
                            .getString("url")
                        val value = if (withProtocol) {
                            if (tinyUrl.startsWith("http")) {
                                tinyUrl
                            } else {
                                "https://${tinyUrl}"
                            }
                        } else {
                            tinyUrl
                        }
                        value
                    } ?: targetUrl
                } else {
                    targetUrl
                }
                }
            }catch (e:Throwable){
                // Missing JSON keys and network errors both land here and are logged with the
                // target URL.
                ShareReport.popReport().logWarn(
                    "ToTinyUrlError",
                    mapOf("url" to targetUrl, "error" to e.message)
                )
                targetUrl
            }
        }
    }
}
