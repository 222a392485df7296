/*
 * Listens for a permission result on a quotation card and, once access is granted, opens the
 * card's price-card jump address from the filter view's context.
 */
package quotation

import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import com.ralsavex.zennolio.business.quotation.adapter.CardsAdapter
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class CardJumpGrantedCallback(
    private val cardItem: CardsAdapter.Item?,
    private val filterView: QuotationFilterView
) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // The parent's grant handling runs before navigating; a missing card or price card passes
        // a null address to the dispatcher.
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(cardItem?.priceCard?.jumpUrl)
            .navigate(filterView.context)
    }

}
