/*
 * Relays a LeadsPageType to observers: toUnRead(pos) posts it, observers of the toUnRead property
 * receive it, and Factory builds instances for ViewModelProvider.
 */
package com.ralsavex.zennolio.business.leads.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralsavex.zennolio.business.base.config.LeadsPageType

class LeadsConnectViewModel: ViewModel() {
    private val _toUnRead = MutableLiveData<LeadsPageType>()
    val toUnRead: MutableLiveData<LeadsPageType>
        get() = _toUnRead

    /**
     * postValue can be called from any thread, and values posted before main-thread delivery
     * collapse to the last one.
     */
    fun toUnRead(pos: LeadsPageType) {
        _toUnRead.postValue(pos)
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LeadsConnectViewModel::class.java)) {
                return LeadsConnectViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
