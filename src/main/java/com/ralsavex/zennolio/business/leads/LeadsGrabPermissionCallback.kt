/*
 * A permission result listener that, after the base class handles a grant, opens the given route
 * from the grabbing fragment. A null or empty url ends the callback without navigating. The deal
 * record scene appends an extra query parameter before routing.
 */
package com.ralsavex.zennolio.business.leads

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class LeadsGrabPermissionCallback(private val url: String?,
                                  private val sceneCode: UserPermissionSceneCode,
                                  private val fragment: LeadsGrabFragment) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // The base grant handling runs first, even when no route is opened afterwards.
        super.onGranted(grantedData)
        if (url.isNullOrEmpty()) {
            return
        }
        if (sceneCode == UserPermissionSceneCode.ORDER_GRAB_REAL_DEAL_RECORD) {
            // The deal record scene opens the route with an extra source parameter
            RouteDispatcher.buildBusFromString(ServiceRegistry.urlUtils.appendQuerySafely(url, "&higerfrom=2")).navigate(fragment)
        } else {
            RouteDispatcher.buildBusFromString(url).navigate(fragment)
        }
    }
}
