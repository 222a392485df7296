/*
 * Process-wide Weibo state shared by every WeiboShareDelegate: the API instance and the last-share
 * timestamp used for throttling.
 */
package share.weibo

import com.meituan.robust.ChangeQuickRedirect
import com.sina.weibo.sdk.openapi.IWBAPI

object WeiboShareState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** 上次分享时间  */
    @JvmField
    var lastShareTime: Long = 0

    /** 微博API  */
    @JvmField
    var weiboApi: IWBAPI? = null

    /**
     * False when weiboApi is null.
     */
    fun isWeiboAppInstalled(): Boolean = weiboApi?.isWBAppInstalled == true
}
