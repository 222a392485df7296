/*
 * Deprecated single-method callback that receives one result of type T.
 */
package app.common.api;

/**
 * 结果回调
 */
@Deprecated
public interface Callback2<T extends Object> {
    void onComplete(T result);
}
