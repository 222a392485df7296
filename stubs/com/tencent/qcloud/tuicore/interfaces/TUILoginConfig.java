/* Stand-in for com.tencent.qcloud.tuicore.interfaces.TUILoginConfig of Tencent TUIKit: login options. */
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
