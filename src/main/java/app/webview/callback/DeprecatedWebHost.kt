package app.webview.callback

import jsbridge.ability.JsContainerHost

/**
 * Web容器回调接口
 */
@Deprecated(message = "use WebViewContainerHost", replaceWith = ReplaceWith(expression = "WebViewContainerHost"))
interface DeprecatedWebHost : JsContainerHost {

    // 默认不处理标题
    override fun applyTitle(title: String?) {
    }

    // 默认不处理错误页
    override fun showError(msg: String?) {
    }
}
