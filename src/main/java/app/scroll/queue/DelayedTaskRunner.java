/*
 * Delayed-task scheduler that keeps pending runnables strongly reachable in a doubly linked list,
 * while the Handler holds only a small TaskHandle that refers back to them weakly. postDelayed
 * wraps a runnable in a TaskNode, links it just after a sentinel head, and posts the node's
 * handle. When the handle fires, it unlinks its node and then runs the runnable. removeCallbacks
 * finds a node by runnable identity, unlinks it and removes its handle from the Handler. One
 * ReentrantLock is shared by the head and every node, so all link changes are serialised.
 */
package app.scroll.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DelayedTaskRunner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and passed to every node, so each node locks the same lock.
     */
    public Lock lock;
    @VisibleForTesting
    public final TaskNode taskList;
    /**
     * Posts TaskHandles, and dispatches them on the looper it is bound to.
     */
    public final CallbackHandler handler;

    /**
     * List node that owns the strong reference to a pending runnable, plus the handle given to the
     * Handler.
     */
    public static class TaskNode {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public final Runnable task;
        @NonNull
        public final TaskHandle handle;
        @Nullable
        public TaskNode next;
        @Nullable
        public TaskNode previous;
        @NonNull
        public Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;
            // The handle refers to the runnable and to this node only weakly. Reachability comes
            // from the list, not from the Handler queue.
            this.handle = new TaskHandle(new WeakReference<>(task), new WeakReference<>(this));
        }

        /**
         * Detaches this node under the shared lock and returns its handle. Calling it on a node
         * that is already unlinked changes nothing, because both links are null.
         */
        public TaskHandle unlink() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14492, new Class[0], TaskHandle.class);
            if (result.isSupported) {
                return (TaskHandle) result.result;
            }
            this.lock.lock();
            try {
                TaskNode previous2 = this.previous;
                if (previous2 != null) {
                    previous2.next = this.next;
                }
                if (this.next != null) {
                    this.next.previous = previous2;
                }
                // Clearing both links makes a second unlink a no-op and lets the node and its
                // runnable be collected once nothing else holds them.
                this.next = null;
                this.previous = null;
                return this.handle;
            } finally {
                this.lock.unlock();
            }
        }
    }

    @NBSInstrumented
    public static class TaskHandle implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<Runnable> mDelegate;
        private final WeakReference<TaskNode> mReference;

        public TaskHandle(WeakReference<Runnable> delegate, WeakReference<TaskNode> nodeReference) {
            this.mDelegate = delegate;
            this.mReference = nodeReference;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14496, new Class[0], Void.TYPE).isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Either reference may already be cleared. Each null is skipped, so a collected task
            // just does nothing.
            Runnable runnable = this.mDelegate.get();
            TaskNode taskNode = this.mReference.get();
            if (taskNode != null) {
                // Unlinking first drops the node from the list before the work runs. A later
                // removeCallbacks for the same runnable then finds nothing, and the node leaves
                // the list even if the runnable throws.
                taskNode.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    public DelayedTaskRunner() {
        ReentrantLock reentrantLock = new ReentrantLock();
        this.lock = reentrantLock;
        // The head shares the runner's lock, so locking through taskList.lock and locking through
        // any node guard the same list.
        this.taskList = new TaskNode(reentrantLock, null);
        this.handler = new CallbackHandler();
    }

    /**
     * Wraps the runnable in a new node linked at the front of the list and returns the node's
     * handle for posting. Insertion takes constant time.
     */
    public final TaskHandle createTask(@NonNull Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 14491, new Class[]{Runnable.class}, TaskHandle.class);
        if (result.isSupported) {
            return (TaskHandle) result.result;
        }
        // A null runnable is rejected here, before any node is created.
        Objects.requireNonNull(runnable, "Runnable can't be null");
        TaskNode taskNode = new TaskNode(this.lock, runnable);
        // When the insert redirect reports the call as handled, the node is not linked but its
        // handle is still returned.
        if (!PatchProxy.proxy(new Object[]{taskNode}, this.taskList, TaskNode.changeQuickRedirect, false, 14493, new Class[]{TaskNode.class}, Void.TYPE).isSupported) {
            this.taskList.lock.lock();
            try {
                // Insert the new node right after the head node
                TaskNode first = this.taskList.next;
                if (first != null) {
                    first.previous = taskNode;
                }
                taskNode.next = first;
                this.taskList.next = taskNode;
                taskNode.previous = this.taskList;
            } finally {
                this.taskList.lock.unlock();
            }
        }
        return taskNode.handle;
    }

    /**
     * Returns what Handler.postDelayed returns for the handle. The delay is in milliseconds.
     */
    public final boolean postDelayed(Runnable runnable, long delayed) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delayed)}, this, changeQuickRedirect, false, 14474, new Class[]{Runnable.class, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.handler.postDelayed(createTask(runnable), delayed);
    }

    /**
     * Cancels one pending post of the runnable. Nodes are added at the front and the search stops
     * at the first match, so the most recent post is cancelled. For example, posting r twice and
     * calling this once cancels the second post, and the first post still fires.
     */
    public final void removeCallbacks(Runnable runnable) {
        if (!PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 14476, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            Handler handler2 = this.handler;
            TaskHandle remove = null;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this.taskList, TaskNode.changeQuickRedirect, false, 14494, new Class[]{Runnable.class}, TaskHandle.class);
            if (result.isSupported) {
                remove = (TaskHandle) result.result;
            } else {
                this.taskList.lock.lock();
                try {
                    // Find the node queued for this runnable and detach it from the list
                    for (TaskNode node = this.taskList.next; node != null; node = node.next) {
                        // Identity comparison, so an equal but distinct runnable is not matched.
                        if (node.task == runnable) {
                            remove = node.unlink();
                            break;
                        }
                    }
                } finally {
                    this.taskList.lock.unlock();
                }
            }
            // With no match, the Handler is left untouched.
            if (remove != null) {
                handler2.removeCallbacks(remove);
            }
        }
    }

    @NBSInstrumented
    public static class CallbackHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<Callback> mCallback;

        /**
         * The no-argument Handler constructor binds to the calling thread's looper.
         */
        public CallbackHandler() {
            this.mCallback = null;
        }

        public CallbackHandler(WeakReference<Callback> callback) {
            this.mCallback = callback;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            this.mCallback = null;
        }

        public CallbackHandler(Looper looper, WeakReference<Callback> weakReference) {
            super(looper);
            this.mCallback = weakReference;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14495, new Class[]{Message.class}, Void.TYPE).isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // A message is dropped when no callback was given or when it has been collected.
            WeakReference<Callback> weakReference = this.mCallback;
            if (weakReference != null) {
                Callback callback = weakReference.get();
                if (callback != null) {
                    callback.handleMessage(message);
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
