/*
 * Wraps a message so CommonHelper.toastLog shows it when run is called.
 */
package app.permission

import com.ralsavex.zennolio.common.utils.CommonHelper

/**
 * 展示 LOG
 */
class MessageLogRunnable(val message: String) : Runnable {
    override fun run() {
        CommonHelper.toastLog(message)
    }
}
