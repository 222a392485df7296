/*
 * Decides whether a page window has finished showing content. Callers poll isPageVisible with the
 * decor view. It first checks a timeout measured from construction, then walks the view tree
 * collecting content views (non-empty text, images, web views, whitelisted classes, views tagged
 * valid) and mask views (views tagged invalid, empty content widgets). Both sets are turned into
 * visible rectangles, and the calculator checks coverage of the screen minus the system bars. The
 * outcome goes into status and statusTime, which getStatusCode and getDuration report.
 * markInterrupted ends the wait early, and addChecker makes success also depend on PageData
 * objects finishing.
 */
package com.networkbench.agent.impl.viewstatus;

import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.R;
import com.networkbench.agent.impl.data.type.PageData;
import com.networkbench.agent.impl.floatbtnmanager.ActivityResolver;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.instrumentation.NBSViewStatus;
import com.networkbench.agent.impl.session.screen.NBSScreenRecordingUtil;
import com.networkbench.agent.impl.session.screen.NBSViewHelper;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewStatusCalc {

    private static final String TAG = "ViewStatusCalc";

    // 页面计算状态
    private PageStatus status = PageStatus.PAGE_STATUS_UNKNOWN;

    // 开始计算时间戳
    private long startTime = System.currentTimeMillis();

    // 状态计算完成时间戳
    private long statusTime;

    // 超时计算时间戳
    private long visibleSince = startTime;

    /**
     * Performs the coverage test; getVisiblePercent delegates to it.
     */
    private ViewCalculator calculator = new DefaultViewCalculator();

    /**
     * In milliseconds, compared against time elapsed since construction: with 3000, a poll 3001 ms
     * after construction reports TIMEOUT.
     */
    private int timeoutMillis;

    /**
     * Filled during one isPageVisible pass and cleared at its start and end. Weak references mean
     * a detached view is not kept alive.
     */
    private List<WeakReference<View>> disabledViews = new ArrayList<>();

    /**
     * Loaded once, when the instance is created, so later configuration changes are not picked up.
     */
    private List<String> viewClassWhitelist = loadWhitelist();

    /**
     * Set as a side effect of the tree walk and subtracted from the decor height. The last seen
     * value carries over between passes: a height of 2400 with an 80 px status bar and a 120 px
     * navigation bar leaves 2200.
     */
    private int statusBarHeight;

    private int navigationBarHeight;

    /**
     * Only ever set to true within this class, so once a focused EditText is seen, every later
     * pass that reaches the coverage check succeeds.
     */
    private boolean editTextFocused = false;

    /**
     * Held weakly; a collected PageData counts as finished.
     */
    private List<WeakReference<PageData>> checkers = new ArrayList<>();

    public ViewStatusCalc(int timeout) {
        this.timeoutMillis = timeout;
    }

    /**
     * Depth-first walk that returns the content views. A subtree that is not visible is skipped
     * whole. A status tag overrides the type checks: invalid records the view as a mask and drops
     * its children, ignore drops the subtree, and valid counts the view without visiting its
     * children. Any other tag value falls through to the type checks. A content view stops the
     * descent; otherwise every child is visited.
     */
    private List<View> collectValidViews(View rootView) {
        List<View> validViews = new ArrayList<>();
        if (rootView == null) {
            return validViews;
        }

        if (!isVisible(rootView)) {
            Logger.debug(TAG, "view is not visible, skip calc rect view is:" + rootView);
            return validViews;
        }

        Object viewStatusTag = rootView.getTag(R.string.view_status_tag);
        if (null != viewStatusTag) {
            if (viewStatusTag.toString().equalsIgnoreCase(NBSViewStatus.VIEW_STATUS_INVALID.getViewStatusValue())) {
                disabledViews.add(new WeakReference<View>(rootView));
                return validViews;
            } else if (viewStatusTag.toString().equalsIgnoreCase(NBSViewStatus.VIEW_STATUS_IGNORE.getViewStatusValue())) {
                return validViews;
            } else if (viewStatusTag.toString().equalsIgnoreCase(NBSViewStatus.VIEW_STATUS_VALID.getViewStatusValue())) {
                validViews.add(rootView);
                return validViews;
            }
        }

        // isContentView also records the bar heights and the mask views, so it has to run for each
        // view reached.
        if (isContentView(rootView)) {
            validViews.add(rootView);
            return validViews;
        }

        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;

            for (int i = 0; i < group.getChildCount(); i++) {
                validViews.addAll(collectValidViews(group.getChildAt(i)));
            }
        }
        return validViews;
    }

    private boolean isVisible(View view) {
        // The VISIBLE flag alone is not enough; getGlobalVisibleRect returns false when no part of
        // the view is on screen.
        return (view.getVisibility() == View.VISIBLE) && view.getGlobalVisibleRect(new Rect());
    }

    private boolean isContentView(View view) {
        if (view == null) {
            return false;
        }
        // The content test runs first, so a ViewGroup can count only through isViewClassValid, for
        // example as a web view or a whitelisted class; otherwise groups return false and the
        // caller visits their children.
        if (isViewClassValid(view)) {
            return true;
        }

        if (view instanceof ViewGroup) {
            return false;
        }

        if (view instanceof ViewStub) {
            return false;
        }
        
        // For a leaf that is not content: a system bar background has its height recorded;
        // otherwise an empty text, image or web widget becomes a mask that lowers coverage.
        if (view.getId() == android.R.id.statusBarBackground) {
            statusBarHeight = view.getHeight();
        } else if (view.getId() == android.R.id.navigationBarBackground) {
            navigationBarHeight = view.getHeight();
        } else if (isMaskView(view)) {
            disabledViews.add(new WeakReference<View>(view));
        }

        return false;
    }

    private void setStatusNormal() {
        status = PageStatus.PAGE_STATUS_NORMAL;
        statusTime = System.currentTimeMillis();
    }

    /**
     * A focused EditText counts even when empty. A TextView needs non-empty text, an ImageView
     * needs one of the listed drawable types, and the two third-party web views are matched by
     * class name. The whitelist is checked last for any view not yet accepted, with one class
     * lookup per entry per call. Errors are logged and give false.
     */
    private boolean isViewClassValid(View view) {
        try {
            if (view instanceof ViewStub) {
                return false;
            }

            if (view instanceof EditText && view.hasFocus()) {
                editTextFocused = true;
                return true;
            }

            if (view instanceof TextView) {
                if (((TextView) view).getText() != null && ((TextView) view).getText().length() > 0) {
                    return true;
                }
            } else if (view instanceof ImageView) {
                if (isImageDrawable((ImageView) view)) {
                    return true;
                }
            } else if (view instanceof WebView || isClassOf(view, "com.tencent.smtt.sdk.WebView") || isClassOf(view, "com.uc.webview.export.WebView")) {
                return true;
            }

            for (String className : viewClassWhitelist) {
                if (isClassOf(view, className)) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "error in isViewClassAvalid", throwable);
        }
        return false;
    }

    private List<String> loadWhitelist() {
        List<String> list = new ArrayList<>(20);
        HarvestConfiguration conf = Harvest.getInstance().getConfiguration();
        // A missing configuration or an empty setting gives an empty whitelist.
        if (conf != null && !StringUtils.isEmpty(conf.getViewClassWhitelist())) {
            return StringUtils.toList(conf.getViewClassWhitelist());
        }
        return list;
    }

    private boolean isTimeout() {
        // visibleSince is only ever set from startTime, so the timeout counts from construction.
        return visibleSince > 0 && (System.currentTimeMillis() - visibleSince) > timeoutMillis;
    }

    /**
     * Returns true when no checkers were added.
     */
    private boolean areCheckersDone() {
        for (WeakReference<PageData> reference : checkers) {
            PageData checker = reference.get();
            if (checker != null && !checker.isFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true once a final status has been set (TIMEOUT or NORMAL), and false to keep
     * polling.
     */
    public boolean isPageVisible(View decorView) {
        disabledViews.clear();

        // Checked before the view, so a page that never renders still ends with TIMEOUT.
        if (isTimeout()) {
            status = PageStatus.PAGE_STATUS_TIMEOUT;
            statusTime = System.currentTimeMillis();

            Logger.debug(TAG, "page visible has timeout");
            return true;
        }

        // Zero-sized, invisible or childless decor views return false without walking the tree.
        if (decorView == null || decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            return false;
        }

        if (!isVisible(decorView)) {
            Logger.debug(TAG, "decorView is not visible");
            return false;
        }

        if (decorView instanceof ViewGroup && !hasChildren((ViewGroup) decorView)) {
            Logger.debug(TAG, "decorView has no child");
            return false;
        }

        List<View> avalidViews = collectValidViews(decorView);
        List<Rect> avalidRects = new ArrayList<>();

        for (View view : avalidViews) {
            avalidRects.add(NBSViewHelper.getVisibleRect(view));
        }

        List<Rect> disableRects = new ArrayList<>();
        for (WeakReference<View> view : disabledViews) {
            disableRects.add(NBSViewHelper.getVisibleRect(view.get()));
        }

        Logger.debug(TAG, "avalidRects size:" + avalidRects.size() + ", disableRects size:" + disableRects.size());
        int decorViewWidth = decorView.getWidth();
        int decorViewHeight = decorView.getHeight() - statusBarHeight - navigationBarHeight;
        if (calculator.isFullyCovered(avalidRects, disableRects, decorViewWidth, decorViewHeight) || editTextFocused) {
            setStatusNormal();
        } else if (disabledViews.size() == 0 && areCheckersDone()) {
            setStatusNormal();
        } else {
            disabledViews.clear();
            return false;
        }

        disabledViews.clear();
        return true;
    }

    public int getStatusCode() {
        // Stays UNKNOWN until a pass or markInterrupted sets a status.
        return status.getCode();
    }

    private boolean isMaskView(View view) {
        if (view instanceof ViewStub) return false;

        return (view instanceof EditText)
                || (view instanceof TextView)
                || (view instanceof ImageView)
                || (view instanceof WebView)
                || (isClassOf(view, "com.tencent.smtt.sdk.WebView"))
                || (isClassOf(view, "com.uc.webview.export.WebView"));
    }

    /**
     * Overwrites any earlier status and statusTime, so getDuration then measures up to the
     * interruption.
     */
    public void markInterrupted() {
        status = PageStatus.PAGE_STATUS_INTERRUPT;
        statusTime = System.currentTimeMillis();
    }

    /**
     * Picks the first root whose view class is a decor view class, or null when there is none.
     */
    private View findDecorView() {
        List<ActivityResolver> rootViews = NBSViewHelper.getRootViews();

        ActivityResolver decorView = null;
        for (int i = 0; i < rootViews.size(); i++) {
            ActivityResolver rootView = rootViews.get(i);
            if (NBSScreenRecordingUtil.isDecorViewClass(rootView.getView().getClass().getName())) {
                decorView = rootView;
                break;
            }
        }

        if (decorView != null) {
            return decorView.getView();
        }
        return null;
    }

    public int getVisiblePercent() {
        return calculator.getVisiblePercent();
    }

    private boolean hasChildren(ViewGroup viewGroup) {
        if (viewGroup == null) return false;
        return viewGroup.getChildCount() > 0;
    }

    private boolean isImageDrawable(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable != null && (drawable instanceof BitmapDrawable
                || drawable instanceof TransitionDrawable
                || drawable instanceof NinePatchDrawable
                || drawable instanceof AnimationDrawable
                || drawable instanceof PictureDrawable);
    }

    /**
     * A class that cannot be found, such as an SDK that is not bundled, gives false instead of an
     * error.
     */
    private boolean isClassOf(View view, String superClassName) {
        try {
            Class superClass = Class.forName(superClassName);
            return superClass.isAssignableFrom(view.getClass());
        } catch (ClassNotFoundException e) {
        }
        return false;
    }

    public long getDuration() {
        // Before any status is set statusTime is 0, so the difference is negative and is clamped
        // to 0.
        long duration = statusTime - startTime;
        return duration < 0 ? 0 : duration;
    }

    /**
     * Null is ignored; the checker is held weakly, so adding it does not keep it alive.
     */
    public void addChecker(PageData checker) {
        if (checker != null) {
            checkers.add(new WeakReference<>(checker));
        }
    }

    /**
     * Still measured from construction, so a shorter value can trigger TIMEOUT on the next poll.
     */
    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

}
