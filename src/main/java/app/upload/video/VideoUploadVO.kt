package app.upload.video

/**
 * Uploaded video: its url and the url of its cover image.
 */
data class VideoUploadVO(
    val videoUrl: String?,
    val coverImageUrl: String?
)
