/*
 * Holds only a static patch redirect slot, with no logic.
 */
package app.welsatix.activity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @description 页面查找的补丁入口（查找栈顶页面、判断页面存活）
 */
public final class PatchGuard {
    public static ChangeQuickRedirect changeQuickRedirect;
}
