package lanvolor.core;

import java.util.Map;

/**
 * push 事件跟踪器
 */
public interface PushTracker {
    /**
     * 跟踪错误日志
     * @param message message
     * @param throwable throwable
     */
    void trace(String message, Throwable throwable);

    /**
     * 事件跟踪
     * @param actionType 行为类型
     * @param params 参数
     */
    void track(String actionType, Map<String, String> params);
}
