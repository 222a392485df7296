package com.ralsavex.zennolio.base.fragment;

import androidx.fragment.app.Fragment;

import com.ralsavex.base.page.BaseFragment;

/**
 * Fragment base that tells subclasses when the page becomes visible to the user and when it stops
 * being visible. A page counts as visible while it is resumed, not hidden, has the user-visible
 * hint and its parent page (if any) is visible; onVisibleToUser is called on every change, and
 * child pages are re-checked with their parent.
 */
public abstract class BaseVisibleCallbackFragment extends BaseFragment {
    private boolean visibleToUser;
    private int visibleTimes;

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Whether the page is visible to the user for the first time since it was created.
     */
    public boolean isFirstOnVisibleToUser() {
        return visibleTimes == 1;
    }

    /**
     * Called each time the visibility to the user changes.
     */
    public void onVisibleToUser(boolean isVisibleToUser) {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibleToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibleToUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibleToUser();
    }

    private void updateVisibleToUser() {
        // A ViewPager adapter may set the hint before the page is attached; nothing is shown yet.
        if (!isAdded()) {
            return;
        }
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            visibleTimes++;
        }
        onVisibleToUser(visible);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseVisibleCallbackFragment) {
                ((BaseVisibleCallbackFragment) child).updateVisibleToUser();
            }
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof BaseVisibleCallbackFragment) || ((BaseVisibleCallbackFragment) parent).isVisibleToUser();
    }
}
