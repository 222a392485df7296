/*
 * Implements PushTracker with trace and track that do nothing, so errors and events passed to it
 * are dropped.
 */
package lanvolor.core;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 空的实现
 */
public class NoOpPushTracker implements PushTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void trace(String message, Throwable throwable) {

    }

    @Override
    public void track(String actionType, Map<String, String> params) {

    }

}
