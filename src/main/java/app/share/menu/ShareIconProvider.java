/*
 * Supplies the view ids the main share dialog uses for each channel icon and the close button,
 * plus a hook for the copy-link view; subclasses such as the poster menu override single ids.
 */
package app.share.menu;

import android.view.View;

import app.color.ViewIds;
import app.share.page.ShareIconIds;
import app.share.personal.ShareDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主分享dialog里，图标获取Provider
 */
public class ShareIconProvider implements ShareIconIds {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getWeixinIcon() {
        return ViewIds.weixin_icon;
    }

    @Override
    public int getQzoneIcon() {
        return ViewIds.kongjian_icon;
    }

    @Override
    public int getQqIcon() {
        return ViewIds.qq_icon;
    }

    @Override
    public int getCopyLinkIcon() {
        return ViewIds.fuzhilianjie_icon;
    }

    @Override
    public int getWeiboIcon() {
        return ViewIds.weibo_icon;
    }

    @Override
    public void bindCopyLinkView(ShareDialog dialog, View view) {
        // Robust hot-fix hook: when a loaded patch claims this method, it runs instead and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 2416, new Class[]{ShareDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null view is ignored, and any Throwable raised by the lookup is swallowed so the
        // dialog keeps working.
        if (view == null) return;
        try {
            view.findViewById(ViewIds.fuzhilianjie_icon);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getCloseIcon() {
        return ViewIds.close_icon;
    }

    @Override
    public int getMomentsIcon() {
        return ViewIds.pengyouquan_icon;
    }
}
