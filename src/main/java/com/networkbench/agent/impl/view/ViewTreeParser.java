/*
 * Walks view hierarchies depth-first from a list of root views and returns only the leaf views,
 * which are views that are not ViewGroups. ViewGroups are only traversed, never returned, so an
 * empty ViewGroup contributes nothing. onViewCollected is an empty hook called once for each leaf,
 * in traversal order, that subclasses can override. getVisibleViews filters the collected leaves
 * by each view's own visibility flag, without looking at its parents.
 */
package com.networkbench.agent.impl.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.networkbench.agent.impl.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * view 树解析器
 * */
public class ViewTreeParser {
    private static final String TAG = "NBSViewsParser";

    /**
     * 初始 根View 集合
     * */
    private List<View> rootViews;

    /**
     * Stored alongside the root views.
     */
    private List<WindowManager.LayoutParams> layoutParams;

    public ViewTreeParser(List<View> rootViews, List<WindowManager.LayoutParams> layoutParams) {
        this.rootViews = rootViews;
        this.layoutParams = layoutParams;
    }

    private List<View> getVisibleViews() {
        List<View> visibleViews = new ArrayList<>();
        for (View collectedView : getAllViews()) {
            // Only the view's own flag is checked, so a VISIBLE child inside a GONE parent is
            // still returned.
            if (collectedView != null && collectedView.getVisibility() == View.VISIBLE) {
                visibleViews.add(collectedView);
            }
        }
        return visibleViews;
    }

    public List<View> getAllViews(){
        List<View> collectedRootViews = new ArrayList<>();
        for (View collectedView : rootViews) {
            List<View> childViews = collectViews(collectedView);
            collectedRootViews.addAll(childViews);
        }
        return collectedRootViews;
    }

    private Bitmap createBitmap(int width, int height) {
        // ARGB_8888 uses 4 bytes per pixel, so 100 by 200 pixels take 80,000 bytes.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private List<View> collectViews(View currentView) {
        List<View> views = new ArrayList<>();
        if (currentView == null) {
            Logger.debug(TAG, "parser error, currentView == null");
            // A null root or null child is logged and skipped, and an empty list is returned.
            return views;
        }

        // if viewgroup
        if (currentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) currentView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                // Recursion depth follows the hierarchy depth; children are appended in index
                // order.
                views.addAll(collectViews(childView));
            }
        } else {
            views.add(currentView);
            onViewCollected(currentView);
        }
        return views;
    }

    public void onViewCollected(View view) {

    }

}
