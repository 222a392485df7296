/*
 * Turns a picked Uri into a readable filesystem path. getPath asks findPath, which branches on the
 * external storage, downloads and media document providers, Google Photos content, other content
 * Uris and file Uris, and reads the _data column through getDataColumn where a query is needed. If
 * that yields no readable file and the Uri is a content Uri, copyToCache streams the content into
 * the cache directory and its path is returned instead.
 */
package app.scan.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

class FileUtils {
    companion object {
        /**
         * Path of the file behind a picked Uri (document, media, download, content or file Uri).
         * When the provider gives no readable path, the content is copied to the cache directory
         * and that copy's path is returned; null when nothing can be read.
         */
        fun getPath(context: Context, uri: Uri): String? {
            // Any Throwable while resolving is printed and treated as no path, so the content-copy
            // fallback below still gets its chance.
            val path = try {
                findPath(context, uri)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A resolved path is accepted only if the file can be read now; a non-null but
            // unreadable path falls through.
            if (path != null && File(path).canRead()) {
                return path
            }
            // For non-content schemes the path is returned as found, even if null or unreadable.
            return if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) copyToCache(context, uri) else path
        }

        private fun findPath(context: Context, uri: Uri): String? {
            // Document Uris are resolved only for the three authorities below; any other document
            // authority ends in the null return after the when.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                when (uri.authority) {
                    "com.android.externalstorage.documents" -> {
                        // Example: "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg",
                        // giving the external storage directory plus "/DCIM/a.jpg"; ids for other
                        // volumes yield nothing here.
                        val split = docId.split(":")
                        if (split.size > 1 && "primary".equals(split[0], ignoreCase = true)) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                    "com.android.providers.downloads.documents" -> {
                        // A "raw:" id holds the path itself, e.g. "raw:/sdcard/Download/x.png"
                        // gives "/sdcard/Download/x.png" after the 4-character prefix.
                        if (docId.startsWith("raw:")) {
                            return docId.substring(4)
                        }
                        // A non-numeric id returns null instead of throwing.
                        val id = docId.toLongOrNull() ?: return null
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                        return getDataColumn(context, contentUri, null, null)
                    }
                    "com.android.providers.media.documents" -> {
                        // Media ids have the form "type:rowId", e.g. "image:37" queries the Images
                        // collection with _id = 37; an unknown type returns null.
                        val split = docId.split(":")
                        if (split.size < 2) return null
                        val contentUri = when (split[0]) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> return null
                        }
                        return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    }
                }
                return null
            }
            if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
                // For this authority the last path segment is returned as the path, without a
                // query.
                if ("com.google.android.apps.photos.content" == uri.authority) {
                    return uri.lastPathSegment
                }
                return getDataColumn(context, uri, null, null)
            }
            if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
            return null
        }

        private fun copyToCache(context: Context, uri: Uri): String? {
            return try {
                // The file is named by the current millisecond, so two calls in the same
                // millisecond share one name and the later overwrites the earlier.
                val target = File(context.cacheDir, "scan_pick_" + System.currentTimeMillis())
                // A null stream returns null before any file is written.
                val input = context.contentResolver.openInputStream(uri) ?: return null
                // use closes both streams even when copying fails; a failure then goes to the
                // catch and null is returned.
                input.use { source -> target.outputStream().use { source.copyTo(it) } }
                target.absolutePath
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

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

            // Declared outside the try so the finally block can close it on every path.
            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(column)

            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                // Only the first row is read; an empty or null cursor gives null.
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(column)
                    // getColumnIndex returns -1 when the provider has no _data column, which maps
                    // to null.
                    return if (index != -1) cursor.getString(index) else null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            return null
        }


    }


}
