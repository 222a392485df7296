/*
 * Holds only the patch hook field, which is null until something assigns it.
 */
package app.common.ui.util;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 状态栏工具；其状态栏深色模式的静态入口已内联到调用处（ServiceRegistry.statusBarHelper），调用处只经由这里的补丁钩子。
 */
public class StatusBarUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
}
