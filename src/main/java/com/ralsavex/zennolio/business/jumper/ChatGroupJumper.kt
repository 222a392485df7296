/*
 * Route handler for action jump, pageType peerChatGroup, trade line core; its jump ignores both
 * arguments and returns null.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.router.RouteJumper

@Route(action = "jump", pageType = "peerChatGroup",
    tradeLine = "core")
class ChatGroupJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? = null
}
