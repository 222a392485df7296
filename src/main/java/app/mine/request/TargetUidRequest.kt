/*
 * Request holding a target uid and an index, built on NetRequest.
 */
package app.mine.request

import app.net.request.NetRequest

class TargetUidRequest(targetUid: String, index: Int) : NetRequest() {
    val targetUid: String = targetUid
    val index: Int = index
}
