package app.share.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.share.model.SharePlatform;

/**
 * 分享目标平台实体类
 */
public class ShareTarget {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SharePlatform platform;
    public String text;
    public int sortOrder;

    /**
     * sortOrder is stored as given; no ordering or range is enforced here.
     */
    public ShareTarget(SharePlatform platform, String text, int sortOrder) {
        this.platform = platform;
        this.text = text;
        this.sortOrder = sortOrder;
    }
}
