/*
 * Maps a share platform to the channel object that performs the share. Callers must handle null
 * for platforms that have no channel.
 */
package app.share.platform;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.share.model.SharePlatform;

public class ShareConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按分享平台创建分享渠道；没有对应渠道的平台（复制链接、保存图片等）返回null
     */
    public static ShareChannel createShareHandler(Context context, SharePlatform platform) {
        // A null platform returns null instead of failing in the switch.
        if (platform == null) {
            return null;
        }
        switch (platform) {
            // WEIXIN and WEIXIN_ZONE both get a WxShareHandler.
            case WEIXIN:
            case WEIXIN_ZONE:
                return new WxShareHandler(context);
            case SINA_WEIBO:
                return new SinaShareHandler(context);
            case WEIBO_SUPERGROUP:
                return new SupergroupShareHandler(context);
            case QQ:
                return new QqShareChannel(context);
            case Q_ZONE:
                return new QzoneShareChannel(context);
            default:
                return null;
        }
    }
}
