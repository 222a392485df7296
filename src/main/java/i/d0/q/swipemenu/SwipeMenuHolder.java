/*
 * Holds the context and the list of items that make up one swipe menu.
 */
package i.d0.q.swipemenu;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * SwipeMenuView holder
 */
public class SwipeMenuHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    /**
     * Starts empty. Items are added by whoever builds the menu.
     */
    public List<SwipeMenuItem> mSwipeItems;

    public SwipeMenuHolder(Context context) {
        mContext = context;
        mSwipeItems = new ArrayList<SwipeMenuItem>();
    }

}
