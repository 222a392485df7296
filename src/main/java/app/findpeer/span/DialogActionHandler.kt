/*
 * Turns a popup result into an action: codes 1001 and 1002 are passed unchanged to onAction, code
 * 1003 opens the list page for targetId, and any other code is ignored.
 */
package app.findpeer.span

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder

/**
 * 弹窗操作回调处理
 */
class DialogActionHandler(
    private val onAction: (Int) -> Unit,
    private val targetId: String
) : DialogCallback<Any>() {

    override fun onResult(dialogCallBackEntity: PopupInfo) {
        when (dialogCallBackEntity.code) {
            1001 -> onAction(1001)
            1002 -> onAction(1002)
            1003 -> handleTrustedListRoute()
        }
    }

    private fun handleTrustedListRoute() {
        // targetId and needHideHead=1 are added as query parameters, and navigation is started
        // with a null context.
        val url = RouteUrlBuilder.appendParams(
            "https://m.app.example/u/hunter_m_hero/mine/trusted-list",
            mutableMapOf(
                "targetId" to targetId,
                "needHideHead" to "1"
            )
        )
        RouteDispatcher.buildBusFromString(url).navigate(null)
    }
}
