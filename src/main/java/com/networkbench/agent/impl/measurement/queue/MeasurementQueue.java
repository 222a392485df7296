/*
 * Contract for typed measurement buffers: report the type, accept measurements, and drain
 * everything collected so far.
 */
package com.networkbench.agent.impl.measurement.queue;

import com.networkbench.agent.impl.measurement.Measurement;
import com.networkbench.agent.impl.measurement.MeasurementType;

import java.util.Collection;

public abstract interface MeasurementQueue {

    MeasurementType getType();

    void add(Measurement param);

    Collection<Measurement> drain();

}
