/*
 * Supplies the view ids of a share dialog's seven icons plus a layout id. Implementers provide the
 * icon getters and bindCopyLinkView. Each ...Id default just forwards to the matching getter, so
 * either name returns the same value.
 */
package app.share.page;

import android.view.View;

import app.share.personal.ShareDialog;

/**
 * 分享dialog里各个图标的view id，以及图标所在布局
 */
public interface ShareIconIds {

    int getWeixinIcon();

    int getQzoneIcon();

    int getQqIcon();

    int getCopyLinkIcon();

    int getWeiboIcon();

    int getCloseIcon();

    int getMomentsIcon();

    /**
     * 复制链接图标的额外处理
     */
    void bindCopyLinkView(ShareDialog dialog, View view);

    /**
     * 海报入口所在布局，没有海报入口时为0
     */
    default int getPosterIcon() {
        // Zero means there is no poster entry.
        return 0;
    }

    default int getLayoutId() {
        // Overriding getPosterIcon also changes the layout id returned here.
        return getPosterIcon();
    }

    default int getWeixinIconId() {
        return getWeixinIcon();
    }

    default int getQzoneIconId() {
        return getQzoneIcon();
    }

    default int getQqIconId() {
        return getQqIcon();
    }

    default int getCopyLinkIconId() {
        return getCopyLinkIcon();
    }

    default int getWeiboIconId() {
        return getWeiboIcon();
    }

    default int getCloseIconId() {
        return getCloseIcon();
    }

    default int getMomentsIconId() {
        return getMomentsIcon();
    }
}
