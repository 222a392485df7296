package com.ralsavex.zennolio.log

import android.content.Context
import app.callback2.ZZCallHolder
import app.log.config.api.LogConfigApi
import app.log.upload.UploadConfigCallback

/**
 * Asks the front-end config for the local-log upload switch; UploadConfigCallback compresses and
 * uploads the logs when the answer asks for it.
 */
internal fun LocalLogUploadHelper.getUploadConfig(context: Context) {
    ZZCallHolder.create(LogConfigApi::class.java).fetchUploadConfig().enqueue(UploadConfigCallback(context))
}
