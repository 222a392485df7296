/*
 * Holds the shared state of the file-transfer module and starts downloads through a bound
 * FileTransferService. init stores the Context, prepares the queue of pending actions and
 * registers a connectivity receiver. It must run before startInternal, which adds to that queue. A
 * download requested before the service is bound is queued, the service is bound, and
 * serviceConnection replays the queue once the binder arrives. With a bound service the task is
 * built and handed straight to the TransferManager executor. Each method first asks PatchProxy
 * whether a redirected implementation handles the call and, if so, returns that result instead of
 * running its own body.
 */
package app.transfer.db;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.filetransfer.netmonitor.NetStateReceiver;
import com.ralsavex.module.filetransfer.service.FileTransferService;

import app.debug2.DebugLog;
import app.download.chunk.LaunchDownloadTask;
import app.download.chunk.LaunchThreadNamer;
import filetransfer.progress.LaunchDownloadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 文件传输模块上下文,提供必要的上下文数据
 */
public class AppContext {
    /**
     * Checked by PatchProxy in each static method here; when a call is routed elsewhere, the local
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context appContext; // 全局Context
    /**
     * Created in init and null until then. startInternal fills it while no service is bound, and
     * onServiceConnected empties it after replaying the entries.
     */
    public static volatile List<OnServiceReady> pendingCallbacks; // 等待服务启动后需要执行的动作
    /**
     * Non-null only from onServiceConnected until onServiceDisconnected or release. startInternal
     * reads it to choose between queueing the request and starting it at once.
     */
    public static FileTransferService service; // 后台任务调度的service
    /**
     * Set by init with compareAndSet, so a second init call does nothing. release does not reset
     * it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false); // 是否已经初始化好
    public static ServiceConnection serviceConnection = new ServiceConnection() { // 服务绑定后的回调
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (!PatchProxy.proxy(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 20086, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
                // Assigned before the queue is replayed so that each replayed startInternal sees a
                // bound service and runs its task. Otherwise it would add to pendingCallbacks
                // while the list is being iterated, which throws ConcurrentModificationException.
                service = ((FileTransferService.LocalBinder) iBinder).getService();
                if (pendingCallbacks != null) {
                    for (OnServiceReady next : pendingCallbacks) {
                        if (next != null) {
                            next.run();
                        }
                    }
                    // Cleared only after the loop finishes, because removing entries inside the
                    // for-each would break the iteration.
                    pendingCallbacks.clear();
                }
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {
            if (!PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 20087, new Class[]{ComponentName.class}, Void.TYPE).isSupported) {
                // Called by the system when the connection is lost. After this, startInternal
                // queues requests again and rebinds.
                service = null;
            }
        }
    };

    public interface OnServiceReady {
        void run();
    }

    /**
     * The body runs only for the call that finds initialized false, since compareAndSet flips it
     * just once. The Context is also given to TransferManager, whose singleton is created by
     * reading Holder.INSTANCE.
     */
    public static void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20074, new Class[]{Context.class}, Void.TYPE).isSupported && initialized.compareAndSet(false, true)) {
            appContext = context;
            // makes sure the singleton is created
            TransferManager manager = TransferManager.Holder.INSTANCE;
            TransferManager.appContext = context;
            pendingCallbacks = new ArrayList();
            // Registers the shared NetStateReceiver for the CONNECTIVITY_CHANGE broadcast through
            // the application context of the Context passed in.
            if (!PatchProxy.proxy(new Object[]{context}, null, NetStateReceiver.changeQuickRedirect, true, 20139, new Class[]{Context.class}, Void.TYPE).isSupported) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                Context applicationContext = context.getApplicationContext();
                PatchProxyResult receiverResult = PatchProxy.proxy(new Object[0], null, NetStateReceiver.changeQuickRedirect, true, 20137, new Class[0], BroadcastReceiver.class);
                BroadcastReceiver receiver;
                if (receiverResult.isSupported) {
                    receiver = (BroadcastReceiver) receiverResult.result;
                } else {
                    // Double-checked locking: the check outside the lock skips locking once the
                    // receiver exists. The check inside the lock keeps two threads from each
                    // creating one.
                    if (NetStateReceiver.netReceiver == null) {
                        synchronized (NetStateReceiver.class) {
                            if (NetStateReceiver.netReceiver == null) {
                                NetStateReceiver.netReceiver = new NetStateReceiver();
                            }
                        }
                    }
                    receiver = NetStateReceiver.netReceiver;
                }
                applicationContext.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Unbinds only when a service is held. Android does not call onServiceDisconnected for an
     * unbind made by the client, so service is cleared here. pendingCallbacks and initialized are
     * left as they are.
     */
    public static void release() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20085, new Class[0], Void.TYPE).isSupported && service != null) {
            appContext.unbindService(serviceConnection);
            service = null;
        }
    }

    /**
     * Starts a download with both flags false and no completion Intent, returning whatever
     * startInternal returns.
     */
    public static String start(String url, String savePath, LaunchDownloadCallback launchDownloadCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, savePath, launchDownloadCallback}, null, changeQuickRedirect, true, 20075, new Class[]{String.class, String.class, LaunchDownloadCallback.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return startInternal(url, savePath, launchDownloadCallback, false, false, null);
    }

    /**
     * firstFlag becomes the builder's onlyWifi, secondFlag its enabledNotification, and intent its
     * transferFinishedIntent. init must have run first, since pendingCallbacks is null before
     * that.
     */
    public static String startInternal(final String url, final String savePath, final LaunchDownloadCallback launchDownloadCallback, final boolean firstFlag, final boolean secondFlag, final Intent intent) {
        Object[] args = {url, savePath, launchDownloadCallback, new Byte(firstFlag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[6];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
        paramTypes[2] = LaunchDownloadCallback.class;
        Class booleanType = Boolean.TYPE;
        paramTypes[3] = booleanType;
        paramTypes[4] = booleanType;
        paramTypes[5] = Intent.class;
        PatchProxyResult result = PatchProxy.proxy(args, null, redirect, true, 20077, paramTypes, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Copied into a local so the null check and the later use see the same reference, even if
        // the connection callbacks change the field meanwhile.
        FileTransferService currentService = service;
        if (currentService == null) {
            // With no bound service, the request is wrapped in a callback that calls startInternal
            // again with the same arguments after binding, and this call returns at once.
            pendingCallbacks.add(new OnServiceReady() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20088, new Class[0], Void.TYPE).isSupported) {
                        AppContext.startInternal(url, savePath, launchDownloadCallback, firstFlag, secondFlag, intent);
                    }
                }
            });
            startFileTransferService();
            // The returned string is built by the TransferManager listener from the url with a
            // null second argument; no task is created on this path.
            return ((LaunchThreadNamer) TransferManager.Holder.INSTANCE.getListener()).buildName(url, (String) null);
        }
        PatchProxyResult serviceResult = PatchProxy.proxy(new Object[]{url, savePath, launchDownloadCallback, new Byte(firstFlag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), intent}, currentService, FileTransferService.changeQuickRedirect, false, 20165, new Class[]{String.class, String.class, LaunchDownloadCallback.class, booleanType, booleanType, Intent.class}, String.class);
        String taskId;
        if (serviceResult.isSupported) {
            taskId = (String) serviceResult.result;
        } else {
            TransferManager manager = TransferManager.Holder.INSTANCE;
            PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{url, savePath, launchDownloadCallback, new Byte(firstFlag ? (byte) 1 : (byte) 0), new Byte(secondFlag ? (byte) 1 : (byte) 0), intent}, manager, TransferManager.changeQuickRedirect, false, 20044, new Class[]{String.class, String.class, LaunchDownloadCallback.class, booleanType, booleanType, Intent.class}, String.class);
            if (managerResult.isSupported) {
                taskId = (String) managerResult.result;
            } else {
                // The builder collects the url, local path, callback, Wi-Fi restriction,
                // notification switch and finish Intent before build creates the task.
                LaunchDownloadTask.Builder builder = new LaunchDownloadTask.Builder();
                builder.url = url;
                builder.localPath = savePath;
                PatchProxyResult builderResult = PatchProxy.proxy(new Object[]{launchDownloadCallback}, builder, LaunchDownloadTask.Builder.changeQuickRedirect, false, 20120, new Class[]{LaunchDownloadCallback.class}, LaunchDownloadTask.Builder.class);
                if (builderResult.isSupported) {
                    builder = (LaunchDownloadTask.Builder) builderResult.result;
                } else {
                    // The listener list is created lazily, so on a fresh builder the callback
                    // becomes its first entry.
                    if (builder.downloadListeners == null) {
                        builder.downloadListeners = new ArrayList<>();
                    }
                    builder.downloadListeners.add(launchDownloadCallback);
                }
                builder.onlyWifi = firstFlag;
                builder.enabledNotification = secondFlag;
                builder.transferFinishedIntent = intent;
                LaunchDownloadTask task = builder.build();
                String id = task.getId();
                // Looks for a task already stored under the same id in the stoppables map.
                PatchProxyResult runningResult = PatchProxy.proxy(new Object[]{id}, manager, TransferManager.changeQuickRedirect, false, 20055, new Class[]{String.class}, LaunchDownloadTask.class);
                LaunchDownloadTask runningTask;
                if (runningResult.isSupported) {
                    runningTask = (LaunchDownloadTask) runningResult.result;
                } else {
                    runningTask = manager.getStoppables().get(id);
                }
                // A task with the same id is stopped with false before the new one is submitted.
                // After the put calls below, only the newest task stays registered under that id.
                if (runningTask != null) {
                    DebugLog.logEnd("该任务正在运行，重复启动会覆盖结束上一个任务，开始新的任务");
                    runningTask.stop(false);
                }
                // Submitted before it is recorded. Both maps then hold the task under its id,
                // replacing any earlier entry.
                manager.getDownloadExecutor().execute(task);
                taskId = task.getId();
                manager.getStoppables().put(taskId, task);
                manager.getEntries().put(taskId, task);
            }
        }
        return taskId;
    }

    private static void startFileTransferService() {
        // Reached from startInternal each time a request is queued while no service is bound.
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20082, new Class[0], Void.TYPE).isSupported) {
            Intent intent = new Intent(appContext, FileTransferService.class);
            // BIND_AUTO_CREATE creates the service if it is not running. The binding stays on
            // appContext until release unbinds it.
            appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
