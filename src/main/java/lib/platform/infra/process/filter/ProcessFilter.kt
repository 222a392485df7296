package lib.platform.infra.process.filter

import android.content.Context
import app.process.MainProcessChecker

/**
 * Decides whether a process gets the boot work. [DEFAULT] lets only the app's main process through.
 */
class ProcessFilter(private val checker: MainProcessChecker) {

    fun isAllowed(context: Context): Boolean = checker.isMainProcess(context)

    companion object {
        @JvmField
        val DEFAULT = ProcessFilter(MainProcessChecker())
    }
}
