/*
 * Thread factory for executors that makes threads named namePrefix plus a running number, each set
 * to a fixed priority. threadCounter is shared by all calls and advanced atomically, so concurrent
 * newThread calls get distinct names. A patch may supply the Thread instead.
 */
package media.upload.base

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class PriorityThreadFactory(
    @JvmField val namePrefix: String,
    @JvmField val priority: Int
) : ThreadFactory {
    @JvmField
    val threadCounter = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread = PatchProxy.proxy(
        arrayOf(runnable),
        this,
        changeQuickRedirect,
        false,
        22288,
        arrayOf(Runnable::class.java),
        Thread::class.java
    ).let {
        if (it.isSupported) {
            return@let it.result as Thread
        }
        // Names run from 1 upward: prefix "upload-" yields "upload-1", then "upload-2".
        Thread(runnable, "$namePrefix${threadCounter.getAndIncrement()}").apply {
            // The qualified this is needed because inside apply, priority refers to the thread's
            // own property. A value outside Thread.MIN_PRIORITY..MAX_PRIORITY makes this setter
            // throw IllegalArgumentException.
            this.priority = this@PriorityThreadFactory.priority
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
