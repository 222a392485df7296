/* Stand-in for com.tencent.qcloud.tuicore.TUIConfig of Tencent TUIKit: which host app TUIKit runs in (0: a customer's app). */
package com.tencent.qcloud.tuicore;

public class TUIConfig {
    private static int tuiHostType;

    public static int getTUIHostType() {
        return tuiHostType;
    }

    public static void setTUIHostType(int type) {
        tuiHostType = type;
    }
}
