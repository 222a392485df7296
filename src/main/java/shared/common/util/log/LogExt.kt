/*
 * Top-level logInfo passes the message unchanged to Logger2.info.
 */
package shared.common.util.log

import app.log.Logger2

/**
 * INFO级别日志
 */
fun logInfo(msg: String) {
    Logger2.info(msg)
}
