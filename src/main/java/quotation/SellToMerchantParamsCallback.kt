/*
 * Listens for a permission grant and then opens the sell-to-merchant page with the selected
 * level-one, level-two and level-three category ids as query parameters.
 */
package quotation

import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder

class SellToMerchantParamsCallback(private val filterView: QuotationFilterView) :
    DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(
            RouteUrlBuilder.instance.appendParams(
                "https://m.shop.example/u/hunter_m_hero/operate-page/sell-to-merchant?needHideHead=1",
                mapOf(
                    "level1Id" to (filterView.level1Adapter.data[filterView.level1Adapter.selectPos] as MainPriceInfoVo).categoryId.toString(),
                    "level2Id" to (filterView.level2Adapter.data[filterView.level2Adapter.selectPos] as MainPriceInfoVo).categoryId.toString(),
                    "level3Id" to (filterView.level3Adapter.data[filterView.level3Adapter.selectPos] as MainPriceInfoVo).categoryId.toString()
                )
            )
        ).navigate(filterView.context)
    }

}
