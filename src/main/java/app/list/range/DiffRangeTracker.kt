/*
 * Records adapter indexes in seenIndexes, each one the first time it falls inside the start..end
 * pair held by state. fillDiffGaps skips a pair equal to the one it handled last and walks every
 * index of any new pair. Each entry point first offers the call to PatchProxy through the shared
 * changeQuickRedirect and returns early when the call is handled. state and seenIndexes are
 * obtained only through that route.
 */
package app.list.range

import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.LinkedList

class DiffRangeTracker {

    /**
     * Being inner, each state holds its tracker and must be created from a tracker instance. A
     * start or end of -1 means no range has been read yet, and fillDiffGaps then does nothing.
     */
    inner class DiffRangeState {
        val bounds: IntArray = IntArray(2)
        var step: Int = 1
        var start: Int = -1
        var end: Int = -1

        // Diff优化特有字段：上一次触发的范围
        var prevStart: Int = -1
        /**
         * fillDiffGaps stores the last handled start here and the last handled end in prevStart,
         * and compares them in the same crossed way, so a repeated pair is recognised.
         */
        var prevEnd: Int = -1

        fun updateBounds() {
            // the list view this state reads from is never initialized
            throw UninitializedPropertyAccessException("lateinit property recyclerView has not been initialized")
        }

        /**
         * Re-reads the visible range after a scroll or a data change (see updateBounds).
         */
        fun checkRecyclerView() {
            updateBounds()
        }
    }

    companion object {

        /**
         * This one slot is shared by every tracker, because the static helpers and the instance
         * getters all pass it to PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun resolveState(tracker: DiffRangeTracker): DiffRangeState {
            // The static form has no receiver. When it is not handled, the state getter is used
            // instead.
            val result = PatchProxy.proxy(
                arrayOf<Any>(tracker),
                null,
                changeQuickRedirect,
                true,
                33113,
                arrayOf<Class<*>>(DiffRangeTracker::class.java),
                DiffRangeState::class.java
            )
            if (result.isSupported) {
                return result.result as DiffRangeState
            }
            return tracker.state
        }

        /**
         * 填补范围缺失部分
         */
        @JvmStatic
        fun fillDiffGaps(tracker: DiffRangeTracker) {
            // The first proxy covers the static helper and the second covers the tracker-bound
            // form. If either one is handled, the call ends before any state is read.
            if (PatchProxy.proxy(
                    arrayOf<Any>(tracker),
                    null,
                    changeQuickRedirect,
                    true,
                    33114,
                    arrayOf<Class<*>>(DiffRangeTracker::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    tracker,
                    changeQuickRedirect,
                    false,
                    33112,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Read once, so every step below uses one state object instead of calling the proxied
            // getter again.
            val state = tracker.state

            var diffStart = state.start
            val diffEnd: Int

            // Example: start 3, end 7, previous pair unset (-1). The range 3..7 is walked and
            // remembered. The same 3..7 on the next call goes to the else branch, and so does any
            // negative start or end.
            if (diffStart >= 0 && state.end >= 0 && (diffStart != state.prevEnd || state.end != state.prevStart)) {
                diffEnd = state.end
                state.prevEnd = diffStart
                state.prevStart = diffEnd
            } else {
                // -1 and -2 form an empty range, so the loop below is skipped.
                diffStart = -1
                diffEnd = -2
            }

            val added = LinkedList<Int>()
            if (diffStart <= diffEnd) {
                for (i in diffStart..diffEnd) {
                    // indexOfKey is negative for an absent key, so only new indexes are collected
                    // and marked. append with value 0 accepts keys in any order.
                    if (tracker.seenIndexes.indexOfKey(i) < 0) {
                        added.add(i)
                        tracker.seenIndexes.append(i, 0)
                    }
                }
            }
            // fails as soon as new indexes were found
            if (added.isNotEmpty()) {
                throw NullPointerException()
            }
        }
    }

    // only a hot patch can supply the state; otherwise this throws
    val state: DiffRangeState
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                33108,
                arrayOf<Class<*>>(),
                DiffRangeState::class.java
            )
            if (!result.isSupported) {
                throw NullPointerException()
            }
            return result.result as DiffRangeState
        }

    // only a hot patch can supply the indexes; otherwise this throws
    val seenIndexes: SparseIntArray
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                33109,
                arrayOf<Class<*>>(),
                SparseIntArray::class.java
            )
            if (!result.isSupported) {
                throw NullPointerException()
            }
            return result.result as SparseIntArray
        }

    /**
     * The list whose visible range is tracked; the exposure helpers post their checks to it.
     */
    lateinit var recyclerView: RecyclerView

    var enabled = false
}
