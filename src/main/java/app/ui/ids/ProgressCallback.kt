package app.ui.ids

/**
 * 进度回调
 *
 */
fun interface ProgressCallback {

    /**
     * 当前进度
     *
     * @param progress 当前进度
     */
    fun onProgress(progress: Int)

}
