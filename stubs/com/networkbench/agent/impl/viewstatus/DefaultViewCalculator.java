/*
 * Stand-in for com.networkbench.agent.impl.viewstatus.DefaultViewCalculator of the Tingyun APM agent:
 * measures the area of the window covered by content rectangles outside the mask rectangles, on a
 * grid of the rectangles' own edges. A window counts as covered from 80 percent.
 */
package com.networkbench.agent.impl.viewstatus;

import android.graphics.Rect;
import java.util.List;
import java.util.TreeSet;

class DefaultViewCalculator implements ViewCalculator {
    private static final int COVERED_PERCENT = 80;
    private int visiblePercent;

    @Override
    public boolean isFullyCovered(List<Rect> contentRects, List<Rect> maskRects, int width, int height) {
        visiblePercent = 0;
        if (width <= 0 || height <= 0) {
            return false;
        }
        TreeSet<Integer> xs = new TreeSet<>();
        TreeSet<Integer> ys = new TreeSet<>();
        xs.add(0);
        xs.add(width);
        ys.add(0);
        ys.add(height);
        for (Rect r : contentRects) {
            xs.add(clamp(r.left, width));
            xs.add(clamp(r.right, width));
            ys.add(clamp(r.top, height));
            ys.add(clamp(r.bottom, height));
        }
        Integer[] xa = xs.toArray(new Integer[0]);
        Integer[] ya = ys.toArray(new Integer[0]);
        long covered = 0;
        for (int i = 0; i + 1 < xa.length; i++) {
            for (int j = 0; j + 1 < ya.length; j++) {
                int cx = (xa[i] + xa[i + 1]) / 2;
                int cy = (ya[j] + ya[j + 1]) / 2;
                if (inAny(contentRects, cx, cy) && !inAny(maskRects, cx, cy)) {
                    covered += (long) (xa[i + 1] - xa[i]) * (ya[j + 1] - ya[j]);
                }
            }
        }
        visiblePercent = (int) (covered * 100 / ((long) width * height));
        return visiblePercent >= COVERED_PERCENT;
    }

    @Override
    public int getVisiblePercent() {
        return visiblePercent;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(max, v));
    }

    private static boolean inAny(List<Rect> rects, int x, int y) {
        for (Rect r : rects) {
            if (r != null && r.contains(x, y)) {
                return true;
            }
        }
        return false;
    }
}
