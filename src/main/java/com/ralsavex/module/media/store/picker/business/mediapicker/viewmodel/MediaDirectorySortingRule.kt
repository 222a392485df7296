/*
 * Orders album directories in three groups. The all-files directory comes first, then directories
 * named Camera, 相机 or DCIM in any letter case, then all the rest. Inside each group, newer create
 * times come first. Ranks are cached by dirId for the length of one sort and must be dropped with
 * clear before the comparator is reused.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import app.media.dir.MediaDir

/**
 * 相册目录的排序方式
 */
enum class DirectoryTypeCompartorEnum {
    /** 总目录在最前，其次是相机拍摄的照片与视频目录，其余按最近更新时间 */
    PICS_VIDEOS_FIRST_AND_THEN
}

/**
 * 相册目录排序规则；排序时缓存每个目录的排序级别，用完后 [clear]
 */
class MediaDirectorySortingRule : Comparator<MediaDir> {

    var typeCompartor: DirectoryTypeCompartorEnum = DirectoryTypeCompartorEnum.PICS_VIDEOS_FIRST_AND_THEN

    private val ranks = HashMap<Long, Int>()

    private fun rankOf(dir: MediaDir): Int = ranks.getOrPut(dir.dirId) {
        when {
            dir.dirId == MediaDir.all.dirId -> 0
            // The whole name must match, ignoring case, so "dcim" counts but "DCIM2" does not.
            CAMERA_DIR_NAMES.any { it.equals(dir.dirName, ignoreCase = true) } -> 1
            else -> 2
        }
    }

    override fun compare(o1: MediaDir, o2: MediaDir): Int {
        return when (typeCompartor) {
            DirectoryTypeCompartorEnum.PICS_VIDEOS_FIRST_AND_THEN -> {
                val byRank = rankOf(o1).compareTo(rankOf(o2))
                if (byRank != 0) byRank else o2.getCreateTime().compareTo(o1.getCreateTime())
            }
        }
    }

    fun clear() {
        ranks.clear()
    }

    private companion object {
        val CAMERA_DIR_NAMES = listOf("Camera", "相机", "DCIM")
    }
}
