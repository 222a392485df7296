/*
 * A LogSink that keeps its tag and checks ZPMManager.debugMode on each log call.
 */
package app.zpm.track

import com.ralsavex.zpm.ZPMManager

class TaggedLogger(val tag: String) : LogSink {
    override fun log(msg: String?) {
        if (ZPMManager.debugMode) {
            //判断是否为debug模式
        }
    }
}
