/*
 * Uploads the files waiting in LogZipper.cacheDir through LogUploader. Each file is deleted once
 * LogUploader reports it ready, and the isUploading flag is cleared on completion. upload starts
 * only when there are files, no upload is running, uploadConfig is set, LogLevelValidator accepts
 * its levels and the network is available.
 */
package app.log

import android.text.TextUtils
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.locallog.ZConfig
import java.io.File

object LocalLogUploader {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Must be assigned before upload does anything; while it is null, upload returns immediately.
     */
    @JvmField
    var uploadConfig: ZConfig.UploadConfig? = null

    /**
     * Set before LogUploader starts and cleared only in onComplete, so calls to upload in between
     * return early.
     */
    private var isUploading: Boolean = false

    @JvmStatic
    fun upload() {
        if (PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 19320, emptyArray(), Void.TYPE).isSupported) return
        val listFile = LogZipper.cacheDir.listFiles()
        val uploadConfig = uploadConfig
        if (listFile.isNullOrEmpty() || isUploading || uploadConfig == null) {
            return
        }
        if (LogLevelValidator.isValidLevels(uploadConfig.levels)) {
            val uploadCategory = uploadConfig.uploadCategory
            if (FileUtils.checkNetEnable()) {
                // "wifi" uploads only run on a wifi connection
                if (!TextUtils.isEmpty(uploadCategory) && "wifi" == uploadCategory && !FileUtils.checkWifiNetType()) {
                    return
                }
                isUploading = true
                LogUploader(listFile.toList(), object : LogUploader.UploadCallback {
                    override fun onFileReady(file: File) {
                        if (!PatchProxy.proxy(arrayOf(file), this, changeQuickRedirect, false, 19331,
                                arrayOf(File::class.java), Void.TYPE).isSupported) {
                            FileUtils.deleteFile(file)
                            Logger2.v("%s onUploadedFile %s", ZLogManager.TAG, file.absolutePath)
                        }
                    }

                    override fun onComplete() {
                        if (!PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 19332,
                                emptyArray(), Void.TYPE).isSupported) {
                            isUploading = false
                            Logger2.v("%s onUploadedFile %s", ZLogManager.TAG, "upload complete")
                        }
                    }
                }).uploadNext()
            }
        }
    }

}
