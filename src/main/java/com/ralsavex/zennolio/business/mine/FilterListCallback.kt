/*
 * Loads the clue filter options into the model's filter LiveData. On success it posts the reply's
 * filter items. On an error or a failure it posts null, so observers can show an empty state.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.mine.vo.MineFilterListVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class FilterListCallback(owner: LifecycleOwner, val model: MineClueViewModel) : ZZCallback<Any>(owner) {
    override fun onError(throwable: Throwable) {
        model._filterData.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._filterData.value = null
    }

    override fun onSuccess(data: Any?) {
        model._filterData.value = (data as MineFilterListVo?)?.filterItems
    }
}
