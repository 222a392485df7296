/*
 * Describes one share channel as a platform, a display label and an int, and builds the fixed
 * channel lists the share dialogs show. Each factory creates a fresh mutable list per call, so a
 * caller may reorder or trim its list without affecting any other dialog.
 */
package app.share.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.zennolio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享目标平台实体类
 */
public class ShareTarget {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SharePlatform platform;
    public String text;
    public int sortOrder;

    public ShareTarget(SharePlatform platform, String text, int sortOrder) {
        this.platform = platform;
        this.text = text;
        this.sortOrder = sortOrder;
    }

    /**
     * 个人分享弹窗的渠道：微信、朋友圈、QQ、QQ空间，withSave 时末尾加保存图片
     */
    public static List<ShareTarget> getDefaultShareTargetList(boolean withSave) {
        List<ShareTarget> targets = new ArrayList<>();
        targets.add(new ShareTarget(SharePlatform.WEIXIN, "微信", R.drawable.ic_wechat));
        targets.add(new ShareTarget(SharePlatform.WEIXIN_ZONE, "朋友圈", R.drawable.share_channel_pengyouquan));
        targets.add(new ShareTarget(SharePlatform.QQ, "QQ", R.drawable.share_channel_qq));
        targets.add(new ShareTarget(SharePlatform.Q_ZONE, "QQ空间", R.drawable.share_channel_qzone));
        // withSave false gives four entries; true appends the save-picture channel as a fifth,
        // always last.
        if (withSave) {
            targets.add(new ShareTarget(SharePlatform.SAVE_PIC, "保存图片", R.drawable.share_channel_save));
        }
        return targets;
    }

    /**
     * 海报分享弹窗的渠道：微信、朋友圈、微博、保存图片
     */
    public static List<ShareTarget> posterShareTargets() {
        // Unlike the personal list, this one has Weibo instead of the two QQ channels and always
        // ends with save-picture, four entries in all.
        List<ShareTarget> targets = new ArrayList<>();
        targets.add(new ShareTarget(SharePlatform.WEIXIN, "微信", R.drawable.ic_wechat));
        targets.add(new ShareTarget(SharePlatform.WEIXIN_ZONE, "朋友圈", R.drawable.share_channel_pengyouquan));
        targets.add(new ShareTarget(SharePlatform.SINA_WEIBO, "微博", R.drawable.share_channel_weibo));
        targets.add(new ShareTarget(SharePlatform.SAVE_PIC, "保存图片", R.drawable.share_channel_save));
        return targets;
    }
}
