/*
 * Returns a new WeiboAnonymousShare on every create call.
 */
package app.share.weibo.channel

import app.share2.Factory
import com.ralsavex.module.share.channel.IAnonymousShare

class WeiboAnonymousShareFactory : Factory<IAnonymousShare> {
    override fun create(): IAnonymousShare = WeiboAnonymousShare()
}
