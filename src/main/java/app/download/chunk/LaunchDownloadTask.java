/*
 * Runs one file download, split into one or more ranged chunks, and saves its progress so a later
 * task for the same URL and path can resume or skip it. The constructor looks up earlier records
 * by the task id. If a finished record still matches the local file's MD5, the task is marked
 * done; otherwise the stored fields seed the model. run() probes the server with connectServer(),
 * sizes the download, saves the model, starts ChunkDownloadTask workers through
 * fetchFileWithMultiConnection() and waits on a shared CountDownLatch. Every state change goes
 * through updateLaunchDownloadState(), which writes the model through DataBaseService and posts a
 * message to the transfer service handler; stop() and cancel() set mShouldStop, which run()
 * rechecks between its steps.
 */
package app.download.chunk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;
import com.ralsavex.module.filetransfer.netmonitor.NetUtils;
import com.ralsavex.module.filetransfer.service.DataBaseService;
import com.ralsavex.module.filetransfer.service.FileTransferService;

import app.transfer.db.AppContext;
import app.transfer.db.FileUtils;
import app.transfer.db.Stoppable;
import app.transfer.db.TransferManager;
import app.debug2.DebugLog;
import filetransfer.http.HttpClientHolder;
import filetransfer.notification.NotificationHelper;
import filetransfer.progress.LaunchDownloadCallback;
import filetransfer.progress.TransferMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runnable whose run() carries out the whole download. The stop flag, chunk list and latch are
 * used by run() and also by stop(), cancel() and notifyError(), which may be called from other
 * threads; stop() and chunk start-up coordinate through the chunk list's monitor.
 */
@NBSInstrumented
public class LaunchDownloadTask implements Runnable, Stoppable, Cloneable {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports its result as
     * supported, the method returns that result (or just returns) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    /**
     * Task key built in the constructor from the URL and local path; it names the database record,
     * the running thread, the notification and the TransferManager entries.
     */
    private String mId;
    private String mUrl;
    /**
     * URL of the request that produced the probe response, so it reflects redirects the HTTP
     * client followed; chunks download from it and chunk records are removed by it.
     */
    private String finalUrl;
    private String mLocalPath;
    /**
     * Validators from the last sized response; when resuming they are sent back so a 304 answer
     * lets the saved progress be reused.
     */
    private String mEtag;
    private String mLastModified;
    //下载状态
    private int mState;
    /**
     * Chunk count, boxed so it stays null until a stored record or run() supplies it; run() picks
     * 1 to 5 by size for a 206 answer and 1 for a 200 answer.
     */
    private Integer mConnectionCount;
    /**
     * Byte length used to split chunks and to compute percentages; it comes from the stored record
     * or from the probe response's content length.
     */
    public long mTotalLength;
    /**
     * True when the probe got 206, false when it got 200; passed on to every chunk.
     */
    public boolean mIsSupportBreakPoint;
    public long mSofar;
    //是否在wifi环境下，才启动任务
    private boolean mOnlyWifi;
    private String mFileMd5;
    /**
     * True when the probe answered 304, in which case the stored size, chunk count and validators
     * are kept as they are.
     */
    private boolean mResumeFlag;
    /**
     * Set by stop() and stopLaunchTask(). run() checks it after each blocking step, and
     * fetchFileWithMultiConnection() checks it under the chunk list lock before starting each
     * chunk.
     */
    private boolean mShouldStop;

    /**
     * True when a stored record was found; it makes connectServer() send validators and makes
     * run() clear old chunk records when the resource has changed.
     */
    private boolean isResumeFromDB;
    /**
     * The model written to the database on each state change and handed to listeners;
     * updateDownloadProgress() refreshes its sofarBytes.
     */
    public LaunchDownloadModel mLaunchDownloadModel;
    /**
     * May be null when the builder gave none; addDownloadListener() creates it on first use.
     */
    private List<LaunchDownloadCallback> mDownloadListenerList;
    //传输完成时发出的意图
    private Intent mTransferFinshedIntent;
    //取消下载的意图
    private Intent mCancelIntent;
    //是否允许显示通知
    private boolean mEnabledNotification;
    //分块下载的线程队列
    private List<ChunkDownloadTask> mChunkDownloadRunnableList = new ArrayList<>();
    /**
     * Created in run() with one count per chunk and given to every chunk; run() waits on it and
     * stopLaunchTask() counts it down.
     */
    private CountDownLatch countDownLatch;
    //是否对外通知异常
    private boolean mExposeException = true;

    /**
     * Set to true only on the constructor's instant-completion path; run() then only deregisters
     * the task.
     */
    private boolean hasDownloadCompleted = false;

    /**
     * Holds the plain constructor inputs; build() hands itself to the constructor, which does the
     * database lookup.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String url;
        public String localPath;
        public List<LaunchDownloadCallback> downloadListeners;
        public boolean onlyWifi;
        public boolean enabledNotification;
        public Intent transferFinishedIntent;
        public LaunchDownloadTask build() {

            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20121, new Class[0], LaunchDownloadTask.class);
            if (proxy.isSupported) {
                return (LaunchDownloadTask) proxy.result;
            }
            return new LaunchDownloadTask(this);
        }

    }

    /**
     * 创建一个下载任务，并同步到数据库
     */
    public LaunchDownloadTask(Builder builder) {
        this.mUrl = builder.url;
        this.mLocalPath = builder.localPath;
        this.mDownloadListenerList = builder.downloadListeners;
        // The URL joined directly to the local path is the input to buildName; the resulting id is
        // the key used just below to query earlier records.
        mId = ((LaunchThreadNamer) TransferManager.Holder.INSTANCE.getListener()).buildName(builder.url + builder.localPath, null);
        mState = 0;
        this.mOnlyWifi = builder.onlyWifi;
        this.mEnabledNotification = builder.enabledNotification;
        this.mTransferFinshedIntent = builder.transferFinishedIntent;
        // No cancel intent is set here, so notifications receive null for it.
        this.mCancelIntent = null;

        /**
         * 从数据库中查询该任务的记录
         * 实现功能：上次退出之前，若该任务已经下载完成，并且此时检查本地文件的md5没有发生改变，
         * 则走秒传逻辑
         * 另外，当计算完本地文件的md5：
         *  1、若值相同，则代表上次退出时，该任务已经下载完成
         *  2、若值不同，则删除数据库中的该任务记录，并且重新下载完整的资源文件
         */
        LaunchDownloadModel launchDownloadModel = new LaunchDownloadModel();
        // The fresh model is attached before any early return, because updateLaunchDownloadState()
        // does nothing while the model is null and the instant-completion path below still has to
        // notify listeners.
        this.mLaunchDownloadModel = launchDownloadModel;
        List<LaunchDownloadModel> launchDownloadModels = TransferManager.Holder.INSTANCE.getChunkHelper().queryLaunchDownloads(mId);
        // Only the first queried record is considered; a null item sends the constructor to the
        // new-task branch.
        LaunchDownloadModel mODownloadModel = FileUtils.getItem(launchDownloadModels, 0);
        this.mFileMd5 = mODownloadModel==null ? null: mODownloadModel.md5;
        // Instant completion needs all four conditions: stored state 7, the stored path still
        // existing, a stored MD5, and that MD5 equal to the current file's. The model then gets
        // only localPath, and state 8 reaches listeners without a database write.
        if(mODownloadModel!=null &&
                mODownloadModel.state == 7 &&
                FileUtils.fileExists(mODownloadModel.localPath) &&
                mFileMd5 !=null &&
                mFileMd5.equals(FileUtils.getFileMd5(mODownloadModel.localPath))){

            DebugLog.logStart("文件秒传完成 不需要再次下载 ---> url = "+mODownloadModel.localPath);
            launchDownloadModel.localPath = mODownloadModel.localPath;
            // 8：秒传完成，不写入数据库
            updateLaunchDownloadState(8, null);
            // Returning here leaves mState at 0 and skips restoring the other stored fields.
            hasDownloadCompleted = true;
            return;
        }

        /**
         * 更新数据库中的任务记录
         */
        if (mODownloadModel != null) {
            isResumeFromDB = true;

            // The condition groups as (state 7 and the file at the builder's path has a different
            // MD5) or that file is missing, so a record that is not finished is reset only when
            // the file is gone. resetModelProgress() also removes the stored chunk records.
            if (mODownloadModel.state == 7 &&
                    !FileUtils.getFileMd5(mLocalPath).equals(mODownloadModel.md5)
                    || !FileUtils.fileExists(mLocalPath)) {
                // 如果内容md5发生了改变或本地文件不存在，则需要重置该任务的下载记录
                resetModelProgress(mODownloadModel);
                DebugLog.logCode("但是文件md5不吻合或本地文件已被删除，导致重新下载 ---> ", 12);
            }

            // Fields are copied from the stored record, including values the reset just cleared
            // (empty validators, zero progress), then mirrored into the fresh model that all later
            // writes use.
            this.mLocalPath = mODownloadModel.localPath;
            this.mEtag = mODownloadModel.etag;
            this.mLastModified = mODownloadModel.lastModified;
            this.mConnectionCount = mODownloadModel.connectionCount;
            this.mTotalLength = mODownloadModel.totalBytes;
            this.mIsSupportBreakPoint = mODownloadModel.isSupportBreakPoint;
            this.mState = mODownloadModel.state;
            this.mFileMd5 = mODownloadModel.md5;
            this.mSofar = mODownloadModel.sofarBytes;

            this.mLaunchDownloadModel.downloadId = this.mId;
            this.mLaunchDownloadModel.url = this.mUrl;
            this.mLaunchDownloadModel.localPath = this.mLocalPath;
            this.mLaunchDownloadModel.etag = this.mEtag;
            this.mLaunchDownloadModel.lastModified = this.mLastModified;
            this.mLaunchDownloadModel.connectionCount = mConnectionCount;
            this.mLaunchDownloadModel.sofarBytes = this.mSofar;
            this.mLaunchDownloadModel.totalBytes = this.mTotalLength;
            this.mLaunchDownloadModel.isSupportBreakPoint = this.mIsSupportBreakPoint;
            this.mLaunchDownloadModel.state = mState;
            this.mLaunchDownloadModel.md5 = mFileMd5;
        } else {

            isResumeFromDB = false;
            this.mLaunchDownloadModel.downloadId = this.mId;
            this.mLaunchDownloadModel.url = mUrl;
            this.mLaunchDownloadModel.localPath = this.mLocalPath;
            this.mLaunchDownloadModel.sofarBytes = 0;
            this.mLaunchDownloadModel.state = mState;
            // A new record starts in state 0; this call writes it to the database and notifies
            // listeners.
            updateLaunchDownloadState(0, null);
        }
        hasDownloadCompleted = false;
    }

    /**
     * 取消当前下载任务：
     * 1、取消分块任务
     * 2、停止当前下载任务
     * 3、删除数据库中的数据
     * 4、删除本地已经下载的文件
     */
    public void cancel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20115, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        for (int i = 0; i < FileUtils.getSize(mDownloadListenerList); i++) {
            LaunchDownloadCallback downloadListener = FileUtils.getItem(mDownloadListenerList, i);
        }

        // Each chunk is cancelled, then the list is emptied so later progress sums and completion
        // checks see no chunks.
        if(mChunkDownloadRunnableList!=null){
            for(int i=0;i< FileUtils.getSize(mChunkDownloadRunnableList);i++){
                ChunkDownloadTask item = FileUtils.getItem(mChunkDownloadRunnableList, i);
                if(item!=null){
                    item.cancel();
                }
            }
            mChunkDownloadRunnableList.clear();
        }

        // Sets mShouldStop, so a run() still in progress ends with state 3 at its next check.
        stopLaunchTask();
        Bundle bundle = new Bundle();
        bundle.putString("taskId", this.mId);
        // Deletes the task record by id; database work is requested from DataBaseService by
        // operation name and table name.
        DataBaseService.startDatabaseOperation("delete", "launchDownload", bundle);

        FileUtils.deleteFile(this.mLocalPath); // 删除本地文件

        /**
         * 删除资源缓存
         */
        Bundle removeBundle = new Bundle();
        // Chunk records are keyed by finalUrl, which is set only after run() has received a probe
        // response.
        removeBundle.putString("finalUrl", finalUrl);
        // putInt unboxes mConnectionCount. A task whose record was never restored, or which was
        // never sized by run(), has a null count here, so the chunk records are removed only when
        // a count is known.
        if (mConnectionCount != null) {
            removeBundle.putInt("connectionCount", mConnectionCount);
            DataBaseService.startDatabaseOperation("removeAll", "launchDownload", removeBundle);
        }

        DebugLog.logStart("取消下载任务，删除数据库记录，删除本地文件");
        // The task leaves TransferManager's task map last, after its records and its file are
        // gone.
        TransferManager.Holder.INSTANCE.getTasks().remove(getId());
    }

    /**
     * 连接服务器，获取资源的响应
     */
    public Response connectServer() throws IOException, IllegalStateException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20107, new Class[0], Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        //检验下载地址是否合法
        if (!FileUtils.matchOnLineUrl(mUrl)) {
            DebugLog.logEnd("下载失败 ---> 资源地址不是在线地址");
            throw new IllegalStateException("资源地址不合法");
        }

        /**
         * 创建待下载的文件
         */
        if (!checkAndCreateLocalFile()) {
            DebugLog.logEnd("下载失败 ---> 本地文件创建失败");
            throw new IllegalStateException("本地文件创建失败");
        }
        Request.Builder requestBuilder = new Request.Builder().url(mUrl);
        // Validators are sent only for a resumed task, and a stored value that is null is left
        // out; a new task therefore sends a plain request here.
        if (isResumeFromDB) {
            if (mEtag != null) {
                requestBuilder.addHeader("If-None-Match", mEtag);
            } // ETag是否更改
            if (mLastModified != null) {
                requestBuilder.addHeader("If-Modified-Since", mLastModified);
            } // Last-Modified是否更改

            DebugLog.logStart("mEtag: " + mEtag + "         mLastModified = " + mLastModified);
        }

        Response response = HttpClientHolder.getClient().newCall(requestBuilder.build()).execute();
        // A 304 is returned as is. Any other answer is closed unread, releasing its connection,
        // and replaced by a second request whose Range header is built by rangeHeader(0, 0);
        // whether that answer is 206 or 200 tells run() whether ranged downloads work.
        if (response.code() != 304) {
            response.close();
            Request.Builder rangeBuilder = new Request.Builder().url(mUrl)
                    .addHeader("Range",
                            HttpClientHolder.rangeHeader(0, 0));
            response = HttpClientHolder.getClient().newCall(rangeBuilder.build()).execute();
        }

        // The caller owns the returned response and must close it.
        return response;
    }

    public List<LaunchDownloadCallback> getDownloadListenerList() {
        return mDownloadListenerList;
    }

    public String getId() {
        return mId;
    }

    public LaunchDownloadModel getLaunchDownloadModel() {
        return mLaunchDownloadModel;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public int getState() {
        return mState;
    }

    public Intent getTransferFinshedIntent() {
        return mTransferFinshedIntent;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isEnabledNotification() {
        return mEnabledNotification;
    }

    public boolean isOnlyWifi() {
        return mOnlyWifi;
    }

    /**
     * Synchronized with updateDownloadProgress(). Records state 9, passing the given code as
     * progress, and stops every chunk with exposeException false; unlike stop(), it neither sets
     * mShouldStop nor empties the chunk list.
     */
    public synchronized void notifyError(Exception e, int progress) {
        if (PatchProxy.proxy(new Object[]{e, new Integer(progress)}, this, changeQuickRedirect, false, 20110, new Class[]{Exception.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateLaunchDownloadState(9, e, progress);
        if(mChunkDownloadRunnableList!=null){
            for(int i=0;i< FileUtils.getSize(mChunkDownloadRunnableList);i++){
                ChunkDownloadTask item = FileUtils.getItem(mChunkDownloadRunnableList, i);
                if(item!=null){
                    item.stop(false);
                }
            }
        }
    }

    /**
     * 执行下载任务
     */
    @Override
    public void run() {
        // The instrumentation pre call is matched by sufRunMethod on every return path below,
        // including the final fall-through.
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20105, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Names the thread that runs the download.
        Thread.currentThread().setName(LaunchDownloadTask.class.getSimpleName() + mId);
        if(hasDownloadCompleted){
            TransferManager.Holder.INSTANCE.getStoppables().remove(getId());
            TransferManager.Holder.INSTANCE.removeEntry(getId());
            DebugLog.logStart("已经下载完成了，不需要再下载");
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // A stop that arrived before the thread started ends in state 3 without any network work.
        if(mShouldStop){
            // 3：任务被取消
            updateLaunchDownloadState(3, null);
            DebugLog.logCode("整个文件的下载任务被取消", 13);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        DebugLog.logStart("开始下载 ---> ");
        // State 1 is written before the Wi-Fi check, so a task rejected there goes from 1 to 9
        // with code 14.
        updateLaunchDownloadState(1, null);
        long startDownload = System.currentTimeMillis();
        DebugLog.logStart("启动下载线程 ---> id = " + mId);
        if (mOnlyWifi && !NetUtils.isWifiConnected(AppContext.appContext)) {
            DebugLog.logCode("试图在非wifi环境下，启动必须在wifi下传输的任务，已停止该任务", 14);
            // 9：下载失败
            updateLaunchDownloadState(9, new IllegalStateException("试图在非wifi环境下，启动必须在wifi下传输的任务，已停止该任务"), 14);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        Response response = null;

        try {
            long startConnect = System.currentTimeMillis();
            // Only IllegalStateException from connectServer() is handled here; an IOException from
            // the HTTP calls reaches the outer catch, which reports code 99 only while
            // mExposeException is true.
            try {
                response = connectServer();
            } catch (IllegalStateException e) {
                DebugLog.logCode("连接服务器异常,exception = " + e.getMessage(), 99);
                updateLaunchDownloadState(9, e, 99);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            DebugLog.logStart("连接文件资源所用时间 ---> " + (System.currentTimeMillis() - startConnect));
            if (response == null) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            if (response.body() == null) {
                DebugLog.logCode("资源文件为空", 15);
                updateLaunchDownloadState(9, new IllegalStateException("资源文件为空"), 15);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Read from the response's request, so a redirected download continues at the redirect
            // target.
            finalUrl = response.request().url().toString();
            // Another thread may have stopped the task during the network call; the response is
            // closed before returning.
            if(mShouldStop){
                response.close();
                updateLaunchDownloadState(3, null);
                DebugLog.logCode("整个文件的下载任务被取消", 13);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }

            /**
             * 304 说明服务器上的资源文件没有发生变化，
             * 此时使用之前的断点继续下载
             */
            if (response.code() == 304) {
                DebugLog.logStart("服务器资源没有发生变化 ---> 使用之前的断点继续下载");
                mResumeFlag = true;
            } else {
                //资源有变化或是新下载的任务
                mResumeFlag = false;
                // contentLength() is -1 when the server sends no length; under a 206 answer that
                // falls in the under-1 MiB band and gives one chunk.
                mTotalLength = response.body().contentLength();
                DebugLog.logStart("response code = " + response.code());
                /**
                 * 资源文件的大小或内容发生了变化:
                 *  删除该下载任务的记录，及以前已经下载下来的分块记录
                 *  并重新对文件创建
                 */
                if (isResumeFromDB) {
                    /**
                     * 若之前断点下载时，有对数据库记录，则先删除数据记录，再根据服务器响应情况，重新更新数据库记录
                     */
                    Bundle bundle = new Bundle();
                    // The resource changed, so the old chunk rows and the partially written file
                    // are discarded before new values are recorded.
                    bundle.putString("finalUrl", finalUrl);
                    bundle.putInt("connectionCount", mConnectionCount);
                    DataBaseService.startDatabaseOperation("removeAll", "launchDownload", bundle);
                    DebugLog.logEnd("资源发生变化了，找到所有块下载任务的id，需要将块任务的状态重置");
                    FileUtils.recreateCachedFile(mLaunchDownloadModel.localPath);
                    DebugLog.logEnd("重新创建已缓存的文件");
                }

                /**
                 * 获取该资源文件：1、是否支持断点下载，
                 *                2、多少个线程去请求下载该文件，返回206、200
                 */
                if (response.code() == 206) {
                    // Chunk bands: under 1 MiB gives 1, under 5 MiB 2, under 50 MiB 3, under 100
                    // MiB 4, otherwise 5. For example, 10,000,000 bytes is at least 5,242,880 and
                    // under 52,428,800, so 3 chunks. Zero length gives 0, which the check before
                    // chunking rejects with code 16.
                    mIsSupportBreakPoint = true;
                    TransferManager transferManager = TransferManager.Holder.INSTANCE;
                    // Fills in the default chunk helper when none is set; requireNonNull then
                    // throws if even the default is null, and the outer catch reports that.
                    if (transferManager.chunkHelper == null) {
                        transferManager.chunkHelper = TransferManager.Holder.DEFAULT_CHUNK_HELPER;
                    }
                    Objects.requireNonNull(transferManager.chunkHelper);
                    // 按文件大小决定分块线程数
                    mConnectionCount = mTotalLength == 0L ? 0
                            : mTotalLength < 1048576L ? 1
                            : mTotalLength < 5242880L ? 2
                            : mTotalLength < 52428800L ? 3
                            : mTotalLength < 104857600L ? 4 : 5;
                } else if (response.code() == 200) {
                    // A 200 answer means ranges are not honoured, so the whole file is fetched
                    // over a single connection.
                    mIsSupportBreakPoint = false;
                    mConnectionCount = 1;
                } else {
                    // Any other status, for example 404, fails with code 99; a 304 never gets here
                    // because it took the branch above.
                    DebugLog.logCode("意外的返回状态码，当做失败处理 ---> " + response.code(), 99);
                    updateLaunchDownloadState(9, new IllegalStateException("意外的返回状态码: " + response.code()), 99);
                    response.close();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Saved on the model so the next resume can send them as validators.
                mEtag = response.header("etag");
                mLastModified = response.header("last-modified");
                mLaunchDownloadModel.etag = mEtag;
                mLaunchDownloadModel.lastModified = mLastModified;
            }
            /**
             * 缓存/更新该分块任务记录
             */
            mLaunchDownloadModel.totalBytes = mTotalLength;
            // Both branches meet here; after a 304 these are the restored values. The model is
            // saved before the chunks start, so a later resume finds the size and chunk count.
            mLaunchDownloadModel.connectionCount = mConnectionCount;
            mLaunchDownloadModel.isSupportBreakPoint = mIsSupportBreakPoint;
            Bundle bundle = new Bundle();
            bundle.putString("taskId", this.mId);
            bundle.putParcelable("model", this.mLaunchDownloadModel);
            DataBaseService.startDatabaseOperation("modify", "launchDownload", bundle);
            // The probe response's body is never read; it is closed once its headers have been
            // used.
            response.close();

            /**
             * 发起分块下载
             */
            if (mConnectionCount <= 0) {
                // Zero chunks occur only for a 206 answer with zero length. They would leave
                // nothing to wait on, so the task fails with code 16.
                DebugLog.logCode("下载线程数<=0", 16);
                updateLaunchDownloadState(9, new IllegalStateException("下载线程数<=0"), 16);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            if(mShouldStop){
                updateLaunchDownloadState(3, null);
                DebugLog.logCode("整个文件的下载任务被取消", 13);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // One count per chunk; each chunk receives this latch through its params.
            countDownLatch = new CountDownLatch(mConnectionCount);

            try {
                fetchFileWithMultiConnection(countDownLatch, finalUrl, mTotalLength, mConnectionCount, mIsSupportBreakPoint);
                // await returns when the count reaches zero or after 24 hours. The checks that
                // follow tell those cases apart only through mShouldStop and the chunks'
                // completion flags.
                countDownLatch.await(24, TimeUnit.HOURS);
                if (mShouldStop) {
                    updateLaunchDownloadState(3, null);
                    DebugLog.logCode("整个文件的下载任务被取消", 13);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                // If any chunk does not report completion, the task ends in state 9 with no
                // exception attached.
                if(!checkAllChunkHasCompleted()){
                    updateLaunchDownloadState(9, null);
                    DebugLog.logCode("某个文件块下载失败", 21);
                }else {
                    /**
                     * 当该发起的各个分块分别完成时，将整个下载任务的状态记录也进行更新
                     */
                    // 7：下载完成
                    updateLaunchDownloadState(7, null);
                    // 删除下载完成的任务
                    TransferManager.Holder.INSTANCE.getStoppables().remove(getId());
                    // The task is deregistered the same way as the instant-completion path at the
                    // start of run().
                    TransferManager.Holder.INSTANCE.removeEntry(getId());
                    /**
                     * 当下载完成时：
                     *  更新该下载任务的md5
                     */
                    mLaunchDownloadModel.md5 = FileUtils.getFileMd5(mLocalPath);
                    // The MD5 of the finished file is stored in a second write after state 7; the
                    // constructor compares against it next time to allow instant completion.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("taskId", this.mId);
                    bundle1.putParcelable("model", this.mLaunchDownloadModel);
                    DataBaseService.startDatabaseOperation("modify", "launchDownload", bundle1);
                    DebugLog.logStart("整个文件下载完成了 ---> 花费时间：" + (System.currentTimeMillis() - startDownload));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // InterruptedException from await and errors from starting chunks land here. After
                // stop(false) these are only printed, not reported as state 9.
                if (mExposeException) {
                    DebugLog.logCode("捕获异常" + e.getMessage(), 99);
                    updateLaunchDownloadState(9, e, 99);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (mExposeException) {
                DebugLog.logCode("捕获异常" + e2.getMessage(), 99);
                updateLaunchDownloadState(9, e2, 99);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * Read only at the start of run(), so a change made after run() has begun has no effect on
     * that run.
     */
    public void setOnlyWifi(boolean onlyWifi) {
        this.mOnlyWifi = onlyWifi;
    }

    @Override
    public void stop(boolean exposeException) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(exposeException ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20116, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        for (int i = 0; i < FileUtils.getSize(mDownloadListenerList) ; i++) {
            LaunchDownloadCallback downloadListener = FileUtils.getItem(mDownloadListenerList, i);
        }

        if(mChunkDownloadRunnableList!=null){
            synchronized (mChunkDownloadRunnableList) {
                // Setting the flag and stopping the chunks under the list's monitor means
                // fetchFileWithMultiConnection() either starts a chunk before this loop sees it or
                // finds the flag set and skips that chunk.
                mShouldStop = true;
                for(int i=0;i< FileUtils.getSize(mChunkDownloadRunnableList);i++){
                    ChunkDownloadTask item = FileUtils.getItem(mChunkDownloadRunnableList, i);
                    if(item!=null){
                        item.stop(exposeException);
                    }
                }
                mChunkDownloadRunnableList.clear();
            }
        }
        // Read by run()'s catch blocks; false keeps exceptions raised by the aborted work from
        // being reported as failures.
        this.mExposeException = exposeException;
        stopLaunchTask();
        DebugLog.logStart("取消下载任务");
    }

    /**
     * Sets the stop flag, then counts down the latch that run() waits on. A latch that is still
     * null needs nothing, because run() checks the flag before creating it.
     */
    public void stopLaunchTask() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20117, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        mShouldStop = true;
        if (countDownLatch != null && countDownLatch.getCount() != 0) {
            for(int i=0;i<countDownLatch.getCount();i++){
                countDownLatch.countDown();
            }
        }
    }

    private void fetchFileWithMultiConnection(CountDownLatch countDownLatch, String finalUrl, long totalLength, int connectionCount, boolean supportBreakPoint) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{countDownLatch, finalUrl, new Long(totalLength), new Integer(connectionCount), new Byte(supportBreakPoint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20113, new Class[]{CountDownLatch.class, String.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }

        /**
         * 分块下载
         */
        int num = connectionCount;
        long totalNum = totalLength;
        // Integer division: 10,000,000 bytes over 3 chunks gives clipNum 3,333,333. Chunk 1 covers
        // 0–3,333,332 and chunk 2 covers 3,333,333–6,666,665; chunk 3 starts at 6,666,666 with
        // endPos 0 instead of a computed end, so the leftover byte is not cut off by an end
        // offset.
        long clipNum = totalNum / num;
        DebugLog.logStart("开始计算拆分文件 ---> connectionCount = " + connectionCount);
        for(int i=0;i<num;i++){
            long startPos = i * clipNum;
            long endPos = i==(num-1)?0:((i+1)*clipNum-1);
            ChunkDownloadTask.ChunkTaskParams downloadRunnableParams = new ChunkDownloadTask.ChunkTaskParams();
            downloadRunnableParams.url = finalUrl;
            // Chunk indexes are 1-based.
            downloadRunnableParams.chunkIndex = i+1;
            downloadRunnableParams.startPos = startPos;
            downloadRunnableParams.endPos = endPos;
            downloadRunnableParams.localPath = mLocalPath;
            downloadRunnableParams.supportBreakPoint = supportBreakPoint;
            // Every chunk gets the same latch and the task's own listener list object.
            downloadRunnableParams.countDownLatch = countDownLatch;
            downloadRunnableParams.listeners = mDownloadListenerList;
            ChunkDownloadTask runnable = downloadRunnableParams.build();
            runnable.setLaunchDownloadRunnable(this);
            // Shares stop()'s lock, so a chunk is never started and added after stop() has already
            // emptied the list.
            synchronized (mChunkDownloadRunnableList) {
                if (mShouldStop) {
                    // A skipped chunk still lowers the latch by one, so the count keeps matching
                    // the chunks actually started.
                    countDownLatch.countDown();
                    continue;
                }
                // The chunk is started on the executor from getUploadExecutor() and then recorded;
                // both happen inside the lock.
                TransferManager.Holder.INSTANCE.getUploadExecutor().execute(runnable);
                mChunkDownloadRunnableList.add(runnable);
            }
        }

    }

    /**
     * 检查文件的本地文件是否处于可创建状态
     */
    private boolean checkAndCreateLocalFile() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20114, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false for a null or empty path and when createNewFile throws, which includes a
        // missing parent directory. An existing file is reused as is, and a false return from
        // createNewFile still counts as success.
        if (mLocalPath == null || "".equals(mLocalPath)) {
            return false;
        }
        File file = new File(mLocalPath);
        if (file.exists()) {
            return true;
        }
        try {
            file.createNewFile();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void resetModelProgress(LaunchDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 20112, new Class[]{LaunchDownloadModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears progress fields on the given stored record in memory and removes its chunk rows
        // by the record's own URL and chunk count; the cleared values reach the database only when
        // this task's model is next written.
        if (model == null) {
            return;
        }
        model.state = 0;
        model.etag = "";
        model.lastModified = "";
        model.sofarBytes = 0;
        model.md5="";
        Bundle bundle = new Bundle();
        bundle.putString("finalUrl", model.url);
        bundle.putInt("connectionCount", model.connectionCount);
        DataBaseService.startDatabaseOperation("removeAll", "launchDownload", bundle);
    }

    /**
     * 确认所有分块是否已经完成下载
     */
    private boolean checkAllChunkHasCompleted() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20106, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null entries are skipped, and an empty list counts as complete; run() checks mShouldStop
        // first because stop() and cancel() empty the list.
        for(int i=0;i< FileUtils.getSize(mChunkDownloadRunnableList);i++){
            ChunkDownloadTask item = FileUtils.getItem(mChunkDownloadRunnableList, i);
            if(item!=null && !item.isCompleted()){
                return false;
            }
        }
        return true;
    }

    /**
     * 实时更新数据库中该任务的下载状态
     *
     * @param state 最新更新后的任务状态
     */
    private void updateLaunchDownloadState(int state, Exception exception) {
        if (PatchProxy.proxy(new Object[]{new Integer(state), exception}, this, changeQuickRedirect, false, 20108, new Class[]{Integer.TYPE, Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress defaults to 0 for callers that have no code to pass.
        updateLaunchDownloadState(state, exception, 0);
    }

    /**
     * 实时更新数据库中该任务的下载状态
     *
     * @param state 最新更新后的任务状态
     */
    private void updateLaunchDownloadState(int state, Exception e, int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(state), e, new Integer(progress)}, this, changeQuickRedirect, false, 20109, new Class[]{Integer.TYPE, Exception.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while no model is attached.
        if (mLaunchDownloadModel == null) {
            return;
        }
        // 8（秒传完成）不写入数据库
        if(state!=8){
            // For state 8, mState and the stored record are both left unchanged; only listeners
            // hear about it.
            mState = state;
            mLaunchDownloadModel.state = mState;
            Bundle bundle = new Bundle();
            bundle.putString("taskId", this.mId);
            bundle.putParcelable("model", this.mLaunchDownloadModel);
            DataBaseService.startDatabaseOperation("modify", "launchDownload", bundle);

        }

        /**
         * 将当前任务状态通知给监听者
         */
        TransferMessage transferMessage = new TransferMessage();
        // Listeners are notified through FileTransferService's handler, with the state as the
        // message's what and type 1 in the payload, so callbacks run on that handler's thread
        // rather than the caller's.
        transferMessage.type = 1;
        transferMessage.launchListeners = mDownloadListenerList;
        transferMessage.launchDownloadModel = mLaunchDownloadModel;
        transferMessage.exception = e;
        transferMessage.progress = progress;
        Message obtainMessage = FileTransferService.getHandler().obtainMessage(state, transferMessage);
        obtainMessage.sendToTarget();
    }


    /**
     * 更新下载进度
     */
    public  synchronized void updateDownloadProgress() {
        // Synchronized with notifyError(). A missing local file becomes state 9 with code 12,
        // followed by cancel(), which also removes the records and the task entry.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20111, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(!FileUtils.fileExists(mLocalPath)){
            DebugLog.logCode("本地文件被删除 ---> id = " + mId, 12);
            updateLaunchDownloadState(9, new IllegalStateException("本地文件被删除 ---> id = " + mId), 12);
            cancel();
            return;
        }
        // A stopped task reports no further progress.
        if(mShouldStop){
            return;
        }

        // Progress is the sum of every chunk's current position, for example 1,000,000 + 800,000 +
        // 700,000 = 2,500,000.
        long currentThreadPos = 0;
        for (int i = 0; i < FileUtils.getSize(mChunkDownloadRunnableList); i++) {
            ChunkDownloadTask item = FileUtils.getItem(mChunkDownloadRunnableList, i);
            if (item != null) {
                currentThreadPos+=item.getCurrentPos(); // 各个分块目前已经下载的数据总和
            }
        }
        // Each progress update is also written to the database as state 5.
        mLaunchDownloadModel.sofarBytes = currentThreadPos;
        /**
         * 通知当前下载任务，进行progress的更新
         */
        updateLaunchDownloadState(5, null);

        if(!mEnabledNotification){
            return;
        }
        /**
         * 当需要显示通知时，更新当前下载通知的状态
         */
        String fileName = "";
        // The file name is the text after the last slash, so "/sdcard/a/b.apk" gives "b.apk"; a
        // path with no slash leaves it empty.
        if (mLaunchDownloadModel.localPath != null && mLaunchDownloadModel.localPath.contains("/")) {
            int index = mLaunchDownloadModel.localPath.lastIndexOf("/");
            fileName = mLaunchDownloadModel.localPath.substring(index + 1, mLaunchDownloadModel.localPath.length());
        }
        // For example, 2,500,000 of 10,000,000 gives 25. Double arithmetic avoids overflowing
        // currentThreadPos * 100, and the cast truncates, so 99.9% shows as 99.
        int progress = (int) ((double) currentThreadPos * 100 / (double) mLaunchDownloadModel.totalBytes);
        NotificationHelper.showTransferNotificationDetailed(mId, true, fileName, "已下载" + progress + "%", progress, mTransferFinshedIntent, mCancelIntent);
        if (progress != 100) {
            return;
        }
        final int finalProgress = progress;
        final String finalFileName = fileName;
        // At 100%, a daemon Timer posts the same notification again after 500 ms and cancels
        // itself on its first run, which ends its thread.
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20119, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                NotificationHelper.showTransferNotificationDetailed(mId, true, finalFileName, "已下载" + finalProgress + "%", finalProgress, mTransferFinshedIntent, mCancelIntent);
            }
        }, 500);


    }

    /**
     * 添加下载监听，并同步添加到所有分块下载任务
     */
    public void addDownloadListener(LaunchDownloadCallback listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 20118, new Class[]{LaunchDownloadCallback.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // The list is created on first use. Chunks started later get the whole list through their
        // params, so only chunks already started need the direct add below.
        if(mDownloadListenerList == null) mDownloadListenerList = new ArrayList<>();
        mDownloadListenerList.add(listener);
        /**
         * 对所有分块下载进行添加监听器
         */
        if(mChunkDownloadRunnableList!=null){
            for(int i=0;i< FileUtils.getSize(mChunkDownloadRunnableList);i++){
                ChunkDownloadTask runnable = FileUtils.getItem(mChunkDownloadRunnableList, i);
                if(runnable!=null){
                    runnable.addDownloadListener(listener);
                }
            }
        }
    }


}
