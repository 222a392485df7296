package app.zpm.track

import android.text.TextUtils
import com.ralsavex.zpm.ZPMManager
import i.trace.core.EventReporter
import i.trace.core.TraceManager

/**
 * ZPM统计事件上报工具类
 * 封装event上报，并自动添加AB实验内容（ABContent）
 */
object ZpmEventReporter {

    /**
     * 立即发送已记录的统计事件（经 [TraceManager.flush] 交给 lego 客户端发送）
     */
    fun flush() {
        TraceManager.getInstance().flush()
    }

    /**
     * 上报一条带参数的统计事件
     * @param eventId 事件标识
     * @param pageId 页面ID
     * @param params 事件参数（会自动添加 ABContent）
     */
    fun trackWithParams(eventId: String?, pageId: String?, params: MutableMap<String, out Any?>) {
        // 获取AB实验内容并添加到参数中
        val abContent = ZpmAbTest.getLabel()
        // A non-null abContent overwrites any caller-supplied "ABContent" entry, and the caller's
        // map is changed in place.
        if (abContent != null) {
            @Suppress("UNCHECKED_CAST")
            (params as MutableMap<String, Any?>)["ABContent"] = abContent
        }
        // Callers pass String, String? or Any values; the event log takes text, and a null value
        // is sent as "".
        val textParams = params.mapValues { it.value?.toString() ?: "" }
        // 调用默认上报逻辑
        EventReporter.reportWithMap(ZPMManager.getApplication(), eventId, pageId, textParams)
    }

    /**
     * 基于键值对的事件上报,封装 [EventReporter.reportWithMap]
     * 经此层上报，自动添加AB实验内容（ABContent）
     *
     * @param eventId 事件标识
     * @param pageId 页面ID
     * @param pairs 键值对数组（需偶数个参数，如 key1, value1, key2, value2）
     */
    fun trackPairs(eventId: String?, pageId: String?, vararg pairs: String) {
        // 参数校验
        if (ZPMManager.debugMode && pairs.size % 2 == 1) {
            // An odd count throws only in debug mode. In release mode the trailing unpaired key is
            // dropped by the loop bound below.
            ZpmReporter.report("LegoUtils -> invalid params length")
            throw RuntimeException("invalid params length")
        }

        // 将键值对数组转换为Map
        val stats = HashMap<String, String>()
        if (!pairs.isEmpty()) {
            var i = 0
            // The bound size - 1 stops before a trailing key. With 5 items, indices 0-1 and 2-3
            // form pairs and index 4 is ignored.
            while (i < pairs.size - 1) {
                val key = pairs[i]
                val value = pairs[i + 1]
                // A pair with an empty key or value is skipped. A repeated key keeps the later
                // value.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    stats[key] = value
                }
                // The uid check runs after the entry is stored and only in debug mode, so release
                // builds report a uid entry.
                if (ZPMManager.debugMode && "uid".equals(key, ignoreCase = true)) {
                    throw RuntimeException("lego trace key 'uid' is sensitive, please replace with other key")
                }
                i += 2
            }
        }

        // 获取AB实验内容并添加到参数中
        val abContent = ZpmAbTest.getLabel()
        if (abContent != null) {
            stats["ABContent"] = abContent
        }
        // 调用默认上报逻辑
        EventReporter.reportWithMap(ZPMManager.getApplication(), eventId, pageId, stats)
    }
}
