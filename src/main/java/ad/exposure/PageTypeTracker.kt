package ad.exposure

import com.ralsavex.zennolio.business.base.config.IPageType

/**
 * 记录当前创建的列表页类型
 *
 * Each list page of the home tabs records its page type when its view is created; the last one
 * recorded is the page the user is on, for code that needs to know which tab page is current.
 */
object PageTypeTracker {

    @Volatile
    var currentPageType: IPageType? = null
        private set

    @JvmStatic
    fun record(pageType: IPageType?) {
        currentPageType = pageType
    }
}
