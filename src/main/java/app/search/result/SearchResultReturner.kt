/*
 * Ends a search screen by handing the chosen keyword back to the screen that started it. The
 * keyword goes into a result Intent as searchKeyword with RESULT_OK, then the activity finishes.
 */
package app.search.result

import android.app.Activity
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 关键词返回
 *
 */
object SearchResultReturner {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?

    /**
     * 把数据作为结果返回，并关闭当前页面
     */
    fun finishWithKeyword(activity: Activity?, keyword: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, keyword),
                this,
                changeQuickRedirect,
                false,
                10451,
                arrayOf<Class<*>>(Activity::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val data = Intent()
        data.putExtra("searchKeyword", keyword)
        // With a null activity both calls are skipped, so nothing is returned or closed. setResult
        // comes before finish so the result is delivered.
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    init {
        changeQuickRedirect = null
    }
}
