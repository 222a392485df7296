package com.ralsavex.base.adapter

import androidx.recyclerview.widget.DiffUtil
import app.action.Model
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes [new] and dispatches [result] on the main thread, unless a newer submission has started since.
 */
suspend fun StateModelDiffer.submitListInternal(result: DiffUtil.DiffResult, runGeneration: Int,
                                                callback: (() -> Unit)?, new: List<Model>,
) = withContext(Dispatchers.Main.immediate) {
    // A newer submission bumps the counter, so a stale diff is dropped and never overwrites a
    // fresher list.
    if (submitCounter.get() == runGeneration) {
        // The list is replaced before dispatching so adapter callbacks read positions from the new
        // list.
        currentList = new
        result.dispatchUpdatesTo(updateCallback)
        callback?.invoke()
    }
}
