/*
 * Builds a MixNetwork measurement from one transaction state. The constructor takes the state's
 * RequestData, takes error data only when isNetworkExist is true, and turns a 0 status code into
 * -1. Only then does initMeasurements run. That method sets the matched custom value, creates an
 * ErrorMeasurement when error data is present, and creates an HttpActionMeasurement that it passes
 * to VisibilityUtil.reportMeasurement.
 */
package com.networkbench.agent.impl.measurement.network;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.measurement.BaseMeasurement;
import com.networkbench.agent.impl.measurement.MeasurementType;
import com.networkbench.agent.impl.transaction.data.ErrorData;
import com.networkbench.agent.impl.transaction.data.RequestData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.VisibilityUtil;

public class TransactionData extends BaseMeasurement {
    public RequestData transactionData;
    public NBSTransactionState transactionState;
    private ErrorData errorData;
    private HttpActionMeasurement httpMeasurement;//保存交易事件中的http数据
    private ErrorMeasurement errorMeasurement; // 保存交易事件中的错误数据

    public TransactionData(NBSTransactionState transactionState) {
        super(MeasurementType.MixNetwork);
        this.transactionState = transactionState;
        this.transactionData = transactionState.getTransactionData();

        // Without network data, errorData stays null and no ErrorMeasurement is created.
        if (this.transactionState.isNetworkExist()) {
            this.errorData = transactionState.getErrorData();
        }
        // Runs before initMeasurements, so the 0 to -1 change happens before any measurement is
        // derived.
        if (transactionState.getStatusCode() == 0) {
            transactionState.setStatusCode(-1);
        }
        initMeasurements();
    }

    private void initMeasurements() {
        transactionData.setMatchedValue(AgentConfig.getInstance().matchCustomValue(transactionData.getRequestCustomValue()));
        if (this.errorData != null) {
            this.errorMeasurement = new ErrorMeasurement(this.transactionState, this.errorData.key, this.errorData.attributes, this.errorData.detail);
            this.errorMeasurement.setStatusCode(transactionData.getStatusCode());
        }
        // This constructor also merges the request and response custom values into the shared
        // RequestData's customJson.
        this.httpMeasurement = new HttpActionMeasurement(transactionData);
        VisibilityUtil.reportMeasurement(this.httpMeasurement);
    }

    /**
     * Does nothing when there is no error measurement; a null message is stored as "".
     */
    public void setErrorMessage(String msg) {
        if (this.errorMeasurement != null) {
            this.errorMeasurement.setMessage(msg == null ? "" : msg);
        }
    }

    /**
     * The result only shows whether VisibilityUtil matches the request URL; no response field is
     * read.
     */
    public boolean hasValidResponse() {
        return VisibilityUtil.isUrlMatched(transactionData.getUrl());
    }

    public HttpActionMeasurement getHttpMeasurement() {
        return this.httpMeasurement;
    }

    public ErrorMeasurement getErrorMeasurement() {
        return this.errorMeasurement;
    }
}
