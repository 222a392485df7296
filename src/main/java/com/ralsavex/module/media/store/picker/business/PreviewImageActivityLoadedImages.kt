/*
 * Appends a loaded batch to the activity's image list without filtering duplicates, then hands
 * that same list to the preview adapter.
 */
package com.ralsavex.module.media.store.picker.business

import com.ralsavex.module.media.store.base.MediaFile

fun addLoadedImages(activity: PreviewImageActivity, result: List<MediaFile>) {
    //加载完成后刷新预览，并重新定位到当前图片
    activity.allImages.addAll(result)
    activity.previewAdapter.data = activity.allImages
    activity.previewAdapter.notifyDataSetChanged()
    activity.resetViewPagerCurrentItem(activity.currentImage)
}
