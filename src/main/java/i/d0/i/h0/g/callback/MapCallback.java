package i.d0.i.h0.g.callback;

import java.util.Map;

/**
 * 提交运行日志的数据
 */
public interface MapCallback {

    /**
     * 需要提交的数据
     * @param tag 标记
     * @param pageRoute 路由名称
     * @param data 数据
     */
    void submit(String tag, String pageRoute, Map<String, String> data);

    /**
     * The name the web resource code reaches {@link #submit} by.
     */
    default void trackEvent(String tag, String pageRoute, Map<String, String> data) {
        submit(tag, pageRoute, data);
    }
}
