/*
 * Wraps another permission listener so that the view disabled during a check becomes usable again
 * on both grant and denial, before the outcome is passed on; the view and the inner listener may
 * each be null.
 */
package com.ralsavex.zennolio.business

import android.view.View
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import app.util2.ViewPaddingHelper

/**
 * ---------------------------------------------------------------------------------------------
 * Description: 透明回调处理
 * ---------------------------------------------------------------------------------------------
 */
class PermissionCallback(
    private val view: View?,
    val listener: DefaultPermissionResultListener?
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The view is restored before forwarding, so the inner listener already finds the control
        // usable.
        with(ViewPaddingHelper) { view.setEnabledAndClickable(true) }
        listener?.onGranted(grantedData)
    }

    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        with(ViewPaddingHelper) { view.setEnabledAndClickable(true) }
        // With no inner listener, a denial ends after the base handling and the view restore.
        listener?.onDenied(deniedData)
    }
}
