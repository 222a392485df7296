/*
 * Supplies a new, empty concurrent map from upload entities to Long timestamps on each invocation.
 */
package com.ralsavex.module.media.store.web_ability

import app.dialog2.UploadEntity
import java.util.concurrent.ConcurrentHashMap

object ProgressTimestampsInit : () -> ConcurrentHashMap<UploadEntity, Long> {
    override fun invoke(): ConcurrentHashMap<UploadEntity, Long> = ConcurrentHashMap()
}
