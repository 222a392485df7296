/*
 * Clears the buttons of the container's title bar and inner title bar in response to a web bridge
 * call. Both bars get the same reset of their left button, right button and button container, and
 * then the request completes.
 */
package app.webview.bridge.title

import android.view.View
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class TitleBarResetAbility:WebContainerBridge() {

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    //重置titleBar所有button
    @AbilityMethodForWeb(param = InvokeParam::class)
    fun resetRightAllButton(req: LegacyAbility<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25593, arrayOf(LegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        req.webContainer.titleBar?.apply {
            // Hiding the button, dropping its image and clearing its listener together leave no
            // stale icon or click handler behind if a later call shows it again.
            leftButton.setVisibility(View.GONE)
            leftButton.setImageDrawable(null)
            leftButton.setOnClickListener(null)

            rightButton.setVisibility(View.GONE)
            rightButton.setText("")
            rightButton.setOnClickListener(null)

            buttonContainer.removeAllViews()
        }

        req.webContainer.innerTitleBar?.apply {
            leftButton.setVisibility(View.GONE)
            leftButton.setImageDrawable(null)
            leftButton.setOnClickListener(null)

            rightButton.setVisibility(View.GONE)
            rightButton.setText("")
            rightButton.setOnClickListener(null)

            // The inner bar's button container is reached through its view binding and may be
            // null, so it is cleared only when present.
            this.viewBinding.innerTitlebarButtonContainer?.removeAllViews()
        }
        req.complete()
    }
}
