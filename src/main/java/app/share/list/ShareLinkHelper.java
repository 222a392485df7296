/*
 * Passes one share through a static slot. share stores the info and handler under the class lock
 * and calls startShare. startShare takes and clears them under the same lock, sets the platform to
 * list share and hands both to ShareManager. The slot holds only one pending share, so a later
 * store replaces an earlier one not yet taken.
 */
package app.share.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.share.base.ShareHandler;
import app.share.platform.ShareManager;

/**
 * 列表分享：把分享链接交给列表分享渠道
 */
public class ShareLinkHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 发起列表分享的页面（分享弹窗等）
     */
    public interface ShareLinkTarget {
    }

    private static ShareInfoProxy pendingShareInfo;
    private static ShareHandler pendingHandler;

    /**
     * 记录要分享的内容并开始列表分享
     *
     * @param type 分享类型，"1" 为列表分享
     */
    public void share(ShareInfoProxy shareInfo, ShareHandler handler, String type, ShareLinkTarget target, boolean fromPoster) {
        synchronized (ShareLinkHelper.class) {
            pendingShareInfo = shareInfo;
            pendingHandler = handler;
        }
        startShare();
    }

    /**
     * 开始分享最近一次记录的内容
     */
    public static void startShare() {
        ShareInfoProxy shareInfo;
        ShareHandler handler;
        synchronized (ShareLinkHelper.class) {
            shareInfo = pendingShareInfo;
            handler = pendingHandler;
            // Clearing inside the lock means each stored share is sent at most once, even if
            // startShare is called again or from another thread.
            pendingShareInfo = null;
            pendingHandler = null;
        }
        if (shareInfo == null) {
            // Reached when nothing is pending, for example on a second startShare after a share
            // was sent.
            return;
        }
        shareInfo.sharePlatform = SharePlatform.LIST_SHARE;
        ShareManager.share(shareInfo, handler);
    }
}
