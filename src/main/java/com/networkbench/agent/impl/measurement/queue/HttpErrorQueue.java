/*
 * Queue for HttpError measurements. addHttpError builds an ErrorMeasurement from a transaction
 * state, key, custom attributes and a custom value, then appends it through the base add. It
 * therefore drains together with anything added directly.
 */
package com.networkbench.agent.impl.measurement.queue;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.logging.AgentLoggerFactory;
import com.networkbench.agent.impl.logging.ConfigSection;
import com.networkbench.agent.impl.measurement.MeasurementType;
import com.networkbench.agent.impl.measurement.network.ErrorMeasurement;

import java.util.Map;

public class HttpErrorQueue extends BaseMeasurementQueue {
    private final static ConfigSection LOG = AgentLoggerFactory.getLogger();

    public HttpErrorQueue() {
        super(MeasurementType.HttpError);
    }

    public void addHttpError(NBSTransactionState transactionState, String key, Map<String, Object> customAttributes, String maxCustomValue) {
        ErrorMeasurement errorMeasurement = new ErrorMeasurement(transactionState, key, customAttributes, maxCustomValue);
        add(errorMeasurement);
    }
}
