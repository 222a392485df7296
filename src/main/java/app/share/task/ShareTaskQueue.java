/*
 * Runs share downloads one at a time on the RxJava io scheduler, keyed by string. enqueue either
 * redirects listeners to a running or waiting task with the same key, or cancels everything
 * waiting and queues the new task, so at most one task waits behind the running one. Each finished
 * download calls processNext, which polls the next task into current. Every method that changes
 * pending or current synchronizes on the class.
 */
package app.share.task;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.welvilio.CacheDownloader;
import app.welvilio.DownloadResult;
import app.welvilio.HttpClientConfig;
import app.welvilio.ProgressListener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * 下载请求队列，按顺序逐个执行
 */
public class ShareTaskQueue {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 等待执行的请求队列
    public static ConcurrentLinkedQueue<ShareTask> pending = new ConcurrentLinkedQueue<>();
    /**
     * Task currently downloading; null means idle, which is the signal enqueue uses to start the
     * next download itself.
     */
    public static ShareTask current;

    public static void processNext() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        runNext();
    }

    public static synchronized void notifyAllCancelled() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing through the weakly consistent iterator is allowed on a ConcurrentLinkedQueue;
        // remove returning true means this call dropped the task, so its listeners are told once,
        // with an empty DownloadResult. The running task is left alone.
        for (ShareTask pendingTask : pending) {
            if (pending.remove(pendingTask)) {
                for (ProgressListener listener : pendingTask.request.listeners) {
                    if (listener != null) {
                        listener.onResult(new DownloadResult());
                    }
                }
            }
        }
    }

    /**
     * 队列里存在相同的 {@param key} 任务， 更新 {@param ShareTask#request} 的listeners
     *
     * @param key    任务标识
     * @param request 依赖的请求参数
     */
    public static synchronized boolean updateExisting(@NonNull String key, HttpClientConfig request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, request}, null, changeQuickRedirect, true, 2449, new Class[]{String.class, HttpClientConfig.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Only the first pending task with this key changes: its listeners are replaced by the new
        // request's, and the rest of the new request is not used. It returns true even when the
        // new request has no listeners.
        for (ShareTask pendingTask : pending) {
            if (pendingTask.key.equals(key)) {
                HttpClientConfig request2 = pendingTask.request;
                List<ProgressListener> listeners = request.listeners;
                Objects.requireNonNull(request2);
                if (listeners != null) {
                    request2.listeners.clear();
                    request2.listeners.addAll(listeners);
                }
                return true;
            }
        }
        return false;
    }

    public static synchronized void enqueue(@NonNull String key, @NonNull HttpClientConfig request) {
        if (PatchProxy.proxy(new Object[]{key, request}, null, changeQuickRedirect, true, 2451, new Class[]{String.class, HttpClientConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same key as the running download: that task's listeners are swapped for the new ones and
        // nothing is queued, so one download serves the latest caller.
        if (current != null && current.key.equals(key)) {
            HttpClientConfig request2 = current.request;
            List<ProgressListener> listeners = request.listeners;
            Objects.requireNonNull(request2);
            if (listeners != null) {
                request2.listeners.clear();
                request2.listeners.addAll(listeners);
                return;
            }
            return;
        }
        // Example: A running, B waiting, enqueue C: B's listeners get an empty result, pending
        // becomes [C], and C starts when A finishes. Enqueuing B again would instead only swap B's
        // listeners.
        if (!updateExisting(key, request)) {
            notifyAllCancelled();
            ShareTask task = new ShareTask();
            task.key = key;
            task.request = request;
            pending.offer(task);
        }
        // Starts work only when idle; otherwise the running task's finally block picks up the
        // queue.
        if (current == null) {
            runNext();
        }
    }

    public static synchronized void runNext() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        current = pending.poll();
        if (current != null) {
            rx.Scheduler scheduler = rx.schedulers.Schedulers.io();
            ScalarSynchronousObservable<ShareTask> obs = ScalarSynchronousObservable.create(current);
            // The single task is emitted on an io thread, so the download blocks neither the
            // caller nor the class lock.
            obs.subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new rx.functions.Action1<Object>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(Object obj) {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2457, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                ShareTask task = (ShareTask) obj;
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 2456, new Class[]{ShareTask.class}, Void.TYPE).isSupported) {
                                    try {
                                        CacheDownloader downloader = new CacheDownloader();
                                        downloader.download(task.key, task.request);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Runs in finally so an exception or error from the
                                        // download still advances the queue; exceptions are only
                                        // printed.
                                        processNext();
                                        NBSRunnableInstrumentation.sufRunMethod(this);
                                    }
                                } else {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            } else {
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        }
                    });
        }
    }
}
