/* Stand-in for com.networkbench.agent.impl.session.screen.NBSScreenRecordingUtil of the Tingyun APM agent. */
package com.networkbench.agent.impl.session.screen;

public class NBSScreenRecordingUtil {
    /** True for the class name of a window's DecorView. */
    public static boolean isDecorViewClass(String className) {
        return className != null && className.endsWith("DecorView");
    }
}
