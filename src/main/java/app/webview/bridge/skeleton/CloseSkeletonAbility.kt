/*
 * Bridge method that lets a web page ask its container to hide the skeleton screen and then
 * reports completion.
 */
package app.webview.bridge.skeleton

import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

/**
 * 关闭骨架屏ability
 */
@AbilityGroupForWeb
class CloseSkeletonAbility : WebContainerBridge() {

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun closeSkeleton(req: LegacyAbility<InvokeParam>) {
        // The callback completes only after the hide call returns.
        req.webContainer.hideSkeleton()
        req.complete()
    }
}
