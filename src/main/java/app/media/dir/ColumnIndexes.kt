/*
 * Holds the cursor column positions of the seven media fields, looked up once so each row can be
 * read by index instead of by name. MediaDirQuery builds it from its cursor before walking rows
 * and passes it to readMediaFile.
 */
package app.media.dir

import android.database.Cursor
import android.provider.MediaStore
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Each index is whatever Cursor.getColumnIndex returned, so a column absent from the cursor's
 * projection is stored as -1 and is not rejected here.
 */
internal class ColumnIndexes(// id
                             val idIndex: Int,
                             //mime type
                             val mimeTypeIndex: Int,
                             //size
                             val sizeIndex: Int,
                             //create time
                             val createTimeIndex: Int,
                             //duration video-only
                             val durationIndex: Int,
                             // dir id
                             val bucketIdIndex: Int,
                             //dir name
                             val bucketNameIndex: Int
) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         *获取所有列的索引值
         */
        fun getIndex(cursor: Cursor): ColumnIndexes {
            // When the proxy reports the call as supported, its result is returned in place of the
            // lookup below; otherwise the indexes are read from the given cursor.
            val result = PatchProxy.proxy(arrayOf<Any>(cursor), this, changeQuickRedirect, false, 21005, arrayOf(Cursor::class.java), ColumnIndexes::class.java)
            if (result.isSupported) {
                return result.result as ColumnIndexes
            }
            return ColumnIndexes(
                    idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID),
                    mimeTypeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE),
                    sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE),
                    createTimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN),
                    bucketNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME),
                    bucketIdIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID),
                    durationIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)
            )
        }
    }

}
