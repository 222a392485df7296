/*
 * Listens for a permission grant and then opens the sell-to-merchant page, passing the category
 * ids currently selected in the filter view's three level lists as query parameters.
 */
package quotation

import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder

class SellToMerchantGrantedCallback(private val filterView: QuotationFilterView) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // A level is added only when its selected item has a non-empty id; for example, with
        // nothing selected on level three, the map holds just level1Id and level2Id.
        val params = mutableMapOf<String, String?>()
        val level1Id = filterView.level1Adapter.getItem(filterView.level1Adapter.selectPos)?.categoryId
        if (!level1Id.isNullOrEmpty()) {
            params["level1Id"] = level1Id
        }
        val level2Id = filterView.level2Adapter.getItem(filterView.level2Adapter.selectPos)?.categoryId
        if (!level2Id.isNullOrEmpty()) {
            params["level2Id"] = level2Id
        }
        val level3Id = filterView.level3Adapter.getItem(filterView.level3Adapter.selectPos)?.categoryId
        if (!level3Id.isNullOrEmpty()) {
            params["level3Id"] = level3Id
        }
        // The parameters are appended to a base address that already carries a query string, and
        // the route is then opened from the filter view's context.
        RouteDispatcher.buildBusFromString(
            RouteUrlBuilder.instance.appendParams(
                "https://m.shop.example/u/hunter_m_hero/operate-page/sell-to-merchant?needHideHead=1",
                params
            )
        )
            .navigate(filterView.context)
    }
}
