/*
 * Tracks which fragment objects are currently visible and which were recently resumed, then turns
 * matching ones into fragment mask rectangles. Lifecycle callbacks (resume, pause, hidden changes,
 * user-visible hints) add to or remove from the visible set, and every addition is gated by
 * isFragmentTrackable. onResume also appends to a bounded queue of weak references. onViewCreated
 * tags the fragment's view tree with its class name and registers the fragment under that name.
 * getMaskViewRects reads the visible set first and then the resumed queue, asking
 * FragmentVisibilityChecker for each match's on-screen rectangle.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.networkbench.R;
import com.networkbench.agent.impl.session.screen.NBSMaskViewRect;
import com.networkbench.agent.impl.session.screen.NBSMaskViewType;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class FragmentVisibilityTracker implements FragmentCallbacks {

    /**
     * Cap checked in addResumedFragment before each append. The test is size greater than this
     * value, so the queue settles at six entries: at size 6 one is evicted, and the new entry
     * makes 6 again.
     */
    private static final int MAX_RESUMED_FRAGMENTS = 5;

    /**
     * Shared instance. The constructor stays public, so other instances with their own separate
     * state can exist.
     */
    public static FragmentVisibilityTracker INSTANCE = new FragmentVisibilityTracker();
    public static final String LOG_TAG = "FragmentLifecycleCallbacks";

    /**
     * Fragments currently believed visible. Entries join only through isFragmentTrackable and
     * leave on pause, on hide or on a false visibility hint. The concrete set type is chosen in
     * the constructor.
     */
    private final Set<Object> visibleFragments;

    /**
     * Recently resumed fragments in resume order, oldest at the head. They are held weakly, and
     * references that have been cleared are skipped when rects are built.
     */
    private final Queue<WeakReference<Object>> resumedFragments;

    public FragmentVisibilityTracker() {
        visibleFragments = new WeakIdentitySet<>();
        resumedFragments = new LinkedList<>();
    }

    /**
     * 条件验证: 1.是支持的Fragment，2.不为空，3.原来可见列表中没有，4.当前可见
     */
    private boolean isFragmentTrackable(Object obj) {
        if (obj == null) {
            Logger.debug(LOG_TAG, "fragment is null,return");
            return false;
        }

        // The match is on the canonical name, so this one support request-manager fragment class
        // is never tracked, while its subclasses with other names pass.
        String name = obj.getClass().getCanonicalName();
        if ("com.bumptech.glide.manager.SupportRequestManagerFragment".equals(name)) {
            Logger.debug(LOG_TAG, "fragment is SupportRequestManagerFragment,return");
            return false;
        }

        // Returning false for an already-tracked fragment only makes callers skip a redundant add.
        // The visibility check below is reached only by non-null, non-excluded objects not yet in
        // the set.
        if (visibleFragments.contains(obj)) {
            Logger.debug(LOG_TAG, "pageFragment contains,return");
            return false;
        }
        if (!FragmentVisibilityChecker.isVisible(obj)) {
            Logger.debug(LOG_TAG, "fragment is not visible,return");
            return false;
        }
        return true;
    }

    /**
     * Moves obj to the tail of the queue. Any entry referring to the same object (compared by
     * identity) is removed first, so a fragment resumed twice appears once. The head is then
     * evicted if the queue is over the cap.
     */
    private void addResumedFragment(Object obj) {
        if (obj == null) {
            return;
        }
        Iterator<WeakReference<Object>> iterator = resumedFragments.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == obj) {
                iterator.remove();
            }
        }
        if (resumedFragments.size() > MAX_RESUMED_FRAGMENTS) {
            resumedFragments.remove();
        }
        resumedFragments.add(new WeakReference<>(obj));
    }

    @Override
    public void onViewCreated(Object object, View view, Bundle savedInstanceState) {
        // Everything, including the getClass call that throws on a null fragment, sits inside the
        // try, so a failure is logged and does not propagate out of this callback.
        try {
            // This uses getName, the binary name, while isFragmentTrackable compares
            // getCanonicalName. They differ for nested classes, e.g. Outer$Inner versus
            // Outer.Inner.
            String name = object.getClass().getName();

            //给View打上Tag
            view.setTag(R.id.tingyun_tag_view_fragment_name, name);
            Logger.debug(LOG_TAG, "onViewCreated:" + name);

            //给视图树上打上Tag
            if (view instanceof ViewGroup) {
                // Only descendants are tagged here; the root view itself was tagged just above.
                traverseView(name, (ViewGroup) view);
                Logger.debug(LOG_TAG, "traverseView end");
            }

            Window window = null;
            Activity activity = ActivityResolver.resolveActivity(view.getContext());
            if (activity != null) {
                window = activity.getWindow();
            }

            if (window != null) {
                // Each fragment view creation resets the tag on the window's root view to an empty
                // value instead of a fragment name.
                window.getDecorView().getRootView().setTag(R.id.tingyun_tag_view_fragment_name, "");
            }

            // Registers the fragment object under the same binary class name used for the view
            // tags.
            ViewFragmentRegistry.register(name, object);
        } catch (Throwable throwable) {
            Logger.error(LOG_TAG, "onViewCreated", throwable);
        }
    }

    @Override
    public void setUserVisibleHint(Object object, boolean isVisibleToUser) {
        try {
            if (object == null) {
                Logger.debug(LOG_TAG, "object is null");
                return;
            }
            Logger.debug(LOG_TAG, "setUserVisibleHint:" + object.getClass().getName() + ", isVisibleToUser" + isVisibleToUser);

            //setUserVisibleHint 如果可见了添加 Fragment，如果不可见了删除 Fragment
            if (!isVisibleToUser) {
                // A false hint removes the fragment at once, with no visibility check. A true hint
                // must still pass isFragmentTrackable.
                visibleFragments.remove(object);
                Logger.debug(LOG_TAG, "fragment isVisibleToUser is false,return");
                return;
            }

            if (isFragmentTrackable(object)) {
                visibleFragments.add(object);
            }
        } catch (Throwable throwable) {
            Logger.debug(LOG_TAG, "setUserVisibleHint", throwable);
        }
    }

    @Override
    public void onFragmentStarted(Object object) {

    }

    @Override
    public void onResume(Object object) {
        try {
            // A null fragment throws here and is caught below, so nothing is recorded for it.
            Logger.debug(LOG_TAG, "onResume on FragmentViewScreenCallbacks:" + object.getClass().getName() + ", obj:" + object);

            // Only trackable fragments enter the visible set, but every resumed fragment enters
            // the queue. This lets getMaskViewRects also find fragments that never joined the
            // visible set.
            if (isFragmentTrackable(object)) {
                visibleFragments.add(object);
            }
            addResumedFragment(object);
        } catch (Throwable throwable) {
            Logger.error(LOG_TAG, "onResume", throwable);
        }
    }

    @Override
    public void onPause(Object object) {
        try {
            Logger.debug(LOG_TAG, "onPause on FragmentViewScreenCallbacks:" + object.getClass().getName());
            // Pause removes the fragment whether or not it was in the set. The resumed queue is
            // untouched, so a paused fragment can still be matched there until it is evicted.
            visibleFragments.remove(object);
        } catch (Throwable throwable) {
            Logger.error(LOG_TAG, "onPause", throwable);
        }
    }

    @Override
    public void onFragmentStopped(Object object) {

    }

    @Override
    public void onFragmentDestroyed(Object object) {

    }

    @Override
    public void onHiddenChanged(Object object, boolean hidden) {
        try {
            if (object == null) {
                Logger.debug(LOG_TAG, "fragment is null,return");
                return;
            }

            Logger.debug(LOG_TAG, "onHiddenChanged on FragmentViewScreenCallbacks:" + object.getClass().getName() + ", hidden:" + hidden);

            if (hidden) {
                // Hiding always removes the fragment; showing it again must pass
                // isFragmentTrackable like any other addition.
                visibleFragments.remove(object);
                Logger.debug(LOG_TAG, "fragment hidden is true,return");
                return;
            }

            if (isFragmentTrackable(object)) {
                visibleFragments.add(object);
            }
        } catch (Throwable throwable) {
            Logger.error(LOG_TAG, "onHiddenChanged", throwable);
        }
    }

    /**
     * Depth-first walk that tags every descendant with viewName. An empty name or a null group
     * stops the walk. An exception is caught at the level where it occurs, so only the group being
     * walked at that moment is cut short, and the parent loop carries on.
     */
    private static void traverseView(String viewName, ViewGroup viewGroup) {
        try {
            if (TextUtils.isEmpty(viewName) || viewGroup == null) {
                return;
            }
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = viewGroup.getChildAt(index);
                child.setTag(R.id.tingyun_tag_view_fragment_name, viewName);
                if (!(child instanceof ViewGroup)) {
                    continue;
                }
                // ListView, GridView, Spinner and RadioGroup children keep the tag set just above,
                // but their own children are not visited.
                if (child instanceof ListView) {

                } else if (child instanceof GridView) {

                } else if (child instanceof Spinner) {
                } else if (child instanceof RadioGroup) {
                } else {
                    traverseView(viewName, (ViewGroup) child);
                }
            }
        } catch (Throwable e) {
            Logger.error(LOG_TAG, "traverseView error", e);
        }
    }

    /**
     * Builds one FRAGMENT rect for each matching fragment whose visible rect is non-null. An empty
     * fragmentName gives an empty list. The resumed pass skips anything already in
     * visibleFragments, so a fragment held in both gives at most one rect. Visible-set fragments
     * come first, then resumed ones oldest first.
     */
    public List<NBSMaskViewRect> getMaskViewRects(String fragmentName, Set<Class<?>> mCompatFragments) throws NullPointerException {

        List<NBSMaskViewRect> rects = new ArrayList<>();

        if (StringUtils.isEmpty(fragmentName)) {
            return rects;
        }

        for (Object obj : visibleFragments) {
            if (obj == null) {
                continue;
            }
            Logger.debug(LOG_TAG, "getFragmentRect obj: " + obj.getClass().getName());
            if (matchesFragment(obj, fragmentName, mCompatFragments)) {
                Rect rect = FragmentVisibilityChecker.getVisibleRect(obj);
                if (rect != null) {
                    Logger.debug(LOG_TAG, "mPageFragments find rect:" + rect);
                    rects.add(new NBSMaskViewRect(
                            rect,
                            NBSMaskViewType.FRAGMENT,
                            obj.getClass().getName()
                    ));
                }
            }
        }

        for (WeakReference<Object> reference : resumedFragments) {
            Object obj = reference.get();
            if (obj == null) {
                continue;
            }
            Logger.debug(LOG_TAG, "allResumeFragments obj: " + obj.getClass().getName());
            // Fragments already covered by the first pass are skipped here so they are not
            // reported twice.
            if (visibleFragments.contains(obj)) {
                continue;
            }
            if (matchesFragment(obj, fragmentName, mCompatFragments)) {
                Rect rect = FragmentVisibilityChecker.getVisibleRect(obj);
                if (rect != null) {
                    Logger.debug(LOG_TAG, "allResumeFragments find rect:" + rect);
                    rects.add(new NBSMaskViewRect(
                            rect,
                            NBSMaskViewType.FRAGMENT,
                            obj.getClass().getName()
                    ));
                }
            }
        }

        return rects;
    }

    /**
     * Matches when fragmentName contains the binary class name as a substring. For example,
     * "a.HomeFragment,a.Other" matches class a.HomeFragment, and also a class named a.Home.
     * Failing that, each class in mCompatFragments is tried as an instanceof test, so that set
     * must be non-null whenever the name check fails.
     */
    private boolean matchesFragment(Object obj, String fragmentName, Set<Class<?>> mCompatFragments) {
        if (obj == null) {
            return false;
        }
        if (fragmentName.contains(obj.getClass().getName())) {
            return true;
        }
        for (Class<?> compatFragment : mCompatFragments) {
            if (compatFragment.isInstance((obj))) {
                return true;
            }
        }
        return false;
    }

}
