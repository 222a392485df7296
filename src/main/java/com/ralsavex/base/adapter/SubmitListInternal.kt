package com.ralsavex.base.adapter

import androidx.recyclerview.widget.DiffUtil
import app.action.Model

/**
 * Diffs [old] against [new], then applies the result on the main thread.
 */
suspend fun StateModelDiffer.submitListInternal(
        old: List<Model>, new: List<Model>, runGeneration: Int, callback: (() -> Unit)?,
) {
    // The diff runs on the caller's context, so a large list should be submitted off the main
    // thread.
    val result = DiffUtil.calculateDiff(ModelDiffCallback(old, new))
    submitListInternal(result, runGeneration, callback, new)
}
