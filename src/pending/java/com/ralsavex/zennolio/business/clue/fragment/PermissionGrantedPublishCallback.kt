/*
 * Reacts to a granted permission by sending the want-to-buy fragment to its publish flow,
 * optionally warning first about missing brand filter information.
 */
package com.ralsavex.zennolio.business.clue.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.relation.callback.ToastUtils
import com.ralsavex.zennolio.business.clue.manager.HeroClueFilterInfoManager

class PermissionGrantedPublishCallback(
    private val checkBrand: Boolean,
    private val fragment: HeroWantToBuyFragment
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // The check only runs when checkBrand is set; it looks up brand filter info under the key
        // "1".
        if (checkBrand && HeroClueFilterInfoManager
                .getBrandFilterInfo("1") == null
        ) {
            ToastUtils.show("请补充求购信息")
        }
        // Runs after the toast as well, so a missing brand only warns and never stops publishing.
        fragment.toPublish()
    }
}
