package media.capture.support.record

/**录制状态检查器
 */
interface RecordStatusChecker {
    /**是否在录制*/
    val isRecording: Boolean
    /**是否在暂停*/
    val isPaused: Boolean
}
