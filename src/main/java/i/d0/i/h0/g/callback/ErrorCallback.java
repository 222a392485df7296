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
}
