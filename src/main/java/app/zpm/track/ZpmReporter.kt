/*
 * A singleton whose single report call checks ZPMManager.debugMode for each message.
 */
package app.zpm.track

import com.ralsavex.zpm.ZPMManager

object ZpmReporter {
    fun report(msg: String?) {
        if (ZPMManager.debugMode) {
            //判断是否为debug模式
        }
    }
}
