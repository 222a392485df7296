/*
 * Records adapter indexes in seenIndexes as state.start moves past the highest index already
 * walked, which is kept in state.end. fillMissingIndexes walks only the new stretch above that
 * mark and then raises the mark to start. Each entry point first offers the call to PatchProxy
 * through the shared changeQuickRedirect and returns early when the call is handled. state and
 * seenIndexes are obtained only through that route.
 */
package app.list.range

import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.LinkedList

class RangeTracker {

    /**
     * Being inner, each state holds its tracker and must be created from a tracker instance. A
     * start of -1 means nothing has been read, so fillMissingIndexes walks nothing.
     */
    inner class RangeState {
        val bounds: IntArray = IntArray(2)
        var step: Int = 1
        var start: Int = -1
        /**
         * fillMissingIndexes keeps the last index already walked here. -1 means none, so the next
         * walk starts at 0.
         */
        var end: Int = -1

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
        fun resolveState(tracker: RangeTracker): RangeState {
            // The static form has no receiver. When it is not handled, the state getter is used
            // instead.
            val result = PatchProxy.proxy(
                arrayOf<Any>(tracker),
                null,
                changeQuickRedirect,
                true,
                33094,
                arrayOf<Class<*>>(RangeTracker::class.java),
                RangeState::class.java
            )
            if (result.isSupported) {
                return result.result as RangeState
            }
            return tracker.state
        }

        @JvmStatic
        fun fillMissingIndexes(tracker: RangeTracker) {
            // The first proxy covers the static helper and the second covers the tracker-bound
            // form. If either one is handled, the call ends before any state is read.
            if (PatchProxy.proxy(
                    arrayOf<Any>(tracker),
                    null,
                    changeQuickRedirect,
                    true,
                    33095,
                    arrayOf<Class<*>>(RangeTracker::class.java),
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
                    33093,
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Read once, so every step below uses one state object instead of calling the proxied
            // getter again.
            val state = tracker.state
            var originalEnd = state.start
            var originalStart = -1
            // Example: start 5, end -1 walks 0..5 and sets end to 5. A later start of 9 walks
            // 6..9. If start equals end or is negative, nothing is walked.
            if (originalEnd >= 0 && originalEnd != state.end) {
                // If start is below end, for example start 3 and end 5, the range 6..3 is empty,
                // yet end is still set to 3.
                originalStart = if (state.end == -1) 0 else state.end + 1
                state.end = originalEnd
            } else {
                // -2 against an originalStart of -1 gives an empty range, so the loop is skipped.
                originalEnd = -2
            }
            val added = LinkedList<Int>()
            if (originalStart <= originalEnd) {
                for (i in originalStart..originalEnd) {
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
    val state: RangeState
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                33089,
                arrayOf<Class<*>>(),
                RangeState::class.java
            )
            if (!result.isSupported) {
                throw NullPointerException()
            }
            return result.result as RangeState
        }

    // only a hot patch can supply the indexes; otherwise this throws
    val seenIndexes: SparseIntArray
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                33090,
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
