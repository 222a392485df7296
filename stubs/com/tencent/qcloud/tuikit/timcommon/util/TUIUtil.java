/* Stand-in for com.tencent.qcloud.tuikit.timcommon.util.TUIUtil of Tencent TUIKit: the default group avatar, taken from the app's own drawable named after the group type. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import java.util.Locale;

public class TUIUtil {
    public static int getDefaultGroupIconResIDByGroupType(Context context, String groupType) {
        if (context == null) return 0;
        String type = groupType == null ? "work" : groupType.toLowerCase(Locale.ROOT);
        int id = context.getResources().getIdentifier("core_default_group_icon_" + type, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier("core_default_group_icon_work", "drawable", context.getPackageName());
    }
}
