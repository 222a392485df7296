/*
 * Tagged logger that sends messages to the RN log monitor only while developer support is on.
 */
package app.rn.support

import com.ralsavex.module.rn.RNContainerManager
import com.ralsavex.module.rn.debug.RNLoggerMonitor
import app.report.ErrorReporter

/**
 * rn内部日志工具
 */
open class RnLogger(private val type: String) : ErrorReporter {
    /**
     * Sent alongside type with every monitor log; it is empty unless a caller sets it.
     */
    var subType: String = ""

    fun info(msg: String){
        if(RNContainerManager.developerSupport){
            RNLoggerMonitor.log(RNLoggerMonitor.LogLevel.INFO, type, subType, msg);
        }

    }

    fun warn(msg: String){
        if(RNContainerManager.developerSupport){
            RNLoggerMonitor.log(RNLoggerMonitor.LogLevel.WARN, type, subType, msg);
        }
    }

    fun debug(msg: String){
        if(RNContainerManager.developerSupport){
            RNLoggerMonitor.log(RNLoggerMonitor.LogLevel.DEBUG, type, subType, msg);
        }
    }

    /**
     * Unlike the other levels, errors are also tracked when developer support is off, as an
     * RNError event with type and msg as parameters.
     */
    fun error(msg: String){
        if(RNContainerManager.developerSupport){
            RNLoggerMonitor.log(RNLoggerMonitor.LogLevel.ERROR, type, subType, msg);
       }
        // 打点上报
        RnPageTracker.track("RNError", "type", type, "msg", msg)

    }

    override fun report(message: String) = error(message)

}
