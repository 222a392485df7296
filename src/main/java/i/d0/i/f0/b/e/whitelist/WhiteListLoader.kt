/*
 * Requests the domain whitelist by posting a form to a fixed path under WebContainer's agentName,
 * delivering the reply through the caller's callback.
 */
package i.d0.i.f0.b.e.whitelist

import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.whitelist.WebDomainWhiteVo
import com.ralsavex.module.webview.container.network.NetworkResponse
import app.webview.ssl.NetworkRequester
import app.webview.ssl.ResultCallback
import app.log.Logger2
import okhttp3.FormBody

internal object WhiteListLoader {
    /**
     * 加载 web 域名白名单配置
     * @param mixValidate 是否采用混合校验的策略
     */
    fun loadWhiteList(
        mixValidate: Boolean,
        callback: ResultCallback<NetworkResponse<WebDomainWhiteVo>>
    ) {
        WebContainer.apply {
            if (agentName.isEmpty()) {
                Logger2.log("base url is empty, load WebWhiteList cancel")
                // The callback is not invoked on this early return, so a caller waiting on it gets
                // no result.
                return
            }
            val builder = FormBody.Builder()
            // The flag travels as form field value 1 or 0.
            builder.add("mixValidate", if (mixValidate) "1" else "0")
            val body = builder.build()
            NetworkRequester.sendRequest(agentName + "/zz/transfer/getmhostlist", body, callback)
        }

    }
}
