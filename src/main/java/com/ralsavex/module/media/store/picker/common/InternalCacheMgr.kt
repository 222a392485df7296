/*
 * Tracks temporary files made by beautifying, editing and capturing, keyed by the original media
 * Uri, and deletes them once selection ends. putBeautifiedFile and setEditFile record a copy and
 * delete any copy it replaces. getDisplayUri picks the copy to show, preferring the beautified
 * copy, then the edited copy, then the original. deleteUnusedFiles deletes every copy not tied to
 * a kept file and then empties all three collections. This singleton creates the collections
 * lazily, and the getters hand them out mutable.
 */
package com.ralsavex.module.media.store.picker.common

import android.net.Uri
import androidx.core.net.toFile
import app.image.util.MediaStoreFileUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.media.store.base.MediaFile
import java.io.File

/**
 * 内部文件缓存管理器
 *
 */
internal object InternalCacheMgr {

    /**
     * Passed to each PatchProxy.proxy call below. While it is null, the method bodies run as
     * written.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * deleteUnusedFiles resets it to null. Nothing in this object reads it.
     */
    var selectedFiles: List<MediaFile>? = null

    /**
     * Maps each original Uri to the file Uri of its beautified copy. LinkedHashMap keeps insertion
     * order when iterated.
     */
    private val beautifiedImages: Lazy<MutableMap<Uri, Uri>> = lazy { LinkedHashMap() }
    private val editImages: Lazy<MutableMap<Uri, Uri>> = lazy { LinkedHashMap() }
    /**
     * File Uris of captured images. deleteUnusedFiles compares them against each kept file's
     * display Uri, not its original Uri.
     */
    private val captureImages: Lazy<MutableList<Uri>> = lazy { ArrayList() }

    /**
     * 清理不用的文件
     */
    internal fun deleteUnusedFiles(files: List<MediaFile>?) {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(files),
            this,
            patchRedirect,
            false,
            21903,
            arrayOf<Class<*>>(List::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // A cached copy survives only when some entry in files has the same original Uri. If files
        // is null or empty, every copy is deleted. Example: with beautified {A to A1, B to B1} and
        // files [A], only B1 is deleted.
        selectedFiles = null

        // 删除未被使用的美化图片
        getBeautifiedImages().filterNot { (uri, _) ->
            files?.find { it.uri == uri } != null
        }.forEach { (_, dst) ->
            MediaStoreFileUtils.deleteFile(dst.toFile())
        }

        // 删除未被使用的编辑图片
        getEditImages().filterNot { (uri, _) ->
            files?.find { it.uri == uri } != null
        }.forEach { (_, dst) ->
            MediaStoreFileUtils.deleteFile(dst.toFile())
        }

        // 删除未被使用的拍摄图片
        getCaptureImages().filterNot { uri ->
            files?.find { getDisplayUri(it) == uri } != null
        }.forEach { uri ->
            MediaStoreFileUtils.deleteFile(uri.toFile())
        }

        // 清理数据
        getBeautifiedImages().clear()
        // The clears must stay after the capture pass. That pass calls getDisplayUri, which reads
        // both maps, so clearing earlier would compare captures against original Uris only.
        getEditImages().clear()
        getCaptureImages().clear()
    }

    /**
     * 获取展示的文件
     */
    fun getDisplayUri(mediaFile: MediaFile): Uri {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(mediaFile),
            this,
            patchRedirect,
            false,
            21910,
            arrayOf<Class<*>>(MediaFile::class.java),
            Uri::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as Uri
        }
        // Example: for original A with beautified A1 and edited A2, this returns A1. With only A2
        // it returns A2, and with neither it returns A itself.
        return mediaFile.uri.let { originFile ->
            getBeautifiedImages()[originFile] ?: getEditImages()[originFile] ?: originFile
        }
    }

    fun getBeautifiedImages(): MutableMap<Uri, Uri> {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            21900,
            arrayOf<Class<*>>(),
            MutableMap::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as MutableMap<Uri, Uri>
        }
        return beautifiedImages.value
    }

    fun getCaptureImages(): MutableList<Uri> {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            21902,
            arrayOf<Class<*>>(),
            MutableList::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as MutableList<Uri>
        }
        return captureImages.value
    }

    fun getEditImages(): MutableMap<Uri, Uri> {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect,
            false,
            21901,
            arrayOf<Class<*>>(),
            MutableMap::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as MutableMap<Uri, Uri>
        }
        return editImages.value
    }

    /**
     * 包含对应 Key 的文件缓存
     */
    fun containsFile(mediaFile: MediaFile): Boolean {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(mediaFile),
            this,
            patchRedirect,
            false,
            21904,
            arrayOf<Class<*>>(MediaFile::class.java),
            Boolean::class.javaPrimitiveType!!
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // True only when a beautified copy is recorded. An original that has only an edited copy
        // returns false.
        return getBeautifiedImages().containsKey(mediaFile.uri)
    }

    fun removeBeautified(mediaFile: MediaFile) {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(mediaFile),
            this,
            patchRedirect,
            false,
            21907,
            arrayOf<Class<*>>(MediaFile::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // Removes the entry and deletes its file, and does nothing when no copy is recorded.
        // toFile needs a file-scheme Uri, which Uri.fromFile gives for values written in this
        // object.
        getBeautifiedImages().remove(mediaFile.uri)?.toFile()?.let {
            MediaStoreFileUtils.deleteFile(it)
        }
    }

    fun setEditFile(mediaFile: MediaFile, editFile: File) {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(mediaFile, editFile),
            this,
            patchRedirect,
            false,
            21906,
            arrayOf<Class<*>>(MediaFile::class.java, File::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // Both earlier copies are dropped and their files deleted first, so after an edit
        // getDisplayUri returns the edited file rather than an older beautified one.
        removeBeautified(mediaFile)
        removeEdit(mediaFile)
        getEditImages()[mediaFile.uri] = Uri.fromFile(editFile)
    }

    private fun removeEdit(mediaFile: MediaFile) {
        val patchRedirect = changeQuickRedirect
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(mediaFile),
            this,
            patchRedirect,
            false,
            21908,
            arrayOf<Class<*>>(MediaFile::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        getEditImages().remove(mediaFile.uri)?.toFile()?.let {
            MediaStoreFileUtils.deleteFile(it)
        }
    }

    /**
     * Records file as the beautified copy of mediaFile, replacing any earlier beautified copy.
     */
    fun putBeautifiedFile(mediaFile: MediaFile, beautifiedFile: File) {
        // Unlike setEditFile, this keeps any edited copy. getDisplayUri still shows the beautified
        // copy because it checks that map first.
        removeBeautified(mediaFile)
        getBeautifiedImages()[mediaFile.uri] = Uri.fromFile(beautifiedFile)
    }

}
