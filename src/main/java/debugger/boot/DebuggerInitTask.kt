package debugger.boot

import app.boot3.ModuleConfig
import com.ralsavex.module.rn.debugger.RNDebugger

/**
 * 文件名: DebuggerInitTask
 * 描述: RN调试器启动初始化操作
 */
class DebuggerInitTask(@JvmField val config: ModuleConfig) : Runnable {
    /**
     * Runs wherever it is posted; the boot posts it to the main thread.
     */
    override fun run() {
        RNDebugger.init(application = config.application)
    }
}
