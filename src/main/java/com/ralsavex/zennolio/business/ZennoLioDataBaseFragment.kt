/*
 * Base fragment that gives subclasses routing, scene-based permission checks and click reporting.
 * toNextPage either routes at once or, given a scene code, goes through checkPermission with a
 * PageJumpCallback that routes on grant. checkPermission disables the triggering view, starts a
 * PermissionChecker for the scene, and wraps the listener in PermissionCallback, which restores
 * the view when a result arrives.
 */
package com.ralsavex.zennolio.business

import android.view.View
import app.dialog.promotion.ZpmSort
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.router2.RouteDispatcher
import app.util2.ExposureTracker
import app.util2.UrlParamUtils
import app.util2.ViewPaddingHelper
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * ---------------------------------------------------------------------------------------------
 * Description: 数据平台基类
 * ---------------------------------------------------------------------------------------------
 */
abstract class ZennoLioDataBaseFragment : HeroBaseFragment() {

    /**
     * Runs a permission check for the scene and opens jumpUrl only once it is granted; with no
     * sceneCode it opens jumpUrl without a check.
     */
    fun toNextPage(
        jumpUrl: String?,
        sceneCode: UserPermissionSceneCode? = null
    ) {
        if (!isAdded) return
        // With no scene there is nothing to check, so the URL is routed directly, with no extra
        // parameters.
        if (sceneCode == null) return toNextMapPage(jumpUrl)
        checkPermission(sceneCode, PageJumpCallback(jumpUrl, this))
    }

    fun checkPermission(
        sceneCode: UserPermissionSceneCode?,
        listener: DefaultPermissionResultListener?,
        view: View? = null,
        extras: Map<String, Any?>? = null
    ) {
        // A null enum gives a null string, and the string overload then returns without checking.
        checkPermission(sceneCode?.sceneCode, listener, view, extras)
    }

    fun checkPermission(
        sceneCode: String?,
        listener: DefaultPermissionResultListener?,
        view: View? = null,
        extras: Map<String, Any?>? = null
    ) {
        // Both guards return before the view is disabled, so an early exit never leaves the
        // control disabled.
        if (!isVisibleToUser()) return
        if (sceneCode == null) return
        // 校验期间禁用触发控件，回调后恢复
        with(ViewPaddingHelper) { view.setEnabledAndClickable(false) }
        val checker = PermissionChecker.from(this).withSceneId(sceneCode)
        checker.extras = extras
        checker.check(PermissionCallback(view, listener))
    }

    fun toNextMapPage(jumpUrl: String?, map: Map<String, String>? = null) {
        if (!isAdded) return
        if (jumpUrl.isNullOrBlank()) return
        // Any non-null map, even an empty one, goes through appendParams before routing.
        if (map == null) {
            RouteDispatcher.buildBusFromString(jumpUrl).navigate(this)
        } else {
            RouteDispatcher.buildBusFromString(UrlParamUtils.appendParams(jumpUrl, map)).navigate(this)
        }
    }

    /**
     * 埋点上报
     * @param pageId 页面标识
     * @param section 点击区域
     */
    fun zpmBaseClick(pageId: String, section: String, sort: ZpmSort? = null, map: Map<String, String>? = LinkedHashMap()) {
        // Both branches pass the same arguments because sort is null in the else branch; the
        // default map is a new empty LinkedHashMap on each call.
        if (sort != null) {
            ExposureTracker.reportZpmClick(pageId, section, sort, map)
        } else {
            ExposureTracker.reportZpmClick(pageId, section, null, map)
        }
    }
}
