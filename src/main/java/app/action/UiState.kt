/*
 * Of the four UI states, only Success carries data.
 */
package app.action

sealed class UiState<out T> {
    data class Success<out T>(val data: T) : UiState<T>()
    object Loading : UiState<Nothing>()
    object Error : UiState<Nothing>()
    object Empty : UiState<Nothing>()
}
