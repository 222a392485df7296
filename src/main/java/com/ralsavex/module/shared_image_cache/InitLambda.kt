package com.ralsavex.module.shared_image_cache

import app.imagehost.ImageHosts

class InitLambda {
    /**
     * The result argument is never read; any failure from reading the size or clearing is
     * swallowed here.
     */
    fun invokeSuspend(result: Any) {
        // A size that cannot be read counts as over the limit
        val cacheSize = try {
            ImageHosts.getCacheSize()
        } catch (e: Throwable) {
            Int.MAX_VALUE
        }
        // Clear the cache once its size exceeds 500
        if (cacheSize > 500) {
            try {
                ImageHosts.clearCache()
            } catch (e: Throwable) {
                // Failures while clearing the cache are ignored
            }
        }
    }
}
