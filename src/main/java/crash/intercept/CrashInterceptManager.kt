/*
 * Holds the crash intercept configs and decides, when an uncaught exception arrives, whether to
 * swallow it. onCrash checks each config in list order against the app version, the device and the
 * exception. The first config that matches has its boot action sent to listener and makes onCrash
 * return true, and CrashHandler then restarts the message loop instead of passing the crash on.
 * interceptConfigs is filled by InterceptConfigCallback and initCrashHandler installs the handler,
 * so until configs arrive every crash falls through to the previous handler.
 */
package crash.intercept

import android.app.Application
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.crash.vo.CrashInterceptBootVo
import com.ralsavex.zennolio.crash.vo.CrashInterceptConfigVo
import crash.intercept2.CrashInterceptCallback

/**
 * 拦截管理
 */
object CrashInterceptManager {

    /**
     * Receives the toast, URL and dialog requests; while it is null, a matching config still
     * intercepts the crash but nothing is shown.
     */
    @JvmField
    var listener: CrashInterceptCallback? = null

    /**
     * Shared between the network callback, which replaces its contents, and the crashing thread,
     * which reads it in onCrash.
     */
    @JvmField
    val interceptConfigs: MutableList<CrashInterceptConfigVo> = arrayListOf()

    /**
     * 按拦截配置匹配当前异常，命中第一条配置时执行其引导并返回 true
     */
    fun onCrash(
        thread: Thread,
        throwable: Throwable
    ): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(thread, throwable), this, changeQuickRedirect, false, 14533, arrayOf(Thread::class.java, Throwable::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (interceptConfigs.isEmpty()) {
            return false
        }

        // find stops at the first config whose result is true, so boot actions run for that config
        // only and any later matching configs are ignored.
        return interceptConfigs.find {
            val className = it.className
            val message = it.message
            val stackList = it.stackList
            // Each list filter uses containsIgnoreCase, where a null or empty list matches any
            // value; for example, a config that has all lists empty and no class name, message or
            // stack entries matches every crash while isEnable is true.
            val result = true
                    && it.isEnable == true
                    // 判断投放版本是否匹配
                    && it.appVerList.containsIgnoreCase("4.20.0")
                    // 判断 android 版本是否匹配
                    && it.sdkVerList.containsIgnoreCase(Build.VERSION.SDK_INT.toString())
                    // 判断手机制造厂是否匹配
                    && it.manufacturerList.containsIgnoreCase(Build.MANUFACTURER)
                    // 判断品牌是否匹配
                    && it.brandList.containsIgnoreCase(Build.BRAND)
                    // 判断手机型号是否匹配
                    && it.modelList.containsIgnoreCase(Build.MODEL)
                    // 判断异常名称是否匹配
                    && if (!className.isNullOrEmpty()) {
                className.equals(throwable.javaClass.name, true)
            } else {
                true
            }
                    // 判断异常信息是否相同
                    && if (!message.isNullOrEmpty()) {
                // Substring match that ignores case; when the exception has no message, the
                // expression is null != false, which is true, so the config still matches.
                throwable.message?.contains(message, true) != false
            } else {
                true
            }
                    // 判断堆栈信息是否相同
                    && if (!stackList.isNullOrEmpty()) {
                // Every non-empty entry must appear, ignoring case, in the text of some stack
                // frame, and empty entries are skipped; for example, ["RecyclerView", ""] matches
                // when any frame mentions RecyclerView.
                stackList.all { stack ->
                    if (stack.isNullOrEmpty()) {
                        true
                    } else {
                        throwable.stackTrace.any { it.toString().contains(stack, true) }
                    }
                }
            } else {
                true
            }
            if (result) {
                // Boot actions run only when no patch takes over this step; the match result is
                // returned either way.
                if (!PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 14534, arrayOf(CrashInterceptConfigVo::class.java), Void.TYPE).isSupported) {
                    it.bootData?.let { bootVo ->
                        when (bootVo.bootType) {
                            1 -> showToast(bootVo)
                            2 -> openJumpUrl(bootVo)
                            // Type 3 opens the URL first and then shows the toast; unknown types
                            // do nothing but still count as a match.
                            3 -> {
                                openJumpUrl(bootVo)
                                showToast(bootVo)
                            }

                            4 -> showBootDialog(bootVo)
                            else -> { }
                        }
                    }
                }
            }
            result
        } != null
    }

    @JvmStatic
    fun List<String>?.containsIgnoreCase(value: String?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(this, value), null, changeQuickRedirect, true, 14538, arrayOf(List::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // True for a null or empty list; otherwise true only if some element equals value ignoring
        // case, so a null value matches no element of a non-empty list.
        return this.isNullOrEmpty() || find { value.equals(it, true) } != null
    }

    fun showToast(value: CrashInterceptBootVo) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 14535, arrayOf(CrashInterceptBootVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // Missing or empty text sends nothing to the listener.
        if (value.toastMsg.isNullOrEmpty()) { return }
        listener?.showToast(value.toastMsg!!)
    }

    fun openJumpUrl(value: CrashInterceptBootVo) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 14536, arrayOf(CrashInterceptBootVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // A missing or empty jumpUrl sends nothing to the listener.
        if (value.jumpUrl.isNullOrEmpty()) { return }
        listener?.openUrl(value.jumpUrl!!)
    }

    private fun showBootDialog(value: CrashInterceptBootVo) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 14537, arrayOf(CrashInterceptBootVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // Unlike the toast and URL paths, the whole boot data is passed on without any field
        // checks.
        listener?.showBootDialog(value)
    }

    /**
     * Installs [CrashHandler] as the process's default uncaught-exception handler. It keeps the
     * handler that was installed before and hands it every crash that no intercept config matches.
     */
    fun initCrashHandler(application: Application) {
        // CrashHandler() is built before this call replaces the default, so its defaultHandler
        // holds the handler that was installed until now.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;
}
