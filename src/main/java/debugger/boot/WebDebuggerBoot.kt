/*
 * Boot task, ordered after WebViewBoot by its annotation, that hands debugger setup to the main
 * thread.
 */
package debugger.boot

import android.os.Handler
import android.os.Looper
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.module.core.boot.Boot

/**
 * 文件名: WebDebuggerBoot
 * 描述: RN调试器启动
 */
@Boot(dependencies = [WebViewBoot::class], name = "Web调试工具")
class WebDebuggerBoot : TaskAction {
    /**
     * Returns at once; setup runs later whatever thread calls this.
     */
    override fun execute2(config: ModuleConfig) {
        // 在主线程完成调试器初始化
        Handler(Looper.getMainLooper()).post(DebuggerInitTask(config))
    }
}
