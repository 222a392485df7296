/* Stand-in for com.tencent.qcloud.tuicore.interfaces.TUIValueCallback of Tencent TUIKit: the result of a call with a value, and its progress. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUIValueCallback<T> {
    public abstract void onSuccess(T value);

    public abstract void onError(int errorCode, String errorMessage);

    public void onProgress(long currentSize, long totalSize) {
    }
}
