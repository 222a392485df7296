/*
 * Boot task named ZPM, declared to depend on LegoBoot, that initializes ZPMManager with the
 * application and the debug flag from ModuleConfig.
 */
package app.boot2

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import com.ralsavex.zennolio.module.lego.LegoBoot
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.zpm.ZPMManager

@Boot(
    dependencies = [LegoBoot::class],
    name = "ZPM"
)
public class ZpmBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        ZPMManager.init(config.application, config.debug)
    }
}
