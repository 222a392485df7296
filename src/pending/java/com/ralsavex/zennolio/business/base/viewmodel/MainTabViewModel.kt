/*
 * Exposes one observable TabSwitchEvent per main tab: workspace, leads grab, main and profile.
 * Code holding the same ViewModel instance can post a tab switch and observe it.
 */
package com.ralsavex.zennolio.business.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import sdk.zz.hero.main.tab.event.TabSwitchEvent

class MainTabViewModel : ViewModel() {
    /**
     * 工作台
     */
    val workspaceIndex = MutableLiveData<TabSwitchEvent>()

    /**
     * 抢单首页
     */
    val leadsGrabIndex = MutableLiveData<TabSwitchEvent>()

    /**
     * 主页
     */
    val  mainIndex = MutableLiveData<TabSwitchEvent>()

    /**
     * 我的
     */
    val  profileIndex = MutableLiveData<TabSwitchEvent>()

    /**
     * Unlike the four tab fields, clueType is a SingleLiveEvent, not a plain MutableLiveData.
     */
    val clueType = SingleLiveEvent<TabSwitchEvent>()
}
