/*
 * Shares main-page tab state through two observable fields. Nothing here writes them, so callers
 * set tabData and send Int and Boolean pairs through tabSwitchEvent.
 */
package com.ralsavex.zennolio.business.base.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent

import lib.base.core.home.tab.model.TabData

import kotlin.Pair

/**
 * 主页面viewmodel
 */
class MainTabViewModel : ViewModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // tab数据源
    val tabData = MutableLiveData<TabData>()

    // 只订阅一次的订阅吧
    val tabSwitchEvent = SingleLiveEvent<Pair<Int, Boolean>>()
}
