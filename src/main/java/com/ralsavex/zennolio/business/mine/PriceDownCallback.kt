/*
 * Wraps a price list result into a PriceDownVo, together with the number, text and level captured
 * when the request was made, and publishes it.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.mine.vo.PriceDownVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class PriceDownCallback(
    owner: LifecycleOwner,
    private val model: MineViewModel,
    private val number: Int,
    private val text: String,
    private val level: Int
) : ZZCallback<ArrayList<Int>>(owner) {

    override fun onSuccess(list: ArrayList<Int>?) {
        // A null body publishes nothing, whereas errors and failures publish an empty list.
        // Observers of a failed request still get the captured values, e.g. PriceDownVo(number,
        // text, level, []).
        if (list != null) {
            model._commodityPriceDataVoResult.value = PriceDownVo(number, text, level, list)
        }
    }

    override fun onError(throwable: Throwable) {
        model._commodityPriceDataVoResult.value = PriceDownVo(number, text, level, arrayListOf())
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._commodityPriceDataVoResult.value = PriceDownVo(number, text, level, arrayListOf())
    }

}
