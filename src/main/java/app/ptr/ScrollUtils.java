/*
 * Answers whether a scrollable view is at its top, and scrolls a RecyclerView smoothly to a
 * position. The public isAtTop dispatches on the view's runtime type to private overloads that
 * apply per-widget rules. smoothScrollTo supplies a default scroller when none is given.
 */
package app.ptr;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.ptrutil.ZZSmoothScroller;

/**
 * @Description: 判断是否滚动
 **/
public class ScrollUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isAtTop(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17344, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null view counts as being at the top, so callers get true rather than an exception.
        if (view == null) {
            return true;
        }
        // Checks run in this order; NestedScrollView is tested on its own because it does not
        // extend ScrollView.
        if (view instanceof AdapterView) {
            return isAtTop((AdapterView) view);
        }
        if (view instanceof ScrollView) {
            return isAtTop((ScrollView) view);
        }
        if (view instanceof NestedScrollView) {
            return isAtTop((NestedScrollView) (view));
        }
        if (view instanceof RecyclerView) {
            return isAtTop((RecyclerView) view);
        }
        if (view instanceof WebView) {
            return isAtTop((WebView) view);
        }
        // Any other view type, such as a plain LinearLayout, ends here with IllegalStateException.
        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    private static boolean isAtTop(AdapterView adapterView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adapterView}, null, changeQuickRedirect, true, 17346, new Class[]{AdapterView.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        View childAt = adapterView.getChildAt(0);
        // An adapter view with no children is at the top; otherwise the first visible item must be
        // position 0 with its top at 0, so a first row whose top is -5 returns false.
        return childAt == null || (firstVisiblePosition == 0 && childAt.getTop() == 0);
    }

    private static boolean isAtTop(ScrollView scrollView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scrollView}, null, changeQuickRedirect, true, 17347, new Class[]{ScrollView.class}, Boolean.TYPE);
        // Any scrollY of 0 or less counts as the top.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : scrollView.getScrollY() <= 0;
    }

    private static boolean isAtTop(NestedScrollView nestedScrollView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{nestedScrollView}, null, changeQuickRedirect, true, 17348, new Class[]{NestedScrollView.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : nestedScrollView.getScrollY() <= 0;
    }

    private static boolean isAtTop(RecyclerView recyclerView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView}, null, changeQuickRedirect, true, 17345, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int topMargin = 0;
        View childAt = recyclerView.getChildAt(0);
        // No laid-out child means nothing to scroll, reported as at the top.
        if (childAt == null) {
            return true;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
        if (layoutParams != null) {
            topMargin = layoutParams.topMargin;
        }
        // Covers LinearLayoutManager and its subclasses; a first visible position of -1 also
        // passes the <= 0 test. The child's decorated top minus its top margin must be 0, so a
        // decorated top of 16 with a margin of 16 gives 0 and counts as at the top.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() <= 0 && layoutManager.getDecoratedTop(childAt) - topMargin == 0;
        }
        // For a staggered grid only the first span's first visible position is checked; any other
        // layout manager returns false.
        return (layoutManager instanceof StaggeredGridLayoutManager) && ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0] == 0 && layoutManager.getDecoratedTop(childAt) - topMargin == 0;
    }

    private static boolean isAtTop(WebView webView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView}, null, changeQuickRedirect, true, 17349, new Class[]{WebView.class}, Boolean.TYPE);
        // Same scrollY rule as ScrollView and NestedScrollView.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : webView.getScrollY() <= 0;
    }

    public static void smoothScrollTo(RecyclerView recyclerView, int position, RecyclerView.SmoothScroller smoothScroller) {
        // Does nothing when the view or its layout manager is null, and also when a patch handles
        // the call.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(position), smoothScroller}, null, changeQuickRedirect, true, 17352, new Class[]{RecyclerView.class, Integer.TYPE, RecyclerView.SmoothScroller.class}, Void.TYPE).isSupported || recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        if (smoothScroller == null) {
            // A new ZZSmoothScroller is made only when the caller passes none; a scroller that is
            // passed in is retargeted and reused.
            smoothScroller = new ZZSmoothScroller(recyclerView.getContext());
        }
        smoothScroller.setTargetPosition(position);
        // The layout manager is read again here; it was checked non-null on entry.
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }
}
