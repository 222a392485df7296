/* Stand-in for com.networkbench.agent.impl.data.http.HttpTransactionData of the Tingyun APM agent: one finished HTTP transaction. */
package com.networkbench.agent.impl.data.http;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

public class HttpTransactionData {
    public final NBSTransactionState state;
    private String errorResponse;

    public HttpTransactionData(NBSTransactionState state) {
        this.state = state;
    }

    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }

    @Override
    public String toString() {
        return "HttpTransactionData{" + state + ", errorResponse=" + errorResponse + "}";
    }
}
