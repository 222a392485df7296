/* Stand-in for com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback of Tencent TUIKit. */
package com.tencent.qcloud.tuicore.interfaces;

import android.os.Bundle;

public abstract class TUIServiceCallback {
    public abstract void onServiceCallback(int errorCode, String errorMessage, Bundle extraInfo);
}
