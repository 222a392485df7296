/* Stand-in for com.networkbench.agent.impl.measurement.MeasurementType of the Tingyun APM agent. */
package com.networkbench.agent.impl.measurement;

public enum MeasurementType {
    Network,
    HttpError,
    MixNetwork
}
