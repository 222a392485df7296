/*
 * Handles a permission result for a function button. A denial refreshes the fragment, and a grant
 * maps the scene code's ordinal to one action: 137 and 149 call hideIMInputView(false), 138 and
 * 150 navigate to the config's jump URL, 139 calls reshootPic and 151 calls requestReshoot. Any
 * other ordinal is ignored.
 */
package com.ralsavex.zennolio.business.selling

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.selling.vo.FuncButtonConfig
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class FuncButtonPermissionCallback(
    private val sceneCode: UserPermissionSceneCode,
    private val fragment: SellingDetailFragment,
    private val config: FuncButtonConfig?
) : DefaultPermissionResultListener() {
    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        fragment.refresh()
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Branches on the ordinal of the scene code
        when (sceneCode.ordinal) {
            137 -> {
                fragment.hideIMInputView(false)
            }

            138 -> {
                // A null config passes a null URL to toNextMapPage.
                fragment.toNextMapPage(config?.jumpUrl)
            }

            139 -> {
                fragment.reshootPic()
            }

            149 -> {
                fragment.hideIMInputView(false)
            }

            150 -> {
                fragment.toNextMapPage(config?.jumpUrl)
            }

            151 -> {
                fragment.requestReshoot()
            }

            else -> {}
        }
    }
}
