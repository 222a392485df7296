/*
 * Uploads one local file to a host by splitting it into byte ranges and running one
 * ChunkUploadRunnable per range on the manager's upload executor. run() waits on a CountDownLatch
 * until every chunk has counted down, then gives the collected okhttp responses to the interceptor
 * to get the file's URL. The constructor derives the task id from host plus path and checks the
 * stored record. run() rechecks mShouldStop between steps, and stop() and cancel() set it and
 * drain the latch so run() wakes early. Every state change goes through updateLaunchUploadState,
 * which persists the shared LaunchUploadModel and posts a TransferMessage to FileTransferService's
 * handler.
 */
package chunk.upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralsavex.module.filetransfer.netmonitor.NetUtils;
import com.ralsavex.module.filetransfer.service.DataBaseService;
import com.ralsavex.module.filetransfer.service.FileTransferService;
import com.ralsavex.module.filetransfer.upload.db.LaunchUploadModel;

import app.transfer.db.AppContext;
import app.transfer.db.FileUtils;
import app.transfer.db.Stoppable;
import app.transfer.db.TransferManager;
import filetransfer.progress.ChunkDownloadCallback;
import filetransfer.progress.TransferMessage;
import app.download.chunk.LaunchThreadNamer;
import filetransfer.notification.NotificationHelper;
import app.debug2.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * T is the entity type the interceptor loads for the file and takes back when sizing chunks and
 * parsing responses. Runnable lets the task run on an executor thread, and Stoppable lets the
 * manager halt it.
 */
public class ChunkedUploadTask<T> implements Runnable, Stoppable {
    private String mHost;
    private String mLocalPath;
    private String mFileMd5;
    private long mComleteTime;
    private int mConnectionCount;
    private long mTotalLength;
    /**
     * Stays zero until run() asks the interceptor for it. A value of zero or less ends the upload
     * with error code 19.
     */
    private long mSingleChunkSize = 0;
    private boolean mIsSupportBreakPoint;

    private String mUrl;

    private UploadRequestInterceptor<T> mUploadRequestInterceptor;
    private List<ChunkDownloadCallback> mUploadListenerList;
    private List<ChunkUploadRunnable> mChunkUploadRunnableList = new ArrayList<>();
    /**
     * Created fresh in run() before any chunk starts, and handed to every chunk through its params
     * so chunks can add responses.
     */
    private volatile List<okhttp3.Response> mResponseList;

    /**
     * Set by insertOrResumeLaunchUploadModelFromDB; null there makes run() fail with error code
     * 18.
     */
    private T calculateEntity;
    private boolean isResumeFromDB;
    /**
     * Holds one count per chunk, and each chunk receives it in its params; stopLaunchTask drains
     * whatever count is left.
     */
    private CountDownLatch countDownLatch;
    private boolean pause = false;
    private boolean hasUploadCompleted = false;

    private String mId;
    private int mState;
    private boolean mShouldStop;
    /**
     * Starts true; stop(false) clears it so the catch block in run() reports nothing.
     */
    private boolean mExposeException = true;
    private Intent mTransferFinishedIntent;
    private boolean mOnlyWifi;
    private boolean mEnabledNotification;
    /**
     * A single model per task, mutated in place and re-sent on every state update.
     */
    public LaunchUploadModel mLaunchUploadModel;

    public ChunkedUploadTask(Builder<T> builder) {
        mHost = builder.host;
        mLocalPath = builder.localPath;
        // Host plus path make the id, so the same file to the same host finds the same stored
        // record. The manager's listener must be a LaunchThreadNamer or this cast throws.
        mId = ((LaunchThreadNamer) TransferManager.Holder.INSTANCE.getListener()).buildName(mHost + mLocalPath, null);
        mState = 0;

        // Hash and length are read from disk here, before run() has checked that the file exists.
        mFileMd5 = FileUtils.getFileMd5(mLocalPath);
        mTotalLength = FileUtils.fileLength(mLocalPath);
        mIsSupportBreakPoint = builder.supportBreakPoint;
        mUploadRequestInterceptor = builder.uploadRequestInterceptor;
        mUploadListenerList = builder.uploadListenerList;
        mOnlyWifi = builder.onlyWifi;
        mEnabledNotification = false;
        mTransferFinishedIntent = null;

        mLaunchUploadModel = new LaunchUploadModel();
        List<LaunchUploadModel> launchUploadModelList = TransferManager.Holder.INSTANCE.getChunkHelper().queryLaunchUploads(mId);
        // Only the first stored record for this id is considered.
        LaunchUploadModel launchUploadModel = FileUtils.getItem(launchUploadModelList, 0);
        //文件已经秒传完成，则无需再次上传
        if (launchUploadModel != null && launchUploadModel.state == 7) {
            DebugLog.logStart("文件秒传完成 不需要再次上传 ---> url = " + launchUploadModel.url);
            // run() will only unregister the task. State 8 is posted to the handler but never
            // written, because updateLaunchUploadState skips persisting 8.
            hasUploadCompleted = true;
            mLaunchUploadModel.url = launchUploadModel.url;
            updateLaunchUploadState(8, null);
            return;
        }

        // A fresh task copies its identity and size into the model and persists it with state 0.
        LaunchUploadModel model = mLaunchUploadModel;
        model.taskId = mId;
        model.host = mHost;
        model.localPath = mLocalPath;
        model.md5 = mFileMd5;
        model.total = mTotalLength;
        model.supportBreakPoint = mIsSupportBreakPoint;
        updateLaunchUploadState(0, null);
        hasUploadCompleted = false;
    }

    @Override
    public void run() {
        try {
            // 防止重复上传
            if (hasUploadCompleted) {
                // Removing both the task and the entry lets a later request for this file build a
                // new task.
                TransferManager.Holder.INSTANCE.getTasks().remove(getId());
                TransferManager.Holder.INSTANCE.removeEntry(getId());
                return;
            }
            if (mShouldStop) {
                updateLaunchUploadState(3, null);
                DebugLog.logCode("整个文件的上传任务被取消", 13);
                return;
            }
            DebugLog.logStart("开始上传 ---> ");

            // State 1 is persisted before the file check, so a missing file produces state 1
            // followed by 9 with code 17.
            updateLaunchUploadState(1, null);
            if (!FileUtils.fileExists(mLocalPath)) {
                DebugLog.logCode("待上传的文件不存在或者不是文件 ---> ", 17);
                updateLaunchUploadState(9, new IllegalStateException("待上传的文件不存在或者不是文件"), 17);
                return;
            }

            // Wi-Fi is checked only at this point; the network is not rechecked once chunks are
            // running.
            if (mOnlyWifi && !NetUtils.isWifiConnected(AppContext.appContext)) {
                DebugLog.logCode("试图在非wifi环境下，启动必须在wifi下传输的任务，已停止该任务", 14);
                updateLaunchUploadState(9, new IllegalStateException("试图在非wifi环境下，启动必须在wifi下传输的任务，已停止该任务"), 14);
                return;
            }

            if (mShouldStop) {
                updateLaunchUploadState(3, null);
                DebugLog.logCode("整个文件的上传任务被取消", 13);
                return;
            }

            // This also loads calculateEntity as a side effect, and the null check that follows
            // depends on it.
            isResumeFromDB = insertOrResumeLaunchUploadModelFromDB();
            if (calculateEntity != null) {
                if (mShouldStop) {
                    updateLaunchUploadState(3, null);
                    DebugLog.logCode("整个文件的上传任务被取消", 13);
                    return;
                }
                //用户配置的分块大小
                mSingleChunkSize = mUploadRequestInterceptor.queryOffset(mLocalPath, calculateEntity);
                if (mSingleChunkSize > 0) {
                    // Rounding up gives the last chunk the remainder, e.g. total 10,000,000 with
                    // chunk 4,194,304 gives 2.38, so 3 connections. A zero-length file gives 0
                    // connections and a latch that is already open.
                    mConnectionCount = (int) Math.ceil(mTotalLength * 1.0 / mSingleChunkSize);

                    countDownLatch = new CountDownLatch(mConnectionCount);
                    mResponseList = new ArrayList<>();
                    uploadFileWithMultiConnection(countDownLatch, mHost, mTotalLength, mSingleChunkSize, mConnectionCount, mIsSupportBreakPoint, calculateEntity, mResponseList);
                    // The boolean result of await is ignored, so a 24-hour timeout falls through
                    // to the completion check instead of failing directly.
                    countDownLatch.await(24, TimeUnit.HOURS);
                    // stopLaunchTask drains the latch, which is how a stop or cancel reaches this
                    // check promptly.
                    if (mShouldStop) {
                        updateLaunchUploadState(3, null);
                        DebugLog.logCode("整个文件的上传任务被取消", 13);
                        closeAllResponse(mResponseList);
                        return;
                    }

                    // 检查是否所有的分块都上传完成了
                    if (!checkAllChunkHasCompleted()) {
                        updateLaunchUploadState(9, new IllegalStateException("某个文件块上传失败"), 21);
                        DebugLog.logCode("某个文件块上传失败", 21);
                        closeAllResponse(mResponseList);
                        return;
                    }
                    //整个文件上传完成，通知服务端合并，需要返回该文件在服务器上的URL地址
                    String response;
                    // The finally closes every response even when parseResponse throws.
                    try {
                        response = mUploadRequestInterceptor.parseResponse(mResponseList, calculateEntity, mLocalPath);
                    } finally {
                        closeAllResponse(mResponseList);
                    }
                    if (!mShouldStop) {
                        // A null or empty result is treated as the server failing to finish the
                        // upload (code 20). Success persists state 7 and unregisters the task.
                        if (!TextUtils.isEmpty(response)) {
                            mLaunchUploadModel.url = response;
                            updateLaunchUploadState(7, null);
                            TransferManager.Holder.INSTANCE.getTasks().remove(getId());
                            TransferManager.Holder.INSTANCE.removeEntry(getId());
                        } else {
                            DebugLog.logCode("通知服务器结束上传出错", 20);
                            updateLaunchUploadState(9, new IllegalStateException("通知服务器结束上传出错"), 20);
                        }
                        DebugLog.logStart("服务返回结果 ---> " + response);
                    } else {
                        updateLaunchUploadState(3, null);
                        DebugLog.logCode("整个文件的上传任务被取消", 13);
                    }
                } else {
                    DebugLog.logCode("分片尺寸<=0", 19);
                    updateLaunchUploadState(9, new IllegalStateException("分片尺寸<=0"), 19);
                }
            } else {
                DebugLog.logCode("分片失败 calculateEntity 为 null", 18);
                updateLaunchUploadState(9, new IllegalStateException("分片失败 calculateEntity 为 null"), 18);
            }
        } catch (Exception e) {
            // InterruptedException from await also lands here and is reported with code 99 unless
            // stop(false) cleared mExposeException.
            e.printStackTrace();
            if (mExposeException) {
                updateLaunchUploadState(9, new IllegalStateException("上传异常 ---> " + e.getMessage()), 99);
                DebugLog.logCode("上传异常 ---> " + e.getMessage(), 99);
            }
        } finally {
            DebugLog.logStart("文件上传结束 ---> ");
        }
    }

    /**
     * 检查所有的分块是否都已上传完成
     */
    private boolean checkAllChunkHasCompleted() {
        // Null entries are skipped and an empty list counts as complete; run() checks mShouldStop
        // first, so a list cleared by stop() is not judged here.
        for (int i = 0; i < FileUtils.getSize(mChunkUploadRunnableList); i++) {
            ChunkUploadRunnable item = FileUtils.getItem(mChunkUploadRunnableList, i);
            if (item != null) {
                if (!item.isCompleted()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void closeAllResponse(List<okhttp3.Response> responseList) {
        // Closing each okhttp response releases its body and connection once the results have been
        // read.
        for (int i = 0; i < FileUtils.getSize(responseList); i++) {
            final okhttp3.Response response = FileUtils.getItem(mResponseList, i);
            response.close();
        }
    }

    /**
     * 把本次上传任务插入数据库，或从数据库中的历史记录恢复该任务
     */
    private boolean insertOrResumeLaunchUploadModelFromDB() {
        // The stored record is queried before the entity is loaded, and both feed the branch
        // below.
        List<LaunchUploadModel> launchUploadModelList = TransferManager.Holder.INSTANCE.getChunkHelper().queryLaunchUploads(mId);
        calculateEntity = mUploadRequestInterceptor.loadEntity(mLocalPath);
        //如果数据库中不存在该上传任务
        if (FileUtils.isEmpty(launchUploadModelList)) {
            if (calculateEntity != null) {
                Bundle args = new Bundle();
                args.putParcelable("model", mLaunchUploadModel);
                DataBaseService.startDatabaseOperation("insert", "launchUpload", args);
                DebugLog.logStart("数据库中不存在历史记录 ---> ");
                return false;
            } else {
                DebugLog.logEnd("分片失败，停止上传");
                pause = true;
                return false;
            }
        } else {
            // On resume the stored record overrides the values from the constructor, including
            // localPath and total, and the same values are copied into the model. connectionCount
            // is restored but recomputed in run().
            LaunchUploadModel launchUploadModel = launchUploadModelList.get(0);
            mLocalPath = launchUploadModel.localPath;
            mComleteTime = launchUploadModel.completeTime;
            mConnectionCount = launchUploadModel.connectionCount;
            mTotalLength = launchUploadModel.total;
            mIsSupportBreakPoint = launchUploadModel.supportBreakPoint;
            mState = launchUploadModel.state;
            mUrl = launchUploadModel.url;

            mLaunchUploadModel.localPath = mLocalPath;
            mLaunchUploadModel.completeTime = mComleteTime;
            mLaunchUploadModel.connectionCount = mConnectionCount;
            mLaunchUploadModel.total = mTotalLength;
            mLaunchUploadModel.supportBreakPoint = mIsSupportBreakPoint;
            mLaunchUploadModel.state = mState;
            mLaunchUploadModel.url = mUrl;
            DebugLog.logStart("数据库中找到历史记录 ---> ");
            return true;
        }
    }

    private void updateLaunchUploadState(int state, Exception e) {
        // Calls the three-argument form with error code 0.
        updateLaunchUploadState(state, e, 0);
    }

    private void updateLaunchUploadState(int state, Exception e, int errorCode) {
        if (mLaunchUploadModel != null) {
            // State 8 is never persisted, which keeps an earlier stored state 7 intact; the
            // handler message is still sent.
            if (state != 8) {
                mState = state;
                mLaunchUploadModel.state = state;
                Bundle args = new Bundle();
                args.putString("taskId", mId);
                args.putParcelable("model", mLaunchUploadModel);
                DataBaseService.startDatabaseOperation("modify", "launchUpload", args);
            }
            TransferMessage message = new TransferMessage();
            // The progress field carries the error code here, and the handler receives the state
            // as the message's what value.
            message.type = 3;
            message.chunkListeners = mUploadListenerList;
            message.launchUploadModel = mLaunchUploadModel;
            message.exception = e;
            message.progress = errorCode;
            FileTransferService.getHandler().obtainMessage(state, message).sendToTarget();
        }
    }

    public void addUploadListener(ChunkDownloadCallback downloadCallback) {
        // The list is created lazily; because chunk params take this same list reference,
        // listeners added before run() reach the chunks.
        if (mUploadListenerList == null) {
            mUploadListenerList = new ArrayList<>();
        }
        mUploadListenerList.add(downloadCallback);
    }

    private void uploadFileWithMultiConnection(CountDownLatch countDownLatch, String url, long totalLength, long chunkLength, int connectionCount, boolean isSupportBreakPoint, T calculateEntity, List<okhttp3.Response> responseList) {
        DebugLog.logStart("开始计算拆分文件 ---> singleChunkSize = " + chunkLength + "   connectionCount = " + connectionCount);
        // Ranges are inclusive and the last one ends at totalLength - 1, e.g. total 10, chunk 4,
        // count 3 gives [0,3], [4,7], [8,9].
        for (int connectionIndex = 0; connectionIndex < connectionCount; connectionIndex++) {
            // connectionIndex is widened to long before multiplying, so large files do not
            // overflow int.
            final long startPosition = connectionIndex * chunkLength;
            long endPosition = (connectionIndex == connectionCount - 1) ? totalLength - 1 : (connectionIndex + 1) * chunkLength - 1;
            ChunkUploadRunnable.Params params = new ChunkUploadRunnable.Params();
            params.host = url;
            // Chunk indexes passed to the runnable start at 1, not 0.
            params.chunkIndex = connectionIndex + 1;
            params.startPos = startPosition;
            params.endPos = endPosition;
            params.localPath = mLocalPath;
            params.supportBreakPoint = isSupportBreakPoint;
            params.countDownLatch = countDownLatch;
            params.requestInterceptor = mUploadRequestInterceptor;
            params.responseList = responseList;
            params.listenerList = mUploadListenerList;
            ChunkUploadRunnable chunkUploadRunnable = params.get();
            chunkUploadRunnable.setCalculateEntity(calculateEntity);
            chunkUploadRunnable.setLaunchUploadRunnable(this);
            // Each runnable is kept in mChunkUploadRunnableList, which stop, cancel, progress and
            // completion checks all read.
            TransferManager.Holder.INSTANCE.getUploadExecutor().execute(chunkUploadRunnable);
            mChunkUploadRunnableList.add(chunkUploadRunnable);
        }
    }

    public String getId() {
        return mId;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void stop(boolean exposeException) {
        for (int i = 0; i < FileUtils.getSize(mUploadListenerList); i++) {
            final ChunkDownloadCallback listener = FileUtils.getItem(mUploadListenerList, i);
        }
        // Chunks are stopped and the list cleared before the latch is drained, and
        // mExposeException is stored before that drain so run() sees it when it wakes.
        if (mChunkUploadRunnableList != null) {
            for (int i = 0; i < FileUtils.getSize(mChunkUploadRunnableList); i++) {
                final ChunkUploadRunnable chunkUploadRunnable = FileUtils.getItem(mChunkUploadRunnableList, i);
                if (chunkUploadRunnable != null) {
                    chunkUploadRunnable.stop(exposeException);
                }
            }
            mChunkUploadRunnableList.clear();
        }

        this.mExposeException = exposeException;
        stopLaunchTask();
        DebugLog.logStart("停止上传任务");
    }

    public void stopLaunchTask() {
        // The flag is set before counting down, so run() sees it as soon as await returns.
        mShouldStop = true;
        if (countDownLatch != null && countDownLatch.getCount() != 0) {
            // 先取出计数，循环中计数会变小
            long count = countDownLatch.getCount();
            for (long i = 0; i < count; i++) {
                // If three counts remain, three countDown calls open the latch.
                countDownLatch.countDown();
            }
        }
    }

    /**
     * Unlike stop(), chunks get cancel(), the stored record is deleted, and the task leaves the
     * tasks map; mExposeException is left unchanged.
     */
    public void cancel() {
        for (int i = 0; i < FileUtils.getSize(mUploadListenerList); i++) {
            final ChunkDownloadCallback listener = FileUtils.getItem(mUploadListenerList, i);
        }

        if (mChunkUploadRunnableList != null) {
            for (int i = 0; i < FileUtils.getSize(mChunkUploadRunnableList); i++) {
                final ChunkUploadRunnable chunkUploadRunnable = FileUtils.getItem(mChunkUploadRunnableList, i);
                if (chunkUploadRunnable != null) {
                    chunkUploadRunnable.cancel();
                }
            }
            mChunkUploadRunnableList.clear();
        }
        stopLaunchTask();
        Bundle args = new Bundle();
        args.putString("taskId", mId);
        DataBaseService.startDatabaseOperation("delete", "launchUpload", args);
        DebugLog.logStart("取消上传任务，并删除数据库记录");

        TransferManager.Holder.INSTANCE.getTasks().remove(getId());
    }

    /**
     * Synchronized so concurrent callers compute and post one sum at a time.
     */
    public synchronized void updateUploadProgress() {
        long currentUploadSoFar = 0;
        for (int i = 0; i < FileUtils.getSize(mChunkUploadRunnableList); i++) {
            final ChunkUploadRunnable item = FileUtils.getItem(mChunkUploadRunnableList, i);
            if (item != null) {
                // Each chunk contributes currentPos - startPos + 1 bytes, e.g. start 4 and current
                // 6 gives 3.
                currentUploadSoFar = currentUploadSoFar + (item.getCurrentPos() - item.getStartPos() + 1);
            }
        }
        mLaunchUploadModel.sofar = currentUploadSoFar;
        // Progress is posted as state 6, which is also persisted.
        updateLaunchUploadState(6, null);
        if (mEnabledNotification) {
            String fileName = "";
            // The file name is whatever follows the last slash and stays empty if there is none.
            if (mLaunchUploadModel.localPath != null && mLaunchUploadModel.localPath.contains("/")) {
                String localPath = mLaunchUploadModel.localPath;
                fileName = localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
            }
            final String finalFileName = fileName;
            // Percent is sofar over total, e.g. 5,000,000 of 10,000,000 gives 50.
            int progress = (int) (currentUploadSoFar * 100.0 / mLaunchUploadModel.total);
            NotificationHelper.showTransferNotification(
                    mId, true, finalFileName, "已上传" + progress + "%", progress, mTransferFinishedIntent
            );
            if (progress == 100) {
                // At 100 percent a daemon Timer reshows the notification after 500 ms with false
                // as the second argument, then cancels itself.
                final Timer timer = new Timer(true);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        NotificationHelper.showTransferNotification(
                                mId, false, finalFileName, "已上传" + progress + "%", progress, mTransferFinishedIntent
                        );
                    }
                }, 500);
            }
        }
    }

    public UploadRequestInterceptor<T> getUploadRequestInterceptor() {
        return mUploadRequestInterceptor;
    }

    public List<ChunkDownloadCallback> getUploadListenerList() {
        return mUploadListenerList;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public boolean isSupportBreakPoint() {
        return mIsSupportBreakPoint;
    }

    public String getHost() {
        return mHost;
    }

    public T getCalculateEntity() {
        return calculateEntity;
    }

    public boolean isOnlyWifi() {
        return mOnlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        mOnlyWifi = onlyWifi;
    }

    /**
     * Fields are public and copied by the constructor; build() creates the task through the raw
     * type.
     */
    public static class Builder<T> {
        public String host;
        public String localPath;
        public boolean supportBreakPoint;
        public UploadRequestInterceptor uploadRequestInterceptor;
        public T calculateEntity;
        public List<ChunkDownloadCallback> uploadListenerList;
        public boolean onlyWifi;

        public ChunkedUploadTask build() {
            return new ChunkedUploadTask<>(this);
        }
    }
}
