/*
 * Handles a click on a user record. It first reports a click tracking event built from the
 * record's fields. Then, if the record has a target link, it runs a permission check for the
 * record's scene. On a grant, RecordPermissionCallback navigates to that link.
 */
package app.findpeer.span

import android.view.View
import app.permission.PermissionChecker
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.vo.UserRecordsVo
import com.ralsavex.zennolio.userpermission.config.UserIdentity
import app.zpm.track.ZpmEventReporter

/**
 * 记录项的点击监听。
 *
 * 主要链路：
 * 点击记录 → 上报点击埋点 → 判断权限 → 权限通过后跳转到目标链接。
 */
class RecordClickListener(
    val record: UserRecordsVo,
    val uid: String,
    val argType: String,
    val memberType: Int?,
    val higherFromRubikId: String,
    val view: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        AutoTrackClick.autoTrackOnClick(view)
        val pageId = "Q4866"
        val sectionId = "100"
        val sortId = record.type
        val sortName = record.strValue.orEmpty()
        // A linked map keeps the keys in insertion order for the report; membertype is converted
        // from the raw memberType by UserIdentity.
        val params = linkedMapOf<String, String?>(
            "pageId" to pageId,
            "sectionId" to sectionId,
            "sortId" to sortId.toString(),
            "sortName" to sortName,
            "belonguid" to uid,
            "ismy" to argType,
            "membertype" to UserIdentity.toMemberType(memberType),
            "higerfromrubikid" to higherFromRubikId
        )
        ZpmEventReporter.trackWithParams("zpmclick", pageId, params)

        // Tracking above runs first, so a click is reported even when there is no link and nothing
        // else happens.
        val targetUrl = record.targetUrl
        if (targetUrl.isNullOrEmpty()) {
            return
        }
        PermissionChecker.check(view)
            .withSceneId(record.sceneCode)
            .check(
                RecordPermissionCallback(
                    record = record,
                    uid = uid,
                    higherFromRubikId = higherFromRubikId,
                    targetUrl = targetUrl,
                    view = this.view
                )
            )
    }
}
