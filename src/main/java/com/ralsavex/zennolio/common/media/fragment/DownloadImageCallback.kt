/*
 * Wraps the fragment's downloadImage call as a no-argument function for use as a callback.
 */
package com.ralsavex.zennolio.common.media.fragment

class DownloadImageCallback(
    private val fragment: ImagePreviewFragment
) : () -> Unit {
    override fun invoke() = fragment.downloadImage()
}
