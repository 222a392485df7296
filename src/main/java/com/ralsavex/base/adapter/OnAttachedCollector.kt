/*
 * Feeds each list-state emission to the adapter's differ through a StateCollector; run suspends
 * while collecting, so it must be called from a coroutine.
 */
package com.ralsavex.base.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import app.action.Model
import app.action.UiState

import kotlinx.coroutines.flow.Flow

internal class OnAttachedCollector(
    private val lifecycleOwner: LifecycleOwner?,
    private val state: Flow<UiState<List<Model>>>,
    private val adapter: MultipleModelAdapter
) {

    suspend fun run() {
        if (lifecycleOwner == null) {
            state.collect(StateCollector(adapter))
        } else {
            // Collects only while STARTED; stopping cancels collection, and each restart builds a
            // fresh StateCollector.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect(StateCollector(adapter))
            }
        }
    }
}
