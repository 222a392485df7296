package data.cache;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class GlobalCache {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Process-wide map shared by all callers; HashMap has no locking, so concurrent writers need
   * outside synchronisation.
   */
  public static final HashMap<String, String> entries = new HashMap<>();

  /**
   * Page code recorded for the page class of that name, or null when none is.
   */
  public static String getPageCode(String className) {
    return entries.get(className);
  }
}
