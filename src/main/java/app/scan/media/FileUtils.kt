package app.scan.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class FileUtils {
    companion object {
        /**
         * Get the value of the data column for this Uri.
         *
         * @param context       The context.
         * @param uri           The Uri to query.
         * @param selection     (Optional) Filter used in the query.
         * @param selectionArgs (Optional) Selection arguments used in the query.
         * @return The value of the _data column, or null if it can't be read.
         */
        fun getDataColumn(context: Context, uri: Uri, selection: String?,
                          selectionArgs: Array<String>?): String? {

            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(column)

            try {
                // Only the data column is projected and no sort order is given, so just the first
                // row is read.
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(column)
                    // A provider without this column yields -1, which is reported as null rather
                    // than read.
                    return if (index != -1) cursor.getString(index) else null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Runs on every path, including the early return, so the cursor is never left
                // open.
                cursor?.close()
            }

            return null
        }


    }


}
