/*
 * Reads app.base.util.ServiceRegistry.appInfo anew on every access and caches nothing in this
 * object.
 */
package app.core.infra.service.adapter

import app.api.AppInfoService

/**
 * 服务注册表中应用信息服务的入口（应用 Context 与资源），即 app.base.util.ServiceRegistry.appInfo
 */
object ServiceRegistry {
    @JvmStatic
    val appInfoService: AppInfoService
        get() = app.base.util.ServiceRegistry.appInfo
}
