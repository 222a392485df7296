/*
 * Feeds Flutter network calls into the agent's transaction pipeline and supplies the Flutter side
 * with the headers to send and read. startWebRequestTiming stores a new NBSTransactionState under
 * the call's requestTag in the shared webTimings map. stopWebRequestTiming later looks that state
 * up, fills in uuid, apms headers, cross-app response data, DNS time, IP, status and end time,
 * then wraps it in HttpTransactionData, enqueues it and removes the map entry. A stop whose tag
 * has no entry is dropped. Both steps run as TaskExecutor tasks, and the header helpers and
 * reportErrorWebInner read their switches from AgentConfig and HarvestConfig.
 */
package com.networkbench.agent.impl.instrumentation.flutter;

import android.text.TextUtils;

import com.networkbench.agent.impl.crash.error.ErrorCollector;
import com.networkbench.agent.impl.crash.error.ErrorData;
import com.networkbench.agent.impl.data.http.HttpTransactionData;
import com.networkbench.agent.impl.harvest.common.HarvestConfig;
import com.networkbench.agent.impl.harvest.common.HarvestStatistics;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.logging.LogUtils;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtil;
import com.networkbench.agent.impl.util.SafeRunnable;
import com.networkbench.agent.impl.util.TransactionQueue;
import com.networkbench.agent.impl.util.concurrent.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class FlutterNetworkUtils {
    /**
     * Pending requests keyed by requestTag; a concurrent map because entries are written and
     * removed from tasks run on TaskExecutor.
     */
    private static Map<String, NBSTransactionState> webTimings = new ConcurrentHashMap();

    /**
     * Returns the live map itself, so callers see and change the same entries the start and stop
     * tasks use.
     */
    public static Map getWebTimings() {
        return webTimings;
    }

    /**
     * 配置返回包头信息，通过获取X-Tingyun-Tx-Data段解析flutter段的全链路信息
     *
     * @param responseHeader
     * @param state
     */
    public static void configCrossApplicationInfo(Map<String, String> responseHeader, NBSTransactionState state) {
        // Any exception is logged and swallowed, so the state keeps whatever values were set
        // before the failure.
        try {
            // With no headers, appDataNew is still set to an empty string when cross-app is
            // enabled, so the state holds a defined value.
            if (responseHeader == null || responseHeader.size() == 0) {
                LogUtils.debug("Flutter configCrossApplicationInfo responseHeader is null");
                if (AgentConfig.getInstance().isCrossAppEnabled()) {
                    state.setAppDataNew("");
                }
                return;
            }

            // X-Tingyun-Tx-Data is stored whenever present, whatever the cross-app switch says;
            // X-Tingyun-Data is stored only when cross-app is enabled.
            if (responseHeader.containsKey("X-Tingyun-Tx-Data")) {
                state.setAppData(responseHeader.get("X-Tingyun-Tx-Data"));
            }

            if (AgentConfig.getInstance().isCrossAppEnabled()) {
                state.setAppDataNew(responseHeader.get("X-Tingyun-Data") != null ? responseHeader.get("X-Tingyun-Data") : "");
            }

        } catch (Throwable e) {
            LogUtils.error("Flutter configCrossApplicationInfo has an error : ", e);
        }
    }

    /**
     * Maps each configured apms header name to the same apms value, so names ["a", "", "b"] with
     * value v give {a: v, b: v}; duplicate names collapse into one entry.
     */
    public static Map<String, String> getApmsHeaderToRequest() {
        Map<String, String> headerMap = new HashMap<String, String>();
        try {
            if (AgentConfig.getInstance().isApmsEnabled()) {
                try {
                    String apmsValue = AgentConfig.getInstance().getApmsValue();
                    JSONArray apmsNames = AgentConfig.getInstance().getApmsHeaderNames();
                    // 最多取前10个字段名
                    for (int i = 0; i < apmsNames.length() && i < 10; i++) {
                        String name = apmsNames.getString(i);
                        if (!TextUtils.isEmpty(name)) {
                            headerMap.put(name, apmsValue);
                        }
                    }
                } catch (Throwable e) {
                    LogUtils.error("Flutter getapms error", e);
                }
            }
        } catch (Throwable e) {
            LogUtils.error("Flutter getApmsHeaderToRequest has an error : ", e);
        }
        return headerMap;
    }

    /**
     * Builds the cross-app request headers and returns an empty map when cross-app is disabled or
     * an error occurs.
     */
    public static Map<String, String> getExtraHeaderToRequest() {
        Map<String, String> headerMap = new HashMap<String, String>();
        try {

            boolean crossApplication = AgentConfig.getInstance().isCrossAppEnabled();

            //只有跨应用化的开关打开时，才会加入X-Tingyun-Id和X-Tingyun两个字段
            if (crossApplication) {
                LogUtils.debug("flutter getExtraHeaderToRequest cross app enabled is false");

                // X-Tingyun-Id is added only for a non-empty id, and X-Tingyun only when trace
                // settings are enabled.
                if (!TextUtils.isEmpty(AgentConfig.getInstance().getCrossAppId())) {
                    headerMap.put("X-Tingyun-Id", AgentConfig.getInstance().getCrossAppId());
                }

                if (AgentConfig.getInstance().getTraceSettings().isEnabled()) {
                    headerMap.put("X-Tingyun", AgentConfig.getInstance().getCrossAppHeader());
                }
            }

        } catch (Throwable e) {
            LogUtils.warn(" Flutter  getExtraHeaderToRequest has an error : ", e);

        }
        return headerMap;
    }

    /**
     * Records a Flutter-reported error, tagged with source 3, in ErrorCollector, but only when
     * error collection is enabled; an empty message is ignored before any work is done.
     */
    public static void reportErrorWebInner(String messge, Map<String, Object> metaData, String errorStackTrace, int errorCode, String customInfo) {
        LogUtils.info("reportErrorWeb messge:" + messge + ", errorStackTrace:" + errorStackTrace + ", type:" + errorCode);
        if (TextUtils.isEmpty(messge)) {
            return;
        }
        try {

            LogUtils.info("reportErrorWeb");

            boolean sendNetError = HarvestConfig.getInstance().isErrorEnabled();
            if (sendNetError) {
                LogUtils.info("NBSGlobalSettings.getInstance().isUserAction_Enable() is true");
                ErrorData localCrash = new ErrorData.Builder().message(messge).stackTrace(errorStackTrace, customInfo).metaData(metaData).type(errorCode).source(3).prepare().build();
                ErrorCollector.getInstance().add(localCrash);
                if (AgentConfig.getInstance().isLogEnabled()) {
                    LogUtils.print("reportErrorType " + "type = " + errorCode + "\n message = " + messge + "\nmetaData = " + ConvertUtil.toJson(metaData).toString() + "\nerrorStackTrace = " + errorStackTrace);
                }
            }
        } catch (Throwable e) {
            HarvestStatistics.getInstance().record(HarvestStatistics.SDK_ERROR, 0, true);
            LogUtils.exception("error happened in reportError(String message, Exception e, Map<String, Object> metaData)", e);
        }
    }

    /**
     * 获取需要检索的响应头字段
     *
     * @return
     */
    public static List<String> retriveResponseHeader() {
        // Lists the response header names the Flutter side should read back; these are the same
        // keys configCrossApplicationInfo reads, and the list is empty when cross-app is disabled.
        List<String> rspHeaderKeys = new ArrayList<String>();
        try {
            if (!AgentConfig.getInstance().isCrossAppEnabled()) {
                LogUtils.debug(" Flutter  retriveResponseHeader cross app enabled is false");
                return rspHeaderKeys;
            }

            rspHeaderKeys.add("X-Tingyun-Tx-Data");

            if (AgentConfig.getInstance().isResponseDataEnabled()) {
                rspHeaderKeys.add("X-Tingyun-Data");
            }
        } catch (Throwable e) {
            LogUtils.error("Flutter retriveResponseHeader has an error : ", e);
        }
        return rspHeaderKeys;
    }

    /**
     * Expects params to hold "requestTag", "url" and "startTime" (a Long); without a tag nothing
     * is stored, and a repeated tag replaces the earlier state.
     */
    public static void startWebRequestTiming(Map<String, Object> params) {

        TaskExecutor.getInstance().execute(new SafeRunnable(){
            @Override
            public void tryCatchRun() {
                try {
                    if (params == null) {
                        return;
                    }
                    String requestTag = (String) params.get("requestTag");
                    if (TextUtils.isEmpty(requestTag)) {
                        return;
                    }

                    NBSTransactionState state = new NBSTransactionState();
                    String url = (String) params.get("url");
                    state.setUrl(url);
                    state.resetStartTimeStamp((Long) params.get("startTime"));

                    FlutterNetworkUtils.getWebTimings().put(requestTag, state);
                } catch (Throwable e) {
                    LogUtils.warn(" reportError has an error ", e);
                }
            }
        });
    }

    /**
     * Completes the request opened by startWebRequestTiming for the same requestTag; params may
     * hold "dns", "ip", "responseCode" and "endTime".
     */
    public static void stopWebRequestTiming(final Map<String, Object> params, final Map<String, String> responseHeader, final Map<String, String> apmsNames, final Map<String, String> uuidMap) {
        TaskExecutor.getInstance().execute(new SafeRunnable(){
            @Override
            public void tryCatchRun() {
                try {

                    if (params == null) {
                        return;
                    }

                    String requestTag = (String) params.get("requestTag");
                    if (TextUtils.isEmpty(requestTag)) {
                        return;
                    }

                    // If no start was stored for this tag, the stop is dropped and nothing is
                    // reported.
                    final NBSTransactionState state = (NBSTransactionState) FlutterNetworkUtils.getWebTimings().get(requestTag);
                    if (state == null) {
                        return;
                    }

                    // 取第一个非空的uuid
                    if (uuidMap != null && uuidMap.size() > 0) {
                        for (Map.Entry<String, String> entry : uuidMap.entrySet()) {
                            if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
                                state.setUUid(entry.getValue());
                                break;
                            }
                        }
                    }

                    if (apmsNames != null) {
                        state.getApmsList().putAll(apmsNames);
                    }

                    FlutterNetworkUtils.configCrossApplicationInfo(responseHeader, state);

                    // "dns" must be present as an Integer, because the cast unboxes it; negative
                    // values are skipped and leave the DNS time unset.
                    int dns = (int) params.get("dns");
                    if (dns >= 0) {
                        state.setDnsElapse(dns);
                    }

                    state.setIpAddress((String) (params.get("ip") == null ? "" : params.get("ip")));

                    // A missing response code or end time falls back to 0.
                    state.setStatusCode((Integer) (params.get("responseCode") == null ? 0 : params.get("responseCode")));
                    state.endWithEndTimeStamp((Long) (params.get("endTime") == null ? 0L : params.get("endTime")));

                    // Error details are attached to the state before it is wrapped in
                    // HttpTransactionData, and the error response is set on the wrapper
                    // afterwards.
                    if (state.isError()) {
                        state.setErrorDataInfo("", new HashMap(), "");
                    }

                    HttpTransactionData txData = new HttpTransactionData(state);

                    if (state.isError()) {
                        txData.setErrorResponse("");
                    }

                    TransactionQueue.enqueue(txData);

                    // The entry is removed only after enqueuing; if an earlier step throws, it
                    // stays in the map.
                    FlutterNetworkUtils.getWebTimings().remove(requestTag);

                } catch (Throwable e) {
                    LogUtils.warn(" reportError has an error ", e);
                }
            }
        });
    }
}
