package i.d0.i.h0.g.callback;

/**
 * 处理结果回调
 *
 * @param <T> 异步响应结果
 */
public interface ResultCallback<T> {

    /**
     * 处理结果回调
     * @param result 执行结果
     */
    void onResult(T result);
}
