package app.ui.strings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

/**
 * The IM chat pages that the boot tasks watch by class name (promotional banner, permission check),
 * and the floating layout of those pages that the promotional banner is added to.
 */
public class ActivityClassNames {
    public static final String imActivityName = TUIC2CChatActivity.class.getName();
    public static final String imGroupActivityName = TUIGroupChatActivity.class.getName();
    public static final int HOME_ACTIVITY = R.id.layout_floating_custom;
}
