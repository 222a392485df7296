/*
 * Holds only a static redirect field, never assigned in this class.
 */
package app.resources2;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
}
