/*
 * Shows a horizontally scrolling strip of text tabs with a rounded indicator bar under the
 * selected one. setTabs fills tabContainer, a single horizontal LinearLayout inside the scroll
 * view, with one inflated view per title, or reuses the existing views when the count is
 * unchanged. After the next layout pass it scrolls the current tab into view. setCurrentTab
 * restyles the previous selection as unselected and the new one as selected, tracked through
 * selectedTabView and currentItem, which onDraw reads to place the indicator. onSaveInstanceState
 * and onRestoreInstanceState carry currentItem through SavedState.
 */
package com.ralsavex.base.preview.luxury;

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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;
import app.base.ui.R;
import app.video.ui.TabClickListener;

import java.util.List;
import java.util.Locale;

/**
 * Most methods first let PatchProxy take over the call and return early when it reports the call
 * as handled.
 */
public class LuxuryTabView extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createTabView reads this to choose initial styling, onDraw reads it to place the indicator,
     * and SavedState persists it.
     */
    public int currentItem = 0;            // 当前位置
    /**
     * Starts in dp, and the constructor converts it to pixels; resolveScrollOffset uses it as the
     * gap left before a scrolled-to tab when getScrollOffset is not positive.
     */
    public int defaultScrollOffset = 52;   // 默认滑动宽度
    public int tabCount;                   // tab数量
    /**
     * tabPadding and the three indicator sizes hold dp values until the constructor converts them
     * to pixels, after which XML attributes may override them.
     */
    public int tabPadding = 12;            // tab的左右padding
    public int indicatorHeight = 3;        // 底部线的高度
    public int indicatorWidth = 15;        // 底部线的宽度
    public int indicatorMarginBottom = 2;  // 底部线相对底部的padding
    /**
     * Both text sizes stay in dp rather than pixels: the constructor divides attribute dimensions
     * by density, and setTextSize is called with COMPLEX_UNIT_DIP.
     */
    public int tabTextSelSize = 20;        // tab的字体大小
    public int tabTextUnSelSize = 14;
    public int indicatorSelTextColor = Color.BLACK;        //tab的颜色
    public int indicatorUnSelTextColor = Color.GRAY;
    /**
     * Reused by every onDraw call rather than allocated for each draw.
     */
    public final RectF indicatorRect = new RectF();
    // 保存滑动的X
    public int lastScrollX = 0;
    /**
     * When true, selecting a tab makes its text bold and unselecting resets it to normal; when
     * false the typeface set by setTextStyle is left alone.
     */
    public boolean bold = true;

    /**
     * When true, neither the selected nor the unselected colour is applied, so tab text keeps the
     * colour from its layout.
     */
    public boolean ignoreTextColor = false;
    public Paint indicatorPaint;
    public LinearLayout tabContainer;
    public LinearLayout.LayoutParams tabItemLayoutParams;
    public Locale locale;
    public TabChangeListener listener = null;
    /**
     * The view last styled as selected; setCurrentTab unselects it before selecting the next one.
     */
    public View selectedTabView;

    public LuxuryTabView(Context context) {
        this(context, null);
    }

    public LuxuryTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuxuryTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches tabContainer to at least the scroll view's width.
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // indicator is painted in onDraw.
        setFillViewport(true);
        setWillNotDraw(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: at density 3, 52 dp becomes 156 px. These conversions must come before the
        // attribute reads below, which use the converted values as defaults.
        defaultScrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultScrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth, dm);
        indicatorMarginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorMarginBottom, dm);
        tabPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LuxuryTabView);

        // The default colour is opaque red; an attribute value of 0, fully transparent, turns the
        // indicator off in onDraw.
        final int indicatorColor = a.getColor(R.styleable.LuxuryTabView_indicatorColor, 0xFFFF0000);
        indicatorMarginBottom = a.getDimensionPixelSize(R.styleable.LuxuryTabView_indicatorMarginBottom, indicatorMarginBottom);
        tabPadding = a.getDimensionPixelSize(R.styleable.LuxuryTabView_tabPaddingLeftRight, tabPadding);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.LuxuryTabView_indicatorHeight, indicatorHeight);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.LuxuryTabView_indicatorWidth, indicatorWidth);
        // getDimension returns pixels, so dividing by density gives dp again. Example: an
        // attribute of 60 px at density 3 gives 20; with no attribute, 20 * density / density
        // gives back 20.
        tabTextSelSize = Math.round(a.getDimension(R.styleable.LuxuryTabView_tabTextSelSize, tabTextSelSize * dm.density) / dm.density);
        tabTextUnSelSize = Math.round(a.getDimension(R.styleable.LuxuryTabView_tabTextUnSelSize, tabTextUnSelSize * dm.density) / dm.density);
        indicatorSelTextColor = a.getColor(R.styleable.LuxuryTabView_indicatorSelTextColor, indicatorSelTextColor);
        indicatorUnSelTextColor = a.getColor(R.styleable.LuxuryTabView_indicatorUnSelTextColor, indicatorUnSelTextColor);
        ignoreTextColor = a.getBoolean(R.styleable.LuxuryTabView_ignoreTextColor, ignoreTextColor);
        // The TypedArray is handed back here, so no attribute reads may follow.
        a.recycle();
        // create indicator
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);
        // default tab layout params
        tabItemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    /**
     * Restyles a tab as unselected with the unselected size, normal weight when bold is on, and
     * the unselected colour unless ignoreTextColor is set. The view must contain a TextView with
     * id tv_title.
     */
    private void setTabUnSelect(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1875, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = (TextView)view.findViewById(R.id.tv_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextUnSelSize);
        if (bold) {
            //正常
            textView.setTypeface(null, Typeface.NORMAL);
        }
        if(!ignoreTextColor){
            textView.setTextColor(indicatorUnSelTextColor);
        }

        textView.setVisibility(View.VISIBLE);
    }

    // 设置tab标题数据
    public void setTabs(List<? extends TitleProvider> titles) {
        if (PatchProxy.proxy(new Object[]{titles}, this, changeQuickRedirect, false, 1865, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input clears the tab views and returns without scheduling a scroll;
        // tabCount keeps its old value.
        if (titles == null || titles.size() == 0) {
            if (tabContainer != null) {
                tabContainer.removeAllViews();
            }
            return;
        }
        tabCount = titles.size();
        tabContainer.setGravity(Gravity.LEFT);
        // When the count matches the existing children, the views are reused and only their text
        // and tag change; otherwise all views are rebuilt. Example: 3 titles replacing 3 tabs
        // reuses them, while 4 titles replacing 3 rebuilds all four.
        if (tabCount != tabContainer.getChildCount()) {
            tabContainer.removeAllViews();
            for (int i = 0; i < tabCount; i++) {
                // The title comes from the event service's getItem; when that gives null the label
                // is empty.
                String title = ServiceRegistry.getEventService().getItem(titles, i) != null ? ((TitleProvider) ServiceRegistry.getEventService().getItem(titles, i)).getTitle() : "";
                View view = createTabView(i, title);
                // In this branch the title object is tagged on the root tab view, while the reuse
                // branch tags the TextView instead.
                view.setTag(titles.get(i));
            }
        } else {
            for (int i = 0; i < tabCount; i++) {
                TextView textView = getTabTextViewByIndex(i);
                if (textView != null) {
                    textView.setText(titles.get(i) != null ? titles.get(i).getTitle() : "");
                    textView.setTag(titles.get(i));
                }
            }
        }
        // Scrolling needs laid-out child positions from getLeft, so it waits for the next global
        // layout; the listener removes itself, so it runs once for each setTabs call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1882, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentItem = getCurrentItem();
                scrollToChild(currentItem, 0);
            }
        });
    }

    /**
     * Moves the selection to index by unstyling the previous selectedTabView, styling the child at
     * index and then recording currentItem. index must name an existing child, because
     * setTabSelected dereferences the view. This does not scroll the strip.
     */
    public final void setCurrentTab(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1868, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selectedTabView != null) {
            setTabUnSelect(selectedTabView);
        }
        setTabSelected(tabContainer.getChildAt(index), index);
        currentItem = index;
    }

    public void setTabSelected(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 1874, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded first so that a later setCurrentTab can unselect this view.
        selectedTabView = view;
        TextView textView = (TextView)view.findViewById(R.id.tv_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextSelSize);
        if (bold) {
            textView.setTypeface(null, Typeface.BOLD);
        }
        if(!ignoreTextColor){
            textView.setTextColor(indicatorSelTextColor);
        }

        textView.setVisibility(View.VISIBLE);
    }

    // 创建每个tab项的View，并加入到tab容器中
    private View createTabView(final int position, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), title}, this, changeQuickRedirect, false, 1867, new Class[]{Integer.TYPE, String.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The view is inflated with tabContainer as the parent for layout params but not attached;
        // addView below attaches it at position with tabItemLayoutParams.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.image_previewer_original_tab, tabContainer, false);
        TextView textView = (TextView) layout.findViewById(R.id.tv_title);
        setTextStyle(textView, title);
        // Clicks are handed to TabClickListener together with this view and the tab index.
        layout.setOnClickListener(new TabClickListener(this, position));
        // Initial styling follows currentItem, so setting currentItem before setTabs makes that
        // tab start selected; setTabSelected also records it as selectedTabView.
        if (position == getCurrentItem()) {
            setTabSelected(layout, position);
        } else {
            setTabUnSelect(layout);
        }
        tabContainer.addView(layout, position, tabItemLayoutParams);
        return layout;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getTabCount() {
        return tabCount;
    }

    /**
     * Returns null when no child exists at index, for example index 5 with 3 tabs, because
     * getChildAt gives null out of range.
     */
    protected TextView getTabTextViewByIndex(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1876, new Class[]{Integer.TYPE}, TextView.class);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        View v = getTabViewByIndex(index);
        return v == null ? null : (TextView) v.findViewById(R.id.tv_title);
    }

    /**
     * 获取子Tab的视图控件
     *
     * @param index 索引下标
     * @return 子Tab视图控件
     */
    protected View getTabViewByIndex(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1877, new Class[]{Integer.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return tabContainer == null ? null : tabContainer.getChildAt(index);
    }

    /**
     * Returns -1, so resolveScrollOffset falls back to defaultScrollOffset; a subclass can
     * override this with a positive pixel value.
     */
    public int getScrollOffset() {
        return -1;
    }

    /**
     * Applies the font family named by a string resource, centred single-line text, focusability
     * and tabPadding on the left and right; top and bottom padding are set to zero.
     */
    private void setTextStyle(TextView textView, String title){
        if (PatchProxy.proxy(new Object[]{textView, title}, this, changeQuickRedirect, false, 1870, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Typeface typeface = Typeface.create(getResources().getString(R.string.home_font_family),Typeface.NORMAL);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setFocusable(true);
        textView.setTypeface(typeface);
        textView.setPadding(tabPadding, 0, tabPadding, 0);
    }

    /**
     * Scrolls so that the tab at position begins the resolved offset in from the left edge; the
     * tab at position 0 is aligned to its own left.
     */
    private void scrollToChild(int position, int offset) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(offset)}, this, changeQuickRedirect, false, 1871, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (tabCount == 0) {
            return;
        }

        int newScrollX = offset;
        View childAt = tabContainer.getChildAt(position);
        // A missing child counts as left 0.
        newScrollX += (childAt != null ? childAt.getLeft() : 0);

        if (position > 0) {
            // Example: a child at left 400 px, offset 0 and a default offset of 156 px give
            // scrollX 244. HorizontalScrollView's scrollTo clamps targets that fall outside the
            // scroll range.
            newScrollX -= resolveScrollOffset(position);
        }

        // Because lastScrollX changes only here, a manual scroll by the user does not reset it.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    private int resolveScrollOffset(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1872, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // fall back to defaultScrollOffset when getScrollOffset() is not positive
        int scrollOffset = getScrollOffset();
        return scrollOffset > 0 ? scrollOffset : defaultScrollOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1873, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Drawing is skipped in the layout editor, when there are no tabs, or when the indicator
        // colour is 0.
        if (isInEditMode() || tabCount == 0 || indicatorPaint.getColor() == 0) {
            return;
        }
        final int height = getHeight();
        final View currentTab = tabContainer.getChildAt(currentItem);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        float viewWidth = lineRight - lineLeft;
        // Centres a bar of indicatorWidth under the tab. Example: a tab spanning 100 to 200 px
        // with indicatorWidth 45 gives left 100 + (100 - 45) / 2 = 127.5 and right 200 - 27.5 =
        // 172.5.
        lineLeft = lineLeft + (viewWidth - indicatorWidth) / 2;
        indicatorRect.left = lineLeft;
        // The bar sits indicatorMarginBottom above the bottom padding. Example: height 150,
        // padding 0, margin 6 and indicator height 9 give top 135 and bottom 144.
        indicatorRect.top = height - indicatorHeight - getPaddingBottom() - indicatorMarginBottom;
        indicatorRect.right = lineRight - (viewWidth - indicatorWidth) / 2;
        indicatorRect.bottom = height - getPaddingBottom() - indicatorMarginBottom;
        // A corner radius of half the height makes the bar's ends fully round. The canvas is
        // already offset by the scroll position, so child getLeft values stay aligned while the
        // strip is scrolled.
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2.0F, indicatorHeight / 2.0F, indicatorPaint);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 1878, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is unchecked, so state must be the SavedState built by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentItem = savedState.selectedItem;
        // Only currentItem is restored, and requestLayout schedules a new layout pass.
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1879, new Class[0], Parcelable.class);
        if (proxyResult.isSupported) {
            return (Parcelable) proxyResult.result;
        }
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.selectedItem = currentItem;
        return savedState;
    }

    /**
     * Adds selectedItem to the scroll view's saved state. writeToParcel writes the superclass
     * state before selectedItem, and the private Parcel constructor reads them back in the same
     * order.
     */
    public static class SavedState extends BaseSavedState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Creator<SavedState> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object createFromParcel(Parcel in) {
                PatchProxyResult bridgeResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1887, new Class[]{Parcel.class}, Object.class);
                if (bridgeResult.isSupported) {
                    return bridgeResult.result;
                }
                // As with the first check, the typed SavedState proxy is tried only after the
                // bridge check declines, and the state is read from the parcel only if both
                // decline.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1885, new Class[]{Parcel.class}, SavedState.class);
                return result.isSupported ? (SavedState) result.result : new SavedState(in);
            }

            @Override
            public Object[] newArray(int size) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1886, new Class[]{Integer.TYPE}, Object[].class);
                if (result.isSupported) {
                    return (Object[]) result.result;
                }
                return new SavedState[size];
            }
        };

        public int selectedItem;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            selectedItem = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1884, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.writeToParcel(dest, flags);
            dest.writeInt(selectedItem);
        }
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Forwards to setCurrentTab after making its own proxy check.
     */
    public void setSelectTab(int currentTab) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentTab)}, this, changeQuickRedirect, false, 1869, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setCurrentTab(currentTab);
    }

    /**
     * Affects only tabs that createTabView adds afterwards; existing views keep their params.
     */
    public void setTabItemLayoutParams(LinearLayout.LayoutParams mItemLayoutParams) {
        this.tabItemLayoutParams = mItemLayoutParams;
    }

    /**
     * Takes pixels rather than dp and applies only to tabs styled afterwards by setTextStyle,
     * which runs when a tab is created.
     */
    public void setTabPadding(int padding) {
        this.tabPadding = padding;
    }

    public interface TabChangeListener {
        void onTabChanged(View view, int position);
    }

    /**
     * setTabs reads each tab's label from here; a null item gets an empty label.
     */
    public interface TitleProvider {
        String getTitle();
    }
}
