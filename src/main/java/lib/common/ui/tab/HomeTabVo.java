package lib.common.ui.tab;

import android.text.TextUtils;

/**
 * What a home tab shows in place of its title text: an image (by URL). A tab whose VO has no image
 * shows its title.
 */
public class HomeTabVo {
    public String imageUrl;

    public boolean hasImage() {
        return !TextUtils.isEmpty(imageUrl);
    }
}
