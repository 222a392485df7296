/*
 * Handles the result of a reshoot request. Success stores the response in the view model's reshoot
 * LiveData and then requests the reshoot pictures again for the same clue id, so the picture list
 * can reflect the reshoot. Failure or error only stores null.
 */
package com.ralsavex.zennolio.business.selling

import androidx.lifecycle.LifecycleOwner

import com.ralsavex.module.network.retrofitzz.ZZCallback

class ReshootCallback(private val owner: LifecycleOwner, private val model: SellingDetailViewModel, private val clueId: String): ZZCallback<Any?>(owner) {
    override fun onSuccess(data: Any?) {
        model._reshoot.value = data
        model.getReshootPicturesByClueId(owner, clueId)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._reshoot.value = null
    }

    override fun onError(throwable: Throwable) {
        model._reshoot.value = null
    }
}
