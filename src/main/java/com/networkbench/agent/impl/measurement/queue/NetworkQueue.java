/*
 * Network measurement queue. Its add(HttpActionMeasurement) is an overload, not an override, and
 * still goes through the base class's locked add, which skips null.
 */
package com.networkbench.agent.impl.measurement.queue;

import com.networkbench.agent.impl.measurement.MeasurementType;
import com.networkbench.agent.impl.measurement.network.HttpActionMeasurement;

public class NetworkQueue extends BaseMeasurementQueue {
    public NetworkQueue() {
        super(MeasurementType.Network);
    }

    public void add(HttpActionMeasurement measurement) {
        super.add(measurement);
    }
}
