/*
 * Carries the newly selected main tab and whether that tab should refresh.
 */
package app.peers.event

import app.net.request.NetRequest
import com.ralsavex.zennolio.business.main.enums.MainTab

class MainTabChangeEvent(val mainTab: MainTab, val isRefresh:Boolean = false) : NetRequest()
