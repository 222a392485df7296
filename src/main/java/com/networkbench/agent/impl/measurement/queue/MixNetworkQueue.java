/*
 * Queue for MixNetwork measurements; its add override only delegates, so locking and null skipping
 * come from the base class.
 */
package com.networkbench.agent.impl.measurement.queue;

import com.networkbench.agent.impl.measurement.Measurement;
import com.networkbench.agent.impl.measurement.MeasurementType;

public class MixNetworkQueue extends BaseMeasurementQueue {
    public MixNetworkQueue() {
        super(MeasurementType.MixNetwork);
    }

    @Override
    public void add(Measurement measurement) {
        super.add(measurement);
    }
}
