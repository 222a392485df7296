/*
 * Models one media folder (bucket) built from MediaStore rows: its id, name, cover file and files,
 * plus slots for query results used by the selection screen. The cover sets the folder's creation
 * time, which toString and the sorting in MediaDirQuery use. The companion builds the aggregate
 * folder that gathers every media file. Each read of all yields a new instance, so a caller that
 * fills it must keep one reference.
 */
package app.media.dir

import androidx.annotation.RestrictTo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.base.MediaFile

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class MediaDir(
        /**
         * dir id
         */
        val dirId: Long,
        /**
         * 目录名称
         */
        val dirName: String,
        /**
         * dir cover
         */
        var cover: MediaFile? = null
) {
    /**
     * include [cover] MediaFile
     */
    val files: MutableList<MediaFile> = mutableListOf()

    /**
     * 目录所在路径（封面文件所在的文件夹），未知时为 null
     */
    var dirPath: String? = null

    /**
     * 封面图的路径与它在 MediaStore 中的 id
     */
    var thumbPath: String? = null
    var thumbId: Long? = null

    /**
     * 读取目录内容出错时为 true
     */
    var somethingWrong: Boolean = false

    /**
     * 目录中有图片时为图片目录，否则为视频目录
     */
    val isImageDir: Boolean
        get() = files.isEmpty() || files.any { it is ImageFile }

    /**
     * 最近一次按条件查询出的文件，以及选择页当前使用的文件列表
     */
    var mediaList: List<MediaFile?>? = null
    var mMediaList: MutableList<MediaFile?>? = null

    /**
     * 丢弃查询结果（不影响 [files]）
     */
    fun clearAllCache() {
        mediaList = null
        mMediaList = null
    }

    /**
     * 获取该目录的创建时间
     */
    fun getCreateTime(): Long {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21010, arrayOfNulls<Class<*>>(0), java.lang.Long.TYPE)
        // Without a cover the time is -1, so a new folder counts as older than any file with a
        // non-negative time, and MediaDirQuery relies on this to make the first file it reads the
        // cover.
        return if (result.isSupported)
            (result.result as Long) else cover?.createTime ?: -1
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 21011, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported)
            return result.result as Boolean
        if (this === other) return true
        if (other !is MediaDir) return false

        // Equality compares only dirId, dirName and cover. Files, paths and cached lists are
        // ignored, so two folders with different contents can still be equal.
        if (dirId != other.dirId) return false
        if (dirName != other.dirName) return false
        if (cover != other.cover) return false

        return true
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21012, arrayOfNulls<Class<*>>(0), java.lang.Integer.TYPE)
        if (patchResult.isSupported)
            return patchResult.result as Int
        var result = dirId.hashCode()
        result = 31 * result + dirName.hashCode()
        // cover is mutable, so setting a new cover changes the hash. A MediaDir used as a hash key
        // or set element must not get a new cover while it is stored.
        result = 31 * result + (cover?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21013, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported)
            return result.result as String
        return "MediaDir(id=$dirId, name='$dirName', cover=$cover, createTime=${getCreateTime()})"
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 是否为包含全部媒体文件的总目录（最近的照片与视频）
         */
        fun isRecentMedia(dir: MediaDir): Boolean = dir.dirId == all.dirId

        /**
         * 新建包含所有媒体文件的总目录
         */
        val all: MediaDir
            get() {
                val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21015, arrayOfNulls<Class<*>>(0), MediaDir::class.java)
                if (result.isSupported)
                    return result.result as MediaDir
                // A fresh instance with an empty file list is built on every call, which is why
                // isRecentMedia matches on dirId alone and not on identity.
                return MediaDir(-9527L, "\u6240\u6709\u56fe\u7247")
            }
    }
}
