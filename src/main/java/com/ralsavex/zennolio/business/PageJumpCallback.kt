/*
 * Permission listener that opens the stored URL from the given fragment once the scene's
 * permission is granted; denial is left entirely to the base listener.
 */
package com.ralsavex.zennolio.business

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * ---------------------------------------------------------------------------------------------
 * Description: 打开下一个页面
 * ---------------------------------------------------------------------------------------------
 */
class PageJumpCallback(
    private val jumpUrl: String?,
    private val fragment: ZennoLioDataBaseFragment
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The base handling has already run, so a null or blank URL makes a grant do nothing
        // beyond it.
        if (jumpUrl.isNullOrBlank()) return
        RouteDispatcher.buildBusFromString(jumpUrl).navigate(fragment)
    }
}
