/*
 * Two adjacent int identifiers, compile-time constants copied into callers.
 */
package app.res;

/**
 * 通知相关的资源 ID
 */
public final class NotificationResources {
    public static final int notification_id = 2130903050;
    public static final int notification_name = 2130903051;
}
