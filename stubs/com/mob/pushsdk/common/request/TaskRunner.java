/*
 * Stand-in for the MobPush SDK's task runner (com.mob.pushsdk.common.request.TaskRunner; the SDK's
 * files also import it from base.async, base.net, base.task, base.util and common.task). Tasks run
 * on one shared background pool, or on the main thread for runOnMain; a task that throws gets
 * onFailure.
 */
package com.mob.pushsdk.common.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static Handler main;

    /**
     * Override run, onRun or execute, whichever reads best; run calls onRun, which calls execute.
     */
    public abstract static class Task2 implements Runnable {
        @Override
        public void run() {
            try {
                onRun();
            } catch (Throwable t) {
                onFailure(t);
            }
        }

        public void onRun() throws Throwable {
            execute();
        }

        public void execute() throws Throwable {
        }

        public void onFailure(Throwable throwable) {
            com.mob.pushsdk.common.log.Logger2.getInstance().warn(throwable);
        }
    }

    public static void execute(Task2 task) {
        pool.execute(guard(task));
    }

    public static void submit(Task2 task) {
        pool.execute(guard(task));
    }

    public static void runAsync(Task2 task) {
        pool.execute(guard(task));
    }

    public static synchronized void runOnMain(Task2 task) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(guard(task));
    }

    private static Runnable guard(final Task2 task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    task.onFailure(t);
                }
            }
        };
    }
}
