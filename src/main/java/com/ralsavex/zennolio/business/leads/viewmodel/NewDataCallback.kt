package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsNewDataVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Any failure sets null, so observers treat a failed load the same as no new data.
 */
class NewDataCallback(owner: LifecycleOwner, val viewModel: LeadsViewModel) : ZZCallback<LeadsNewDataVo>(owner) {
    override fun onSuccess(o: LeadsNewDataVo?) {
        viewModel._newData.value = o
    }

    override fun onError(throwable: Throwable) {
        viewModel._newData.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        viewModel._newData.value = null
    }

}
