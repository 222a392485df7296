/*
 * A horizontally scrolling tab strip whose tabs change text size, weight and colour when selected
 * and which draws a rounded indicator bar under the current tab. setTabs inflates one title view
 * per TabItem, or reuses the existing views when the count matches, and tags each view with its
 * item. selectTab restyles the old selectedView as unselected and the new one as selected. After
 * the next global layout, the strip scrolls so the current tab sits near the left edge.
 * currentItem is kept across instance-state saves through SavedState, and most methods first ask
 * PatchProxy whether to return its result instead of running their own body.
 */
package com.ralsavex.base.imagepreviewer.luxury;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import lib.base.preview.module.Layouts;
import app.resource.ResourceIds;
import lib.base.preview.module.Styleables;
import video.player.ui.TabClickListener;
import app.service.adapter.ServiceRegistry;
import app.analytics.AppUtils;

import java.util.List;
import java.util.Locale;

/**
 * 奢侈品定制的Tab类，可切换不同字体大小的tab
 */
public class LuxuryTabView extends HorizontalScrollView {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when the proxy reports a
     * call as supported, the method returns right away.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabChangeListener tabChangedListener;

    /**
     * Index of the selected tab; it drives tab styling, the indicator position, the post-layout
     * scroll and saved state.
     */
    public int currentItem = 0;
    /**
     * Set only by setTabs when the list is non-empty; onDraw and scrollToChild do nothing while it
     * is zero.
     */
    public int tabCount;

    /**
     * Fallback scroll offset in dip, used when no custom scroll offset is given.
     */
    public int defaultScrollOffset = 52;

    /**
     * Container for tab items.
     */
    public LinearLayout tabContainer;

    /**
     * Tab internal padding in dip.
     */
    public int tabPadding = 12;

    /**
     * Given in dip and turned into pixels in the constructor; half of it is also the corner radius
     * of the indicator.
     */
    public int indicatorHeight = 3;

    /**
     * Width of the indicator bar in pixels after construction, centred under the current tab
     * however wide the tab is.
     */
    public int indicatorWidth = 15;

    public int indicatorMarginBottom = 2;

    /**
     * Kept in dip, not pixels, because the title views apply it with COMPLEX_UNIT_DIP.
     */
    public int selectedTextSize = 20;

    public int unselectedTextSize = 14;

    public int selectedTextColor = Color.BLACK;

    public int unselectedTextColor = Color.GRAY;

    public Paint indicatorPaint;

    /**
     * Reused for every draw, so drawUnderLine only rewrites its four edges.
     */
    public final RectF indicatorRect = new RectF();

    /**
     * Title container that last received the selected style; selectTab resets it to the unselected
     * style before styling the new tab.
     */
    public View selectedView;

    /**
     * Last position passed to scrollTo, so scrollToChild skips a scroll that would not move the
     * strip; it starts at 0, so a first target of 0 causes no call.
     */
    public int lastScrollX = 0;

    /**
     * Locale of the current configuration
     */
    public Locale locale;

    /**
     * One shared params object, WRAP_CONTENT wide and MATCH_PARENT tall, used by tabAt for every
     * tab it adds.
     */
    public LinearLayout.LayoutParams tabItemLayoutParams;

    /**
     * When false, selection leaves the typeface alone rather than switching between BOLD and
     * NORMAL.
     */
    public boolean bold = true;

    /**
     * keep the text colors untouched when switching tabs
     */
    public boolean ignoreTextColor = false;

    public LuxuryTabView(Context context) {
        this(context, null);
    }

    public LuxuryTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuxuryTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the tab container stretch to the viewport width when all tabs together are narrower
        // than the strip.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be drawn.
        setWillNotDraw(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // LayoutParams here is the nested class inherited through HorizontalScrollView, because
        // the container is its only direct child.
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Defaults are turned from dip into pixels before the attributes are read. At density 2.0,
        // 52 becomes 104 px and an indicator height of 3 becomes 6 px.
        defaultScrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultScrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth, dm);
        indicatorMarginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorMarginBottom,
                dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);

        // custom attributes of LuxuryTabView
        final TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.LuxuryTabView);

        // Red unless the attribute is set; a transparent colour makes onDraw skip the indicator
        // entirely.
        int indicatorColor = ta.getColor(Styleables.LuxuryTabView_indicatorColor, Color.RED);

        // Attribute values come back in pixels and replace the converted defaults only when
        // present.
        indicatorMarginBottom = ta.getDimensionPixelSize(Styleables.LuxuryTabView_indicatorMarginBottom,
                indicatorMarginBottom);

        tabPadding = ta.getDimensionPixelSize(Styleables.LuxuryTabView_tabPaddingLeftRight, tabPadding);

        indicatorHeight = ta.getDimensionPixelSize(Styleables.LuxuryTabView_indicatorHeight, indicatorHeight);

        indicatorWidth = ta.getDimensionPixelSize(Styleables.LuxuryTabView_indicatorWidth, indicatorWidth);

        // getDimension returns pixels, so the default is scaled up by density and the result
        // scaled back down to dip. At density 3.0, an attribute of 60 px gives 20, and with no
        // attribute 20 × 3 / 3 keeps 20.
        selectedTextSize = Math.round(ta.getDimension(Styleables.LuxuryTabView_tabTextSelSize, selectedTextSize * dm.density) / dm.density);

        unselectedTextSize = Math.round(ta.getDimension(Styleables.LuxuryTabView_tabTextUnSelSize, unselectedTextSize * dm.density) / dm.density);

        selectedTextColor = ta.getColor(Styleables.LuxuryTabView_indicatorSelTextColor, selectedTextColor);

        unselectedTextColor = ta.getColor(Styleables.LuxuryTabView_indicatorUnSelTextColor, unselectedTextColor);

        ignoreTextColor = ta.getBoolean(Styleables.LuxuryTabView_ignoreTextColor, false);

        // The TypedArray has to be recycled once every attribute has been read.
        ta.recycle();

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);

        tabItemLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // locale is always null at this point, so it is always taken from the current resource
        // configuration.
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    /**
     * Sets the tabs.
     * @param tabs null or empty clears all tabs
     */
    public void setTabs(List<? extends TabItem> tabs, String posPage) {
        // The proxy check comes before anything else, so a supported result replaces the whole
        // body.
        if (PatchProxy.proxy(new Object[]{tabs, posPage}, this, changeQuickRedirect, false, 551, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null list removes the tab views but leaves tabCount and currentItem as they
        // were.
        if (tabs == null || tabs.size() == 0) {
            if (tabContainer != null) {
                tabContainer.removeAllViews();
            }
            return;
        }
        tabCount = tabs.size();
        tabContainer.setGravity(Gravity.LEFT);
        // With the same number of views, only each title text and tag is refreshed; the styles
        // already applied stay as they are.
        if (tabCount == tabContainer.getChildCount()) {
            //same tab count. do not need to inflate layout again.
            for (int i = 0; i < tabCount; i++) {
                TextView tvTitle = getTabTitleView(i);
                if (tvTitle != null) {
                    tvTitle.setText(tabs.get(i).getTitle());
                    tvTitle.setTag(tabs.get(i));
                }
            }
        } else {
            //new tabs. inflate layout.
            final LinearLayout tabContainer = this.tabContainer;
            // Each tab is then rebuilt from scratch; tabAt inserts it at index i, so the child
            // order matches the list order.
            tabContainer.removeAllViews();
            for (int i = 0; i < tabCount; i++) {
                View tabView;
                // When ServiceRegistry's list helper returns null for an index, an empty title and
                // subtitle are used instead.
                String title = ServiceRegistry.getListUtil().getItem(tabs, i) == null ? "" :
                        ((TabItem) ServiceRegistry.getListUtil().getItem(tabs, i)).getTitle();
                String showExt = ServiceRegistry.getListUtil().getItem(tabs, i) == null ? "" :
                        ((TabItem) ServiceRegistry.getListUtil().getItem(tabs, i)).getSubtitle();
                tabView = tabAt(i, title, showExt, posPage);
                // The tag is read straight from the list, so it can differ from the null-checked
                // item used for the text.
                tabView.setTag(tabs.get(i));
            }
        }

        // Child positions are only known after layout, so the scroll to the current tab waits for
        // the next global layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 568, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Removed on its first call, so each setTabs call triggers at most one scroll.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentItem = getCurrentItem();

                // Offset 0 means scrollToChild only subtracts getScrollOffset for tabs after the
                // first.
                scrollToChild(currentItem, 0);
            }
        });
    }

    private void scrollToChild(int position, int offset) {
        // Returns early when there are no tabs, as well as when the proxy handles the call.
        if (PatchProxy.proxy(new Object[]{position, offset}, this, changeQuickRedirect, false, 557, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || tabCount == 0) {
            return;
        }
        int newScrollX = 0;
        View child = tabContainer.getChildAt(position);
        // A missing child, such as an index past the end, counts as position 0.
        newScrollX += child != null ? child.getLeft() : 0;

        // Tabs after the first are scrolled short of their left edge so the previous tab stays
        // partly visible. Example: a child at left 400 with an offset of 104 gives scrollX 296,
        // while tab 0 always scrolls to its own left edge.
        if (position > 0) {
            newScrollX -= getScrollOffset(position);
        }

        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Scroll offset for the given tab; falls back to the default offset when no custom one is given.
     */
    protected int getScrollOffset(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 558, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The base getCustomScrollOffset returns -1, so the default is used unless a subclass
        // returns a positive value.
        int scrollOffset = getCustomScrollOffset();
        if (scrollOffset <= 0) {
            scrollOffset = defaultScrollOffset;
        }
        return scrollOffset;
    }

    public void setTabItemLayoutParams(LinearLayout.LayoutParams tabItemLayoutParams) {
        this.tabItemLayoutParams = tabItemLayoutParams;
    }

    /**
     * The value is stored as given, with no dip conversion, and affects only views later styled by
     * setViewText.
     */
    public void setTabPadding(int dp) {
        tabPadding = dp;
    }

    /**
     * Inflates one tab, gives its title view text and padding, attaches its click listener, styles
     * it from currentItem and adds it to the container at index.
     */
    private View tabAt(final int index, String title, String extInfo, String posPage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index, title, extInfo, posPage}, this, changeQuickRedirect, false, 553, new Class[]{Integer.TYPE, String.class, String.class, String.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Inflated with attachToRoot false so that addView below can insert it at the exact index
        // with the shared params.
        View tabView = LayoutInflater.from(getContext()).inflate(Layouts.image_previewer_original_tab, tabContainer, false);
        TextView tabTitle = tabView.findViewById(ResourceIds.tv_title);

        setViewText(tabTitle, title);
        // The listener receives this strip, the tab index, the page string and the subtitle passed
        // as extInfo.
        tabView.setOnClickListener(new TabClickListener(this, index, posPage, extInfo));

        // The tab matching currentItem takes the selected style, which also makes it selectedView
        // for the next selectTab call.
        if (index == getCurrentItem()) {
            applySelectedStyle(tabView, index);
        } else {
            setTabUnSelect(tabView);
        }
        tabContainer.addView(tabView, index, tabItemLayoutParams);
        return tabView;
    }

    /**
     * 初始化文本
     *
     * @param textView tabTextView
     * @param title 文本内容
     */
    private void setViewText(TextView textView, String title) {
        if (PatchProxy.proxy(new Object[]{textView, title}, this, changeQuickRedirect, false, 556, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Text is centred on a single line, and the padding puts tabPadding on the left and right
        // only.
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setFocusable(true);

        textView.setPadding(tabPadding, 0, tabPadding, 0);
    }

    /**
     * Returns null when there is no child at index, because getTabView returns null there.
     */
    protected TextView getTabTitleView(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 562, new Class[]{Integer.TYPE}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView tabTitle = null;
        View tabView = getTabView(index);
        if (tabView != null) {
            tabTitle = tabView
                    .findViewById(ResourceIds.tv_title);
        }
        return tabTitle;
    }

    /**
     * getChildAt returns null for indexes outside the container's children, so callers have to
     * check.
     */
    protected View getTabView(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 563, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View tabView = null;
        if (tabContainer != null) {
            tabView = tabContainer.getChildAt(index);
        }
        return tabView;
    }

    /**
     * 设置默认选中位置
     *
     * @param curIndex tab下标位置
     */
    public void setSelectTab(int curIndex) {
        if (PatchProxy.proxy(new Object[]{curIndex}, this, changeQuickRedirect, false, 555, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectTab(curIndex);
    }

    public final void selectTab(int curIndex) {
        if (PatchProxy.proxy(new Object[]{curIndex}, this, changeQuickRedirect, false, 554, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The previous tab is reset before the new one is styled, so if both are the same view it
        // ends up selected.
        setTabUnSelect(selectedView);
        View unSelectView = tabContainer.getChildAt(curIndex);
        applySelectedStyle(unSelectView, curIndex);
        // currentItem is set after styling; onDraw reads it to place the indicator.
        this.currentItem = curIndex;
    }

    public void applySelectedStyle(View unSelectView, int curIndex) {
        if (PatchProxy.proxy(new Object[]{unSelectView, new Integer(curIndex)}, this, changeQuickRedirect, false, 560, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The view passed in as unSelectView is the one being selected and becomes selectedView.
        selectedView = unSelectView;
        TextView selTextView = unSelectView
                .findViewById(ResourceIds.tv_title);
        // The size is applied in dip units to match the dip-valued field.
        selTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
        if (bold) {
            selTextView.setTypeface(null, Typeface.BOLD);
        }
        // With ignoreTextColor set, only size and typeface change and the colours from the layout
        // stay in place.
        if (!ignoreTextColor) {
            selTextView.setTextColor(selectedTextColor);
        }
        selTextView.setVisibility(View.VISIBLE);
    }

    private void setTabUnSelect(View unSelectedView) {
        if (PatchProxy.proxy(new Object[]{unSelectedView}, this, changeQuickRedirect, false, 561, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors applySelectedStyle with the unselected size, NORMAL weight and unselected
        // colour, but does not change selectedView.
        TextView unSelTextView = unSelectedView
                .findViewById(ResourceIds.tv_title);
        unSelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedTextSize);
        if (bold) {
            unSelTextView.setTypeface(null, Typeface.NORMAL);
        }
        if (!ignoreTextColor) {
            unSelTextView.setTextColor(unselectedTextColor);
        }
        unSelTextView.setVisibility(View.VISIBLE);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getTabCount() {
        return tabCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 559, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor, with no tabs, or when the indicator colour is
        // fully transparent.
        if (isInEditMode() || tabCount == 0 || indicatorPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        drawUnderLine(canvas);
    }

    /**
     * Draw the indicator at the bottom of the current tab.
     *
     * @param canvas
     */
    private void drawUnderLine(Canvas canvas) {
        final int height = getHeight();
        // currentItem may not index an existing child here, for example after the tabs were
        // cleared or reduced. Nothing is drawn then.
        View currentTab = tabContainer.getChildAt(currentItem);
        if (currentTab == null) {
            return;
        }
        // Child positions are in container coordinates, which match this view's scrolled canvas,
        // so the bar scrolls along with the tabs.
        float indicatorLeft = currentTab.getLeft();
        float indicatorRight = currentTab.getRight();
        float tabWidth = indicatorRight - indicatorLeft;
        // The left edge comes from AppUtils.divideAndOffset given the tab width, indicatorWidth, 2
        // and the tab's left.
        indicatorLeft = AppUtils.divideAndOffset(tabWidth, indicatorWidth, 2f, indicatorLeft);

        indicatorRect.left = indicatorLeft;
        // The bar sits indicatorMarginBottom above the bottom padding and is indicatorHeight tall.
        indicatorRect.top = height - indicatorHeight - getPaddingBottom() - indicatorMarginBottom;
        // The right edge is pulled in by half the spare width. Example: a tab from 100 to 200 with
        // a 45 px indicator gives 200 − (100 − 45) / 2 = 172.5.
        indicatorRect.right = indicatorRight - (tabWidth - indicatorWidth) / 2f;
        indicatorRect.bottom = height - getPaddingBottom() - indicatorMarginBottom;

        // A corner radius of half the height gives the bar fully rounded ends.
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 564, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes the state was produced by onSaveInstanceState; any other Parcelable would fail
        // the cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentItem = savedState.currentItem;
        // Only currentItem is restored; the tab styles are not reapplied here.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 565, new Class[0], Parcelable.class);
        if (result.isSupported) {
            return (Parcelable) result.result;
        }
        // The superclass state is wrapped so that scroll state and the selected index are restored
        // together.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentItem = currentItem;
        return savedState;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setTabChangedListenerIgnored() {
    }

    /**
     * Non-positive values mean no custom offset; getScrollOffset then uses defaultScrollOffset.
     */
    public int getCustomScrollOffset() {
        return -1;
    }

    /**
     * Parcelable holder for the selected index on top of the HorizontalScrollView state.
     */
    public static class SavedState extends BaseSavedState {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int currentItem;
        /**
         * Parcelable factory that rebuilds SavedState through the private Parcel constructor.
         */
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 571, new Class[]{Parcel.class}, SavedState.class);
                        if (result.isSupported) {
                            return (SavedState) result.result;
                        }
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 572, new Class[]{Integer.TYPE}, Object[].class);
                        if (result.isSupported) {
                            return (SavedState[]) result.result;
                        }
                        return new SavedState[size];
                    }
                };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read after the superclass fields, in the same order writeToParcel writes them.
            currentItem = in.readInt();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 570, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.writeToParcel(dest, flags);
            // Written after the superclass data so that the Parcel constructor reads it back in
            // the same order.
            dest.writeInt(currentItem);
        }
    }

    /**
     * Item shape setTabs expects: the title becomes the tab text and the subtitle goes to the
     * click listener as extInfo.
     */
    public interface TabItem {
        String getTitle();

        String getSubtitle();
    }

    public interface TabChangeListener {
        void onTabChanged(View v, int index);
    }
}
