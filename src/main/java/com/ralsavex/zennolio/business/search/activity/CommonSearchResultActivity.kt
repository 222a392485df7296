/*
 * Shows search results: it takes the keyword and the keyword type from route extras, reports both
 * in a page view, and fills the window content with a CommonSearchResultFragment under a
 * transparent, dark-mode status bar.
 */
package com.ralsavex.zennolio.business.search.activity

import android.os.Bundle
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.search.fragment.CommonSearchResultFragment
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.util2.ExposureTracker
import app.base.util.ServiceRegistry

@Route(action = "jump", pageType = "commonSearchResult", tradeLine = "core")
@RouteParam
@ZPMPage(id = "K3615", level = 0)
class CommonSearchResultActivity : HeroBaseActivity() {

    /**
     * Nullable; when the route gives no type, keyWordType is reported as an empty string.
     */
    @RouteParam(name = "searchKeywordType")
    private var mKeywordType : CommonSearchKeywordType? = null

    /**
     * Stays "" when the route carries no searchKeyword, and is reported as it is.
     */
    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    override fun onBindPageCommonParams() {
        super.onBindPageCommonParams()
        val params = mutableMapOf<String, String>()

        // 关键字
        params["keyWord"] = mKeyword

        // 关键字来源
        params["keyWordType"] = mKeywordType?.value ?: ""

        ExposureTracker.reportPageView(this, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceRegistry.statusBarHelper
            .setTransparentStatusBar(window)
        ServiceRegistry.statusBarHelper
            .applyDarkMode(window, true)

        // Replaces the content root on each onCreate, recreation included, and commits even after
        // state has been saved.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CommonSearchResultFragment.newInstance())
                .commitAllowingStateLoss()
    }
}
