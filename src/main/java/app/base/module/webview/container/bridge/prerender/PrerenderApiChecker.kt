/*
 * A chain of early returns: an empty name, a url that is not a template, no cached config, or an
 * unlisted interface each return false and let the call run.
 */
package app.base.module.webview.container.bridge.prerender

import android.app.AlertDialog
import android.net.Uri
import com.ralsavex.module.webview.container.buz.feconf.FeConfigManager
import jsbridge.ability.JsContainerHost
import jsbridge.ability.hostActivity

/**
 * 预渲染模版中被禁用的接口检查：模版页（url带isPreRender=1）调用了前端配置
 * testing_prerender_template_disabled_apis 中的接口时弹出提示，并中止本次调用。
 */
object PrerenderApiChecker {

    /**
     * @return true 表示接口被禁用，已弹出提示，调用方不再执行该接口
     */
    fun checkMethodAndShowForbiddenDialog(host: JsContainerHost?, url: String, interfaceName: String?): Boolean {
        if (interfaceName.isNullOrEmpty()) {
            return false
        }
        // A url that fails to parse counts as not a template, and only the exact value 1 matches.
        val isTemplate = runCatching { Uri.parse(url).getQueryParameter("isPreRender") == "1" }.getOrDefault(false)
        if (!isTemplate) {
            return false
        }
        val disabledApis = FeConfigManager.cachedConfig?.testingPrerenderTemplateDisabledApis ?: return false
        if (!disabledApis.contains(interfaceName)) {
            return false
        }
        val activity = host?.hostActivity
        // The dialog is skipped for a missing or closing activity, but true is still returned, so
        // the call stays blocked.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AlertDialog.Builder(activity)
                .setTitle("预渲染模版禁用接口")
                .setMessage("预渲染模版中不能调用接口：$interfaceName")
                .setPositiveButton("确定", null)
                .show()
        }
        return true
    }
}
