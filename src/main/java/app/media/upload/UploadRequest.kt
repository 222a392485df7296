/*
 * Holds the file to upload; id and type are constructor parameters only and are not stored.
 */
package app.media.upload

import app.media.model.MediaFileList

class UploadRequest(
    id: String,
    type: String,
    /**
     * 需要上传的文件
     */
    val file: MediaFileList.MediaFile2
) {
    companion object
}
