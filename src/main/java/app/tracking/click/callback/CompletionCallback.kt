package app.tracking.click.callback

/**
 * 完成回调接口
 */
interface CompletionCallback {

    /**
     * 完成
     */
    fun onComplete()
}
