/*
 * Reads image and video rows from the external MediaStore files table and groups them into
 * MediaDir folders by bucket id. Each parsed file also goes into one aggregate folder.
 * queryMediaDirs picks a SQL selection from the media type flags and walks the cursor newest-added
 * first. It turns each row into a file through readMediaFile and keeps, for each folder, the file
 * with the latest taken time as its cover. The result puts the aggregate folder first, then the
 * other folders by cover time, newest first.
 */
package app.media.dir

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.MediaType
import com.ralsavex.module.media.store.base.VideoFile

internal object MediaDirQuery {
    private var changeQuickRedirect: ChangeQuickRedirect? = null
    private val queryUri = MediaStore.Files.getContentUri("external")
    /**
     * This base list lacks the bucket columns; queryMediaDirs appends them before querying,
     * because rows are grouped by bucket id and named by bucket name.
     */
    private val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DURATION)

    /**
     *查询本地媒体目录
     *
     * @param context use applicationContext
     * @param mediaType [MediaType]
     */
    @JvmStatic
    fun queryMediaDirs(context: Context, mediaType: Int?): List<MediaDir> {
        val result = PatchProxy.proxy(arrayOf(context, mediaType), null, changeQuickRedirect, true, 21027, arrayOf<Class<*>>(Context::class.java, Int::class.javaObjectType), MutableList::class.java)
        if (result.isSupported)
            return result.result as List<MediaDir>
        val originDirs = mutableMapOf<Long, MediaDir>()
        //总目录包含所有的媒体文件但无关联的媒体文件
        val allDir = MediaDir.all
        when {
            // A null type or 1 skips the query entirely and returns only the aggregate folder,
            // which has no files and no cover.
            mediaType != null && mediaType != 1 -> {
                val sdf = System.currentTimeMillis()
                val projection = projection.union(listOf(MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)).toTypedArray()
                // 2: video, 4: image without gif, 8: gif; other values combine them
                val selection = when (mediaType) {
                    4 -> "media_type=1 AND _size>0 AND mime_type!='image/gif'"
                    2 -> "media_type=3 AND _size>0 AND duration>0"
                    6 -> "(media_type=1 AND _size>0 AND mime_type!='image/gif') OR (media_type=3 AND _size>0 AND duration>0)"
                    8 -> "media_type=1 AND _size>0 AND mime_type='image/gif'"
                    10 -> "(media_type=1 AND _size>0 AND mime_type='image/gif') OR (media_type=3 AND _size>0 AND duration>0)"
                    // Any flag value not listed falls to the broad filter. For example, 14 selects
                    // all non-empty images, gifs included, plus videos with a positive duration.
                    12 -> "media_type=1 AND _size>0"
                    else -> "(media_type=1 AND _size>0) OR (media_type=3 AND _size>0 AND duration>0)"
                }
                // Rows arrive newest-added first, so folders are created in that order. Covers,
                // however, are picked by DATE_TAKEN in the loop below, not by this ordering.
                val cursor = context.contentResolver.query(queryUri, projection, selection, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")
                Logger2.log("[MediaProvider] -> queryMediaDirs step1 cost=${System.currentTimeMillis() - sdf}")
                cursor?.use { cursor ->
                    val indexes = ColumnIndexes.getIndex(cursor)
                    //目录按照时间逆序遍历
                    while (cursor.moveToNext()) {
                        //创建时间
                        val createTime = cursor.getLong(indexes.createTimeIndex)
                        val dirId = cursor.getLong(indexes.bucketIdIndex)
                        val dirName = cursor.getString(indexes.bucketNameIndex)
                        // A bucket is registered before its row is parsed. A bucket whose rows all
                        // parse to null therefore still appears, with no files, a null cover and
                        // time -1, and it sorts last.
                        val dir = originDirs.getOrPut(dirId) { MediaDir(dirId, dirName ?: "/") }
                        readMediaFile(cursor, indexes)?.let { file ->
                            allDir.files.add(file)
                            dir.files.add(file)
                            // The strict less-than keeps the first row seen among equal taken
                            // times. For example, taken times 500, 800, 800 leave the first 800
                            // row as the cover.
                            if (dir.getCreateTime() < createTime) dir.cover = file
                            if (allDir.getCreateTime() < createTime) allDir.cover = file
                        }

                    }
                }
                Logger2.log("[MediaProvider] -> queryMediaDirs step2 cost=${System.currentTimeMillis() - sdf}")
                return originDirs.values.toMutableList().apply {
                    // Sorts by cover time, descending. For example, folders at 300, -1 and 900
                    // become 900, 300, -1, and the aggregate folder is then inserted at index 0
                    // whatever its own time is.
                    if (isNotEmpty() && size > 1) sortWith(Comparator { o1, o2 -> o2.getCreateTime().compareTo(o1.getCreateTime()) })
                    add(0, allDir)
                    Logger2.log("[MediaProvider] -> queryMediaDirs step3 cost=${System.currentTimeMillis() - sdf}")
                }
            }
            else -> {
                return mutableListOf(allDir)
            }
        }

    }

    private fun readMediaFile(cursor: Cursor, indexes: ColumnIndexes): MediaFile? {
        val result = PatchProxy.proxy(arrayOf(cursor, indexes), this, changeQuickRedirect, false, 21026, arrayOf<Class<*>>(Cursor::class.java, ColumnIndexes::class.java), MediaFile::class.java)
        if (result.isSupported)
            return result.result as MediaFile?
        val id = cursor.getLong(indexes.idIndex)
        val mimeType = cursor.getString(indexes.mimeTypeIndex)
        val size = cursor.getLong(indexes.sizeIndex)
        val createTime = cursor.getLong(indexes.createTimeIndex)
        val duration = cursor.getLong(indexes.durationIndex)
        // The item uri appends the row id to the files-table uri, not to an image- or
        // video-specific uri.
        val mediaUri = ContentUris.withAppendedId(queryUri, id)
        // The mime type alone decides the file kind. Rows that neither check accepts return null
        // and are left out of every folder's files.
        return when {
            //image file
            MediaType.isImage(mimeType) -> ImageFile(
                    uri = mediaUri,
                    sizeInBytes = size,
                    createTime = createTime,
                    mimeType = mimeType,
                    fromCamera = false
            )
            //video file
            MediaType.isVideo(mimeType) -> VideoFile(
                    uri = mediaUri,
                    sizeInBytes = size,
                    mimeType = mimeType,
                    duration = duration,
                    createTime = createTime,
                    fromCamera = false
            )
            else -> null
        }
    }
}
