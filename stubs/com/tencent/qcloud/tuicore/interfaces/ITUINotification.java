/* Stand-in for com.tencent.qcloud.tuicore.interfaces.ITUINotification of Tencent TUIKit. */
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
