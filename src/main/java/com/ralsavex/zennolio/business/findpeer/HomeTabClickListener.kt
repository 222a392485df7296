/*
 * Click listener that asks for a switch to the home-page main tab by posting
 * MainTabChangeEvent(MainTab.HOME_PAGE) through EventBusHelper. Whatever receives that event does
 * the actual switch.
 */
package com.ralsavex.zennolio.business.findpeer

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.main.enums.MainTab
import app.peers.event.MainTabChangeEvent
import app.net.request.EventBusHelper
import app.peers.misc.ViewClickListener

class HomeTabClickListener : ViewClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        // A supported proxy result ends the click without posting any event.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 4658, arrayOf(View::class.java), Void.TYPE).isSupported) {
            return
        }
        EventBusHelper.post(MainTabChangeEvent(MainTab.HOME_PAGE))
    }
}
