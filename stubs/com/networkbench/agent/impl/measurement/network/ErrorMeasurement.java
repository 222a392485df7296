/* Stand-in for com.networkbench.agent.impl.measurement.network.ErrorMeasurement of the Tingyun APM agent: one failed request. */
package com.networkbench.agent.impl.measurement.network;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.measurement.BaseMeasurement;
import com.networkbench.agent.impl.measurement.MeasurementType;
import java.util.Map;

public class ErrorMeasurement extends BaseMeasurement {
    private final String key;
    private final Map<String, Object> attributes;
    private final String detail;
    private int statusCode;
    private String message = "";

    public ErrorMeasurement(NBSTransactionState state, String key, Map<String, Object> attributes, String detail) {
        super(MeasurementType.HttpError);
        this.key = key;
        this.attributes = attributes;
        this.detail = detail;
        this.statusCode = state == null ? 0 : state.getStatusCode();
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorMeasurement{key=" + key + ", status=" + statusCode + ", message=" + message + ", detail=" + detail + ", attributes=" + attributes + "}";
    }
}
