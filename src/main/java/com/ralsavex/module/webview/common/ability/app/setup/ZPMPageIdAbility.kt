/*
 * Passes a page id from the web or RN container to the host screen and to PageInfoManager, and
 * queues a prerender template for that page. setWebViewPageId stores the id on the activity intent
 * and fragment arguments and remembers it. It reports the page right away if the container is
 * visible. onVisibleChanged reports the remembered id again when the container becomes visible.
 * Both paths go through pushPageInfoIfVisible, which skips an id equal to lastPushedPageId.
 */
package com.ralsavex.module.webview.common.ability.app.setup

import androidx.lifecycle.lifecycleScope
import app.analytics.logBuilderContent
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.prerender.WebPrerender
import com.ralsavex.zpm.manager.PageInfoManager
import app.webview.prerender.PageShowScene
import i.d0.i.f0.b.e.dialog.DialogTag
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webcontainer.ability.VisibilityListener

@AbilityGroupForWeb
@AbilityGroupForRN
class ZPMPageIdAbility: AbsAbility(), VisibilityListener {

    /**
     * Holds the last non-null id from setWebViewPageId, so visibility changes can report the page
     * and prerender it again.
     */
    private var zpmPageId: String? = null
    /**
     * Holds the id from the last report to PageInfoManager. It is reset to null on a
     * hidden-to-visible change so the same page is reported again.
     */
    private var lastPushedPageId: String? = null
    private var lastVisibleState: Boolean? = null

    @AbilityMethodForJs(param = PageIdParam::class)
    fun setWebViewPageId(
        req: JsCallbackResponder<PageIdParam>
    ) {
        hostActivity?.intent?.putExtra("setWebViewPageId_pageId", req.data.pageId)
        hostFragment?.arguments?.putString("setWebViewPageId_pageId_to_fragment", req.data.pageId)
        req.completeWithCode(0)

        // This runs before the null check. A null id matches the initial lastPushedPageId and is
        // skipped, and is otherwise reported as "".
        pushPageInfoIfVisible(req.data.pageId)

        val pageId = req.data.pageId ?: return
        zpmPageId = pageId

        if (jsContainer?.isVisible == true) {
            autoAddPrerenderTemplate()
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        // A null state (no earlier notification) counts as hidden, so the first visible
        // notification clears the dedup.
        val lastVisible = lastVisibleState == true
        lastVisibleState = visible

        if (visible) {
            autoAddPrerenderTemplate()
            // 从不可见变为可见时，允许重新上报同一个页面
            if (!lastVisible) {
                lastPushedPageId = null
            }
            pushPageInfoIfVisible(zpmPageId)
        }
    }

    private fun pushPageInfoIfVisible(pageId: String?) {
        if (jsContainer?.isVisible != true) return
        if (pageId == lastPushedPageId) return

        // Dialog hosts are never reported, and lastPushedPageId is left unchanged for them.
        if (jsContainerHost !is DialogTag) {
            hostActivity?.let {
                val fragment = hostFragment
                if (fragment != null) {
                    PageInfoManager.onPageVisible(pageId ?: "", true, fragment)
                } else {
                    PageInfoManager.onPageVisible(pageId ?: "", true, it)
                }
                // This is set only when a host activity exists, so a later call can still report
                // the id.
                lastPushedPageId = pageId
            }
        }
    }

    private fun autoAddPrerenderTemplate() {
        val pageId = zpmPageId ?: return
        val activity = hostActivity ?: return
        // The work runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            logBuilderContent(
                StringBuilder().append("[WebPrerender] autoAddPrerenderTemplate pageId="), pageId
            )
            WebPrerender.addTemplateByScene(activity, PageShowScene(pageId))
        }
    }

    class PageIdParam constructor(val pageId: String?) : InvokeParam()

}
