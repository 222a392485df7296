package app.module.zpm

import android.app.Activity
import app.zpm.track.PageTracker2

/**
 * The ZPM page id of a web page, which its host activity receives in the intent (the "__zpm" extra
 * the router puts in, as PageTracker2 reads it for native pages).
 */
object WebViewPageIdUtils {

    fun getPageId(activity: Activity?): String? {
        return PageTracker2.getPageIdFromIntent(activity?.intent)
    }
}
