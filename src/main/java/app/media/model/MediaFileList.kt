/*
 * Models a picker result as a nullable list of media entries that share one base type: path,
 * dimensions, byte size, camera flag and creation time. Video entries add a separate video path, a
 * cover path and a duration. Image and template entries each offer a copy helper. Template entries
 * wrap an optional image and take their base fields from it, falling back to empty or zero values
 * when no image is given.
 */
package app.media.model

/**
 * files may be null as well as empty, and the list reference is stored as given.
 */
class MediaFileList(files: List<MediaFile2>?) {
    val files: List<MediaFile2>?

    init {
        this.files = files
    }

    /**
     * Base for every entry kind: its constructor fields are read-only, and only extra can change
     * after creation.
     */
    open class MediaFile2(
        val filePath: String,
        val width: Int,
        val height: Int,
        val sizeInBytes: Long,
        //是否是相机拍摄
        val fromCamera: Boolean,
        val createTime: Long,
    ) {
        /**
         * Extra facts a picker step attaches to the file (for example the template an image fills).
         */
        var extra: MutableMap<String, String>? = null
    }

    /**
     * videoFilePath is also passed up as the base filePath, so both properties hold the same path.
     */
    class VideoFile2(
        val videoFilePath: String,
        val coverFilePath: String,
        val duration: Long,
        width: Int, height: Int, sizeInBytes: Long,
        fromCamera: Boolean,
        createTime: Long,
    ) :
        MediaFile2(videoFilePath, width, height, sizeInBytes, fromCamera, createTime) {
        override fun toString(): String {
            return "Video(" +
                    "videoFilePath='" + videoFilePath + '\'' +
                    ", coverFilePath='" + coverFilePath + '\'' +
                    ", duration=" + duration +
                    ", width=" + width +
                    ", height=" + height +
                    ", sizeInBytes=" + sizeInBytes +
                    ", fromCamera=" + fromCamera +
                    ", createTime=" + createTime +
                    ')'
        }
    }

    /**
     * copy builds a fresh instance through the constructor, so extra is not carried over and
     * starts as null on the copy.
     */
    open class ImageFile2(
        filePath: String,
        width: Int,
        height: Int,
        sizeInBytes: Long,
        fromCamera: Boolean,
        createTime: Long,
    ) :
        MediaFile2(filePath, width, height, sizeInBytes, fromCamera, createTime) {

        /**
         * A new image with the given fields changed, the rest taken from this one.
         */
        fun copy(
            filePath: String = this.filePath,
            width: Int = this.width,
            height: Int = this.height,
            sizeInBytes: Long = this.sizeInBytes,
            fromCamera: Boolean = this.fromCamera,
            createTime: Long = this.createTime,
        ): ImageFile2 = ImageFile2(filePath, width, height, sizeInBytes, fromCamera, createTime)

        override fun toString(): String {
            return "Image(" +
                    "filePath='" + filePath + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", sizeInBytes=" + sizeInBytes +
                    ", fromCamera=" + fromCamera +
                    ", createTime=" + createTime +
                    ')'
        }
    }

    /**
     * The base fields are read from image once, at construction. A null image gives an empty
     * filePath, zero width, height, size and createTime, and a false fromCamera. As with images,
     * copy does not carry extra over.
     */
    open class ImageTemplateFile(
        val templateId: String,
        val image: ImageFile2?,
        val realImagePath: String?,
        val md5: String?,
    ) :
        MediaFile2(
            image?.filePath ?: "",
            image?.width ?: 0,
            image?.height ?: 0,
            image?.sizeInBytes ?: 0L,
            image?.fromCamera ?: false,
            image?.createTime ?: 0L
        ) {

        /**
         * A new template file with the given fields changed, the rest taken from this one.
         */
        fun copy(
            templateId: String = this.templateId,
            image: ImageFile2? = this.image,
            realImagePath: String? = this.realImagePath,
            md5: String? = this.md5,
        ): ImageTemplateFile = ImageTemplateFile(templateId, image, realImagePath, md5)

        /**
         * Prints the wrapped image through its own toString and omits the base fields, since they
         * repeat the image's values.
         */
        override fun toString(): String {
            return "ImageTemplates(" +
                    "image='" + image + '\'' +
                    ", templateId='" + templateId + '\'' +
                    ", realImg='" + realImagePath + '\'' +
                    ", md5='" + md5 + '\'' +
                    ')'
        }
    }

}
