package app.action

import kotlinx.coroutines.flow.StateFlow

/**
 * UI 状态容器，集中管理 Loading / Error / Empty / Success。
 */
interface StateHolder<out T> {
    /**
     * Consumers observe the current UiState through this holder.
     */
    val state: StateFlow<UiState<T>>
}
