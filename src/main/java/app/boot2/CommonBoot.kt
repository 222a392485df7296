/*
 * Assigns a CommonUtilsLogSink as CommonHelper's toastCallback during boot, and this boot declares
 * no dependencies.
 */
package app.boot2

import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import i.d0.e.l.callback.CommonUtilsLogSink
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.module.core.boot.Boot

@Boot(name = "Common")
class CommonBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        CommonHelper.toastCallback = CommonUtilsLogSink()
    }
}
