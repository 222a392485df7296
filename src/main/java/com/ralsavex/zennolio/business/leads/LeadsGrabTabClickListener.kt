/*
 * Posts a MainTabChangeEvent for the leads grab tab on every click, whichever view was clicked.
 */
package com.ralsavex.zennolio.business.leads

import android.view.View
import app.peers.event.MainTabChangeEvent
import app.peers.misc.ViewClickListener
import app.net.request.EventBusHelper
import com.ralsavex.zennolio.business.main.enums.MainTab

class LeadsGrabTabClickListener : ViewClickListener {
    override fun onClick(view: View) {
        EventBusHelper.post(MainTabChangeEvent(MainTab.LEADS_GRAB))
    }
}
