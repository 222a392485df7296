/*
 * Filters, sorts and pages media files for the picker. ListFileOption.select applies accept first,
 * then a sort rule, then a page cut. executeInTask feeds it the files of the cached or freshly
 * queried album directories. MediaStorePage carries a page number, page size, directory ids and a
 * sort rule that takes priority. MediaSortEnum.Rule sorts by create time.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.MediaType

/**
 * 媒体文件的查询条件
 */
object Option {

    /**
     * 列出文件的条件：类型（[MediaType] 的位标志）、是否包含动图、排序与分页
     *
     * @param isImage true 只要图片，false 只要视频，null 由 [mediaFilter] 决定
     */
    class ListFileOption(private val isImage: Boolean?, var isDynamic: Boolean) {
        /** 2: 视频，4: 非 gif 图片，8: gif，可组合 */
        var mediaFilter: Int = MediaType.VIDEO_AND_IMAGE
        var sortRule: MediaSortEnum.Rule? = null
        var pagination: MediaStorePage? = null

        private fun accept(file: MediaFile): Boolean {
            val isGif = file.mimeType == "image/gif"
            val image = MediaType.isImage(file.mimeType)
            val video = MediaType.isVideo(file.mimeType)
            // isImage narrows the kind first. A null isImage lets both kinds through to the
            // mediaFilter checks.
            if (isImage == true && !image) return false
            if (isImage == false && !video) return false
            return when {
                video -> mediaFilter and MediaType.VIDEO != 0
                // A gif needs both isDynamic and its own bit. If mediaFilter holds only the video
                // and non-gif image bits, a gif is rejected even when isDynamic is true.
                image && isGif -> isDynamic && mediaFilter and MediaType.IMAGE_ONLY_GIF != 0
                image -> mediaFilter and MediaType.IMAGE_EXCLUDE_GIF != 0
                else -> false
            }
        }

        /**
         * 从 files 中选出符合条件的文件，按 [sortRule] 排序，再按 [pagination] 取一页
         */
        fun select(files: List<MediaFile>): List<MediaFile> {
            var result = files.filter { accept(it) }
            // The page's sort rule takes priority over the option's own.
            val rule = pagination?.sortRule ?: sortRule
            if (rule != null) result = rule.sort(result)
            val page = pagination ?: return result
            if (page.rowLimit > 0) {
                // Pages start at 1, and lower numbers act as 1. Page 3 with a rowLimit of 20 skips
                // 40 files and takes the next 20. A page past the end is empty.
                result = result.drop((page.page - 1).coerceAtLeast(0) * page.rowLimit).take(page.rowLimit)
            }
            return result
        }

        /**
         * 在最近查询到的相册目录（[MediaStorePage.mDirIds] 指定的目录，未指定时为全部）中查询；
         * 尚未查询过目录时先查询。需在后台线程调用
         */
        fun executeInTask(): List<MediaFile>? {
            // The result is null only when there is no cache and the query fails.
            val dirs = MediaStoreManager.lastAlbumDirs ?: MediaStoreManager.getAlbumDirs() ?: return null
            val dirIds = pagination?.mDirIds
            val files = dirs.filter { dirIds.isNullOrEmpty() || dirIds.contains(it.dirId) }
                .flatMap { it.files }
                .distinctBy { it.uri }
            return select(files)
        }

        companion object {
            fun create(isImage: Boolean, isDynamic: Boolean): ListFileOption = ListFileOption(isImage, isDynamic)
        }
    }

    /**
     * 相册图片列表共用的条件
     */
    object ListFileOption4Image {
        /**
         * This is one shared instance, so changes to its mediaFilter, sortRule or pagination are
         * seen by every user.
         */
        val delegate: ListFileOption = ListFileOption(null, true)
    }
}

/**
 * 分页查询：第 page 页（从 1 开始），每页 rowLimit 条（0 为不分页），限定在 mDirIds 目录中
 */
class MediaStorePage(val page: Int) {
    var mDirIds: MutableSet<Long> = mutableSetOf()
    var rowLimit: Int = 0
    var sortRule: MediaSortEnum.Rule? = null
}

/**
 * 媒体文件的排序字段
 */
enum class MediaSortEnum {
    DATE_TAKEN;

    /** 最新的在前 */
    val RULE_2_LASTEST: Rule
        get() = Rule(this, true)

    /**
     * 排序方式：按 sortBy 字段，latestFirst 为 true 时新的在前
     */
    class Rule(val sortBy: MediaSortEnum, val latestFirst: Boolean) {
        fun sort(files: List<MediaFile>): List<MediaFile> = when (sortBy) {
            // sortedBy is stable, so files with equal createTime keep their original order.
            DATE_TAKEN -> if (latestFirst) files.sortedByDescending { it.createTime } else files.sortedBy { it.createTime }
        }
    }
}
