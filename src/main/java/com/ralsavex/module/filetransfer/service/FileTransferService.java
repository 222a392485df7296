/*
 * Bound service that ties network-state changes to the transfer tasks held by
 * TransferManager.Holder.INSTANCE. onBind adds the service to the static
 * NetStateReceiver.listeners list, and onUnbind takes it out again. When the network is lost, each
 * entry in the manager's entries map is stopped with stop(true). When the network changes and is
 * connected, each eligible download and upload is stopped with stop(false) and replaced by a fresh
 * task built from its settings. The fresh task runs on the manager's download executor and is
 * stored under its new id. The class also lazily creates one shared main-looper Handler.
 */
package com.ralsavex.module.filetransfer.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.filetransfer.netmonitor.NetStateReceiver;
import com.ralsavex.module.filetransfer.netmonitor.NetUtils;

import app.transfer.db.AppContext;
import app.transfer.db.Stoppable;
import app.transfer.db.TransferManager;
import app.download.chunk.LaunchDownloadTask;
import filetransfer.service.TransferHandler;
import app.debug2.DebugLog;
import filetransfer.network.NetworkStateListener;
import chunk.upload.ChunkedUploadTask;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implementing NetworkStateListener lets NetStateReceiver call onNetworkChanged and onNetworkLost
 * on this service.
 */
public class FileTransferService extends Service implements NetworkStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so every instance and caller of getHandler shares one handler once it is created.
     */
    public static Handler handler;
    /**
     * Returned from onBind; clients in the same process cast it to LocalBinder and call
     * getService.
     */
    public final LocalBinder binder = new LocalBinder();

    @Override
    public void onNetworkChanged(NetUtils.NetType netType) {
        // True only when an active network reports connected; it comes from the redirect result if
        // that is supported, and otherwise from ConnectivityManager.
        boolean netState;
        if (!PatchProxy.proxy(new Object[]{netType}, this, changeQuickRedirect, false, 20163, new Class[]{NetUtils.NetType.class}, Void.TYPE).isSupported) {
            TransferManager transferManager = TransferManager.Holder.INSTANCE;
            if (!PatchProxy.proxy(new Object[]{netType}, transferManager, TransferManager.changeQuickRedirect, false, 20057, new Class[]{NetUtils.NetType.class}, Void.TYPE).isSupported) {
                // With a null application context, netState stays false and no task is restarted.
                Context context = AppContext.appContext;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, NetUtils.changeQuickRedirect, true, 20145, new Class[]{Context.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    netState = ((Boolean) proxy.result).booleanValue();
                } else {
                    netState = false;
                    if (context != null) {
                        // "connectivity" is the CONNECTIVITY_SERVICE name; a null active network
                        // counts as not connected.
                        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        if (networkInfo != null) {
                            netState = networkInfo.isConnected();
                        } else {
                            netState = false;
                        }
                    }
                }
                // When not connected, this method does nothing; stopping tasks is left to
                // onNetworkLost.
                if (netState) {
                    // On wifi every task is restarted; otherwise only tasks not limited to wifi
                    if (netType == NetUtils.NetType.WIFI || NetUtils.isWifiConnected(AppContext.appContext)) {
                        // Each old download is stopped before its replacement is built; it passes
                        // false here, whereas onNetworkLost passes true.
                        for (Map.Entry<String, LaunchDownloadTask> entry : transferManager.getStoppables().entrySet()) {
                            LaunchDownloadTask downloadTask = entry.getValue();
                            if (downloadTask != null) {
                                downloadTask.stop(false);
                                // The copy keeps url, local path, listeners, wifi flag,
                                // notification flag and finished intent, so the new task reports
                                // to the same listeners.
                                LaunchDownloadTask.Builder builder = new LaunchDownloadTask.Builder();
                                builder.url = downloadTask.getUrl();
                                builder.localPath = downloadTask.getLocalPath();
                                builder.downloadListeners = downloadTask.getDownloadListenerList();
                                builder.onlyWifi = downloadTask.isOnlyWifi();
                                builder.enabledNotification = downloadTask.isEnabledNotification();
                                builder.transferFinishedIntent = downloadTask.getTransferFinshedIntent();
                                LaunchDownloadTask task = builder.build();
                                // Both downloads and uploads are run on getDownloadExecutor.
                                transferManager.getDownloadExecutor().execute(task);
                                String id = task.getId();
                                // Stored under the new task's id in both maps, so a later
                                // onNetworkLost stops the replacement too.
                                transferManager.getEntries().put(id, task);
                                transferManager.getStoppables().put(id, task);
                            }
                        }
                        // Uploads follow the same flow through getTasks, copying host, path,
                        // breakpoint support, calculateEntity, listeners, interceptor and wifi
                        // flag.
                        for (Map.Entry<String, ChunkedUploadTask> entry2 : transferManager.getTasks().entrySet()) {
                            ChunkedUploadTask uploadTask = entry2.getValue();
                            if (uploadTask != null) {
                                uploadTask.stop(false);
                                ChunkedUploadTask.Builder uploadTaskBuilder = new ChunkedUploadTask.Builder<>();
                                uploadTaskBuilder.host = uploadTask.getHost();
                                uploadTaskBuilder.localPath = uploadTask.getLocalPath();
                                uploadTaskBuilder.supportBreakPoint = uploadTask.isSupportBreakPoint();
                                uploadTaskBuilder.calculateEntity = uploadTask.getCalculateEntity();
                                uploadTaskBuilder.uploadListenerList = uploadTask.getUploadListenerList();
                                uploadTaskBuilder.uploadRequestInterceptor = uploadTask.getUploadRequestInterceptor();
                                uploadTaskBuilder.onlyWifi = uploadTask.isOnlyWifi();
                                ChunkedUploadTask task = uploadTaskBuilder.build();
                                transferManager.getDownloadExecutor().execute(task);
                                String id2 = task.getId();
                                transferManager.getEntries().put(id2, task);
                                transferManager.getTasks().put(id2, task);
                            }
                        }
                        // Returning here stops the non-wifi loops below from restarting the same
                        // tasks a second time.
                        return;
                    }
                    // Off wifi, only downloads whose isOnlyWifi is false are restarted; the others
                    // stay as they are and are logged.
                    for (Map.Entry<String, LaunchDownloadTask> entry3 : transferManager.getStoppables().entrySet()) {
                        LaunchDownloadTask downloadTask2 = entry3.getValue();
                        if (!downloadTask2.isOnlyWifi()) {
                            downloadTask2.stop(false);
                            LaunchDownloadTask.Builder builder2 = new LaunchDownloadTask.Builder();
                            builder2.url = downloadTask2.getUrl();
                            builder2.localPath = downloadTask2.getLocalPath();
                            builder2.downloadListeners = downloadTask2.getDownloadListenerList();
                            builder2.onlyWifi = downloadTask2.isOnlyWifi();
                            builder2.enabledNotification = downloadTask2.isEnabledNotification();
                            builder2.transferFinishedIntent = downloadTask2.getTransferFinshedIntent();
                            LaunchDownloadTask task2 = builder2.build();
                            transferManager.getDownloadExecutor().execute(task2);
                            String id3 = task2.getId();
                            transferManager.getEntries().put(id3, task2);
                            transferManager.getStoppables().put(id3, task2);
                        } else {
                            // The message says the network came back as netType but the task may
                            // only run on wifi, so it is not executed.
                            DebugLog.logEnd("网络恢复为" + netType + ",但是该任务只能在wifi下运行，所以不能执行");
                        }
                    }
                    // The same wifi-only filter applies to uploads.
                    for (Map.Entry<String, ChunkedUploadTask> entry4 : transferManager.getTasks().entrySet()) {
                        ChunkedUploadTask uploadTask2 = entry4.getValue();
                        if (!uploadTask2.isOnlyWifi()) {
                            uploadTask2.stop(false);
                            ChunkedUploadTask.Builder uploadTaskBuilder2 = new ChunkedUploadTask.Builder<>();
                            uploadTaskBuilder2.host = uploadTask2.getHost();
                            uploadTaskBuilder2.localPath = uploadTask2.getLocalPath();
                            uploadTaskBuilder2.supportBreakPoint = uploadTask2.isSupportBreakPoint();
                            uploadTaskBuilder2.calculateEntity = uploadTask2.getCalculateEntity();
                            uploadTaskBuilder2.uploadListenerList = uploadTask2.getUploadListenerList();
                            uploadTaskBuilder2.uploadRequestInterceptor = uploadTask2.getUploadRequestInterceptor();
                            uploadTaskBuilder2.onlyWifi = uploadTask2.isOnlyWifi();
                            ChunkedUploadTask task3 = uploadTaskBuilder2.build();
                            transferManager.getDownloadExecutor().execute(task3);
                            String id4 = task3.getId();
                            transferManager.getEntries().put(id4, task3);
                            transferManager.getTasks().put(id4, task3);
                        } else {
                            DebugLog.logEnd("网络恢复为" + netType + ",但是该任务只能在wifi下运行，所以不能执行");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNetworkLost() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20164, new Class[0], Void.TYPE).isSupported) {
            TransferManager transferManager = TransferManager.Holder.INSTANCE;
            if (!PatchProxy.proxy(new Object[0], transferManager, TransferManager.changeQuickRedirect, false, 20058, new Class[0], Void.TYPE).isSupported) {
                // Downloads and uploads alike sit in getEntries; nothing is removed from the maps
                // here, so onNetworkChanged can rebuild the tasks later.
                DebugLog.logEnd("网络断开，停止所有的上传/下载任务");
                for (Map.Entry<String, Stoppable> entry : transferManager.getEntries().entrySet()) {
                    entry.getValue().stop(true);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 20162, new Class[]{Intent.class}, IBinder.class);
        if (proxy.isSupported) {
            return (IBinder) proxy.result;
        }
        // The static list is created on first use; there is no contains check, so binding twice
        // would add this service twice.
        if (!PatchProxy.proxy(new Object[]{this}, null, NetStateReceiver.changeQuickRedirect, true, 20143, new Class[]{NetworkStateListener.class}, Void.TYPE).isSupported) {
            if (NetStateReceiver.listeners == null) {
                NetStateReceiver.listeners = new ArrayList<>();
            }
            NetStateReceiver.listeners.add(this);
        }
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 20172, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Removal happens only when the list exists and holds this service;
        // ArrayList.remove(Object) drops only the first occurrence.
        if (!PatchProxy.proxy(new Object[]{this}, null, NetStateReceiver.changeQuickRedirect, true, 20144, new Class[]{NetworkStateListener.class}, Void.TYPE).isSupported) {
            ArrayList<NetworkStateListener> listeners = NetStateReceiver.listeners;
            if (listeners != null && listeners.contains(this)) {
                NetStateReceiver.listeners.remove(this);
            }
        }
        // Service.onUnbind returns false by default, so onRebind is not requested.
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is Service.START_STICKY, which asks the system to recreate the service after it is
        // killed.
        return 1;
    }

    /**
     * synchronized on the class, so concurrent first calls create only one handler.
     */
    public static synchronized Handler getHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20171, new Class[0], Handler.class);
        if (proxy.isSupported) {
            return (Handler) proxy.result;
        }
        if (handler == null) {
            // The redirect may supply the handler; otherwise a TransferHandler on the main looper
            // is created, and messages posted to it run on the UI thread.
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20170, new Class[0], Handler.class);
            if (proxy2.isSupported) {
                handler = (Handler) proxy2.result;
            } else {
                handler = new TransferHandler(Looper.getMainLooper());
            }
        }
        return handler;
    }

    /**
     * An inner (non-static) class, so each binder holds a reference to the service that created
     * it.
     */
    public class LocalBinder extends Binder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LocalBinder() {
        }

        public FileTransferService getService() {
            return FileTransferService.this;
        }
    }
}
