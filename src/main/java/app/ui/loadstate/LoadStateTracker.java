/*
 * Answers load-state questions using only pendingCount, loadedCount, limit and maxCount; none of
 * these checks read the other fields. hasPending and hasNoPending have no patch hook.
 */
package app.ui.loadstate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds loading counters and answers simple questions about them.
 * The public check methods can be replaced by an installed Robust patch.
 */
public class LoadStateTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int maxCount = 0;
    public int limit = 0;
    public int offset = 0;

    public int pendingCount = 0;
    public int loadedCount = 0;
    public int stepCount = 0;
    public float ratio = 1.7f;
    public boolean isLoading = false;
    public int state = 0;

    public float startX = 0;
    public float startY = 0;
    public int index = 0;

    public boolean isComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30878,
                new Class[0], boolean.class);
        if (result.isSupported) {
            // The cast unboxes the patch result, so a patch must return a non-null Boolean.
            return (Boolean) result.result;
        }
        // Requires a positive limit, so with the default limit of 0 this is never true. With limit
        // 10, loaded 10 and pending 3 it returns true; with pending 11 it returns false.
        return limit > 0
                && loadedCount >= limit
                && pendingCount <= limit;
    }

    public boolean isPartial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30873,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // isPartial and isWaiting are never both true, since one needs loadedCount to be nonzero
        // and the other needs it to be zero.
        return loadedCount != 0 && hasNoPending();
    }

    public boolean isWaiting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30872,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return loadedCount == 0 && hasPending();
    }

    public boolean hasPending() {
        return pendingCount > 0;
    }

    /**
     * A negative pendingCount makes both this method and hasPending return false.
     */
    public boolean hasNoPending() {
        return pendingCount == 0;
    }

    public boolean isOverMax() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30881,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With the default maxCount of 0, any positive pendingCount counts as over.
        return pendingCount > maxCount;
    }

}
