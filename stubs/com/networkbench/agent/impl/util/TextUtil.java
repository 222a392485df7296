/* Stand-in for com.networkbench.agent.impl.util.TextUtil of the Tingyun APM agent. */
package com.networkbench.agent.impl.util;

public class TextUtil {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
