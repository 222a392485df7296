/*
 * Builds the "ASR" subdirectory of the app's external cache directory, taking the context from
 * ServiceRegistry.
 */
package com.ralsavex.zennolio.common.asr

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import java.io.File

internal object ASRHolderFileDirInit : () -> File {
    override fun invoke(): File {
        return File((ServiceRegistry.contextResources as ContextResources)
            .getContext().externalCacheDir, "ASR")
    }
}
