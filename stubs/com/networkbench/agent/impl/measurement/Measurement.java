/* Stand-in for com.networkbench.agent.impl.measurement.Measurement of the Tingyun APM agent: anything a measurement queue holds. */
package com.networkbench.agent.impl.measurement;

public interface Measurement {
}
