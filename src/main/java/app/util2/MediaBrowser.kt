/*
 * Opens the media preview screen for images or videos. Image and video calls turn URLs into
 * MediaVo items, browseMedia rejects an empty list, and startActivity finds a live activity before
 * calling MediaPreviewActivity.open. Null or empty input at any stage returns without an error.
 * The activity comes from the given context, or else from the current activity that
 * ServiceRegistry.appInfo reports.
 */
package app.util2

import android.content.Context
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.log.Logger2
import com.ralsavex.zennolio.common.media.activity.MediaPreviewActivity
import com.ralsavex.zennolio.common.media.vo.MediaVo
import java.util.ArrayList

internal object MediaBrowser {
    /**
     * Canonical class name, prefixed to every log line from this object.
     */
    private val logTag = javaClass.canonicalName

    fun browseImage(context: Context?, url: String?) {
        Logger2.log(20, "$logTag browseImage $context $url")
        if (url.isNullOrEmpty()) {
            return
        }
        browseImageList(context, listOf(url), 0)
    }

    fun browseImageList(context: Context?, urls: List<String?>?, position: Int? = 0) {
        Logger2.log(20, "$logTag browseImage $context $urls $position")
        if (urls.isNullOrEmpty()) {
            return
        }
        val mediaVos = ArrayList<MediaVo>()
        for (url in urls) {
            // Skipped URLs shift later indices, so position counts within the filtered list: for
            // ["", "a", "b"], position 1 selects "b".
            if (url.isNullOrEmpty()) {
                continue
            }
            mediaVos.add(MediaVo.fromImage(url))
        }
        browseMedia(context, mediaVos, position)
    }

    fun browseVideo(context: Context?, url: String?, cover: String?) {
        Logger2.log(20, "$logTag browseVideo $context $url $cover")
        if (url.isNullOrEmpty()) {
            return
        }
        // An empty cover becomes a null list, so the lookup by index in browseVideoList yields a
        // null cover.
        val coverList = if (cover.isNullOrEmpty()) null else listOf(cover)
        browseVideoList(context, listOf(url), coverList)
    }

    private fun browseVideoList(context: Context?, urls: List<String?>?, covers: List<String?>?, position: Int? = 0) {
        Logger2.log(20, "$logTag browseVideo $context $urls $covers $position")
        if (urls.isNullOrEmpty()) {
            return
        }

        val mediaVos = ArrayList<MediaVo>()

        // Unlike the image path, entries are not filtered; each URL is paired with the cover at
        // the same index, or with null when covers is shorter or null.
        for ((index, url) in urls.withIndex()) {
            val cover = covers?.getOrNull(index)
            mediaVos.add(MediaVo.fromVideo(url, cover))
        }

        browseMedia(context, mediaVos, position)
    }

    fun browseMedia(context: Context?, mediaVos: ArrayList<MediaVo>?, position: Int? = 0) {
        Logger2.log(20, "$logTag browseMedia $context $mediaVos $position")
        // Checked here as well because callers can reach this public entry directly, for example
        // browseImageList with only empty URLs.
        if (mediaVos.isNullOrEmpty()) {
            return
        }
        startActivity(context, mediaVos, position)
    }

    // ====================================================================================================
    // private
    // ====================================================================================================

    private fun startActivity(context: Context?, mediaVos: ArrayList<MediaVo>?, position: Int?) {
        Logger2.log(20, "$logTag startActivity $context $mediaVos $position")
        if (mediaVos.isNullOrEmpty()) {
            return
        }
        // Prefers the activity behind the caller's context, and only then the app-wide current
        // activity.
        var activity = app.util2.ContextUtils.getActivity(context)
        if (activity == null) {
            val activityContext = ServiceRegistry.appInfo as ContextResources
            activity = activityContext.getCurrentActivity()
        }
        if (activity == null) {
            return
        }

        // Stops if the resolved activity is already finishing or destroyed, as judged by
        // isActivityDead.
        val activityContext = ServiceRegistry.appInfo as ContextResources
        if (activityContext.isActivityDead(activity)) {
            return
        }

        // A null position defaults to the first item.
        MediaPreviewActivity.open(activity, mediaVos, position ?: 0)
    }
}
