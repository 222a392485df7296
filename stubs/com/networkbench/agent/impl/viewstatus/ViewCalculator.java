/* Stand-in for com.networkbench.agent.impl.viewstatus.ViewCalculator of the Tingyun APM agent: decides whether content covers a window. */
package com.networkbench.agent.impl.viewstatus;

import android.graphics.Rect;
import java.util.List;

interface ViewCalculator {
    boolean isFullyCovered(List<Rect> contentRects, List<Rect> maskRects, int width, int height);

    /** Share of the window, in percent, that the last check found covered. */
    int getVisiblePercent();
}
