package lego

import com.ralsavex.module.lego.logic.core.LegoClient
import lego.logic.DebugLegoLogger

/**
 * The business log client, the one LegoBoot builds into DebugLegoLogger (directory "lego", with the
 * open-client log); null until that boot has run. Lego exception reports read its device, product
 * and user ids and use its network client.
 */
object Lego4Biz {
    val legoClient: LegoClient?
        get() = DebugLegoLogger.client
}
