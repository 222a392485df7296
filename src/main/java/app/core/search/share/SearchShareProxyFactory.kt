package app.core.search.share

import com.ralsavex.base.page.BaseActivity
import com.ralsavex.base.share.proxy.ShareInfoProxy

/**
 * Builds the share of a search result page. The mini-program data (page path with the keyword and
 * search param key) and the platform are set on it by the caller before sharing.
 */
object SearchShareProxyFactory {

    @JvmStatic
    fun create(activity: BaseActivity, keyword: String, searchParamKey: String, pageType: String): ShareInfoProxy {
        val title = String.format("大量\"%s\"推荐，闲置二手超便宜~", keyword)
        return ShareInfoProxy().apply {
            setActivity(activity)
            this.pageType = pageType
            shareContent.title = title
            shareContent.description = title
            if (searchParamKey.isNotEmpty()) {
                extras["searchParamKey"] = searchParamKey
            }
        }
    }
}
