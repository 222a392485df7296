/* Stand-in for com.networkbench.agent.impl.util.concurrent.NamedThreadFactory of the Tingyun APM agent. */
package com.networkbench.agent.impl.util.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
