package com.ralsavex.zennolio.business.commodity.fragment

import app.permission.callback.DefaultPermissionResultListener as PermissionGrantCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData

/**
 * 权限通过后跳转搜索页
 */
class SearchPageGrantCallback(private val fragment: PeersGoodsFragment) : PermissionGrantCallback() {

    /**
     * Runs only after the permission check passes; the base handler runs first, then the fragment
     * opens the search page.
     */
    override fun onGranted(grantedData: GrantedData) {
        super.onGranted(grantedData)
        fragment.toSearchPage()
    }
}
