/*
 * Holds one image's URL, origin URL, size, quality, format and file path, and passes all of them
 * to ImageHosts.add when invokeSuspend runs. Any Throwable from that call is caught, so a failed
 * add does not reach the caller.
 */
package com.ralsavex.module.shared_image_cache

import app.imagehost.ImageHosts

class AddCacheLambda(
    private val imageUrl: String,
    private val originUrl: String,
    private val width: Int,
    private val height: Int,
    private val quality: Int,
    private val imageFormat: String,
    private val filePath: String
) {
    /**
     * The result argument is not read.
     */
    fun invokeSuspend(result: Any) {
        try {
            ImageHosts.add(
                imageUrl = imageUrl,
                originUrl = originUrl,
                width = width,
                height = height,
                quality = quality,
                imageFormat = imageFormat,
                filePath = filePath
            )
        } catch (e: Throwable) {
            // Failures while adding to the cache are ignored
        }
    }
}
