package com.ralsavex.uilib.moredialog

import com.ralsavex.base.page.BaseActivity
import com.ralsavex.base.share.framework.vo.MiniAppShareVo
import com.ralsavex.base.share.model.SharePlatform
import app.core.search.share.SearchShareProxyFactory
import app.share.base.ShareHandler
import app.share.platform.ShareManager

/**
 * Builds a search-result share from the mini-app data and sends it to the given platform;
 * the activity's busy state is always cleared afterwards.
 */
class ShareToWeChatCallback(
    private val activity: BaseActivity,
    private val keyword: String,
    private val searchParamKey: String,
    private val platform: SharePlatform,
    private val shareCallback: ShareHandler
) : (MiniAppShareVo) -> Unit {
    override fun invoke(miniAppShareVo: MiniAppShareVo) {
        try {
            // The tag "searchResult" is passed through unchanged; any exception from here to the
            // share call is printed and not rethrown.
            val shareProxy = SearchShareProxyFactory.create(activity, keyword, searchParamKey,
                "searchResult"
            )
            // Both fields must be set before sharing, since the proxy carries the mini-app data
            // and the target platform into ShareManager.
            shareProxy.miniAppVo = miniAppShareVo
            shareProxy.sharePlatform = platform
            ShareManager.share(shareProxy, shareCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on any caught exception, so a failed proxy build or share never
            // leaves the activity stuck busy.
            activity.setOnBusy(false)
        }
    }
}
