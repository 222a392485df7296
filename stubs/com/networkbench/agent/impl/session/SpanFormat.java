/* Stand-in for com.networkbench.agent.impl.session.SpanFormat of the Tingyun APM agent: data that formats itself into a harvest line. */
package com.networkbench.agent.impl.session;

public interface SpanFormat {
    /** True when there is nothing to report. */
    boolean checkData();

    String formatInfo();

    void reset();
}
