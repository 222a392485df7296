package framework.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int image_pager_item = R.layout.image_pager_item;
    public static final int local_image_pager_version_two = R.layout.local_image_pager_version_two;
    public static final int video_play_while_download_pager_item = R.layout.video_play_while_download_pager_item;
}
