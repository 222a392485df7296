package i.d0.e.l.l.holder

import com.meituan.robust.ChangeQuickRedirect
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Only carries the patch-redirect slot; it has no behaviour of its own.
 */
@NBSInstrumented
object PatchHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
