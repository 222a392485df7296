package com.ralsavex.base.adapter

import androidx.recyclerview.widget.DiffUtil
import app.action.Model

/**
 * Diffs two model lists with [ModelDiffCallback], move detection on.
 */
internal fun calculateDiff(oldList: List<Model>, newList: List<Model>): DiffUtil.DiffResult =
    DiffUtil.calculateDiff(ModelDiffCallback(oldList, newList))
