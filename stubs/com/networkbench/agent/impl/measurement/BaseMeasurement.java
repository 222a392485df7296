/* Stand-in for com.networkbench.agent.impl.measurement.BaseMeasurement of the Tingyun APM agent. */
package com.networkbench.agent.impl.measurement;

public class BaseMeasurement implements Measurement {
    private final MeasurementType type;

    public BaseMeasurement(MeasurementType type) {
        this.type = type;
    }

    public MeasurementType getType() {
        return type;
    }
}
