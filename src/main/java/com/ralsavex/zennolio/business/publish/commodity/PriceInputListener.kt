/*
 * Writes a chosen price to the price field and to contentVo, stored times 100; values outside
 * 1..100000 clear both.
 */
package com.ralsavex.zennolio.business.publish.commodity

import publish.callback.ResultCallback

class PriceInputListener(private val fragment: PublishCommodityFragment): ResultCallback {
    override fun onResult(value: Long) {
        if (value in 1 .. 100000){
            fragment.mBinding.publishPriceEdit.setText(value.toString())
            // For example 25 shows as "25" and is stored as "2500".
            fragment.contentVo.put(PublishCommodityParam::commodityPrice.name, (value * 100).toString())
        } else {
            fragment.mBinding.publishPriceEdit.setText(null)
            fragment.contentVo.put(PublishCommodityParam::commodityPrice.name, null)
        }
    }
}
