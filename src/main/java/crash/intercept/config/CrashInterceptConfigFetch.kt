package crash.intercept.config

import app.callback2.ZZCallHolder
import crash.intercept.CrashInterceptManager
import crash.intercept.InterceptConfigCallback

/**
 * Requests the crash intercept configs; InterceptConfigCallback replaces
 * CrashInterceptManager.interceptConfigs with the answer.
 */
fun CrashInterceptManager.fetchCrashInterceptConfig() {
    ZZCallHolder.create(CrashInterceptConfigApi::class.java).fetchConfigs().enqueue(InterceptConfigCallback())
}
