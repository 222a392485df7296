/* Stand-in for com.networkbench.agent.impl.util.TransactionQueue of the Tingyun APM agent: holds HTTP transactions until harvest. */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.data.http.HttpTransactionData;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TransactionQueue {
    private static final ConcurrentLinkedQueue<HttpTransactionData> QUEUE = new ConcurrentLinkedQueue<>();

    /** Kept only while the agent collects, which it never does in this app. */
    public static void enqueue(HttpTransactionData data) {
        if (AgentConfig.getInstance().isCollectionEnabled()) {
            QUEUE.add(data);
        }
    }
}
