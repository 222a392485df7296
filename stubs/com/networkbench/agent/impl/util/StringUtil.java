/* Stand-in for com.networkbench.agent.impl.util.StringUtil of the Tingyun APM agent. */
package com.networkbench.agent.impl.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
