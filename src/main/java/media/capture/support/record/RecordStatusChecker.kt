package media.capture.support.record

/**录制状态检查器
 */
interface RecordStatusChecker {
    /**是否在录制*/
    fun isRecording(): Boolean
    /**是否在暂停*/
    fun isPaused(): Boolean
}
