/*
 * Handles clicks on the view-all control. It reports the click to the auto-tracking SDK and to the
 * filter view's tracker, then checks the view-all permission scene; only when access is granted
 * does SellToMerchantGrantedCallback open the sell-to-merchant page.
 */
package quotation

import android.view.View
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.dialog.promotion.EntryEvents
import app.permission.PermissionChecker

class ViewAllClickListener(private val filterView: QuotationFilterView) : View.OnClickListener {

    override fun onClick(view: View) {
        AutoTrackClick.autoTrackOnClick(view);
        // 埋点
        filterView.trackClick(zpmSort = EntryEvents.viewAll)
        PermissionChecker.check(view)
            .withSceneCode(UserPermissionSceneCode.QUOTATION_VIEW_ALL)
            .check(SellToMerchantGrantedCallback(filterView))
    }
}
