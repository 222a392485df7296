package app.platform.core.util.thread

import app.di.holder.ComponentHolder

/**
 * Guards disk work: checks through the shared ThreadAssert that the caller is not on the main
 * thread (only enforced while that assert is enabled).
 */
object ThreadChecker {

    @JvmStatic
    fun checkThread() {
        ComponentHolder.impl.assertSubThread()
    }
}
