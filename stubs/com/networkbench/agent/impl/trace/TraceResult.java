/* Stand-in for com.networkbench.agent.impl.trace.TraceResult of the Tingyun APM agent: what a trace collected. */
package com.networkbench.agent.impl.trace;

class TraceResult {
    String data;
    String info;
}
