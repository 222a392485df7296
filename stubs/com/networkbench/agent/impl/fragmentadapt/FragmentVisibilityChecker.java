/* Stand-in for com.networkbench.agent.impl.fragmentadapt.FragmentVisibilityChecker of the Tingyun APM agent: visibility of a fragment of either fragment library, read through its public methods. */
package com.networkbench.agent.impl.fragmentadapt;

import android.graphics.Rect;
import android.view.View;

class FragmentVisibilityChecker {
    private static Object call(Object fragment, String method) {
        try {
            return fragment.getClass().getMethod(method).invoke(fragment);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Shown, resumed, not hidden and visible to the user. */
    static boolean isVisible(Object fragment) {
        return Boolean.TRUE.equals(call(fragment, "isVisible")) && Boolean.TRUE.equals(call(fragment, "isResumed"))
                && !Boolean.TRUE.equals(call(fragment, "isHidden")) && !Boolean.FALSE.equals(call(fragment, "getUserVisibleHint"));
    }

    /** The on-screen rectangle of the fragment's view, or null when it shows nothing. */
    static Rect getVisibleRect(Object fragment) {
        Object view = call(fragment, "getView");
        Rect rect = new Rect();
        return view instanceof View && ((View) view).getGlobalVisibleRect(rect) ? rect : null;
    }
}
