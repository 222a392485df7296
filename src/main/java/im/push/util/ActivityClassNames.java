/*
 * Holds the fully qualified class names of the TUIKit one-to-one and group chat activities,
 * resolved once at class initialization, plus a floating layout resource id.
 */
package im.push.util;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

public class ActivityClassNames {
    public static final String C2C_CHAT_ACTIVITY_NAME = TUIC2CChatActivity.class.getName();
    public static final String GROUP_CHAT_ACTIVITY_NAME = TUIGroupChatActivity.class.getName();
    public static final int floatingLayoutId = R.id.layout_floating_custom;
}
