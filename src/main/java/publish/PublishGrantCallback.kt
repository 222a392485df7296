/*
 * Opens the publish screen from the given fragment once a permission check reports a grant, after
 * the base listener's own onGranted handling runs.
 */
package publish

import androidx.fragment.app.Fragment
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.publish.PublishActivity

/**
 * 权限授予后跳转发布的回调
 */
class PublishGrantCallback(private val fragment: Fragment) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        PublishActivity.createPublishRouteBus().navigate(fragment)
    }

}
