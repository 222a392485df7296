/*
 * Reports privacy tracking events. reportAction puts the page type, the action type and any extra
 * entries into one JSON object. It sends the object's string form through TraceApi as an
 * asynchronous Retrofit call. TraceCallback only logs the outcome together with the content that
 * was sent.
 */
package privacy.trace

import app.callback2.ZZCallHolder
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import org.json.JSONObject

object TraceReporter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 隐私埋点上报
     * @param pageType 页面类型
     * @param actionType 行为类型
     */
    fun reportAction(pageType: String, actionType: String, map: Map<String, String?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(pageType, actionType, map), this, changeQuickRedirect, false, 23127, arrayOf(String::class.java, String::class.java, Map::class.java), Void.TYPE).isSupported) {
            return
        }
        val content = JSONObject()
        content.put("pageType", pageType)
        content.put("actionType", actionType)
        // A null map adds nothing. Map keys named "pageType" or "actionType" replace the values
        // set above, because put overwrites.
        if (map != null) {
            for ((key, value) in map) {
                // Null values are stored as empty strings, so every key in the map appears in the
                // JSON.
                content.put(key, value ?: "")
            }
        }
        // The string is built once and used both as the request parameter and in the callback's
        // log lines.
        val contentStr = content.toString()
        // 上报隐私埋点
        ZZCallHolder.redirectConfig.create(TraceApi::class.java)
                .trace(contentStr)
                .enqueue(TraceCallback(contentStr))
    }

    /**
     * Keeps the sent content only so that both outcomes can log it.
     */
    private class TraceCallback internal constructor(val content: String) :
            Callback<Any> {
        /**
         * Called when the request could not complete, for example on a network error.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(call, t), this, changeQuickRedirect, false, 23130, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            Logger2.log("incognito lego trace failure, content=$content, err=$t")
        }

        /**
         * Retrofit calls this for any HTTP response, so non-2xx status codes are also logged here
         * as success.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (PatchProxy.proxy(arrayOf<Any?>(call, response), this, changeQuickRedirect, false, 23129, arrayOf(Call::class.java, Response::class.java), Void.TYPE).isSupported) {
                return
            }

            Logger2.log("incognito lego trace success, content=$content")
        }


        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
