/*
 * A swipe menu entry type. As shown, it has no per-item state.
 */
package i.d0.q.swipemenu;

import com.meituan.robust.ChangeQuickRedirect;

public class SwipeMenuItem {

    public static ChangeQuickRedirect changeQuickRedirect;
}
