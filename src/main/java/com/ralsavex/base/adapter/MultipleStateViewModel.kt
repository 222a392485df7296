/*
 * Serves as a base ViewModel for list screens: subclasses write UiState values into _state, which
 * begins as Loading, and observers read that flow through the read-only state. dispatch ignores
 * every action until overridden.
 */
package com.ralsavex.base.adapter

import androidx.lifecycle.ViewModel

import app.action.Action
import app.action.ActionDispatcher
import app.action.Model
import app.action.ModelListState
import app.action.UiState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

open class MultipleStateViewModel: ViewModel(), ModelListState, ActionDispatcher {

    /**
     * Final, yet it reads the open _state on each access, so a subclass override of _state is what
     * observers see.
     */
    final override val state: StateFlow<UiState<List<Model>>>
        get() = _state

    open val _state = MutableStateFlow<UiState<List<Model>>>(UiState.Loading)

    open val _effect = MutableSharedFlow<Nothing>()
    val effect: SharedFlow<Nothing>
        get() = _effect

    override fun dispatch(action: Action) {}

    public override fun onCleared() {}
}
