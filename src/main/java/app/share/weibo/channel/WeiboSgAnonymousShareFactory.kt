/*
 * Returns a new WeiboSgAnonymousShare on every create call, for the "weibo-superGroup"
 * registration.
 */
package app.share.weibo.channel

import app.share2.Factory
import com.ralsavex.module.share.channel.IAnonymousShare

/**
 * Description:微博超级话题匿名分享工厂
 *
 */
class WeiboSgAnonymousShareFactory : Factory<IAnonymousShare> {
    override fun create(): IAnonymousShare = WeiboSgAnonymousShare()
}
