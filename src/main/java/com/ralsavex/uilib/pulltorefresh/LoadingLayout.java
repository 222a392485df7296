/*
 * Builds the header or footer view for a pull-to-refresh layout. It is a centered vertical column
 * with the loading animation, a main text line and a second text line that starts hidden. Each
 * public state method (pull, release, refreshing, reset) first sets the main text to the matching
 * label and then calls a subclass hook, so subclasses only draw the animation. If the constructor
 * gets a null context it creates no child views, which is why every method that touches them
 * checks for null first.
 */
package com.ralsavex.uilib.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lottie.anim.StringResourceIds;

/**
 * The header (or footer) that a {@link PullToRefreshBase} shows while it is pulled: the loading
 * animation ({@link RefreshLoading}) above a line of text that follows the pull's state, and an
 * optional second line (the last-updated label). Subclasses draw each state in the *Impl methods.
 */
public abstract class LoadingLayout extends FrameLayout {

    /** Show types: the header shows the animation and the text. */
    public static final int SHOW_TYPE_DEFAULT = 1;
    /** Show types: the header shows the prompt of the pull while refreshing too. */
    public static final int SHOW_TYPE_PROMPT = 2;

    public final PullToRefreshBase.Mode mode;
    public final PullToRefreshBase.Orientation scrollDirection;

    public LinearLayout innerLayout;
    public RefreshLoading refreshLoading;
    public TextView headerText;
    public TextView subHeaderText;

    public CharSequence pullLabel;
    public CharSequence refreshingLabel;
    public CharSequence releaseLabel;

    public int showType = SHOW_TYPE_DEFAULT;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        this.mode = mode;
        this.scrollDirection = scrollDirection;
        if (context == null) {
            return;
        }
        innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The padding is 12 density-independent pixels converted to pixels, so a screen density of
        // 2.0 gives round(24.0) = 24 px above and below.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        innerLayout.setPadding(0, padding, 0, padding);

        refreshLoading = new RefreshLoading(context);
        innerLayout.addView(refreshLoading, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        innerLayout.addView(headerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        subHeaderText = new TextView(context);
        subHeaderText.setGravity(Gravity.CENTER);
        subHeaderText.setVisibility(View.GONE);
        innerLayout.addView(subHeaderText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content sits against the edge that touches the refreshable view. For the footer
        // (PULL_FROM_END) that is its top, and for the header it is its bottom. PullToRefreshBase
        // makes this view taller than its content, so this placement keeps the text next to the
        // list as the pull begins.
        lp.gravity = mode == PullToRefreshBase.Mode.PULL_FROM_END ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(innerLayout, lp);

        pullLabel = context.getString(StringResourceIds.ptr_pull_down_to_refresh);
        releaseLabel = context.getString(StringResourceIds.ptr_release_to_refresh);
        refreshingLabel = context.getString(StringResourceIds.ptr_refreshing);

        // Index 0 of the styled attributes is read as the loading drawable, and only when it is
        // present. Subclasses that pass null attrs skip this step.
        if (attrs != null && attrs.hasValue(0)) {
            setLoadingDrawable(attrs.getDrawable(0));
        }
        // This runs the subclass's resetImpl from inside the superclass constructor, before the
        // subclass's own field initializers have run. Any subclass field that resetImpl reads
        // still holds its default value at this point.
        reset();
    }

    /** The size the header takes along the pull: its height (its width for horizontal pulls). */
    public final int getContentSize() {
        // When the child views were never built (null context), this view itself is measured
        // instead.
        View content = innerLayout != null ? innerLayout : this;
        // Both dimensions are zero before the first layout pass. In that case the content is
        // measured with no size limit, so its natural size is returned. This is what lets
        // pullEvent compute a threshold before the header has ever been laid out.
        if (content.getHeight() == 0 && content.getWidth() == 0) {
            content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? content.getMeasuredWidth() : content.getMeasuredHeight();
        }
        return scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? content.getWidth() : content.getHeight();
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * INVISIBLE, unlike GONE, keeps the content's space, so getContentSize and the pull threshold
     * stay the same while the content is hidden.
     */
    public final void hideAllViews() {
        if (innerLayout != null) {
            innerLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void showInvisibleViews() {
        if (innerLayout != null) {
            innerLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The pull moved: scale is the pulled distance over the header's size. */
    public final void onPull(float scale) {
        onPullProgress(scale);
    }

    public final void pullToRefresh() {
        setHeaderText(pullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        setHeaderText(releaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        setHeaderText(refreshingLabel);
        refreshingImpl();
    }

    /** The refresh has finished; the header stays until the list scrolls it away. */
    public final void refreshComplete() {
        finishRefreshImpl();
    }

    public final void reset() {
        setHeaderText(pullLabel);
        resetImpl();
    }

    /**
     * headerText is null only when the constructor returned early on a null context.
     */
    private void setHeaderText(CharSequence text) {
        if (headerText != null) {
            headerText.setText(text);
        }
    }

    /**
     * A null or empty label sets the second line to GONE, so it takes no space and getContentSize
     * shrinks. Any other label shows the line.
     */
    public void setLastUpdatedLabel(CharSequence label) {
        if (subHeaderText == null) {
            return;
        }
        if (TextUtils.isEmpty(label)) {
            subHeaderText.setVisibility(View.GONE);
        } else {
            subHeaderText.setText(label);
            subHeaderText.setVisibility(View.VISIBLE);
        }
    }

    public final void setLoadingDrawable(Drawable drawable) {
        setHeaderDrawable(drawable);
    }

    /**
     * The new label is not shown now; it appears at the next call to pullToRefresh or reset. The
     * same holds for the release and refreshing label setters below.
     */
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    /** The drawable shown when no other is set. */
    public abstract int getDefaultDrawableResId();

    /** A drawable for the header was set. */
    public abstract void setHeaderDrawable(Drawable drawable);

    public abstract void onPullProgress(float pullProgress);

    public abstract void pullToRefreshImpl();

    public abstract void refreshingImpl();

    public abstract void releaseToRefreshImpl();

    public abstract void resetImpl();

    public abstract void finishRefreshImpl();
}
