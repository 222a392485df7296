/*
 * Collects the current text log into a timestamped file under a staging folder, zips that folder
 * and posts the zip to a URL, then reports the outcome to every caller waiting on it. Callers
 * queue in pendingCallbacks; when a send actually starts they move to sendingCallbacks, and
 * ResponseDispatcher answers them when the upload ends. The sending flag allows only one upload at
 * a time. Callbacks that arrive during an upload stay pending and cause another send once it
 * finishes.
 */
package app.lego.logsend

import android.content.Context
import lego.callback.ResultCallback
import lego.exception.LegoExceptionReporter
import lego.log.Logger2
import lego.util.FileAppender
import lego.util.LogTags
import lego.util.ZipUtils
import com.ralsavex.module.lego.logic.core.LegoClient
import com.ralsavex.module.lego.logic.core.NetworkHeaderProvider
import java.io.File

/**
 * ### 日志发包
 * #### 日志发包有三个重要文件
 * 1. logFile：文本日志文件
 * 1. LogDir：发包前把logFile转存到此文件夹的一个txt文件，然后压缩
 * 1. LogZip：发包时会写入此文件，logDir内容压缩成此zip，然后发送
 *
 * #### 发包内容
 * 1. 当logDir不为空，则把logDir压缩成LogZip，并发送
 * 1. 当logDir为空，则告知发包回调成功，无可上传日志
 *
 */
internal class LegoLogSender(
    internal val legoClient: LegoClient,
    internal val logger: Logger2,
    private val logFileName: String,
    private val logDirName: String,
    private val logZipName: String,
    internal val sendType: Int,
    private val networkHeaderProvider: NetworkHeaderProvider,
    private val sendUrlProvider: SendUrlProvider,
) {

    /**
     * Callers waiting for a send that has not started yet; they keep queueing here while an upload
     * is running.
     */
    private var pendingCallbackList: MutableList<ResultCallback>? = null
    /**
     * Callers whose answer depends on the upload currently under way; filled from the pending list
     * when a send starts.
     */
    private var sendingCallbackList: MutableList<ResultCallback>? = null

    // 按需创建
    internal val pendingCallbacks: MutableList<ResultCallback>
        get() = pendingCallbackList ?: ArrayList<ResultCallback>().also { pendingCallbackList = it }

    // 按需创建
    internal val sendingCallbacks: MutableList<ResultCallback>
        get() = sendingCallbackList ?: ArrayList<ResultCallback>().also { sendingCallbackList = it }

    /**
     * Set only just before the post request and cleared in ResponseDispatcher, so none of the
     * early returns leave it stuck on.
     */
    internal var sending = false
    /**
     * Uses the part of the log file name before its first dot, e.g. "main.log" gives the suffix
     * "_main"; a name without a dot is used whole.
     */
    internal val logTag = Logger2.classTag(LegoLogSender::class.java) + "_" + logFileName.split(".")[0]
    /**
     * 请求发包
     */
    fun sendLegoLog(callback: ResultCallback?) {
        val sendUrl = sendUrlProvider.url
        val context = legoClient.context
        val cachedCallbacks = pendingCallbacks
        // The callback is queued even when an upload is running, so it is answered by the
        // follow-up send instead of being lost.
        if (callback != null) {
            cachedCallbacks.add(callback)
        }
        // 发包中不再重复执行发包
        if (sending) {
            logger.debug(logTag, "@s@ sendLegoLog is sending, just return")
            return
        }
        // 无发包地址直接返回
        if (sendUrl.isEmpty()) {
            // Fails every queued callback, including ones left from earlier requests, not only the
            // current caller.
            dispatchCallbackAndClear(cachedCallbacks,false, "sendUrl为空")
            return
        }
        // 无网络直接返回
        if (!LogTags.isNetworkAvailable(context)) {
            dispatchCallbackAndClear(cachedCallbacks,false, "网络不可用")
            return
        }
        logger.debug(logTag, "@s@ sendLegoLog pendingRequestSize=${cachedCallbacks.size}")
        // Moving the callbacks here ties them to this upload, so anything added to pending
        // afterwards waits for the next one.
        sendingCallbacks.addAll(cachedCallbacks)
        // 由于已经将当前为发送的callback加入发送中，此处清空
        cachedCallbacks.clear()
        val logDirPath = legoClient.logDir
        val srcFile = File(logDirPath, logFileName)
        val logDirFile = File(logDirPath, logDirName)
        val logZipFile = File(logDirPath, logZipName)
        sendLogFile(context, srcFile, logDirFile, logZipFile, sendUrl)
    }

    private fun sendLogFile(context: Context, srcFile: File, logDirFile: File, logZipFile: File, sendUrl: String) {
        logger.debug(
            logTag,
            "@s@ sendLegoLog logFile=${srcFile.name}, logDir=${logDirFile.name}, zipDir=${logZipFile.name}, sendingRequestSize=${sendingCallbacks.size}"
        )
        // 日志压缩到发送包的逻辑 START
        // 确保logDir存在
        FileAppender.newEmptyDir(logDirFile)
        // 日志文件存在，则把文件move到logDir
        if (srcFile.exists()) {
            // Naming by time keeps each move separate, so earlier files that were never uploaded
            // stay beside the new one and are sent together.
            val targetFile = File(logDirFile, "${System.currentTimeMillis()}.txt")
            srcFile.renameTo(targetFile)
            logger.debug(logTag, "@s@ sendLegoLog file $srcFile rename to $targetFile")
        } else {
            logger.debug(logTag, "@s@ sendLegoLog no LogSourceFile")
        }
        // 如果文件夹为空，则无可上传日志，直接返回发包成功
        if (FileAppender.isDirEmpty(logDirFile)) {
            legoClient.networkRecoverChecker.recordSendResult(context, success = false, sendType)
            dispatchCallbackAndClear(sendingCallbacks, true, "无可上传日志")
            return
        }
        try {
            // Removes any zip left by a failed upload so it is rebuilt from the folder's current
            // contents.
            logZipFile.delete()
            ZipUtils.compressDirectory(logDirFile, logZipFile)
        } catch (e: Throwable) {
            logger.error(e, logTag, "@s@ sendLegoLog zip file error")
            // The staging folder is kept, so its files are zipped again on the next request;
            // sending is still false here.
            dispatchCallbackAndClear(sendingCallbacks, false, "日志压缩失败")
            LegoExceptionReporter.report("senderZipFail", mapOf("exception" to e.toString()))
            return
        }
        // The size figures are only computed when logging is on.
        if (logger.enabled) {
            logger.debug(logTag,
                "@s@ sendLegoLog srcCount=%s srcLength=%s zipLength=%s compressRate=%s",
                logDirFile.list()?.size ?: 0,
                logDirFile.length(), logZipFile.length(), logZipFile.length() * 1F / logDirFile.length()
            )
        }
        // 压缩包逻辑 END
        // 发送包逻辑
        sending = true
        val headers = networkHeaderProvider.getHeaders()
        // The dispatcher gets both files so it can remove them once the upload succeeds.
        legoClient.switchConfig.sendPostRequest(sendUrl, "logfile", logZipFile, null, headers, ResponseDispatcher(this, context, logZipFile, logDirFile))
    }

    internal fun dispatchCallbackAndClear(list: MutableList<ResultCallback>, success: Boolean, message: String?) {
        logger.debug(logTag, "@s@ dispatchCallbackAndClear success=$success, message=$message")
        for (callback in list) {
            // A null message reaches callbacks as an empty string.
            callback.onResult(success, message ?: "")
        }
        // Clearing after the loop ensures each callback is answered once.
        list.clear()
    }

    // 发包结果回调：结束发包状态并分发发送中的回调
    private class ResponseDispatcher(
        private val sender: LegoLogSender,
        private val context: Context,
        private val logZipFile: File,
        private val logDirFile: File,
    ) :
        ResultCallback {

        override fun onResult(success: Boolean, message: String) {
            // On failure the zip and staging folder are kept, so the next send uploads the same
            // files plus any new log.
            if (success) {
                sender.legoClient.networkRecoverChecker.recordSendResult(context, success = true, sender.sendType)
                logZipFile.delete()
                logDirFile.deleteRecursively()
            }
            // Cleared before the callbacks run so a callback that requests another send is not
            // turned away by the sending guard.
            sender.sending = false
            sender.dispatchCallbackAndClear(sender.sendingCallbacks, success, message)
            // Callbacks that arrived during this upload start another send, posted to the client's
            // handler thread like every other send (see LogUploadTask).
            if (sender.pendingCallbacks.isNotEmpty()) {
                sender.legoClient.sendLog(11)
            }
        }
    }

    /**
     * Read at the start of every send, so the URL can change between sends; an empty value fails
     * the request.
     */
    internal interface SendUrlProvider {
        val url: String
    }

}
