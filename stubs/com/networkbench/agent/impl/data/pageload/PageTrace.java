/* Stand-in for com.networkbench.agent.impl.data.pageload.PageTrace of the Tingyun APM agent: the trace a page record belongs to. */
package com.networkbench.agent.impl.data.pageload;

public class PageTrace {
    public boolean isFirst;
    private PageRecord pageRecord;

    /** A trace for another record of the same group, starting from the same first record. */
    public PageTrace(PageTrace origin) {
        this.pageRecord = origin == null ? null : origin.pageRecord;
    }

    public void setPageRecord(PageRecord pageRecord) {
        this.pageRecord = pageRecord;
    }
}
