/*
 * Fetches contact details for a given contact information entry and publishes them paired with
 * that entry, so observers know which entry the details belong to.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.business.mine.vo.ContactInformationsVo
import com.ralsavex.zennolio.business.mine.vo.ContactVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ContactInfoCallback(
    private val fragment: MineFragment,
    private val model: MineViewModel,
    private val contactInfo: ContactInformationsVo
) : ZZCallback<ContactVo?>(fragment) {

    override fun onSuccess(vo: ContactVo?) {
        // Each outcome clears the fragment's busy state first. A null body clears it too but
        // publishes nothing and shows no error.
        fragment.setOnBusy(false)
        if (vo != null) {
            model._contactVo.value = Pair(vo, contactInfo)
        }
    }

    override fun onError(throwable: Throwable) {
        fragment.setOnBusy(false)
        model.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        fragment.setOnBusy(false)
        model.interfaceError(errMsg)
    }

}
