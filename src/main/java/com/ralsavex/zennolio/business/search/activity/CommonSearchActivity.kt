/*
 * Checks a user permission scene and, once it is granted, routes to the common search page with a
 * keyword, a page type and an optional rubik id. The activity reached by that route fills its
 * content with a CommonSearchFragment under a transparent, dark-mode status bar. It reports a page
 * view tagged with the source page type, and keeps the keyboard layout workaround attached only
 * while it is resumed.
 */
package com.ralsavex.zennolio.business.search.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.MainPageType
import com.ralsavex.zennolio.business.search.fragment.CommonSearchFragment
import com.ralsavex.zennolio.common.utils.AndroidBug5497Workaround
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.ExposureTracker
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry

@Route(action = "jump", pageType = "commonSearch", tradeLine = "core")
@RouteParam
@ZPMPage(id = "B6981", level = 0)
class CommonSearchActivity : HeroBaseActivity() {

    companion object {

        /**
         * 自动处理认证逻辑，认证通过跳转指定搜索页
         *
         * @param fragment 调用方需上下文
         * @param sceneCode 认证场景
         * @param pageType 搜索场景
         * @param keyword 搜索关键字
         * @param rubikId 实验id
         */
        fun launchSearch(fragment: Fragment, sceneCode : UserPermissionSceneCode, pageType: IPageType, keyword: String = "", rubikId : String? = null) {
            // Navigation happens only from the callback's onGranted, so no jump is made unless the
            // check grants the scene.
            PermissionChecker.withFragment(fragment)
                    .withSceneCode(sceneCode)
                    .check(SearchPermissionCallback(fragment, pageType, keyword, rubikId))
        }

        /**
         * Holds the launch arguments until the permission result arrives; the "searchPageType" key
         * it writes is the name mPageType's RouteParam reads.
         */
        private class SearchPermissionCallback(val fragment: Fragment, val type: IPageType, val keyword: String, val rubikId: String?) : DefaultPermissionResultListener() {
            override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                super.onGranted(grantedData)
                // The group, page and action match this class's Route tradeLine, pageType and
                // action, so the bus resolves to this activity; rubikId is added only when it is
                // non-null and non-empty, so null or "" leaves the extra out.
                RouteDispatcher.newBus()
                        .also {
                            it.group = "core"
                            it.page = "commonSearch"
                            it.action = "jump"
                        }
                        .putString("searchKeyword", keyword)
                        .putSerializable("searchPageType", type)
                        .apply { if (!rubikId.isNullOrEmpty()) putString("higerfromrubikid", rubikId) }
                        .jumpFromFragment(fragment)
            }
        }
    }

    /**
     * Falls back to HOME_PAGE when the route carries no searchPageType, and that value then sets
     * the search_from tag.
     */
    @RouteParam(name = "searchPageType")
    private val mPageType: IPageType = MainPageType.HOME_PAGE

    /**
     * Lazy, so the workaround is first built in onResume, after onCreate has already run.
     */
    private val androidBug5497WorkaroundLazy = lazy<AndroidBug5497Workaround> {
        AndroidBug5497Workaround(this@CommonSearchActivity)
    }

    /**
     * Delegates to the lazy above, so the same instance is reused across every resume and pause.
     */
    private val mAndroidBug5497Workaround: AndroidBug5497Workaround by androidBug5497WorkaroundLazy

    /**
     * The page view records the search source, derived from mPageType.
     */
    override fun onBindPageCommonParams() {
        super.onBindPageCommonParams()
        val params = mutableMapOf<String, String>()

        // 来源
        params["search_from"] = ExposureTracker.getPageTag(mPageType)
        ExposureTracker.reportPageView(this, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceRegistry.statusBarHelper
                .setTransparentStatusBar(window)
        ServiceRegistry.statusBarHelper
                .applyDarkMode(window, true)

        // There is no setContentView; the fragment takes the window content root. This runs on
        // every onCreate, recreation included, and commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CommonSearchFragment())
                .commitAllowingStateLoss()
    }

    /**
     * Paired with the removal in onPause, so the layout listener is attached only while the page
     * is in the foreground.
     */
    override fun onResume() {
        super.onResume()

        // 键盘弹起挤压界面
        mAndroidBug5497Workaround.addGlobalLayoutListener()
    }

    override fun onPause() {
        super.onPause()

        mAndroidBug5497Workaround.removeGlobalLayoutListener()
    }
}
