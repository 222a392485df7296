package media.capture.support.record

/**录制信息
 */
class RecordInfo {
    /**记录时间戳*/
    @JvmField
    var timestamp: Long = 0
    /**记录时长*/
    @JvmField
    var duration: Int = 0
}
