package i.d0.i.h0.g.callback;

/**
 * 模块异常回调
 */
public interface ErrorCallback {

    /**
     * 需要上报的异常信息
     * @param message 描述信息
     * @param t 异常信息
     */
    void report(String message, Throwable t);

    /**
     * The names the offline and skeleton code reach {@link #report} by.
     */
    default void reportError(String message, Throwable t) {
        report(message, t);
    }

    default void logError(String message, Throwable t) {
        report(message, t);
    }
}
