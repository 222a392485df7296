/*
 * Base fragment that tags tracking with a channel name and gates navigation behind permission
 * requests. On becoming visible it registers exposure tracking, sets page info, fires a page-"80"
 * channel event and records the page as shown; on hiding it sets the page info again and
 * unregisters. Subclasses supply the channel through getChannelName, whose empty default disables
 * page info and channel events. runWithPermission routes through requestPermission and navigates
 * only after a grant.
 */
package com.ralsavex.zennolio.business.clue.base

import android.view.View
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.ZPMManager
import app.platform.base.permission.PermissionManager
import app.permission.callback.DefaultPermissionResultListener as PermissionCallback
import app.permission.model.UserPermissionDeniedVo2 as PermissionDeniedData
import app.permission.model.UserPermissionGrantedVo2 as PermissionGrantedData
import app.platform.base.common.model.TrackParams
import app.platform.base.common.util.TrackingManager
import app.service.adapter.UrlBuilder
import app.platform.base.common.util.ViewVisibility
import app.platform.trace.PageTrackInfo
import app.platform.router.core.Router

abstract class HeroClueBaseFragment : HeroBaseFragment() {


    override fun onUserVisibilityChanged(isVisible: Boolean) {
        super.onUserVisibilityChanged(isVisible)
        val pageTrackInfo: PageTrackInfo? = getPageTrackInfo()
        if (isVisible) {
            ZPMManager.totalExposure.register(this)
            if (pageTrackInfo != null) ZPMManager.pageTrack.setPageInfo(pageTrackInfo, pageTrackInfo)
            val channelName = getChannelName()
            trackChannel(channelName, "80")
            activity?.let {
                ZPMManager.pageTrack.getPageRecorder().onPageShown(it, this)
            }
        } else {
            if (pageTrackInfo != null) ZPMManager.pageTrack.setPageInfo(pageTrackInfo, pageTrackInfo)
            ZPMManager.totalExposure.unregister(this)
        }
    }

    /**
     * 获取当前页面埋点信息
     */
    private fun getPageTrackInfo(): PageTrackInfo? {
        val channelName = getChannelName()
        if (channelName.isNullOrBlank()) return null
        val params = LinkedHashMap<String, String>()
        // Common params are added first, so a common entry keyed channelname would be replaced by
        // the next line while keeping its original position in the map.
        TrackingManager.instance.putCommonParams(params)
        params["channelname"] = channelName
        return PageTrackInfo.Builder().apply { this.params = params }.build()
    }

    open fun getChannelName(): String? {
        return ""
    }

    /**
     * 原子事件埋点
     * 带上 channelName
     */
    open fun trackChannel(channelName: String?, pageId: String? = "80") {
        if (channelName.isNullOrBlank()) return

        val params = linkedMapOf<String, String?>("channelname" to channelName)
        params?.let {
            pageId?.let {
                TrackingManager.instance.trackEvent(this, pageId, params)
            }
        }
    }

    /**
     * 模块区域事件埋点 X2358
     * 带上 channelName
     */
    fun trackSection(
        section: String,
        trackParams: TrackParams? = null,
        extraParams: MutableMap<String, String?>? = LinkedHashMap()
    ) {
        // extraParams defaults to a fresh map on each call, so channelname is added per event;
        // passing null sends no extra params, and a null channel name is still put as a null
        // value.
        extraParams?.put("channelname", getChannelName())

        trackParams?.let {
            TrackingManager.instance.track("X2358", section, it, extraParams)
        } ?: TrackingManager.instance.track("X2358", section, null, extraParams)
    }

    /**
     * 有权限才执行
     */
    open fun runWithPermission(url: String?, sceneCode: UserPermissionSceneCode?) {
        // Only isAdded is checked here; requestPermission also returns early unless isPageActive,
        // and in that case the grant callback never runs.
        if (!isAdded()) return
        sceneCode?: return
        requestPermission(sceneCode, object: PermissionCallback(){
            override fun onGranted(grantedData: PermissionGrantedData) {
                super.onGranted(grantedData)
                // With a blank url the grant is still passed to the base listener, but no page is
                // opened.
                if (url.isNullOrBlank()) return
                Router.build(url).navigate(this@HeroClueBaseFragment)
            }
        })
    }

    /**
     * 打开页面，有业务参数时拼接到链接上
     * @param params 业务参数
     */
    open fun openPage(url: String?, params: Map<String, String>?) {
        if (!isAdded()) return
        if (url.isNullOrBlank()) return

        if (params == null) {
            Router.build(url).navigate(this)
        } else {
            // Business params are merged into the url by UrlBuilder before routing; an empty map
            // still goes through appendParams.
            Router.build(UrlBuilder.appendParams(url, params)).navigate(this)
        }
    }

    open fun requestPermission(sceneCode: UserPermissionSceneCode?,
                               callback: PermissionCallback?,
                               view: View? = null) {
        if (!isPageActive) return
        sceneCode?: return
        // The optional view is hidden while the permission flow runs and shown again on either
        // grant or denial, before the caller's callback is invoked.
        ViewVisibility.setVisibility(view, false)
        PermissionManager.request(this, sceneCode, object : PermissionCallback() {

            override fun onGranted(grantedData: PermissionGrantedData) {
                super.onGranted(grantedData)
                ViewVisibility.setVisibility(view, true)
                callback?.onGranted(grantedData)
            }
            override fun onDenied(deniedData: PermissionDeniedData) {
                super.onDenied(deniedData)
                ViewVisibility.setVisibility(view, true)
                callback?.onDenied(deniedData)
            }
        })
    }

}
