/*
 * Bridges ZPM page tracking to web pages. One call reads the referring page's info from
 * PageInfoManager and returns it as ref-prefixed fields. The other pushes the page's own subpage,
 * sort, section and query values into PageInfoManager. When the host is a dialog, neither call
 * touches page info.
 */
package app.webview.bridge.ability

import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import i.d0.i.f0.b.e.dialog.DialogTag
import app.module.zpm.WebViewPageIdUtils
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.zpm.manager.PageInfoManager

/**
 * 网页获取、设置 ZPM 前页面参考信息的能力
 */
@AbilityGroupForWeb
class ZpmRefAbility: WebContainerBridge() {

    /**
     * 获取网页的 ZPM 前页面参考参数
     */
    @AbilityMethodForWeb
    fun getWebViewRefParams(req: LegacyAbility<InvokeParam>?) {
        // 宿主为弹窗时直接返回失败
        if (getJsContainerHost() is DialogTag) {
            req?.callbackWithMsg("-1", "获取失败")
            return
        }

        // All five keys are always filled, and missing fields become empty strings, so a null
        // pageInfo still returns code 0 with five "" values.
        val params = HashMap<String, String>()
        // 网页的页面 ID 由宿主 Activity 的 intent 传入
        val pageId = WebViewPageIdUtils.getPageId(getHostActivity())
        // With a page ID this is the previous page's info; without one it is the current page's
        // info.
        val pageInfo: PageInfoManager.PageInfo?
        if (pageId != null) {
            // 网页可见时先将该页面标记为可见，有宿主 Fragment 时优先使用 Fragment
            if (getJsContainerHost() !is DialogTag) {
                val prevActivity = getHostActivity()
                // The page is marked visible only while the web container is visible and a host
                // activity exists, so the mark happens before previousPageInfo is read below.
                if (prevActivity != null && webContainer.isVisible) {
                    val fragment = getHostFragment()
                    if (fragment != null) {
                        PageInfoManager.onPageVisible(pageId, true, fragment)
                    } else {
                        PageInfoManager.onPageVisible(pageId, true, prevActivity)
                    }
                }
            }
            // Read after onPageVisible, so it reflects whatever that call recorded.
            pageInfo = PageInfoManager.previousPageInfo
            "getWebViewRefParams: ".plus(PageInfoManager.previousPageInfo)
        } else {
            pageInfo = PageInfoManager.currentPageInfo
            "getWebViewRefParams: ".plus(PageInfoManager.currentPageInfo)
        }

        params["refpagetype"] = pageInfo?.pageId ?: ""
        params["refsubpageID"] = pageInfo?.subpageID ?: ""

        params["refsortId"] = pageInfo?.sortId ?: ""
        params["refsectionId"] = pageInfo?.sectionId ?: ""
        params["refpagequery"] = pageInfo?.pagequery ?: ""
        req?.callbackWithData("0", "获取成功", params)
    }

    /**
     * 设置网页的 ZPM 页面信息
     */
    @AbilityMethodForWeb(param = WebViewParams::class)
    fun setWebViewParams(req: LegacyAbility<WebViewParams>?) {
        // A null req skips both the update and the callback.
        if (req != null
            // 宿主为弹窗时不更新 pageInfo
            && getJsContainerHost() !is DialogTag) {
            // Null fields are passed through unchanged, and the source is marked JS.
            PageInfoManager.updatePageInfo(
                    req.data.subpageID,
                    req.data.sortId,
                    req.data.sectionId,
                    req.data.pagequery, PageInfoManager.PageInfo.Source.JS)
        }
        // Code 0 is sent even when the dialog check skipped the update.
        req?.callbackWithCode("0")
    }

    data class WebViewParams(
        val subpageID: String?,
        val sortId: String?,
        val sectionId: String?,
        val pagequery: String?,
    ): InvokeParam()

    private val TAG = "ZPMRefAbility"
}
