package app.zpm.track

/**
 * 日志输出抽象
 */
interface LogSink {
    /**
     * 输出日志。
     *
     * @param msg 日志文本内容
     */
    fun log(msg: String?)
}
