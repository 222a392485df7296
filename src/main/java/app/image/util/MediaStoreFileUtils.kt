/*
 * Keeps a tree of cache directories for captured and edited media, names new files in it by
 * timestamp, and copies finished images and videos into the shared gallery. getImageCacheDir and
 * getVideoCacheDir both resolve their root through getMediaStoreDir. All three store their first
 * successful result in public fields, and later calls return that field without touching the disk.
 * Each method except createDir and newImageCacheFileForCapture first calls PatchProxy.proxy with
 * changeQuickRedirect; when the result reports isSupported, that result is returned instead of
 * running the body. File names carry a millisecond timestamp, so two files with the same prefix
 * made in the same millisecond get the same name.
 */
package app.image.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RestrictTo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.log.Logger2

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object MediaStoreFileUtils {

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @JvmField
  var mediaStoreDir: File? = null

  @JvmField
  var imageCacheDir: File? = null

  @JvmField
  var videoCacheDir: File? = null

  /** 删除文件 */
  fun deleteFile(file: File): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any?>(file), this, changeQuickRedirect, false, 21094,
      arrayOf<Class<*>>(File::class.java), Boolean::class.javaPrimitiveType)
    if (result.isSupported) {
      return result.result as Boolean
    }
    // A missing file counts as already deleted, so the result is true.
    if (!file.exists()) {
      return true
    }
    // deleteRecursively can return false after removing only part of the tree.
    return if (file.isDirectory) {
      file.deleteRecursively()
    } else {
      file.delete()
    }
  }

  /** 确保目录存在 */
  fun ensureDirectory(dir: File?): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any?>(dir), this, changeQuickRedirect, false, 21095,
      arrayOf<Class<*>>(File::class.java), Boolean::class.javaPrimitiveType)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return if (dir == null) {
      false
    } else {
      // mkdirs returns false when the directory already exists, so the exists() check turns that
      // case into success.
      dir.mkdirs() || dir.exists()
    }
  }

  /** 获取图片编辑文件 */
  fun getImageEditFile(context: Context, path: String?): File? {
    val result = PatchProxy.proxy(arrayOf<Any?>(context, path), this, changeQuickRedirect, false, 21096,
      arrayOf<Class<*>>(Context::class.java, String::class.java), File::class.java)
    if (result.isSupported) {
      return result.result as File?
    }
    val cacheDir = MediaStoreFileUtils.getImageCacheDir(context) ?: return null
    // Example: path "/a/photo.png" gives "photo_". If the name already holds the marker, as in
    // "photo_MEDIA_STORE_IMAGE_EDIT_<ts>", everything from the marker on is cut back to "photo_",
    // so repeated edits do not stack markers.
    val originPrefix = path?.let { File(it) }?.nameWithoutExtension?.plus("_")?.substringBefore("MEDIA_STORE_IMAGE_EDIT")
    // A null path leaves no prefix. Only the File object is built; nothing is created on disk.
    return File(cacheDir, originPrefix.orEmpty() + "MEDIA_STORE_IMAGE_EDIT_" + getTimestamp() + ".jpg")
  }

  /** 获取视频拍摄文件路径 */
  fun getVideoCapturePath(context: Context): String? {
    val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21107,
      arrayOf<Class<*>>(Context::class.java), String::class.java)
    if (result.isSupported) {
      return result.result as String?
    }
    val cacheDir = getVideoCacheDir(context) ?: return null
    if (!cacheDir.exists()) {
      ensureDirectory(cacheDir)
    }
    // Only a path string is returned; the .mp4 file itself is not created here.
    return File(cacheDir, "MEDIA_STORE_VIDEO_CAPTURE_" + getTimestamp() + ".mp4").path
  }

  fun getTimestamp(): String {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21100,
      arrayOf<Class<*>>(), String::class.java)
    if (result.isSupported) {
      return result.result as String
    }

    // A new SimpleDateFormat is built on each call. The pattern runs from year down to
    // milliseconds, so names made in one locale sort by creation time.
    val sd = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
    return sd.format(System.currentTimeMillis())
  }

  /** 获取MediaStore目录 */
  fun getMediaStoreDir(context: Context): File? {
    val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21104,
      arrayOf<Class<*>>(Context::class.java), File::class.java)
    if (result.isSupported) {
      return result.result as File?
    }
    // After the first success, the cached directory is returned without re-checking storage state.
    if (mediaStoreDir != null) {
      return mediaStoreDir
    }
    // A second proxy check covers only the external-cache lookup. When it is supported, its result
    // replaces that lookup and the rest of the method still runs.
    val extCacheDirResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21103,
      arrayOf<Class<*>>(Context::class.java), File::class.java)
    val extCacheDir: File? = if (extCacheDirResult.isSupported) {
      extCacheDirResult.result as File?
    } else {
      try {
        val mounted = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        val externalStorageRemovable = Environment.isExternalStorageRemovable()
        // External cache is used when storage is mounted, or when it is built in rather than
        // removable.
        if (mounted || !externalStorageRemovable) {
          context.externalCacheDir
        } else {
          null
        }
      } catch (th: Exception) {
        Logger2.logException(30, "[MediaStoreFileUtils] -> getExternalCacheDir err", th)
        null
      }
    }
    val cacheDir = extCacheDir ?: context.cacheDir
    if (cacheDir == null) {
      Logger2.log(30, "[MediaStoreFileUtils] -> getMediaStoreCacheDir err, cacheDir is null")
      return null
    }
    val mediaStoreCacheDir = File(cacheDir, "zz_media_store")
    // The result of mkdirs is ignored; whether the directory exists afterwards decides success,
    // which also covers a directory that was already there.
    mediaStoreCacheDir.mkdirs()
    if (!mediaStoreCacheDir.exists()) {
      Logger2.log(30, "[MediaStoreFileUtils] -> getMediaStoreCacheDir err, mediaStoreDir is null")
      return null
    }
    // The field is only set once the directory is confirmed, so a failed attempt is retried on the
    // next call.
    mediaStoreDir = mediaStoreCacheDir
    return mediaStoreCacheDir
  }

  /** 创建目录（同 [ensureDirectory]） */
  fun createDir(dir: File): Boolean = ensureDirectory(dir)

  /** 新建拍照用的图片缓存文件，缓存目录不可用时返回 null */
  fun newImageCacheFileForCapture(context: Context): File? {
    val cacheDir = getImageCacheDir(context) ?: return null
    return File(cacheDir, "MEDIA_STORE_IMAGE_CAPTURE_" + getTimestamp() + ".jpg")
  }

  /** 获取图片缓存目录 */
  fun getImageCacheDir(context: Context): File? {
    val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21105,
      arrayOf<Class<*>>(Context::class.java), File::class.java)
    if (result.isSupported) {
      return result.result as File?
    }
    if (imageCacheDir != null) {
      return imageCacheDir
    }
    // Besides checking for null, this call fills mediaStoreDir, which the next line reads
    // directly.
    if (MediaStoreFileUtils.getMediaStoreDir(context) == null) {
      Logger2.log(30, "[MediaStoreFileUtils] -> getMediaStoreCacheImageDir err, mediaStoreDir is null")
      return null
    }
    val mediaStoreCacheImageDir = File(mediaStoreDir, "image")
    mediaStoreCacheImageDir.mkdirs()
    if (!mediaStoreCacheImageDir.exists()) {
      Logger2.log(30, "[MediaStoreFileUtils] -> getMediaStoreCacheImageDir err, mediaStoreCacheImageDir is null")
      return null
    }
    imageCacheDir = mediaStoreCacheImageDir
    return mediaStoreCacheImageDir
  }

  /** 获取视频缓存目录 */
  fun getVideoCacheDir(context: Context): File? {
    val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21106,
      arrayOf<Class<*>>(Context::class.java), File::class.java)
    if (result.isSupported) {
      return result.result as File?
    }
    if (videoCacheDir != null) {
      return videoCacheDir
    }
    if (MediaStoreFileUtils.getMediaStoreDir(context) == null) {
      Logger2.log(30, "[MediaStoreFileUtils] -> getMediaStoreCacheImageDir err, mediaStoreDir is null")
      return null
    }
    // Same steps as getImageCacheDir, with a "video" subdirectory cached in videoCacheDir.
    val mediaStoreCacheImageDir = File(mediaStoreDir, "video")
    mediaStoreCacheImageDir.mkdirs()
    if (!mediaStoreCacheImageDir.exists()) {
      Logger2.log(30, "[MediaStoreFileUtils] -> getMediaStoreCacheImageDir err, mediaStoreCacheImageDir is null")
      return null
    }
    videoCacheDir = mediaStoreCacheImageDir
    return mediaStoreCacheImageDir
  }

  fun closeQuietly(c: Closeable?) {
    if (PatchProxy.proxy(arrayOf<Any?>(c), this, changeQuickRedirect, false, 21102,
        arrayOf<Class<*>>(Closeable::class.java), Void.TYPE).isSupported) {
      return
    }
    // A null argument is ignored. Only IOException is caught and logged; other exceptions from
    // close propagate.
    if (null != c) {
      try {
        c.close()
      } catch (e: IOException) {
        Logger2.logException(30, "[MediaStoreFileUtils] -> safeClose err", e)
      }
    }
  }

  @Throws(java.io.FileNotFoundException::class)
  fun saveImageToGallery(context: Context, photoFile: File) {
    if (PatchProxy.proxy(arrayOf<Any?>(context, photoFile), this, changeQuickRedirect, false, 21110,
        arrayOf<Class<*>>(Context::class.java, File::class.java), Void.TYPE).isSupported) {
      return
    }
    val values = ContentValues()
    // DISPLAY_NAME drops the extension, while DATE_ADDED is in seconds and DATE_TAKEN in
    // milliseconds.
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, photoFile.nameWithoutExtension)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Android 10 以下直接复制到公共目录并通知媒体扫描
      val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
      // A file of the same name already in Pictures is overwritten.
      val targetFile = File(directory, photoFile.name)
      // A missing photoFile throws FileNotFoundException here, before anything is written.
      val inputStream = FileInputStream(photoFile)
      inputStream.use { input ->
        FileOutputStream(targetFile).use { output ->
          input.copyTo(output)
        }
      }
      // The scan broadcast asks the media scanner to index the copied file so it appears in the
      // gallery.
      val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
      mediaScanIntent.data = Uri.fromFile(targetFile)
      context.sendBroadcast(mediaScanIntent)
    } else {
      values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
      // IS_PENDING 1 keeps the new entry hidden from other apps until it is reset to 0 after the
      // copy.
      values.put(MediaStore.MediaColumns.IS_PENDING, 1)
      val resolver = context.contentResolver
      val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
      // If insert returns null, the method returns without copying and without an error.
      if (uri != null) {
        try {
          val outputStream = resolver.openOutputStream(uri)
          if (outputStream != null) {
            outputStream.use { output ->
              FileInputStream(photoFile).use { input ->
                input.copyTo(output)
              }
            }
          }
        } catch (e: IOException) {
          // The inserted row is removed so no pending entry is left behind. A missing photoFile
          // raises FileNotFoundException, which is an IOException, so it also takes this path
          // before being rethrown.
          resolver.delete(uri, null, null)
          throw e
        }
        // Clearing first makes the update change only IS_PENDING, leaving the other columns as
        // inserted.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
      }
    }
  }

  /**
   * Follows saveImageToGallery step by step, using video/mp4, the Movies directory and the video
   * collection. The same overwrite, pending, cleanup and rethrow rules apply.
   */
  @Throws(FileNotFoundException::class)
  fun saveVideoToGallery(context: Context, videoFile: File) {
    if (PatchProxy.proxy(arrayOf<Any?>(context, videoFile), this, changeQuickRedirect, false, 21111,
        arrayOf<Class<*>>(Context::class.java, File::class.java), Void.TYPE).isSupported) {
      return
    }
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoFile.nameWithoutExtension)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Android 10 以下直接复制到公共目录并通知媒体扫描
      val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
      val targetFile = File(directory, videoFile.name)
      val inputStream = FileInputStream(videoFile)
      inputStream.use { input ->
        FileOutputStream(targetFile).use { output ->
          input.copyTo(output)
        }
      }
      val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
      mediaScanIntent.data = Uri.fromFile(targetFile)
      context.sendBroadcast(mediaScanIntent)
    } else {
      values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
      values.put(MediaStore.MediaColumns.IS_PENDING, 1)
      val resolver = context.contentResolver
      // Inserting into the video collection with RELATIVE_PATH Movies places the entry under the
      // shared Movies folder.
      val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
      if (uri != null) {
        try {
          val outputStream = resolver.openOutputStream(uri)
          if (outputStream != null) {
            outputStream.use { output ->
              FileInputStream(videoFile).use { input ->
                input.copyTo(output)
              }
            }
          }
        } catch (e: IOException) {
          resolver.delete(uri, null, null)
          throw e
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
      }
    }
  }
}
