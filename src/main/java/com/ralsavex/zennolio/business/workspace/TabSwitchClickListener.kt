/*
 * Ignores the clicked view and posts a MainTabChangeEvent for MainTab.WORKSPACE through
 * EventBusHelper, leaving the actual tab switch to whoever receives the event.
 */
package com.ralsavex.zennolio.business.workspace

import android.view.View
import app.peers.event.MainTabChangeEvent
import app.peers.misc.ViewClickListener
import app.net.request.EventBusHelper
import com.ralsavex.zennolio.business.main.enums.MainTab

/**
 * 点击后发送切换到工作台Tab的事件
 */
class TabSwitchClickListener : ViewClickListener {

    override fun onClick(view: View) {
        EventBusHelper.post(
            MainTabChangeEvent(mainTab = MainTab.WORKSPACE),
        )
    }
}
