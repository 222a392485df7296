/*
 * Runs application startup once. It first installs the JVM default ProxySelector: a no-proxy
 * selector when no proxy is detected, or a fixed HTTP proxy built from the system default proxy.
 * It then builds a module configuration and registers its stage with BootManager. After that it
 * creates every class registered under the Boot ability, wraps each one in a TaskWrapper, and
 * applies overrides. Finally it links dependencies in both directions, walks the graph through
 * BootManager.visit, and executes the tasks, filling BootManager's shared maps before execution
 * and clearing tasksByType afterward.
 */
package app.boot

import ability.registry.AbilityLookup
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import app.base.context.AppGlobals
import app.boot.log.BootLogger
import app.boot.task.TaskAction
import app.boot.task.TaskWrapper
import app.boot3.BootManager
import app.boot3.ModuleConfig
import app.dialog.promotion.ApiConstants
import app.util2.FixedProxySelector
import app.util2.NoProxySelector
import app.util2.ProxyDetector
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector

object BootInitializer {

    @JvmField
    var initialized = false

    fun init(application: Application) {
        // The flag is set before any other work, so if a later step throws, the flag stays true
        // and init will not run again.
        if (initialized) return
        initialized = true
        if (!ProxyDetector.isProxyEnabled()) {
            try {
                // Failures to install the selector are swallowed, so startup continues with
                // whatever selector was already installed.
                ProxySelector.setDefault(NoProxySelector())
            } catch (e: Exception) {
            }
        } else {
            // A missing global application, a missing default proxy, or any exception here gives
            // null, and then no selector is installed in this branch.
            val proxy = try {
                val context = AppGlobals.GlobalsHolder.instance.application
                if (context != null) {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val globalProxy = connectivityManager.defaultProxy
                    globalProxy?.let {
                        val proxyHost = it.host
                        val proxyPort = it.port
                        val address = InetSocketAddress(proxyHost, proxyPort)
                        Proxy(Proxy.Type.HTTP, address)
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }

            proxy?.let {
                try {
                    ProxySelector.setDefault(FixedProxySelector(it))
                } catch (e: Exception) {
                }
            }
        }

        val config = ModuleConfig.newBuilder()
            .apply { debug = false }
            .setApplication(application)
            .put("APP_T", ApiConstants.PLATFORM_IDENTIFY)
            .put("APP_CODE_NAME", "exampleapp")
            .put("VERSION_CODE", 4020000)
            .put("VERSION_NAME", "4.20.0")
            .put("APP_LEGO_PRODUCTOR_ID", "44")
            // share config
            .put("WeChatShareBootProperty_AppId", "YOUR_WECHAT_APP_ID")
            .put("QQShareBootProperty_AppId", "YOUR_QQ_APP_ID")
            .put("WeiboShareBootProperty_AppKey", "YOUR_WEIBO_APP_KEY")
            .put(
                "WeiboShareBootProperty_RedirectUrl",
                "http://open.weibo.com/apps/YOUR_WEIBO_APP_KEY/privilege/oauth"
            )
            .put("WeiboShareBootProperty_Scope", "follow_app_official_microblog")
            .build()

        val stage = config.stage
        // Set.add returns false for a stage already present, so a repeated stage is logged and
        // init stops before any task is created.
        if (!BootManager.stages.add(stage)) {
            BootLogger.reportError("Stage $stage 已经初始化过", null)
            return
        }
        // Only the first config becomes BootManager.moduleConfig, and later stages keep it.
        if (!BootManager.started) {
            BootManager.started = true
            BootManager.moduleConfig = config
        }
        // This is a start timestamp. The final log subtracts it from the current time to get the
        // elapsed milliseconds.
        val costTime = SystemClock.elapsedRealtime()

        BootLogger.debug("init -> start, config=$config")
        // 获取所有启动任务
        BootLogger.debug("init -> create boot task instance")
        val bootServices = AbilityLookup.getAbilities(Boot::class.java)
        // A null result is skipped, so no tasks are registered.
        bootServices?.forEach {
            if (!TaskAction::class.java.isAssignableFrom(it)) {
                throw BootException("Boot注解修饰的类必须实现IBoot接口！有问题的类：${it.canonicalName}")
            }
            // Each class needs a no-argument constructor, otherwise reflection throws here.
            val service = it.getDeclaredConstructor().newInstance() as TaskAction
            val annotation = it.getAnnotation(Boot::class.java) as Boot?
                ?: throw BootException("IBootTask接口的实现类必须添加BootInfo注解！有问题的类：${it.canonicalName}")
            val wrapper = TaskWrapper(service, annotation)
            // An override equal to TaskAction::class means no replacement. Replacements are
            // recorded for every stage, but wrappers are kept only for the current stage.
            if (wrapper.boot.override != TaskAction::class) {
                BootManager.replacements[wrapper.boot.override.java] = it
            }
            if (wrapper.boot.stage == stage) {
                BootManager.tasksByType[it] = wrapper
            }
        }

        // 初始化依赖
        BootLogger.debug("init -> config boot task dependency")
        // 剔除被替换的启动任务
        BootManager.replacements.forEach { (oldClass, newClass) ->
            BootManager.tasksByType.remove(oldClass)
            // Replaced classes are dropped whether or not they belong to this stage. For example,
            // if B overrides A, A's wrapper is removed here.
            BootLogger.debug("override boot -> old=${oldClass.canonicalName} new=${newClass.canonicalName}")
        }
        // 配置依赖
        BootManager.tasksByType.values.forEach { task ->
            task.boot.dependencies.forEach { depClass ->
                val finalDepClass = BootManager.replacements[depClass.java] ?: depClass.java
                val depTask = BootManager.tasksByType[finalDepClass]
                if (null != depTask) {
                    task.dependencies.add(depTask)
                    depTask.dependents.add(task)
                } else if (BootManager.tasks.all { it.action.javaClass != finalDepClass }) {
                    // This is only an error when no task already in BootManager.tasks has that
                    // action class; otherwise the dependency is left unlinked.
                    throw BootException("任务[${task.taskName}]未找到依赖项：${depClass.java.canonicalName}")
                }
            }
        }

        // 检测依赖关系
        BootLogger.debug("init -> check boot task dependency")
        val indexMap = HashMap<TaskWrapper, Int>()
        BootManager.tasksByType.values.forEach {
            // A value of -1 marks a task as unvisited. Only tasks still at -1 are handed to visit,
            // together with the map.
            indexMap[it] = -1
        }
        BootManager.tasksByType.values.forEach { task: TaskWrapper ->
            if (indexMap[task] != -1) {
                return@forEach
            }
            BootManager.visit(task, indexMap)
        }

        BootManager.executeBootTask()
        // The next stage's init starts with an empty tasksByType, while replacements are not
        // cleared and carry over.
        BootManager.tasksByType.clear()
        BootLogger
            .debug("init -> completed, costTime=${SystemClock.elapsedRealtime() - costTime}ms")
    }
}
