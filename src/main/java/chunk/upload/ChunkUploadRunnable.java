/*
 * Uploads one chunk of a local file on a worker thread and keeps its progress in a
 * ChunkUploadModel persisted through DataBaseService. run restores or inserts the stored model and
 * normalizes the range. It then marks state 1 and builds a ChunkRequestBody whose progress
 * callback throttles notifications. The UploadRequestInterceptor configures the request, which
 * runs synchronously and ends in state 7 on success or 9 on failure. stop may come from another
 * thread: it sets a volatile flag checked between steps and cancels the call in flight. Every exit
 * from run counts down the shared latch.
 */
package chunk.upload;

import android.os.Bundle;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.module.filetransfer.service.DataBaseService;
import com.ralsavex.module.filetransfer.service.FileTransferService;
import com.ralsavex.module.filetransfer.upload.db.ChunkUploadModel;

import app.transfer.db.FileUtils;
import app.transfer.db.Stoppable;
import app.transfer.db.TransferManager;
import filetransfer.http.HttpClientHolder;
import app.debug2.DebugLog;
import filetransfer.progress.ChunkDownloadCallback;
import filetransfer.progress.TransferMessage;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public class ChunkUploadRunnable<T> implements Runnable, Stoppable {
    private final int BUFFER_SIZE = 1024 * 2;   // 缓存大小
    private long mStartPos;                   // 开始位置
    private long mEndPos;                     // 结束位置
    private long mCurrentPos;                 // 当前完成位置
    private int mChunkIndex;                // 当前文件块的索引
    private String mId;                     // 文件块 id
    private int mProgress;                  // 当前进度 百分比
    private int mState;                     // 当前状态
    private long mTotalLength;              // 当前文件块总长度
    /**
     * Written by stop on another thread and read between the steps of run, hence volatile.
     */
    private volatile boolean mShouldStop = false;    // 是否停止任务
    private boolean mIsSupportBreakPoint;   // 是否支持断点续传
    /**
     * Offset inside the chunk to continue from; loaded from the stored model and forced to 0 when
     * resuming is not supported.
     */
    private long mResumePosFromDB;          // 断点位置

    private String mHost;
    private String mLocalPath;    // 本地文件路径

    private ChunkUploadModel mChunkUploadModel;
    private List<ChunkDownloadCallback> mUploadListenerList;    // 执行上传的监听回调
    private CountDownLatch mCountDownLatch;    // 线程计数器

    private Response mResponse;
    /**
     * Volatile so that stop, running on another thread, sees the call created in run and can
     * cancel it.
     */
    private volatile Call mCall;
    private List<Response> mResponseList;
    private ChunkedUploadTask mLaunchUploadRunnable;

    private UploadRequestInterceptor mUploadRequestInterceptor;
    /**
     * Read in the catch of run to decide whether a failure is recorded as state 9; stop(false)
     * clears it so a deliberate stop is not stored as a failure.
     */
    private volatile boolean mExposeException = true;
    private T calculateEntity;

    /**
     * Baseline for the progress throttle, moved forward only when a sync actually happens.
     */
    private long mLastSyncBytes;   // 上一次同步的已上传位置
    private long mLastSyncTime;    // 上一次记录的时间戳


    public ChunkUploadRunnable(Params params) {
        mChunkIndex = params.chunkIndex;
        mHost = params.host;
        mLocalPath = params.localPath;
        mStartPos = params.startPos;
        mEndPos = params.endPos;
        mIsSupportBreakPoint = params.supportBreakPoint;
        mCountDownLatch = params.countDownLatch;
        // Keys every DB operation for this chunk, including the lookup that resumes a stored
        // model; built from the host, the file's MD5 and the chunk index.
        mId = TransferManager.Holder.INSTANCE.getDefaultListener().buildName(mHost + FileUtils.getFileMd5(mLocalPath), String.valueOf(params.chunkIndex));
        mState = 0;
        mUploadRequestInterceptor = params.requestInterceptor;
        mResponseList = params.responseList;
        mUploadListenerList = params.listenerList;
        mChunkUploadModel = new ChunkUploadModel();
        mChunkUploadModel.taskId = mId;
        mChunkUploadModel.host = mHost;
        mChunkUploadModel.chunkIndex = mChunkIndex;
        mChunkUploadModel.startOffset = mStartPos;
        mChunkUploadModel.currentOffset = 0;
        mChunkUploadModel.endOffset = mEndPos;
        mChunkUploadModel.state = mState;
    }

    // 处理文件断点
    private void checkAndSetBreakPointPosition() {
        //不支持断点续传 就让进度为0
        if (!mIsSupportBreakPoint) {
            // This runs after insertOrResumeModelFromDB, so it overrides any offset restored from
            // the DB.
            mResumePosFromDB = 0;
            DebugLog.logStart("不支持断点 ---> 进度强制设置为0");
        }

        // 检测起始位置
        if (mStartPos < 0) {
            mStartPos = 0;
        }

        // 检测结束位置
        if (mStartPos >= mEndPos) {
            // An empty or inverted range becomes endPos 0, which ChunkRequestBody reads as the end
            // of the file; e.g. start 5000 and end 5000 give a body from 5000 up to file.length().
            mEndPos = 0;
        }
    }

    // 从数据库取出数据，如果已有则拿出来继续使用，
    // 如果没有存进去，以后拿来用
    private void insertOrResumeModelFromDB() {
        List<ChunkUploadModel> modelList = TransferManager.Holder.INSTANCE.getChunkHelper().queryChunkUploads(mId);
        // Only the first stored model is used. With none stored, the fresh model (offset 0, state
        // 0) is inserted and the resume position keeps its default of 0.
        if (FileUtils.isEmpty(modelList)) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("model", mChunkUploadModel);
            DataBaseService.startDatabaseOperation("insert", "chunkUpload", bundle);
            DebugLog.logStart("在数据库中没有找到文件块 ---> mChunkIndex = " + mChunkIndex);
        } else {
            ChunkUploadModel model = modelList.get(0);

            // 从数据库恢复数据
            mResumePosFromDB = model.currentOffset;
            mState = model.state;
            mTotalLength = model.totalLength;

            mChunkUploadModel.currentOffset = mResumePosFromDB;
            mChunkUploadModel.state = mState;
            mChunkUploadModel.totalLength = mTotalLength;

            DebugLog.logStart("在数据库中找到了文件块 ---> mChunkIndex = " + mChunkIndex);
        }
    }

    // 通知状态改变
    private void notifyStateChange(int state) {
        TransferMessage message = new TransferMessage();
        message.type = 4;
        message.chunkListeners = mUploadListenerList;
        message.chunkUploadModel = mChunkUploadModel;
        // The state travels as the message's what value, with the listeners and the model as its
        // object.
        FileTransferService.getHandler()
                .obtainMessage(state, message).sendToTarget();
    }

    // 更新状态
    private void updateChunkState(int state) {
        // Keeps the field and the model in step, then asks DataBaseService to modify the stored
        // record for this id.
        mState = state;
        mChunkUploadModel.state = state;
        Bundle bundle = new Bundle();
        bundle.putString("taskId", mId);
        bundle.putParcelable("model", mChunkUploadModel);
        DataBaseService.startDatabaseOperation("modify", "chunkUpload", bundle);
    }

    public void cancel() {
        // stop(false) keeps run from recording state 9 for the cancelled call; deleting the record
        // means a later run with the same id finds nothing and starts again from offset 0.
        stop(false);

        Bundle bundle = new Bundle();
        bundle.putString("taskId", mId);
        DataBaseService.startDatabaseOperation("delete", "chunkUpload", bundle);
    }

    public String getChunkId() {
        return mId;
    }

    public long getCurrentPos() {
        return mCurrentPos;
    }

    public long getEndPos() {
        return mEndPos;
    }

    public long getStartPos() {
        return mStartPos;
    }

    public boolean isCompleted() {
        // States 7 and 8 both count as complete.
        return mState == 7 || mState == 8;
    }

    @Override
    public void run() {
        try {
            // The flag is rechecked before each costly step because stop can arrive at any time;
            // these early returns still count down the latch in the finally block.
            if (mShouldStop) {
                return;
            }
            // 请求处理器校验
            if (mUploadRequestInterceptor == null) {
                DebugLog.logStart("没有给ChunkUploadRunnable 设置 IUploadRequestInterceptor 请求处理器 ---> 请使用setUploadRequestHandler方法进行设置");
                // Without an interceptor the chunk returns with no state change and nothing
                // stored.
                return;
            }
            if (mShouldStop) {
                return;
            }

            // Order matters: the stored model must be loaded before checkAndSetBreakPointPosition
            // can override its resume position.
            insertOrResumeModelFromDB();
            checkAndSetBreakPointPosition();
            // 状态 7: 已上传完成
            if (mState == 7) {
                DebugLog.logStart("文件块上传已经完成 不需要再次上传 ---> id = " + mId);
                return;
            }

            if (mShouldStop) {
                return;
            }
            DebugLog.logStart("启动文件块上传线程 ---> id = " + mId + "  chunkIndex = " + mChunkIndex);

            // 状态 1: 启动上传
            updateChunkState(1);
            File file = new File(mLocalPath);


            // 记录上传进度，间隔太短或者进度太小不更新
            // 避免更新过于频繁
            mLastSyncBytes = mCurrentPos;
            // The throttle starts from the current position and the current time.
            mLastSyncTime = System.currentTimeMillis();

            ChunkRequestBody body = new ChunkRequestBody(file, mStartPos, mEndPos, mResumePosFromDB, new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength) {
                    // currentBytes from the body already starts at resumePos.
                    mCurrentPos = currentBytes;

                    long uploadBytes = mCurrentPos - mLastSyncBytes;
                    long now = System.currentTimeMillis();
                    long uploadTime = now - mLastSyncTime;
                    // A sync needs more than 64 KiB since the last one and over 100 ms elapsed, or
                    // the end of the range; e.g. 70,000 new bytes after 150 ms sync, the same
                    // bytes after 50 ms do not. The body's closing call, with currentBytes equal
                    // to contentLength, always passes.
                    boolean isLargeChunk = uploadBytes > 64 * 1024L;
                    boolean isLongTime = uploadTime > 100;

                    if ((isLargeChunk && isLongTime) || mCurrentPos == mEndPos || currentBytes == contentLength) {
                        // 更新
                        mChunkUploadModel.currentOffset = mCurrentPos;

                        // 通知监听
                        notifyStateChange(6);

                        // Set through setLaunchUploadRunnable and may be null.
                        if (mLaunchUploadRunnable != null) {
                            mLaunchUploadRunnable.updateUploadProgress();
                        }

                        // 计算百分比
                        double baiFenBi = currentBytes * 100.0 / contentLength;
                        // Percent of the chunk, truncated: 2048 of 8192 bytes gives 25.0, stored
                        // as 25.
                        mProgress = (int) baiFenBi;

                        DebugLog.logStart("已经上传 ---> " + mProgress + "%");

                        // 更新已经同步到的数据位置以及时间
                        mLastSyncBytes = mCurrentPos;
                        mLastSyncTime = now;
                    }
                }
            });

            // 修改请求构造器
            Request.Builder builder = new Request.Builder()
                    .url(mHost);
            if (mShouldStop) {
                return;
            }
            // The builder returned by the interceptor is the one built, so it can replace the
            // builder as well as add to it; it gets the body, the entity from setCalculateEntity
            // and the chunk range.
            builder = mUploadRequestInterceptor.configureRequest(
                    builder, body,
                    calculateEntity, mLocalPath, mStartPos, mEndPos);

            Request request = builder.build();
            // 状态 6: 上传中
            updateChunkState(6);

            // Execution blocks this thread on the shared client; a cancel from stop makes execute
            // throw, which lands in the catch below.
            mCall = HttpClientHolder.getClient().newCall(request);
            if (mShouldStop) {
                return;
            }
            mResponse = mCall.execute();
            // After a stop the response is closed without being recorded, and the state is not
            // changed.
            if (mShouldStop) {
                mResponse.close();
                return;
            }
            if (mResponseList != null) {
                mResponseList.add(mResponse);
            }

            if (mResponse.isSuccessful()) {
                updateChunkState(7);
                notifyStateChange(7);

                DebugLog.logStart("上传完成 ---> ");
            } else {
                // 状态 9: 上传失败
                updateChunkState(9);
                // Reading the body as a string consumes it.
                DebugLog.logCode("上传失败 ---> " + mResponse.code() + " body: " + mResponse.body().string(), 21);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mExposeException) {
                updateChunkState(9);
                DebugLog.logCode("上传异常 ---> " + e.getMessage(), 21);
            }
        } finally {
            // Counted down on every exit, including early returns and exceptions, so a thread
            // waiting on the latch is released once per chunk.
            mCountDownLatch.countDown();
        }
    }

    /**
     * The entity is handed to configureRequest, so it must be set before run.
     */
    public void setCalculateEntity(T calculateEntity) {
        this.calculateEntity = calculateEntity;
    }

    public void setLaunchUploadRunnable(ChunkedUploadTask launchUploadRunnable) {
        this.mLaunchUploadRunnable = launchUploadRunnable;
    }

    public void setUploadRequestHandler(UploadRequestInterceptor uploadRequestInterceptor) {
        mUploadRequestInterceptor = uploadRequestInterceptor;
    }

    @Override
    public void stop(boolean exposeException) {
        // The flag is set before cancelling, so run either skips its remaining steps or, after
        // execute, closes the response and returns.
        mShouldStop = true;
        this.mExposeException = exposeException;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public static class Params {
        public int chunkIndex;
        public String host;
        public String localPath;
        public long startPos;
        public long endPos;
        public boolean supportBreakPoint;
        public CountDownLatch countDownLatch;
        public UploadRequestInterceptor requestInterceptor;
        public List<Response> responseList;
        public List<ChunkDownloadCallback> listenerList;

        /**
         * Creates a raw-typed task; the entity and parent task are set through the setters
         * afterwards.
         */
        public ChunkUploadRunnable get() {
            return new ChunkUploadRunnable(this);
        }
    }
}
