/*
 * Maps a shipping choice to the shipping field text and the deliveryMethod entry in contentVo.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.R

class ShippingSelectListener(val fragment: PublishCommodityFragment): (Int, Long) -> Unit {
    override fun invoke(type: Int, p2: Long) {
        when(type) {
            2 -> {
                fragment.mBinding.publishShippingEdit.setText(fragment.getString(R.string.commodity_dialog_shipping_free_unit))
                // Choosing 2 or 4 leaves any freight value already in contentVo as it was.
                fragment.contentVo.put(PublishCommodityParam::deliveryMethod.name, 2)
            }
            4 -> {
                fragment.mBinding.publishShippingEdit.setText(fragment.getString(R.string.commodity_dialog_shipping_sf_unit))
                fragment.contentVo.put(PublishCommodityParam::deliveryMethod.name, 4)
            }
            else -> {
                fragment.mBinding.publishShippingEdit.setText("¥${p2}")
                fragment.contentVo.put(PublishCommodityParam::deliveryMethod.name, 1)
                fragment.contentVo.put(PublishCommodityParam::freight.name, (p2 * 100).toString())
            }
        }
    }
}
