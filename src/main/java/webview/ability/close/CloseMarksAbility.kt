/*
 * Bridge ability that closes web pages by mark. For each mark it removes that mark's entry from
 * CloseMarkAbility.markMap and closes every host still reachable, then reports success. An empty
 * list fails with -1001. The first empty mark fails with -1003.
 */
package webview.ability.close

import app.bridge.back.CloseMarkAbility
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 按 mark 关闭对应的 web 页面
 */
@AbilityGroupForWeb
class CloseMarksAbility : WebContainerBridge() {
    @AbilityMethodForWeb(param = CloseMarksParam::class)
    fun closeByMarks(request: PlainLegacyAbility<CloseMarksParam>) {
        val param = request.param
        if (param.marks.isEmpty()) {
            request.fail(-1001, "marks为空")
            return
        }
        val marks = param.marks
        marks.forEach { mark ->
            if (mark.isEmpty()) {
                request.fail(-1003, "mark为空")
                // This exits the whole function, so earlier marks stay closed, later ones are not
                // processed, and no success is sent; for example, ["a", "", "b"] closes a and
                // leaves b.
                return
            }
            // Marks with no entry are skipped silently.
            val existWebHosts = CloseMarkAbility.markMap[mark]
            if (existWebHosts != null) {
                // 移除该 mark 的记录，并关闭其下仍存活的页面
                CloseMarkAbility.markMap.remove(mark)
                // Hosts whose get() returns null are skipped.
                existWebHosts.forEach { webHost ->
                    webHost.get()?.closeWebPage()
                }
            }
        }
        request.callbackSuccess()
    }

    /**
     * Marks is required by the annotation, and an empty list is handled by the -1001 check.
     */
    class CloseMarksParam(@AbilityRequiredFiled val marks: List<String>) : InvokeParam()

}
