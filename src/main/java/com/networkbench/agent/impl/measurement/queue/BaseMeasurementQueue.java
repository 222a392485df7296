/*
 * Thread-safe buffer of measurements of one type. add appends under a lock on the list and skips
 * null. drain copies and clears the list in one locked step. Example: add m1 and m2, then drain
 * returns [m1, m2], and a second drain returns an empty list. For an empty queue, drain returns
 * Collections.emptyList(), which callers cannot modify.
 */
package com.networkbench.agent.impl.measurement.queue;

import com.networkbench.agent.impl.measurement.Measurement;
import com.networkbench.agent.impl.measurement.MeasurementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class BaseMeasurementQueue implements MeasurementQueue {
    private final MeasurementType type;
    private final ArrayList<Measurement> measurements = new ArrayList();

    public BaseMeasurementQueue(MeasurementType type) {
        this.type = type;
    }

    @Override
    public MeasurementType getType() {
        return this.type;
    }

    @Override
    public Collection<Measurement> drain() {
        ArrayList<Measurement> copy;
        synchronized (this.measurements) {
            if (this.measurements.size() == 0) {
                return Collections.emptyList();
            }

            copy = new ArrayList(this.measurements);

            this.measurements.clear();
        }

        return copy;
    }

    @Override
    public void add(Measurement measurement) {
        synchronized (this.measurements) {
            if (measurement != null) this.measurements.add(measurement);
        }
    }

}
