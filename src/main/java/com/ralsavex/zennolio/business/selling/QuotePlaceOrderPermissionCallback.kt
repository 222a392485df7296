/*
 * Handles a permission result for placing an order from quote text. A denial refreshes the
 * fragment; a grant navigates to the quote text's jump URL. The scene is matched by comparing the
 * raw string against SELL_DETAIL_RECORD_PLACE_ORDER's code, so a null or different string does
 * nothing.
 */
package com.ralsavex.zennolio.business.selling

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.selling.vo.QuoteTextVO
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class QuotePlaceOrderPermissionCallback(
    private val sceneCode: String?,
    private val fragment: SellingDetailFragment,
    private val quoteTextVO: QuoteTextVO?
) : DefaultPermissionResultListener(){
    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        fragment.refresh()
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        if (sceneCode == UserPermissionSceneCode.SELL_DETAIL_RECORD_PLACE_ORDER.sceneCode) {
            //购买记录下单按钮
            fragment.toNextMapPage(quoteTextVO?.jumpUrl)
        }
    }
}
