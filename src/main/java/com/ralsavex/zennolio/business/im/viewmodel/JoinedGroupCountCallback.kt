package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupPreference
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.common.vo.DataListVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class JoinedGroupCountCallback(owner: LifecycleOwner, private val viewModel: IMMyJoinMeetingGroupViewModel) :
    ZZCallback<DataListVo<LeadsChatGroupVo>>(owner) {

    override fun onSuccess(data: DataListVo<LeadsChatGroupVo>?) {
        data?.data?.takeIf { it.isNotEmpty() }?.let {

            viewModel._joinedNum.value = it.filter { item ->
                LeadsChatGroupPreference.of(item) != LeadsChatGroupPreference.BUY
            }.size
        } ?: run {
            viewModel._joinedNum.value = 0
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        viewModel._joinedNum.value = 0
    }

    override fun onError(throwable: Throwable) {
        viewModel._joinedNum.value = 0
    }
}
