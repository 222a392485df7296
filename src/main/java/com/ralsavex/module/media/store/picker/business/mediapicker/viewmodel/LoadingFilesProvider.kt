/*
 * Creates the loading-files flag; each invoke returns a new AtomicBoolean that starts false.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 加载文件中
 */
object LoadingFilesProvider : () -> AtomicBoolean {
    override fun invoke(): AtomicBoolean {
        return AtomicBoolean(false)
    }
}
