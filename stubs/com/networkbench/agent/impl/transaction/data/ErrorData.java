/* Stand-in for com.networkbench.agent.impl.transaction.data.ErrorData of the Tingyun APM agent: the error part of a transaction. */
package com.networkbench.agent.impl.transaction.data;

import java.util.Map;

public class ErrorData {
    public final String key;
    public final Map<String, Object> attributes;
    public final String detail;

    public ErrorData(String key, Map<String, Object> attributes, String detail) {
        this.key = key;
        this.attributes = attributes;
        this.detail = detail;
    }
}
