/*
 * Once the permission check grants access, it asks the fragment to open its search page and keeps
 * no state of its own.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2

/**
 * 权限通过后跳转搜索页
 */
class SearchPageGrantCallback(private val fragment: PeersGoodsFragment) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        fragment.toSearchPage()
    }
}
