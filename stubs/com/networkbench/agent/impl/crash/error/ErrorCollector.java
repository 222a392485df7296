/* Stand-in for com.networkbench.agent.impl.crash.error.ErrorCollector of the Tingyun APM agent: errors waiting for harvest (at most 50). */
package com.networkbench.agent.impl.crash.error;

import java.util.LinkedList;

public class ErrorCollector {
    private static final ErrorCollector INSTANCE = new ErrorCollector();
    private final LinkedList<ErrorData> errors = new LinkedList<>();

    public static ErrorCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ErrorData error) {
        if (errors.size() >= 50) {
            errors.removeFirst();
        }
        errors.add(error);
    }
}
