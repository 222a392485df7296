/* Stand-in for com.networkbench.agent.impl.util.StringUtils of the Tingyun APM agent. */
package com.networkbench.agent.impl.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String truncate(String s, int max) {
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }

    /** Splits a comma-separated list, trimming items and dropping empty ones. */
    public static List<String> toList(String s) {
        List<String> list = new ArrayList<>();
        if (s != null) {
            for (String item : s.split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }
}
