/*
 * Holds only a static patch redirect field, with no other state or behavior.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 仅持有补丁跳转字段的类
 */
@Deprecated
public class RedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
