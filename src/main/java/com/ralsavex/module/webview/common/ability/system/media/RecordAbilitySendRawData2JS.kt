/*
 * Reads the file at filePath, Base64-encodes its bytes and, on the main thread, returns the text
 * to the JS caller under key "rawData"; a null or empty path, a read error or empty content means
 * no callback is sent.
 */
package com.ralsavex.module.webview.common.ability.system.media

import android.util.Base64
import webcontainer.ability.LegacyAbility
import app.log.Logger2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decs：发送文件数据给前台使用
 */
internal suspend fun sendRawData2JS(filePath: String?, req: LegacyAbility<*>) {
    var dataStr: String? = null
    if (!filePath.isNullOrEmpty()) {
        try {
            // Base64.DEFAULT wraps its output into lines, which is why the newlines are stripped
            // next.
            val bs = Base64.encode(File(filePath).readBytes(), Base64.DEFAULT)
            dataStr = String(bs, Charsets.UTF_8)
            // 去掉base64结果中的换行符
            dataStr = dataStr.replace("\n", "")
        } catch (e: Throwable) {
            Logger2.log(30, "RecordAbility sendRawData2JS error", e)
        }
    }

    withContext(Dispatchers.Main) {
        if (!dataStr.isNullOrEmpty()) {
            req.callback("0", "success", "rawData", dataStr)
        }
    }
}
