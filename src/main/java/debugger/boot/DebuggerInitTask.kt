/*
 * Runnable that initialises RNDebugger with the module's application and then adds a new
 * DebuggerSwitchListener to ZZKit; WebDebuggerBoot posts it to the main thread.
 */
package debugger.boot

import app.boot3.ModuleConfig
import app.res.color2.DebuggerSwitchListener
import com.ralsavex.module.rn.debugger.RNDebugger
import com.ralsavex.zzkit.entry.ZZKit

/**
 * 文件名: DebuggerInitTask
 * 描述: RN调试器启动初始化操作
 */
class DebuggerInitTask(@JvmField val config: ModuleConfig) : Runnable {
    override fun run() {
        RNDebugger.init(application = config.application)
        ZZKit.addListener(DebuggerSwitchListener())
    }
}
