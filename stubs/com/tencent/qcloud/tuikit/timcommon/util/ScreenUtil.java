/* Stand-in for com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil of Tencent TUIKit. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ScreenUtil {
    public static float dp2px(float dp, DisplayMetrics displayMetrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
}
