/*
 * Runs after a record's permission check is granted. Records marked unclickable show their tip
 * instead of navigating. When the record belongs to the logged-in user, the Mine tab is marked as
 * selected. It then navigates to the target link with higerfromrubikid appended.
 */
package app.findpeer.span

import android.view.View
import app.config.callback.LoginInfoService
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.relation.callback.ToastUtils
import app.router2.RouteDispatcher
import app.util2.UrlParamUtils
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.vo.UserRecordsVo

/**
 * 记录权限回调。
 *
 * 权限检查通过后跳转到记录的目标链接。
 */
class RecordPermissionCallback(
    val record: UserRecordsVo,
    val uid: String,
    val higherFromRubikId: String,
    val targetUrl: String,
    val view: View
) : DefaultPermissionResultListener() {

    /**
     * 权限通过后：不可点击时提示，否则拼接附加参数并跳转。
     */
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // The base listener's handling runs first, before any of the checks below.
        super.onGranted(grantedData)
        // Only an explicit false blocks the jump; a null canClick falls through and navigates.
        if (record.canClick == false) {
            ToastUtils.showToast(record.tips)
            return
        }
        if (uid == LoginInfoService.getInstance().getUid()) {
            MineFragment.setTabSelected(true)
        }
        RouteDispatcher.buildBusFromString(
            UrlParamUtils.appendParams(
                targetUrl,
                linkedMapOf("higerfromrubikid" to higherFromRubikId)
            )
        ).navigate(view.context)
    }
}
