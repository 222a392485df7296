/*
 * Boot logging: debug messages are discarded, and reported errors are rethrown as BootException
 * only when BootManager.isDebug is set, otherwise dropped.
 */
package app.boot.log

import app.boot3.BootManager
import com.ralsavex.module.core.boot.BootException

/**
 * BootManager日志
 *
 */
internal object BootLogger {
    /**
     * debug日志入口，当前为空实现
     */
    fun debug(msg: String) {
    }

    /**
     * 报告异常
     */
    fun reportError(msg: String, t: Throwable?) {
        if (BootManager.isDebug) {
            throw if (t == null) BootException(msg) else BootException(msg, t)
        }
    }
}
