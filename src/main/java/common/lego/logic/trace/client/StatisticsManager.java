package common.lego.logic.trace.client;

import com.meituan.robust.ChangeQuickRedirect;

import com.ralsavex.module.lego.logic.core.LegoClient;

import java.util.Map;

import app.log.Logger2;

/**
 * Event log of the trace API: each event is written to the app log with its page type, action
 * type, category and parameters.
 */
public class StatisticsManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The lego client the trace API writes to (TraceManager reads it for common params and flush);
     * while null, events only go to the app log.
     */
    public LegoClient legoClient;

    public void sendEventLog(String pageType, String actionType, String cate, Map<String, String> params) {
        Logger2.log(20, "[Trace] %s %s %s %s", pageType, actionType, cate, params);
        LegoClient client = legoClient;
        if (client != null) {
            client.writeLog(pageType, actionType, cate, params);
        }
    }
}
