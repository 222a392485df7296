/*
 * Holds page-type, flag and toggle state as MutableLiveData, and exposes each again through
 * distinctUntilChanged so that observers of those views skip repeated equal values.
 */
package com.ralsavex.zennolio.business.base.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MainViewModel : ViewModel(){
    val pageTypeData = MutableLiveData<String>()
    /**
     * If the same page type is set twice in a row, pageTypeData observers are told both times but
     * distinctPageTypeData observers only once.
     */
    val distinctPageTypeData = pageTypeData.distinctUntilChanged()

    val flagData = MutableLiveData<Boolean>()
    val distinctFlagData = flagData.distinctUntilChanged()

    val toggleData = MutableLiveData<Boolean>()
    val distinctToggleData = toggleData.distinctUntilChanged()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun setPageType(pageType : String){
        // When the proxy result reports isSupported, the value stays unchanged and nothing is
        // posted.
        if (!PatchProxy.proxy(arrayOf(pageType), this, changeQuickRedirect, false, 2438, arrayOf(String::class.java), Void.TYPE).isSupported) {
            pageTypeData.value = pageType
        }
    }

}
