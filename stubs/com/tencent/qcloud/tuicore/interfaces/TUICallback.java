/* Stand-in for com.tencent.qcloud.tuicore.interfaces.TUICallback of Tencent TUIKit. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
