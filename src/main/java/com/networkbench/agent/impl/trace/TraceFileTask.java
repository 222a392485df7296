/*
 * Sends a trace file together with main-thread stack samples, then caches the collected stack
 * data. The constructor snapshots the sampler's current samples, so samples taken afterwards are
 * not included. run attaches that snapshot to the trace file and sends it, then collects stack
 * data under the current trace setting and stores data and info in the trace cache under the trace
 * file's key. Any failure in run is only logged at debug level.
 */
package com.networkbench.agent.impl.trace;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.trace.stack.StackTraceSample;
import com.networkbench.agent.impl.trace.stack.StackTraceSampler;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.TransactionSender;

import java.util.List;

public class TraceFileTask extends TraceTask implements Runnable {
    private static AgentLog log = AgentLogManager.getAgentLog();

    //trace执行文件
    private TraceFile traceFile;
    //多个栈样本List
    private List<StackTraceSample> samples;
    //Stack收集对象
    private StackCollector collector;


    public TraceFileTask(TraceFile traceFile, StackTraceSampler stack) {
        this.traceFile = traceFile;
        samples = stack.getStackTraces();
        collector = new StackCollector();
    }


    @Override
    public void cancel() {
        if (collector != null) {
            log.debug("TraceFileRunnable run cancle invoked");
            collector.clear();
        }
    }

    @Override
    public void run() {
        try {
            traceFile.setSamples(samples);
            TransactionSender.send(traceFile);
            collector.collect(AgentConfig.getInstance().getTraceSetting());

            //add to cache
            TraceResult traceResult = new TraceResult();
            traceResult.data = collector.getData();
            traceResult.info = collector.getInfo();
            // The result is cached only if sending and collecting both completed without throwing.
            TraceCache.getInstance().resultMap.put(traceFile.getKey(), traceResult);

        } catch (Throwable error) {
            log.debug("traceFileRunnable:" + error.getMessage());
        }
    }
}
