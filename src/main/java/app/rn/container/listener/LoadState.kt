/*
 * A load is Loading, Ready, or a LoadError carrying its message.
 */
package app.rn.container.listener

/**
 * 加载阶段状态
 */
internal sealed class LoadState {
    object Loading : LoadState()
    object Ready : LoadState()
    data class LoadError(val message: String) : LoadState()
}
