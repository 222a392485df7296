package app.lottie.remote

/**
 * 加载状态跟踪
 * 记录加载状态和重试次数
 */
class LoadState(
    var success: Boolean,// 是否已加载成功
    var retryCount: Int, // 重试次数
    var loading: Boolean// 是否正在加载中
)
