/*
 * Exposes a web-callable ability that registers prerender templates for the hosting activity and
 * reports, per template, whether registration succeeded. Each task is passed to
 * WebPrerender.addTemplateForActivity in list order. All outcomes are returned together in a
 * single completion.
 */
package app.webview.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.prerender.TemplateModel
import com.ralsavex.module.webview.prerender.WebPrerender
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class PrerenderBridge : WebContainerBridge() {

    @AbilityMethodForWeb(param = PrerenderStartParams::class)
    fun startPreRenderTasks(req: PlainLegacyAbility<PrerenderStartParams>) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 27482, arrayOf<Class<*>>(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        // One map per template: url is the template's original URL, state is "0" on success and
        // "1" on failure, and message is the add result's message, or "" when that is null.
        val result = mutableListOf<Map<String, String?>>()
        req.param.tasks?.forEach { template ->
            val addResult = WebPrerender.addTemplateForActivity(hostActivity, template)
            result.add(mutableMapOf("url" to template.templateOriginalUrl, "state" to if (addResult.success) "0" else "1", "message" to (addResult.message
                    ?: "")))
        }
        // Always completes with code 0, even when some templates failed or tasks is null (the
        // result is then an empty list). Callers read failures from each entry's state. Example:
        // two tasks where the second fails with no message give
        // [{state=0,…},{state=1,message=""}].
        req.complete(0, null, mapOf("result" to result))
    }

    /**
     * Parameter type named by the ability annotation; tasks defaults to null.
     */
    class PrerenderStartParams(
            val tasks: List<TemplateModel>? = null
    ) : AbilityInvokeParam() {
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
