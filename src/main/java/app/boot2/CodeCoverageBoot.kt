/*
 * Startup task, run after AppConfigBoot, that hands the application from the module config to
 * CoverageService.init.
 */
package app.boot2

import com.ralsavex.module.core.boot.Boot
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.coverage.CoverageService

@Boot(dependencies = [AppConfigBoot::class], name = "代码覆盖率")
class CodeCoverageBoot : TaskAction {

    override fun execute2(config: ModuleConfig) {
        CoverageService.init(config.application)
    }
}
