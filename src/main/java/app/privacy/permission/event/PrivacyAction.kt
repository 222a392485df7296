package app.privacy.permission.event

import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.UsageScene
import app.permission.request.PermissionInfo2

/**密封类定义所有Action类型*/
sealed class PrivacyAction<out T>(
    action: String,
    val payload: T? = null
) {
    // 携带PermissionDetail列表的Action
    class PermissionListAction(
        action: String,
        payload: List<PermissionDetail>
    ) : PrivacyAction<List<PermissionDetail>>(action, payload)

    // 携带Triple的Action
    class UsageSceneAction(
        action: String,
        payload: Triple<UsageScene, List<PermissionInfo2>, Boolean>
    ) : PrivacyAction<Triple<UsageScene, List<PermissionInfo2>, Boolean>>(action, payload)

    // 无需动态数据的Action
    class EmptyAction(action: String) : PrivacyAction<Any>(action)
}
