/*
 * Abstract base that gives each subclass an error code and a timestamp.
 */
package patch.base;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PatchableBean {
  public static ChangeQuickRedirect changeQuickRedirect;
  public int errorCode;
  public long timestamp;
}
