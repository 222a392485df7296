package i.d0.i.h0.g.callback;

/**
 * 模块日志回调
 */
public interface Logger2 {

    /**
     * 信息类型的日志
     * @param tag 标记
     * @param text 文本
     */
    void info(String tag, String text);

    /**
     * 异常类型日志
     * @param tag 标记
     * @param text 文本
     * @param t 异常
     */
    void error(String tag, String text, Throwable t);

    /**
     * Debug 类型日志
     *
     * @param tag 标记
     * @param text 文本
     */
    void debug(String tag, String text);
}
