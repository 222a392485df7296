/*
 * Handles the local log upload config returned by the server. If a user is logged in and their uid
 * is in the config's uid list, it clears the compress directory and filters the log directory to
 * six tags starting seven days back. It then zips the matching logs so that CompressFilesCallback
 * can upload the archive. Errors and failures are only logged.
 */
package app.log.upload

import android.content.Context
import app.config.callback.LoginInfoService
import app.log.LogFileFilter
import app.log.LogZipper
import app.log.ZLogManager
import app.log.Logger2
import com.ralsavex.zennolio.log.LocalLogUploadHelper
import com.ralsavex.zennolio.log.vo.LocalLogUploadConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import java.text.SimpleDateFormat
import java.util.Date

internal class UploadConfigCallback(
    private val context: Context
) : ZZCallback<LocalLogUploadConfigVo>() {
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        Logger2.log(
            30,
            "LocalLogUpload getUploadConfig onError ${throwable.message}"
        )
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        Logger2.log(
            30,
            "LocalLogUpload getUploadConfig onFail ${respCode} ${errMsg}"
        )
    }

    override fun onSuccess(vo: LocalLogUploadConfigVo?) {
        Logger2.log(
            20,
            "LocalLogUpload handleUploadConfig ${vo}"
        )

        if (!LoginInfoService.getInstance().isLoggedIn() || vo == null) {
            Logger2.log(
                20,
                "LocalLogUpload handleUploadConfig not logged or config is null"
            )
        } else {
            val uid = LoginInfoService.getInstance().getUid()
            if (uid.isNullOrEmpty()) {
                Logger2.log(
                    20,
                    "LocalLogUpload handleUploadConfig uid \"${uid}\" is NullOrEmpty"
                )
            } else {
                // A null uid list makes the ?. call return null, which is not false, so it counts
                // as a mismatch. A list without the uid is also a mismatch, and only a list that
                // contains it goes on.
                if (vo.uidList?.none { it == uid } != false) {
                    Logger2.log(
                        20,
                        "LocalLogUpload handleUploadConfig uid \"${uid}\" mismatch"
                    )
                } else {
                    LocalLogUploadHelper.clearCompressDir()
                    Logger2.log(
                        20,
                        "LocalLogUpload Compress start"
                    )
                    val logManager = ZLogManager.getInstance()
                    val callback = CompressFilesCallback(context)
                    // No zero padding is used, so month 3 and day 5 print as 3 and 5, and the
                    // default time zone applies.
                    val format = SimpleDateFormat("y-M-d")
                    // only logs of the last seven days
                    val date = Date(System.currentTimeMillis() - 604800000L)
                    val builder = LogFileFilter.FileFilterBuilder()
                    builder.dir = logManager.logDir
                    builder.tags = arrayOf("debug", "verbose", "info", "warn", "mparam", "unknown")
                    builder.startDate = format.format(date)
                    val filter = builder.build()
                    // callback is the FileListCallback given to the zipper, and its onFilesReady
                    // uploads the first file it receives.
                    LogZipper(filter, Long.MAX_VALUE, callback).zipLogs()
                }
            }
        }
    }
}
