package app.ptr;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Only carries the patch redirect field for this package.
 */
public class PtrPatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
