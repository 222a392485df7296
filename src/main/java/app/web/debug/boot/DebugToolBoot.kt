/*
 * Boot step that depends on WebViewBoot and posts DebugInitTask to the main looper, so the debug
 * registration runs on the main thread in a later loop pass.
 */
package app.web.debug.boot

import android.os.Handler
import android.os.Looper
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.module.core.boot.Boot

@Boot(name = "Web调试工具", dependencies = [WebViewBoot::class])
class DebugToolBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        Handler(Looper.getMainLooper()).post(
            DebugInitTask(config)
        )
    }
}
