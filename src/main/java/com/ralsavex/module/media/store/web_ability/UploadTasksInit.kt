/*
 * Supplies a new, empty list of nullable upload tasks on each invocation.
 */
package com.ralsavex.module.media.store.web_ability

import com.ralsavex.module.media.upload.base.UploadTask

object UploadTasksInit : () -> MutableList<UploadTask<*, *>?> {
    override fun invoke(): MutableList<UploadTask<*, *>?> = ArrayList()
}
