/*
 * Serves as a base ViewModel for one Model: subclasses publish UiState<T> values through _state,
 * which begins as Loading, and observers read them through state.
 */
package com.ralsavex.base.adapter

import androidx.lifecycle.ViewModel

import app.action.Action
import app.action.ActionDispatcher
import app.action.Model
import app.action.StateHolder
import app.action.UiState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

open class SingleStateViewModel<T : Model> : ViewModel(), StateHolder<T>, ActionDispatcher {

    final override val state: StateFlow<UiState<T>>
        get() = _state

    /**
     * The out projection lets a subclass override this with a flow of a narrower UiState subtype,
     * while state still returns it as StateFlow<UiState<T>>.
     */
    open val _state: MutableStateFlow<out UiState<T>> = MutableStateFlow<UiState<T>>(UiState.Loading)

    open val _effect = MutableSharedFlow<Nothing>()
    val effect: SharedFlow<Nothing>
        get() = _effect

    /**
     * Ignores every action unless a subclass overrides it.
     */
    override fun dispatch(action: Action) {}
}
