/* Stand-in for com.tencent.qcloud.tuikit.timcommon.interfaces.IUIKitCallback of Tencent TUIKit: the result of a TUIKit call. */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

public interface IUIKitCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
