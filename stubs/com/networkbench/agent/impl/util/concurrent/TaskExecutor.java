/* Stand-in for com.networkbench.agent.impl.util.concurrent.TaskExecutor of the Tingyun APM agent: the agent's background thread. */
package com.networkbench.agent.impl.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("NBSAgent-task"));

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
