/* Stand-in for com.tencent.qcloud.tuicore.util.ToastUtil of Tencent TUIKit. */
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TUIChatService.getAppContext() != null) Toast.makeText(TUIChatService.getAppContext(), message, Toast.LENGTH_LONG).show();
        });
    }
}
