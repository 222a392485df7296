/*
 * Process-wide stack of action data shared through static members and backed by a concurrent
 * deque. push adds at the front, so peek returns the newest entry, or null when the stack is
 * empty. remove drops a given entry from any position.
 */
package com.networkbench.agent.impl.trace2;

import com.networkbench.agent.impl.data.action.HarvestableActionData;

import java.util.concurrent.LinkedBlockingDeque;

public class TraceDataStack {
    public static LinkedBlockingDeque<HarvestableActionData> stack = new LinkedBlockingDeque<>();

    public static void push(HarvestableActionData data) {
        stack.addFirst(data);
    }
    public static void remove(HarvestableActionData data) {
        stack.remove(data);
    }

    public static HarvestableActionData peek() {
        return stack.peekFirst();
    }
}
