/*
 * Static helpers that turn pair lists into maps, string sets into arrays and object arrays into
 * one separated string.
 */
package com.networkbench.agent.impl.performance.cpu;

import android.util.Pair;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {
  public static boolean isEmpty(List<?> list) {
    return list == null || list.size() == 0;
  }

  /**
   * Skips null pairs and null keys, and a repeated key keeps its last value; an empty or null list
   * gives an immutable empty map.
   */
  public static Map<String, String> toMap(List<android.util.Pair<String, String>> pairs) {
    if (isEmpty(pairs)) {
      return Collections.emptyMap();
    }

    final Map<String, String> map = new HashMap<String, String>();
    for (Pair<String, String> pair : pairs) {
      if (pair != null && pair.first != null) {
        map.put(pair.first, pair.second);
      }
    }
    return map;
  }

  public static String[] toStringArray(Set<String> set) {
    String[] list = new String[set.size()];
    int i = 0;
    for (String s : set) {
      list[i] = s;
      i++;
    }
    return list;
  }

  /**
   * Puts the separator only between items: ["a","b","c"] with "," gives "a,b,c"; a null or empty
   * array gives "", and every element must be non-null.
   */
  public static String join(Object[] pieces, String separator) {
    if (pieces == null) {
      return "";
    }

    final StringBuilder sb = new StringBuilder();
    boolean firstItem = true;
    for (Object obj : pieces) {
      // Add separator
      if (firstItem) {
        firstItem = false;
      } else {
        sb.append(separator);
      }

      sb.append(obj.toString());
    }
    return sb.toString();
  }
}
