/* Stand-in for com.networkbench.agent.impl.transaction.data.RequestData of the Tingyun APM agent: URL, status and custom values of a request. */
package com.networkbench.agent.impl.transaction.data;

public class RequestData {
    public String customJson;
    private final String url;
    private final String query;
    private int statusCode;
    private String requestCustomValue;
    private String responseCustomValue;
    private String matchedValue;

    /** The query string, if any, is kept apart from the URL. */
    public RequestData(String fullUrl, int statusCode) {
        int q = fullUrl == null ? -1 : fullUrl.indexOf('?');
        this.url = q < 0 ? fullUrl : fullUrl.substring(0, q);
        this.query = q < 0 ? "" : fullUrl.substring(q + 1);
        this.statusCode = statusCode;
    }

    public String getUrl() {
        return url;
    }

    public String getQuery() {
        return query;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestCustomValue() {
        return requestCustomValue;
    }

    public String getResponseCustomValue() {
        return responseCustomValue;
    }

    public void setMatchedValue(String matchedValue) {
        this.matchedValue = matchedValue;
    }

    @Override
    public String toString() {
        return "url=" + url + ", status=" + statusCode + ", custom=" + customJson + ", matched=" + matchedValue;
    }
}
