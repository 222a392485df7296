/*
 * Implements Fresco's MemoryTrimmableRegistry over a list in the companion object, so every
 * TrimmableRegistry instance shares the same registered trimmables.
 */
package app.image.pipeline

import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry

class TrimmableRegistry : MemoryTrimmableRegistry {

    companion object {
        @JvmField
        var trimmables: MutableList<MemoryTrimmable> = mutableListOf<MemoryTrimmable>()
    }

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.add(trimmable)
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        // remove drops only the first equal entry, so a trimmable registered twice stays listed
        // once after one unregister call.
        trimmables.remove(trimmable)
    }
}
