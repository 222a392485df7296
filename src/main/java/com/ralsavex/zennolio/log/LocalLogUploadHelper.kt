/*
 * Deletes every entry directly inside a "compress" subdirectory of the log manager's log
 * directory. Each deletion is logged, and an exception on one file is logged without stopping the
 * others.
 */
package com.ralsavex.zennolio.log

import app.log.Logger2
import app.log.ZLogManager
import java.io.File

internal object LocalLogUploadHelper {

    /**
     * The path is built lazily on first use, so logDir is read once and then cached.
     */
    private val mCompressDir: File by lazy {
        File("${ZLogManager.instance.logDir.absolutePath}${File.separator}compress")
    }

    fun clearCompressDir() {
        Logger2.log(20, "LocalLogUpload clearCompressDir start")

        //删除压缩产物
        if (mCompressDir.isDirectory && mCompressDir.exists()) {
            // listFiles returns null on an I/O error, and then nothing is deleted.
            mCompressDir.listFiles()?.forEach {
                try {
                    Logger2.log(20, "LocalLogUpload clearCompressDir deleteFile ${it.absolutePath}")
                    it.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.log(30, "LocalLogUpload clearCompressDir deleteFile error ${it.absolutePath} ${e.message}")
                }
            }
        }
    }
}
