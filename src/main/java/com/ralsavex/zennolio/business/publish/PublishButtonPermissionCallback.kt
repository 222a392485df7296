/*
 * Handles the result of a permission check for one publish button. Both outcomes re-enable the
 * button's root view, so it can be tapped again whatever the result, but only a grant navigates to
 * the button's buttonJumpUrl from the fragment.
 */
package com.ralsavex.zennolio.business.publish

import com.ralsavex.zennolio.business.publish.vo.PublishButtonVo
import com.ralsavex.zennolio.databinding.DialogPublishItemBinding
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * 入口按钮权限回调
 */
class PublishButtonPermissionCallback(
    private val binding: DialogPublishItemBinding,
    private val vo: PublishButtonVo,
    private val fragment: PublishFragment,
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The button is re-enabled before the jump, so it is already usable if the user returns to
        // this page.
        binding.root.isEnabled = true
        // 回调中做跳转处理
        RouteDispatcher.buildBusFromString(vo.buttonJumpUrl).jumpFromFragment(fragment)
    }

    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        // A denial does not navigate; it only makes the button tappable again.
        binding.root.isEnabled = true
    }
}
