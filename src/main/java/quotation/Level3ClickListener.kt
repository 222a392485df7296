/*
 * Handles taps in the quotation card list, where the item view type decides the action. Type 1
 * runs a view-all permission check. Type 0 reports the card together with the three selected
 * category levels and then runs a detail permission check. Any other type is ignored. Both checks
 * hand follow-up work to a granted callback built around the shared filter view.
 */
package quotation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import com.ralsavex.zennolio.business.quotation.QuotationFilterView
import com.ralsavex.zennolio.business.quotation.adapter.CardsAdapter
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import app.dialog.promotion.EntryEvents
import app.permission.PermissionChecker

/**
 * 报价卡片列表的点击监听：类型 0 为报价卡片，类型 1 为查看全部
 */
class Level3ClickListener(
    private val filterView: QuotationFilterView
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemViewType = adapter.getItemViewType(position)
        // Any non-zero type returns here, so the card handling below only ever sees type 0 rows.
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                PermissionChecker.forView(view).withSceneCode(UserPermissionSceneCode.QUOTATION_VIEW_ALL)
                    .check(SellToMerchantGrantedCallback(filterView))
            }
            return
        }
        val level1Data = filterView.level1Adapter.data
        val level1 = level1Data.getOrNull(filterView.level1Adapter.selectPos)
        val level2Data = filterView.level2Adapter.data
        val level2 = level2Data.getOrNull(filterView.level2Adapter.selectPos)
        val level3Data = filterView.level3Adapter.data
        val level3 = level3Data.getOrNull(filterView.level3Adapter.selectPos)
        val item = adapter.getItem(position)
        // An item that is not a CardsAdapter.Item becomes null, and that null still reaches the
        // permission check below.
        val priceCardItem = if (item is CardsAdapter.Item) {
            item
        } else {
            null
        }
        // Reporting needs every level selection plus a card; if any is missing, only the report is
        // skipped.
        if (level1 != null && level2 != null && level3 != null && priceCardItem != null) {
            filterView.trackClick(
                level1.categoryId,
                level1.categoryName,
                level2.categoryId,
                level2.categoryName,
                level3.categoryId,
                level3.categoryName,
                priceCardItem.priceCard.quoteId,
                EntryEvents.fourthTab
            )
        }
        // Owner or guest scene code is chosen by whether the card's uid belongs to the current
        // user; with no card, the uid passed is null.
        val code =
            if (CommonUtils.isCurrentUser(priceCardItem?.priceCard?.uid)) {
                UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_OWNER
            } else {
                UserPermissionSceneCode.PUBLIC_QUOTATION_DETAIL_GUEST
            }
        PermissionChecker.forView(view).withSceneCode(code)
            .check(CardJumpGrantedCallback(priceCardItem, filterView))
    }
}
