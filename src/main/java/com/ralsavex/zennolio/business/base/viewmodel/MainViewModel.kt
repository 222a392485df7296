/*
 * Holds main-screen UI state: the current tab, the page type and two floating-element visibility
 * flags. Each value is written only through its setter and read through a distinctUntilChanged
 * view, so observers hear of a value only when it differs from the last one emitted.
 */
package com.ralsavex.zennolio.business.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.enums.MainTab

class MainViewModel : ViewModel() {

    private val _mainTab = MutableLiveData<MainTab>()
    val mainTab: LiveData<MainTab> = Transformations.distinctUntilChanged(_mainTab)

    private val _pageType = MutableLiveData<IPageType?>()
    /**
     * Null is a valid page type and counts as a change when the previous value was non-null.
     */
    val pageType: LiveData<IPageType?> = Transformations.distinctUntilChanged(_pageType)

    private val _isShowPromotionalFloating = MutableLiveData<Boolean>()
    val isShowPromotionalFloating: LiveData<Boolean> = Transformations.distinctUntilChanged(_isShowPromotionalFloating)

    private val _isShowBottomFloating = MutableLiveData<Boolean>()
    val isShowBottomFloating: LiveData<Boolean> = Transformations.distinctUntilChanged(_isShowBottomFloating)

    /**
     * Every setter assigns value directly, which LiveData allows only on the main thread.
     */
    fun setMainTab(mainTab: MainTab) {
        _mainTab.value = mainTab
    }

    fun setPageType(pageType: IPageType?) {
        _pageType.value = pageType
    }

    fun setShowPromotionalFloating(isShow: Boolean) {
        _isShowPromotionalFloating.value = isShow
    }

    fun setShowBottomFloating(isShow: Boolean) {
        _isShowBottomFloating.value = isShow
    }
}
