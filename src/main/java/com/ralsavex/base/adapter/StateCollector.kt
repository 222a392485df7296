/*
 * Forwards each UiState emitted by a flow straight to the adapter's differ, with no filtering or
 * buffering.
 */
package com.ralsavex.base.adapter

import app.action.Model
import app.action.UiState

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val adapter: MultipleModelAdapter) :
    FlowCollector<UiState<List<Model>>> {

    override suspend fun emit(value: UiState<List<Model>>) {
        adapter.differ.submitState(value)
    }

}
