/*
 * Reads the app code name from ModuleConfig, builds a RouteTable around it and initialises
 * RouteDispatcher with the application and that table. It then installs a hook that sends failed
 * jumps to ApmLog with the route URL and a mapped error code.
 */
package app.route.launch

import android.content.Context
import app.util2.Reporter
import apm.log.ApmLog
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.router.RouteHook
import app.router2.RouteDispatcher
import app.router.error.ErrorCodeMapper
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.zzrouter.vo.RouteBus

@Boot(name = "ZZRouter")
class ZZRouterInitializer : TaskAction {
    override fun execute2(config: ModuleConfig) {
        // The !! and the cast throw if APP_CODE_NAME is missing or not a String, so the task stops
        // before RouteDispatcher is touched.
        val schema = config.get<Any>("APP_CODE_NAME")!! as String
        val routeTable = RouteTable(schema)
        RouteDispatcher.init(config.application, routeTable)

        RouteDispatcher.routeHook = JumpFailLogger()
    }

    internal class JumpFailLogger : RouteHook() {
        override fun beforeJump(
            context: Context?,
            bus: RouteBus?
        ) {
        }

        override fun afterJump(
            context: Context?,
            bus: RouteBus?
        ) {
        }

        override fun onError(bus: RouteBus?, errCode: Int) {
            // jump 类型下的 jump/invoke 动作不上报，其余失败都上报
            if (bus == null || "jump" != bus.type || ("jump" != bus.action && "invoke" != bus.action)) {
                ApmLog.logErrorParams(
                    "zzrouter", "jumpfail", *arrayOf<String?>(
                        "routerurl",
                        Reporter.toSafeString(bus?.routeUrl),
                        "errorcode",
                        Reporter.toSafeString(ErrorCodeMapper.mapCode(errCode))
                    )
                )
            }
        }
    }
}
