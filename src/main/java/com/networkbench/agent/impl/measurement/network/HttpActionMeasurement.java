/*
 * Network-type measurement that wraps a RequestData. Most getters read through to it, while host
 * and path are kept locally and stay "" until setHostAndPath. The constructor writes the request
 * and response custom values into the RequestData's customJson, so the wrapped object is changed,
 * not just referenced. TransactionData builds one per transaction, and ActionTraceManager feeds
 * these into action timings.
 */
package com.networkbench.agent.impl.measurement.network;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.measurement.BaseMeasurement;
import com.networkbench.agent.impl.measurement.MeasurementType;
import com.networkbench.agent.impl.transaction.data.RequestData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConvertUtils;

import org.json.JSONObject;

public class HttpActionMeasurement extends BaseMeasurement {
    private RequestData transactionData;
    private String hostName;
    private String path;
    public String httpMethod;
    public long timestamp;

    public HttpActionMeasurement(RequestData tData) {
        super(MeasurementType.Network);
        transactionData = tData;
        // Both values go under the same configured key, and the response value is written second,
        // so a request value "a" with a response value "b" leaves "b".
        putCustomAttribute(tData.getRequestCustomValue());
        putCustomAttribute(tData.getResponseCustomValue());
        hostName = "";
        path = "";

    }

    public void setTransactionData(RequestData transactionData) {
        this.transactionData = transactionData;
    }

    public RequestData getTransactionData() {
        return transactionData;
    }

    public String getHost() {
        return hostName;
    }

    public String getPath() {
        return path;
    }

    /**
     * Appends "?query" when a query exists, then keeps at most 1024 characters; a 1030-character
     * URL is cut to its first 1024, and a null URL without a query becomes "".
     */
    public String getUrl() {
        String url = transactionData.getUrl();
        if (!ConvertUtils.isEmpty(transactionData.getQuery())) {
            url = AppUtils.concatBuilder(url, "?").append(transactionData.getQuery()).toString();
        }

        if (!ConvertUtils.isEmpty(url) && url.length() > 1024) {
            url = url.substring(0, 1024);
        }

        return url == null ? "" : url;
    }

    public int getStatusCode() {
        return transactionData.getStatusCode();
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("HttpActionMeasurement{").append(this.transactionData.toString()).append('}').toString();
    }

    public void setHostAndPath(String host, String p) {
        this.hostName = host == null ? "" : host;
        this.path = p == null ? "" : p;
    }

    /**
     * Empty input is ignored. Existing customJson is parsed and extended rather than replaced, and
     * any parse or put failure leaves customJson as it was.
     */
    public void putCustomAttribute(String customVar) {
        if (ConvertUtils.isEmpty(customVar)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            if (!ConvertUtils.isEmpty(transactionData.customJson)) {
                obj = new JSONObject(transactionData.customJson);
            }

            obj.put(AgentConfig.getInstance().customAttributeKey, customVar);

            transactionData.customJson = obj.toString();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Writes through to the wrapped RequestData, so every holder of that object sees the new code.
     */
    public void setStatusCode(int statusCode) {
        transactionData.setStatusCode(statusCode);
    }
}
