/* Stand-in for com.networkbench.agent.impl.viewstatus.PageStatus of the Tingyun APM agent: how a page load ended. */
package com.networkbench.agent.impl.viewstatus;

public enum PageStatus {
    PAGE_STATUS_UNKNOWN(0),
    PAGE_STATUS_NORMAL(1),
    PAGE_STATUS_TIMEOUT(2),
    PAGE_STATUS_INTERRUPT(3);

    private final int code;

    PageStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
