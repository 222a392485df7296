/*
 * Class whose only member is a static ChangeQuickRedirect field, null until assigned.
 */
package wormhole.model;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
}
