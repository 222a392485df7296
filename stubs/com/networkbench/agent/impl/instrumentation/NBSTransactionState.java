/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSTransactionState of the Tingyun APM agent: the state of one HTTP request being timed. */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.transaction.data.ErrorData;
import com.networkbench.agent.impl.transaction.data.RequestData;
import java.util.HashMap;
import java.util.Map;

public class NBSTransactionState {
    private final Map<String, String> apmsList = new HashMap<>();
    private String url;
    private String uuid;
    private String appData;
    private String appDataNew;
    private String ipAddress;
    private long startTime = System.currentTimeMillis();
    private long endTime;
    private int dnsElapse = -1;
    private int statusCode;
    private int errorCode;
    private String errorMessage;
    private String errorKey;
    private Map<String, Object> errorAttributes;
    private String errorDetail;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUUid(String uuid) {
        this.uuid = uuid;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setAppDataNew(String appDataNew) {
        this.appDataNew = appDataNew;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setDnsElapse(int dnsElapse) {
        this.dnsElapse = dnsElapse;
    }

    public Map<String, String> getApmsList() {
        return apmsList;
    }

    public void resetStartTimeStamp(long startTime) {
        this.startTime = startTime;
    }

    public void endWithEndTimeStamp(long endTime) {
        this.endTime = endTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    public void setErrorDataInfo(String key, Map<String, Object> attributes, String detail) {
        this.errorKey = key;
        this.errorAttributes = attributes;
        this.errorDetail = detail;
    }

    /** A failed connection or an HTTP status of 400 and above. */
    public boolean isError() {
        return errorCode != 0 || statusCode >= 400;
    }

    /** Whether the request met a network-level error (rather than only an HTTP status). */
    public boolean isNetworkExist() {
        return errorCode != 0;
    }

    public RequestData getTransactionData() {
        return new RequestData(url, statusCode);
    }

    public ErrorData getErrorData() {
        return new ErrorData(errorKey == null ? String.valueOf(url) : errorKey,
                errorAttributes == null ? new HashMap<>() : errorAttributes,
                errorDetail == null ? String.valueOf(errorMessage) : errorDetail);
    }

    @Override
    public String toString() {
        return "NBSTransactionState{url=" + url + ", uuid=" + uuid + ", status=" + statusCode + ", error=" + errorCode
                + ", time=" + (endTime - startTime) + "ms, dns=" + dnsElapse + ", ip=" + ipAddress
                + ", appData=" + appData + ", appDataNew=" + appDataNew + "}";
    }
}
