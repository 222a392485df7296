/*
 * Poster variant of the share icon provider: it inherits every channel icon id and adds the poster
 * share module layout id.
 */
package app.share.menu;

import app.base.share.LayoutIds;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 海报分享菜单
 */
public class PosterShareMenu extends ShareIconProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getPosterIcon() {
        return LayoutIds.add_poster_share_menu_module;
    }

}
