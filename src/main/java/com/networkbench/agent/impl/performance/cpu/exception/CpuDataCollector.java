/*
 * Turns two per-thread CPU time snapshots into (thread name, usage) pairs sorted from highest to
 * lowest and hands them to a CpuUsageSink. calculateCpuUsage matches the entries of both maps by
 * key and divides each thread's CPU time growth by the given interval, and CpuUsageComparator
 * orders the result. collectCpuUsage then passes the CpuModuleWrapper data to the same sink.
 */
package com.networkbench.agent.impl.performance.cpu.exception;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.performance.cpu2.CpuModuleWrapper;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.core.ExceptionStateContext;
import com.networkbench.agent.impl.performance.cpu.data.CpuUsageSink;
import com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem;
import com.networkbench.agent.impl.performance.cpu.task.CpuTask;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

public class CpuDataCollector {
    public CpuConfig config;
    public CpuTask cpuTask;
    public ExceptionStateContext context;
    public long cpuTimeSum;
    public long sampleStartTime;
    public long sampleEndTime;
    public long threadCount;

    /**
     * Only the state context is assigned here; every other field keeps its default unless set from
     * outside.
     */
    public CpuDataCollector(ExceptionStateContext exceptionStateContext) {
        this.context = exceptionStateContext;
    }

    /** Sorts thread usages in descending order. */
    private static class CpuUsageComparator implements Comparator<Pair<String, Double>> {
        @Override
        public int compare(Pair<String, Double> pair, Pair<String, Double> pair2) {
            return comparePairs(pair, pair2);
        }

        /**
         * Compares the values scaled to hundredths and rounded, so the larger value sorts first:
         * 0.5 against 0.1234 gives 50 - 12 = 38. Values that round to the same hundredth, such as
         * 0.121 and 0.124, compare equal, and a null value compares equal to anything.
         */
        private int comparePairs(Pair<String, Double> pair, Pair<String, Double> pair2) {
            if (pair.second == null || pair2.second == null) {
                return 0;
            }
            return (int) (Math.round(pair2.second.doubleValue() * 100.0d) - Math.round(pair.second.doubleValue() * 100.0d));
        }
    }

    @SuppressLint("DefaultLocale")
    public final void collectCpuUsage(float f, Map<Integer, ThreadExceptionItem> map, Map<Integer, ThreadExceptionItem> map2, CpuUsageSink cpuUsageSink) {
        cpuUsageSink.accept(calculateCpuUsage(f, map, map2));
        cpuUsageSink.accept(CpuModuleWrapper.getInstance().getCpuData());
    }

    private static LinkedList<Pair<String, Double>> calculateCpuUsage(float f, Map<Integer, ThreadExceptionItem> map, Map<Integer, ThreadExceptionItem> map2) {
        if (map.isEmpty() || map2.isEmpty() || f <= 0.0f) {
            return null;
        }
        LinkedList<Pair<String, Double>> linkedList = new LinkedList<>();
        for (Map.Entry<Integer, ThreadExceptionItem> entry : map.entrySet()) {
            ThreadExceptionItem value = entry.getValue();
            if (value != null) {
                ThreadExceptionItem newCurrent = map2.get(entry.getKey());
                // A key found only in the first map is skipped, and so is a key whose thread name
                // differs between snapshots, so usage is only computed for a thread seen under the
                // same name twice.
                if (newCurrent != null && newCurrent.threadName.equals(value.threadName)) {
                    // Usage is the CPU time gained over the interval f: a thread going from 300 to
                    // 450 with f = 1000 gives 0.15. Threads with no change are left out.
                    double addCpuUsage = (newCurrent.cpuTime - value.cpuTime) / f;
                    if (addCpuUsage != 0.0d) {
                        // Formatting with Locale.US keeps a dot as the decimal separator, so
                        // Double.valueOf can parse the value rounded to four digits.
                        linkedList.add(new Pair<>(newCurrent.threadName, Double.valueOf(String.format(Locale.US, "%.4f", addCpuUsage))));
                    }
                }
            }
        }
        // Unlike the early exit, finding no qualifying thread still returns an empty list rather
        // than null.
        if (linkedList.isEmpty()) {
            AgentLog.log("CpuDataCollector calculateCpuUsage threadCpuUsageList.isEmpty()");
            return linkedList;
        }
        Collections.sort(linkedList, new CpuUsageComparator());
        return linkedList;
    }
}
