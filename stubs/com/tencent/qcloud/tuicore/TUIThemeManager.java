/* Stand-in for com.tencent.qcloud.tuicore.TUIThemeManager of Tencent TUIKit: resolves a theme attribute to the resource it points at. */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.TypedValue;

public class TUIThemeManager {
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attrId, value, true)) return 0;
        return value.resourceId;
    }
}
