package com.ralsavex.base.share.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Share targets. appendFromTag and buildPlatformParams switch on these, so a new constant falls to
 * their defaults.
 */
public enum SharePlatform {
    /** 微信朋友圈 */
    WEIXIN_ZONE,
    /** 微信 */
    WEIXIN,
    /** 新浪微博 */
    SINA_WEIBO,
    /** QQ空间 */
    Q_ZONE,
    /** QQ */
    QQ,
    /** 复制到剪贴板 */
    COPY,
    Contact,
    /** 保存视频 */
    SAVE_VIDEO,
    /** 保存图片 */
    SAVE_PIC,
    /** 分享海报 */
    POSTER_SHARE,
    LIST_SHARE,
    /** 自定义动态分享 */
    CUSTOM_POST_SHARE,
    /** 微博超话 */
    WEIBO_SUPERGROUP;

    public static ChangeQuickRedirect changeQuickRedirect;
}
