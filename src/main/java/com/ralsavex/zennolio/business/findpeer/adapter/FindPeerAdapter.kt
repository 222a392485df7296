/*
 * Binds each find-peer card to its row by content type, where init maps each itemType to a layout.
 * Merchant and trade rows give their card the item, its position in the data list and the
 * fragment. Banner rows are bound here: the image is loaded, and a tap goes through a permission
 * check before the banner link opens. Divider rows of types -1 and -2 are inflated but receive no
 * data.
 */
package com.ralsavex.zennolio.business.findpeer.adapter

import android.widget.ImageView
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.findpeer.widget.MainBannerCard
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 找同行列表的适配器
 *
 * One row per card, its view type being the card's contentType: 1 the merchant card, 2 the trade
 * card (a merchant with demand), 6 a banner; -1 and -2 are the divider put after the search
 * results (with results above it, or none) before the guessed cards follow.
 */
class FindPeerAdapter(
    private val pageType: FindPeerPageType,
    private val fragment: FindPeerFragment
) : BaseMultiItemQuickAdapter<MainCardInfoVo, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(-2, R.layout.item_main_no_result_attach_empty)
        addItemType(-1, R.layout.item_main_has_result_attach_empty)
        addItemType(1, R.layout.item_find_peer)
        addItemType(2, R.layout.item_find_peer_trade)
        addItemType(6, R.layout.item_find_peer_banner)
    }

    override fun convert(helper: BaseViewHolder, item: MainCardInfoVo?) {
        if (item == null) return
        // Header rows shift layout positions, so they are subtracted. With one header, the first
        // card at layout position 1 gets position 0.
        val position = helper.layoutPosition - headerLayoutCount
        // Each cast assumes the root of the matching layout is that card class; types -1 and -2
        // fall through with nothing to bind.
        when (item.itemType) {
            1 -> (helper.itemView as MainFindCard).bindData(item, position, fragment)
            2 -> (helper.itemView as MainTradeCard).apply {
                // The trade card takes its data through three properties rather than a single bind
                // call.
                fragment = this@FindPeerAdapter.fragment
                cardInfo = item
                listId = position
            }
            6 -> bindBanner(helper.itemView as MainBannerCard, item, position)
        }
    }

    /**
     * The banner card shows the banner image; a tap, once permitted, opens the banner's link.
     */
    private fun bindBanner(card: MainBannerCard, item: MainCardInfoVo, position: Int) {
        card.fragment = fragment
        card.pageType = pageType
        card.cardInfo = item
        card.position = position
        // The image view is found inside the banner card's own view by its id.
        val image = card.bannerView.findViewById<ImageView>(R.id.zz_banner)
        ImageLoader.loadImage(image, item.banner?.imageUrl)
        image.setOnClickListener {
            // The check runs on every tap. The route opens only when permission is granted, and an
            // empty or null link does nothing even then.
            PermissionChecker.with(fragment)
                .withSceneCode(UserPermissionSceneCode.BROWSE_PROFILES_ADVERTISEMENT_BANNER)
                .check(object : DefaultPermissionResultListener() {
                    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                        super.onGranted(grantedData)
                        val jumpUrl = item.banner?.jumpUrl
                        if (!jumpUrl.isNullOrEmpty()) {
                            RouteDispatcher.buildBusFromString(jumpUrl).navigate(fragment)
                        }
                    }
                })
        }
    }
}
