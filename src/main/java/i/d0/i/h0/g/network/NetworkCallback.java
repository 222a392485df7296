package i.d0.i.h0.g.network;

import androidx.annotation.NonNull;

/**
 * HTTP联网回调包装
 *
 */
public abstract class NetworkCallback<T> {

    /**
     * 事件成功
     * @param success 结果
     */
    public abstract void onSuccess(@NonNull T success);

    /**
     * 事件异常
     * @param thr 异常原因
     */
    public abstract void onError(Exception thr);

}
