package app.relation.callback;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 持有 robust 使用的 ChangeQuickRedirect 字段
 */
public class PatchRedirectHolder {
    /**
     * Static redirect slot read by Robust patch dispatch; stays null until a patch assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
