/*
 * Lets remote Lottie asset loading tell a caller whether it succeeded or failed.
 */
package app.lottie.remote

/**
 * 加载完成回调
 * 当远程资源加载完成或失败时通知调用方
 */
interface LoadCallback {
    fun loadComplete()
    fun loadFailed()
}
