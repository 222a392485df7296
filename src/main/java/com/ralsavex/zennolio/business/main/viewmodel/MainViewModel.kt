/*
 * Holds shared main-screen state as LiveData: the current tab, tab-route switch events, the page
 * type, and whether the two floating windows are shown. Each setter assigns value, so it must be
 * called on the main thread. The tab, page type and both visibility flags notify observers only
 * when the new value differs from the last one. Route events are forwarded on every set, including
 * repeats and null.
 */
package com.ralsavex.zennolio.business.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.main.tab.MainTabRoute
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.main.enums.MainTab

/**
 *
 * 用于切换底部主页面的ViewModel
 *
 */
class MainViewModel : ViewModel() {
    /**
     * 切换底部主页面
     */
    private val _mainTab = MutableLiveData<MainTab>()
    /**
     * Selecting the same tab twice in a row notifies observers once.
     */
    val mainTab: LiveData<MainTab> = _mainTab.distinctUntilChanged()

    /**
     * 用户切换主界面的入口
     */
    private val _switchContentEvent = MutableLiveData<MainTabRoute?>()
    /**
     * Not deduplicated, and a newly subscribed observer receives the last stored route again.
     */
    val switchContentEvent: LiveData<MainTabRoute?> = _switchContentEvent

    /**
     * 切换主界面的内容
     */
    private val _pageType = MutableLiveData<IPageType>()
    val pageType = _pageType.distinctUntilChanged()

    /**
     * 控制导购悬浮窗的显示
     */
    private val _isShowPromotionalFloating: MutableLiveData<Boolean> = MutableLiveData()
    val isShowPromotionalFloating = _isShowPromotionalFloating.distinctUntilChanged()

    /**
     * 控制底部业务属性悬浮窗的显示
     */
    private val _isShowBottomFloating: MutableLiveData<Boolean> = MutableLiveData()
    val isShowBottomFloating = _isShowBottomFloating.distinctUntilChanged()

    fun setMainTab(mainTab: MainTab) {
        this._mainTab.value = mainTab
    }

    fun setSwitchContentEvent(route: MainTabRoute?) {
        this._switchContentEvent.value = route
    }


    /**
     * A null is stored and forwarded only if the previous value was non-null.
     */
    fun setPageType(pageType: IPageType?) {
        _pageType.value = pageType
    }

    /**
     * 控制导购悬浮窗的显示
     */
    public fun setShowPromotionalFloating(isShowPromotionalFloating: Boolean) {
        _isShowPromotionalFloating.value = isShowPromotionalFloating
    }

    /**
     * 控制底部业务属性悬浮窗的显示
     */
    public fun setShowBottomFloating(isShowBottomFloating: Boolean) {
        _isShowBottomFloating.value = isShowBottomFloating
    }

}
