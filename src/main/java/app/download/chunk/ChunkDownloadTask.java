/*
 * Downloads one byte range of a remote file into a local file that other chunks share, and keeps
 * its progress in a database record so that a later run can resume. The constructor fills a
 * ChunkDownloadModel from ChunkTaskParams. run() then loads or inserts that record, corrects the
 * positions, sends a ranged OkHttp request and streams the body into the file at the matching
 * offset, saving the offset and notifying the owning LaunchDownloadTask as it goes. stop() may be
 * called from another thread: it sets the volatile flag that run() polls and cancels the in-flight
 * call. Each return from run() counts down the shared CountDownLatch once, when one was given.
 */
package app.download.chunk;

import android.os.Bundle;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.module.filetransfer.download.db.ChunkDownloadModel;
import com.ralsavex.module.filetransfer.service.DataBaseService;
import com.ralsavex.module.filetransfer.service.FileTransferService;

import app.transfer.db.FileUtils;
import app.transfer.db.Stoppable;
import app.transfer.db.TransferManager;
import app.debug2.DebugLog;
import filetransfer.http.HttpClientHolder;
import filetransfer.progress.LaunchDownloadCallback;
import filetransfer.progress.TransferMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description : 文件下载数据块
 */
@NBSInstrumented
public class ChunkDownloadTask implements Runnable, Stoppable {
    /** 缓冲区大小 */
    private final int BUFFER_SIZE = 1024 * 4;
    /** 文件下载Runnable */
    private LaunchDownloadTask mLaunchDownloadRunnable;
    /** 文件下载起始位置 */
    private long mStartPos;
    /** 文件下载结束位置 */
    private long mEndPos;
    /** 当前已经下载的位置 */
    private long mCurrentPos;
    /** 文件总大小 */
    private long mTotalLength;
    /** 文件下载链接 */
    private String mUrl;
    /** 本地文件路径 */
    private String mLocalPath;
    /** 数据块索引 */
    private int mChunkIndex;
    /** 手动停止下载 */
    private volatile boolean mShouldStop;
    /** 服务器是否支持断点续传 */
    private boolean mIsSupportBreakPoint;
    /** 数据块事件监听器 */
    private List<LaunchDownloadCallback> mDownloadListenerList;
    /** 异常策略 为true 提示下载异常 手动停止下载时不给予提示 */
    private boolean mExposeException = true;
    /** 数据块下载结束计数 */
    private CountDownLatch mCountDownLatch;
    /** 数据块下载任务Id */
    private String mId;
    /** 当前状态值 */
    private int mState;
    /** 对应ChunkDownloadModel类 为了保存数据块的参数*/
    private ChunkDownloadModel mChunkDownloadModel;
    /** okHttp Call */
    private Call mCall;
    /** 网络连接对象 */
    private Response mResponse;

    /**
     * 文件下载构造函数
     * @param params 数据块下载配置参数
     */
    public ChunkDownloadTask(final ChunkTaskParams params) {
        //初始化下载参数
        mChunkIndex = params.chunkIndex;
        mUrl = params.url;
        mLocalPath = params.localPath;
        mStartPos = params.startPos;
        mEndPos = params.endPos;
        mIsSupportBreakPoint = params.supportBreakPoint;
        mCountDownLatch = params.countDownLatch;
        // The id is built by casting the manager's default listener to ChunkThreadNamer and
        // passing it the URL joined to the local path, plus the chunk index. Every database
        // insert, modify, query and delete for this chunk uses this id as its key.
        mId = ((ChunkThreadNamer) TransferManager.Holder.INSTANCE.getDefaultListener()).buildName(params.url + params.localPath, String.valueOf(params.chunkIndex));
        mState = 0;
        mDownloadListenerList = params.listeners;
        mChunkDownloadModel = new ChunkDownloadModel();
        mChunkDownloadModel.downloadId = mId;
        mChunkDownloadModel.url = mUrl;
        mChunkDownloadModel.chunkIndex = mChunkIndex;
        mChunkDownloadModel.startOffset = mStartPos;
        mChunkDownloadModel.endOffset = mEndPos;
        // The model starts at offset 0 with the initial state; insertOrResumeModelFromDB
        // overwrites offset, state and total length when a stored record exists.
        mChunkDownloadModel.currentOffset = 0;
        mChunkDownloadModel.state = mState;


    }

    /**
     * 从数据库中插入或查询下载数据块实体
     */

    //插入数据表
    private void insertOrResumeModelFromDB() {
        //查询数据库中的数据块实体
        List<ChunkDownloadModel> chunkDownloadModelList = TransferManager.Holder.INSTANCE.getChunkHelper().queryChunkDownloads(mId);
        //如果数据库中没有对应的ChunkDownloadModel则插入一条当前的数据块信息
        if (FileUtils.isEmpty(chunkDownloadModelList)) {
            // No stored record for this id: queue an insert of the freshly built model, which
            // keeps mCurrentPos at 0 so the chunk starts from its beginning.
            Bundle bundle = new Bundle();
            bundle.putParcelable("model", mChunkDownloadModel);
            //插入数据块信息
            DataBaseService.startDatabaseOperation("insert", "chunkDownload", bundle);
            DebugLog.logStart("在数据库中没有找到文件块 ---> mChunkIndex = " + mChunkIndex);
            //如果数据库中有默认第一个数据块
        } else {
            // Only the first record returned is used. Its offset, state and total length become
            // both the task's fields and the model's, so a chunk stopped at offset 300000 resumes
            // 300000 bytes past mStartPos.
            ChunkDownloadModel firstChunkModel = chunkDownloadModelList.get(0);
            mCurrentPos = firstChunkModel.currentOffset;
            mState = firstChunkModel.state;
            mTotalLength = firstChunkModel.totalLength;
            mChunkDownloadModel.currentOffset = mCurrentPos;
            mChunkDownloadModel.state = mState;
            mChunkDownloadModel.totalLength = mTotalLength;
            DebugLog.logStart("在数据库中找到了文件块 ---> mChunkIndex = " + mChunkIndex);
        }
    }

    /*
     * 检查断点是否支持 和 修正ChunkMode的起始位置
     */

    private void checkAndSetBreakPointPosition() {
        /*如果服务端不支持断点续传那么断点的位置为0*/
        if (!mIsSupportBreakPoint) {
            // Without range support a stored offset cannot be requested, so the write restarts at
            // mStartPos and the whole span is fetched again.
            mCurrentPos = 0;
            DebugLog.logStart("不支持断点 ---> 进度强制设置为0");
        }
        /*校正起始位置*/
        if (mStartPos < 0) {
            mStartPos = 0;
        }
        /*校正结束位置*/
        if (mStartPos >= mEndPos) {
            // A start at or past the end sets mEndPos to 0 rather than failing; the request is
            // still sent with that end.
            mEndPos = 0;
        }
    }

    /**
     * 修改数据块状态
     * @param state 当前状态值
     */

    //修改数据表
    private void updateChunkState(int state) {
        //修改ChunkDownloadTask对应的ChunkDownloadModel
        this.mState = state;
        // Each state change goes to the field, the model and the database, so isCompleted() and a
        // later resume see the same value.
        mChunkDownloadModel.state = state;
        Bundle bundle = new Bundle();
        bundle.putString("taskId", mId);
        bundle.putParcelable("model", mChunkDownloadModel);
        DataBaseService.startDatabaseOperation("modify", "chunkDownload", bundle);

    }

    /**
     * The stored record must be loaded before the position check, because that check may zero the
     * resumed offset, and both must come before the completion test on mState. Stop is checked
     * before and after loading because stop() can arrive at any moment from another thread.
     */
    @Override
    public void run() {
        // Names the thread that runs this chunk.
        if (mLaunchDownloadRunnable != null) {
            // The thread name joins the class name, the parent task id and the chunk index; it is
            // set only when a parent was attached through setLaunchDownloadRunnable.
            Thread.currentThread().setName(ChunkDownloadTask.class.getSimpleName() + mLaunchDownloadRunnable.getId() + "-" + mChunkIndex);
        }
        //如果为暂停状态直接返回 不执行下载
        if (mShouldStop) {
            //确保是暂停状态
            updateChunkState(3);
            DebugLog.logCode("暂停文件块下载线程 ---> id = " + mId, 13);
            // These early returns sit outside the try block, so its finally does not run and the
            // latch must be counted down here, or a waiter on it would stay one count short.
            if (mCountDownLatch != null) {
                mCountDownLatch.countDown();
                DebugLog.logStart("一个文件块下载完成 mCountDownLatch减一 ---> ");
            }
            return;
        }
        //读取数据库中的数据块实体信息
        insertOrResumeModelFromDB();
        //检查断点是否支持 并 校正起始位置
        checkAndSetBreakPointPosition();
        //如果为暂停状态直接返回 不执行下载
        if (mShouldStop) {
            //确保是暂停状态
            updateChunkState(3);
            DebugLog.logCode("暂停文件块下载线程 ---> id = " + mId, 13);
            if (mCountDownLatch != null) {
                mCountDownLatch.countDown();
                DebugLog.logStart("一个文件块下载完成 mCountDownLatch减一 ---> ");
            }
            return;
        }
        //如果已经下载完成 不在下载
        if (mState == 7 && FileUtils.fileExists(mLocalPath)) {
            // A chunk whose stored state is 7 and whose file exists is skipped without any
            // request.
            DebugLog.logStart("文件块下载线程已经完成 不需要再次下载 ---> id = " + mId);
            if (mCountDownLatch != null) {
                mCountDownLatch.countDown();
                DebugLog.logStart("一个文件块下载完成 mCountDownLatch减一 ---> ");
            }
            return;
        }
        DebugLog.logStart("启动文件块下载线程 ---> id = " + mId + "  chunkIndex = " + mChunkIndex);
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;

        // Inside this try, success, each return and any IOException all end in the finally block,
        // which counts down the latch and closes the file and stream.
        try {
            //更改数据块状态 为数据块正在连接状态值
            updateChunkState(1);

            //创建okHttp请求
            Request.Builder requestBuilder = new Request.Builder().url(mUrl);
            //设置Header断点数据位置
            requestBuilder.addHeader("Range", HttpClientHolder.rangeHeader(mStartPos + mCurrentPos, mEndPos));
            // Unlike the earlier stop checks, this return is inside try, so the finally block
            // still counts down the latch; no file or stream is open yet.
            if (mShouldStop) {
                //确保是暂停状态
                updateChunkState(3);

                DebugLog.logCode("暂停文件块下载线程 ---> id = " + mId, 13);
                return;
            }
            //连接数据
            long startNetTime = System.currentTimeMillis();
            mCall = HttpClientHolder.getClient().newCall(requestBuilder.build());
            // execute() blocks this thread. A stop() from another thread cancels mCall, which
            // makes execute or a later read throw an IOException that the catch handles.
            mResponse = mCall.execute();
            DebugLog.logStart("连接文件块所用时间 ---> " + (System.currentTimeMillis() - startNetTime) + " chunkIndex= " + mChunkIndex);

            //如果连接失败关闭数据  数据块标记为连接错误
            if (mResponse == null || !mResponse.isSuccessful()) {
                // A failed HTTP status stores state 9 and reports code 99 to the parent; the
                // response is closed here because the finally block only closes the file and
                // stream.
                if (mResponse != null) {
                    mResponse.close();
                }
                updateChunkState(9);
                mLaunchDownloadRunnable.notifyError(new IllegalStateException("下载文件块失败 ---> 网络请求发生错误 chunkIndex = " + mChunkIndex), 99);
                DebugLog.logCode("下载文件块失败 ---> 网络请求发生错误 chunkIndex = " + mChunkIndex, 99);
                return;
            }

            //创建缓冲区
            byte[] buffer = new byte[BUFFER_SIZE];
            //读取流
            int len;
            //上次保存进度时的下载位置
            long progress = mCurrentPos;
            //下载百分比
            int currentProcess = 0;
            long progressTime = 0;
            long currentTime = 0;

            //开始下载
            randomAccessFile = new RandomAccessFile(mLocalPath, "rw");
            // The file position and the request range share one offset. With mStartPos 1000000 and
            // mCurrentPos 250000, the request began at byte 1250000 and writing starts there too,
            // leaving other chunks' regions of the same file untouched.
            randomAccessFile.seek(mStartPos + mCurrentPos);

            // With no stored total, the length comes from the response body's reported content
            // length and is saved at once, so a resumed run reads it from the record.
            if (mTotalLength == 0) {
                mTotalLength = mResponse.body().contentLength();
                mChunkDownloadModel.totalLength = mTotalLength;
                Bundle bundle = new Bundle();
                bundle.putString("taskId", mId);
                bundle.putParcelable("model", mChunkDownloadModel);
                DataBaseService.startDatabaseOperation("modify", "chunkDownload", bundle);
            }
            //获取下载输入流
            inputStream = mResponse.body().byteStream();

            //正在下载文件块
            currentProcess = (int) (mCurrentPos * 1.0 / mTotalLength * 100.0);
            updateChunkState(5);
            DebugLog.logStart("已下载的百分比 ---> chunkIndex = " + mChunkIndex + " 进度 = " + currentProcess + " mCurrentPos = " + mCurrentPos
                    + " \u00a0mTotalLength = " + mTotalLength);
            // progress and progressTime hold the offset and time of the last save; the loop
            // measures against them to throttle database writes and parent callbacks.
            progress = mCurrentPos;
            progressTime = System.currentTimeMillis();
            //循环读取并写入数据块
            while ((len = inputStream.read(buffer)) != -1) {
                // The flag is checked only after read returns, so a stop during a blocking read
                // waits for that read or for the IOException caused by mCall.cancel().
                if (mShouldStop) {
                    //暂停下载 跳出循环
                    break;
                }

                //写入本地
                mCurrentPos = mCurrentPos + len;
                randomAccessFile.write(buffer, 0, len);

                currentTime = System.currentTimeMillis();
                //新增超过64KB且间隔超过100ms 或已下载到末尾时才保存进度
                if (!((mCurrentPos - progress) > 65536 && currentTime - progressTime > 100) && mCurrentPos != mTotalLength) {
                    continue;
                }
                mChunkDownloadModel.currentOffset = mCurrentPos;
                //如果支持断点续下
                if (mIsSupportBreakPoint) {
                    // Without range support the offset is kept in the model but not written out,
                    // since a restart fetches from mStartPos anyway.
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId", mId);
                    bundle.putParcelable("model", mChunkDownloadModel);
                    DataBaseService.startDatabaseOperation("modify", "chunkDownload", bundle);
                }

                progress = mCurrentPos;
                progressTime = currentTime;

                currentProcess = (int) (mCurrentPos * 1.0 / mTotalLength * 100.0);
                DebugLog.logStart("已下载的百分比 ---> chunkIndex = " + mChunkIndex + " 进度 = " + currentProcess + " mCurrentPos = " + mCurrentPos);

                // The parent is told at the same throttled rate as the saves, not on every read.
                if (mLaunchDownloadRunnable != null) {
                    mLaunchDownloadRunnable.updateDownloadProgress();
                }
            }

            //下载完成
            if (!mShouldStop) {
                // Leaving the loop without a stop means the stream ended, so state 7 is stored and
                // a message goes to the listeners. A stop ends in state 3 and sends no message.
                updateChunkState(7);
                notifyStateChange(7);
                DebugLog.logStart("下载完成 ---> chunkIndex = " + mChunkIndex);
            } else {
                updateChunkState(3);
                DebugLog.logCode("暂停文件块下载线程 ---> id = " + mId, 13);
            }
        } catch (IOException e) {
            e.printStackTrace();

            // mExposeException is false after stop(false) or cancel(), so the IOException from a
            // canceled call is only logged, without marking the chunk failed or telling the
            // parent.
            if (mExposeException) {
                updateChunkState(9);
                mLaunchDownloadRunnable.notifyError(e, 99);
                DebugLog.logCode("下载失败 ---> 出现异常" + e.getMessage(), 99);
            } else {
                DebugLog.logEnd("由于手动停止下载导致出现异常 ---> 不对外公开" + e.getMessage());
            }
        } finally {
            //下载完成/异常退出 文件块的CountDownLatch减一操作
            if (mCountDownLatch != null) {
                // Runs for completion, stop, HTTP failure and IOException alike, so the latch
                // drops once per run.
                mCountDownLatch.countDown();
                DebugLog.logStart("一个文件块下载完成 mCountDownLatch减一 ---> ");
            }

            //关闭资源
            if (randomAccessFile != null) {
                // Each close has its own try, so a failure closing the file still lets the stream
                // close.
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 停止下载文件块
     */
    @Override
    public void stop(final boolean exposeException) {

        // If mCall is still null, no request is under way and run() stops at its next flag check
        // instead.
        mShouldStop = true;
        mExposeException = exposeException;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * 返回数据块Id信息
     * @return Chunk Id
     */

    public String getChunkId() {
        return mId;
    }

    /**
     * 返回当前数据块的下载位置
     * @return 当前下载位置
     */

    public long getCurrentPos() {
        return mCurrentPos;
    }

    /**
     * 检测这个数据块是否下载完成
     * @return true 如果已经完成
     */

    public boolean isCompleted() {
        // States 7 and 8 both count as completed.
        return mState == 7 || mState == 8;

    }

    /**
     * 取消数据块下载
     */

    public void cancel() {
        //结束当前线程
        stop(false);
        //在数据库中删除当前数据块信息
        Bundle bundle = new Bundle();
        // cancel first stops without reporting errors, then queues deletion of this chunk's
        // record, so a later run for the same id finds no stored progress.
        bundle.putString("taskId", mId);
        DataBaseService.startDatabaseOperation("delete", "chunkDownload", bundle);
    }

    /**
     * 增加数据块监听回调
     * @param listener 监听器
     */

    public void addDownloadListener(final LaunchDownloadCallback listener) {
        // The list is created on the first add only when the params carried none; otherwise the
        // listener joins the same list object that the params passed in.
        if (mDownloadListenerList == null) {
            mDownloadListenerList = new ArrayList<>();
        }
        mDownloadListenerList.add(listener);
    }

    /**
     * 通知主线程 下载状态改变
     * @param state 当前状态
     */

    private void notifyStateChange(final int state) {
        TransferMessage transferMessage = new TransferMessage();
        transferMessage.type = 2;
        transferMessage.launchListeners = mDownloadListenerList;
        transferMessage.chunkDownloadModel = mChunkDownloadModel;

        // The state travels as the message's what code, together with a type-2 TransferMessage
        // holding the listener list and the model. Delivery therefore happens on the thread of
        // that handler's looper, not on this download thread.
        FileTransferService.getHandler().obtainMessage(state, transferMessage).sendToTarget();
    }

    /**
     * 允许外部设置LaunchDownloadRunnable
     * @param launchDownload
     */

    public void setLaunchDownloadRunnable(final LaunchDownloadTask launchDownload) {
        mLaunchDownloadRunnable = launchDownload;
    }

    /**
     * 数据块下载配置参数构建类
     */
    public static class ChunkTaskParams {
        public int chunkIndex;
        public String url;
        public String localPath;
        public long startPos;
        public long endPos;
        public boolean supportBreakPoint;
        public CountDownLatch countDownLatch;
        public List<LaunchDownloadCallback> listeners;

        /**
         * build hands this params object to the constructor, which copies its fields; the latch
         * and the listener list are shared by reference, not copied.
         */
        public ChunkDownloadTask build() {
            return new ChunkDownloadTask(this);
        }
    }

}
