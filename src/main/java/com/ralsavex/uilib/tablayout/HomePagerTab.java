/*
 * Shows a horizontally scrolling strip of tabs bound to a ViewPager and draws a rounded indicator
 * bar under the current tab. setViewPager must come first: it registers PageListener and rebuilds
 * the tabs from the adapter, either as titles or, through TabProvider, as spanned titles and
 * HomeTabVo entries. As pages scroll, PageListener stores the page and offset, scrolls the strip
 * and redraws; onDraw then slides the indicator between neighbouring tabs. On selection, the old
 * tab is restyled as unselected and the new one as selected, and the listeners are told. Every
 * method first calls PatchProxy.proxy and returns early, with the proxy's result if any, when that
 * result reports isSupported.
 */
package com.ralsavex.uilib.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import lib.common.platform.view.util.UiUtil;
import lib.common.ui.Ids;
import lib.common.ui.Layouts;
import lib.common.ui.Styleables;
import lib.common.ui.Values;
import lib.common.ui.image.ImageUtil;
import lib.common.ui.tab.HomeTabVo;
import i.d0.q.tablayout.TabLayoutInitListener;

import java.util.Locale;

public class HomePagerTab extends HorizontalScrollView {
    /**
     * Read by every PatchProxy.proxy call in this class; the nested classes declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewPager viewPager;
    /**
     * One instance for the strip's life, so setViewPager can remove it before adding it and never
     * registers it twice.
     */
    public final PageListener pageListener = new PageListener();
    public TabChangedListener tabChangedListener;
    public TabChangeV2Listener tabChangeV2Listener;
    public TabClickListener tabClickListener;

    /**
     * Holds one child per adapter page, in page order; scrolling, drawing and selection all find
     * tabs by index here.
     */
    public LinearLayout tabContainer;
    public int tabCount;

    /**
     * The tab most recently passed to selectTab; onPageSelected restyles it as unselected before
     * selecting the new page.
     */
    public View selectedTabView;


    /**
     * Page index and fraction from the latest onPageScrolled; onDraw reads both to place the
     * indicator, and instance state saves currentPage.
     */
    public int currentPage = 0;
    public float positionOffset = 0.0f;

    /**
     * These defaults pass through UiUtil.dimens.toInt in the constructor and are then overridden
     * by any matching XML attribute.
     */
    public int tabMinWidth = 52;
    public int tabPadding = 12;
    public int indicatorHeight = 3;
    public int indicatorWidth = 15;
    public int indicatorMarginBottom = 2;

    public int selTextSize = 20;
    public int unSelTextSize = 14;
    public int selTextColor = Color.BLACK;
    public int unSelTextColor = Color.GRAY;

    public Paint indicatorPaint;
    public RectF indicatorRect = new RectF();

    /**
     * The same instance is passed to addView for every tab, and its width is also copied onto
     * image tabs in createTabView.
     */
    public LinearLayout.LayoutParams tabItemLayoutParams;

    /**
     * Last scroll position given to scrollTo, so scrollToChild skips calls that would not move the
     * strip.
     */
    public int lastScrollX = 0;
    /**
     * When false, selection changes leave the typeface alone; when true, selected tabs are bold
     * and unselected ones normal.
     */
    public boolean bold = true;
    /**
     * When true, tab text colours are never set, so the layout's own colours stay in effect.
     */
    public boolean ignoreTextColor = false;

    public Locale locale;

    /**
     * 传给 V2 监听的状态：null 对应 0，true 对应 1，false 对应 2
     */
    public Boolean lastSelectionFlag = null;

    public HomePagerTab(Context context) {
        this(context, null);
    }

    public HomePagerTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fill-viewport lets the container stretch to the strip's width when the tabs are narrower,
     * and setWillNotDraw(false) is needed for onDraw to be called at all.
     */
    public HomePagerTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so each field becomes
        // UiUtil.dimens.toInt of its default; these results must be computed before the TypedArray
        // is read because they are the fallbacks below.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabMinWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, UiUtil.dimens.toInt(tabMinWidth), dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, UiUtil.dimens.toInt(indicatorHeight), dm);
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, UiUtil.dimens.toInt(indicatorWidth), dm);
        indicatorMarginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, UiUtil.dimens.toInt(indicatorMarginBottom), dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, UiUtil.dimens.toInt(tabPadding), dm);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.HomePagerTab);

        // Indicator colour falls back to opaque red when the attribute is absent.
        int indicatorColor = a.getColor(Styleables.HomePagerTab_homeIndicatorColor, 0xFFFF0000);
        indicatorMarginBottom = a.getDimensionPixelSize(Styleables.HomePagerTab_indicatorMarginBottom, indicatorMarginBottom);
        tabPadding = a.getDimensionPixelSize(Styleables.HomePagerTab_homeTabPaddingLeftRight, tabPadding);
        indicatorHeight = a.getDimensionPixelSize(Styleables.HomePagerTab_homeIndicatorHeight, indicatorHeight);
        indicatorWidth = a.getDimensionPixelSize(Styleables.HomePagerTab_homeIndicatorWidth, indicatorWidth);

        // Text sizes are pixels from here on: an attribute's as read, or the default converted
        // with UiUtil.dimens.toInt. They are applied as they are.
        selTextSize = a.getDimensionPixelSize(Styleables.HomePagerTab_homeTabTextSelSize, UiUtil.dimens.toInt(selTextSize));
        unSelTextSize = a.getDimensionPixelSize(Styleables.HomePagerTab_homeTabTextUnSelSize, UiUtil.dimens.toInt(unSelTextSize));
        selTextColor = a.getColor(Styleables.HomePagerTab_homeIndicatorSelTextColor, selTextColor);
        unSelTextColor = a.getColor(Styleables.HomePagerTab_homeIndicatorUnSelTextColor, unSelTextColor);
        ignoreTextColor = a.getBoolean(Styleables.HomePagerTab_ignoreTextColor, false);
        // The TypedArray must be recycled once all attributes are read; nothing reads it after
        // this.
        a.recycle();

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);

        // Tabs wrap their content horizontally and fill the strip vertically unless
        // setTabItemLayoutParams replaces this.
        tabItemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    /**
     * 设置ViewPager
     *
     * @param pager
     */
    public void setViewPager(ViewPager pager) {
        // The adapter is checked at once because refreshContentUI reads its page count and titles;
        // a pager without one throws IllegalStateException.
        if (PatchProxy.proxy(new Object[]{pager}, this, changeQuickRedirect, false, 31256, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        viewPager = pager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Rebuilds all tabs from the new adapter.
        refreshContentUI();
    }

    /*
    设置 tabClick listener
    * @param listener
    * */
    public void setHomePageTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * 设置 tab changed listener
     *
     * @param listener
     */
    public void setHomePageTabChangedListener(TabChangedListener listener) {
        tabChangedListener = listener;
    }

    /**
     * 设置 tab change listener V2，附带状态值
     *
     * @param listener
     */
    public void setHomePageTabChangeV2Listener(TabChangeV2Listener listener) {
        tabChangeV2Listener = listener;
    }


    /**
     * 使用当前viewPager重新加载UI
     */
    private void refreshContentUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshContentUI(false);
    }

    /**
     * Only tabs built afterwards use the new params, since refreshContentUI passes this field to
     * addView.
     */
    public void setTabItemLayoutParams(LinearLayout.LayoutParams layoutParams) {
        this.tabItemLayoutParams = layoutParams;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Stored padding is applied by setTextViewStyle, so it affects text tabs created later.
     */
    public void setTabPadding(int padding) {
        this.tabPadding = padding;
    }

    /**
     * 使用当前viewPager重新加载UI
     */
    private void refreshContentUI(boolean justRefreshName) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(justRefreshName ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31258, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Discards every existing tab and builds one per adapter page, so tabCount must be updated
        // before createTabView, which checks it.
        tabContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        tabContainer.setGravity(Gravity.LEFT);

        for (int i = 0; i < tabCount; i++) {
            CharSequence charSequence = viewPager.getAdapter().getPageTitle(i);

            String tabName = charSequence != null ? charSequence.toString() : "";
            // Adapters that are not TabProvider give only plain titles; the span and HomeTabVo are
            // then null and the tab is text.
            Spanned spanTabName = viewPager.getAdapter() instanceof TabProvider ? ((TabProvider) viewPager.getAdapter()).getSpannedTitle(i) : null;
            HomeTabVo targetVO = viewPager.getAdapter() instanceof TabProvider ? ((TabProvider) viewPager.getAdapter()).getTabVo(i) : null;


            View tabView = createTabView(i, tabName, spanTabName, targetVO);


            // The HomeTabVo tag must be set before selectTab or setTabUnSelect runs below, because
            // both read it back to choose image or text styling.
            tabView.setTag(Values.tag_home_tab_vo, targetVO);
            tabView.setOnClickListener(new i.d0.q.tablayout.TabClickListener(this, i));

            // Only the pager's current item starts selected, which also fires the change listeners
            // and sets selectedTabView; all other tabs start unselected.
            if (i == getCurrentItem()) {
                selectTab(tabView, i);
                applyTabData(targetVO, true);
            } else {
                setTabUnSelect(tabView);
                applyTabData(targetVO, false);
            }
            applyTabSign(targetVO);
            tabContainer.addView(tabView, i, tabItemLayoutParams);
        }
        // A global layout listener built with this strip is registered after each rebuild.
        getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutInitListener(this));
    }

    public final void applyTabData(HomeTabVo targetVO, boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{targetVO, Byte.valueOf(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31265, new Class[]{HomeTabVo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (targetVO == null || !targetVO.hasImage()) {
            return;
        }
        ImageUtil.preload(null);
    }

    /**
     * 创建标签 Item 的函数
     *
     * @param position
     * @param tabName
     * @return
     */
    private View createTabView(final int position, final String tabName, Spanned spanTabName, HomeTabVo targetVO) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), tabName, spanTabName, targetVO}, this, changeQuickRedirect, false, 31264, new Class[]{Integer.TYPE, String.class, Spanned.class, HomeTabVo.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // Inflated with tabContainer as parent for its layout params but not attached;
        // refreshContentUI adds it.
        View tabView = LayoutInflater.from(getContext()).inflate(Layouts.layout_tab_item, tabContainer, false);


        // A tab shows only its image when its HomeTabVo has one and the strip holds one to five
        // tabs; any other case, including six tabs or a null VO, gets the text title.
        if (targetVO == null || !targetVO.hasImage() || tabCount > 5 || tabCount <= 0) {
            TextView textView = tabView.findViewById(Ids.tv_title);
            setTextViewStyle(textView, tabName, spanTabName);
        } else {
            // 适配无文本的图标 Item
            ZZSimpleDraweeView imgView = tabView.findViewById(Ids.sdv_tab_img);

            // The image takes the shared item width; with the default WRAP_CONTENT item params the
            // image's width becomes WRAP_CONTENT too.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
            layoutParams.width = tabItemLayoutParams.width;
            imgView.setLayoutParams(layoutParams);
        }
        return tabView;
    }

    /**
     * 设置标签的样式
     *
     * @param textView
     * @param tabName
     */
    private void setTextViewStyle(TextView textView, String tabName, Spanned spanTabName) {
        if (PatchProxy.proxy(new Object[]{textView, tabName, spanTabName}, this, changeQuickRedirect, false, 31268, new Class[]{TextView.class, String.class, Spanned.class}, Void.TYPE).isSupported) {
            return;
        }
        // A spanned title, when the adapter provides one, replaces the plain name.
        textView.setText(spanTabName != null ? spanTabName : tabName);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setFocusable(true);
        // The font family name comes from a string resource and is created with normal style;
        // selection later overrides the style when bold is on.
        textView.setTypeface(Typeface.create(getResources().getString(Values.home_font_family), Typeface.NORMAL));
        textView.setPadding(tabPadding, 0, tabPadding, 0);
    }

    private void applyTabSign(HomeTabVo targetVO) {
        if (PatchProxy.proxy(new Object[]{targetVO}, this, changeQuickRedirect, false, 31266, new Class[]{HomeTabVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (targetVO == null || !targetVO.hasImage()) {
            return;
        }
        ImageUtil.preload(null);
    }


    /**
     * Scrolls so the tab at position, shifted by offset pixels, sits one scroll offset in from the
     * strip's left edge, and does nothing when there are no tabs.
     */
    public void scrollToChild(int position, int offset) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Integer.valueOf(offset)}, this, changeQuickRedirect, false, 31269, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || tabCount == 0) {
            return;
        }

        // A missing child counts as left edge 0. Example: a tab at left 300 with offset 40 and a
        // scroll offset of 52 gives 300 + 40 - 52 = 288.
        int newScrollX = (tabContainer.getChildAt(position) != null ? tabContainer.getChildAt(position).getLeft() : 0) + offset;
        // The first tab at zero offset is not shifted, so the strip can return to scroll position
        // 0 rather than a negative value.
        if (position > 0 || offset > 0) {
            newScrollX -= getScrollOffset(position);
        }

        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    // 子类未给出正偏移时使用 tabMinWidth
    private int getScrollOffset(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 31270, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // getTabOffset returns -1 here, so tabMinWidth is used unless a subclass overrides it with
        // a positive value.
        int offset = getTabOffset();
        if (offset <= 0) {
            offset = tabMinWidth;
        }
        return offset;
    }

    public int getTabOffset() {
        return -1;
    }

    public void setTabUnSelect(View tabView) {
        if (PatchProxy.proxy(new Object[]{tabView}, this, changeQuickRedirect, false, 31274, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv = tabView.findViewById(Ids.tv_title);
        ZZSimpleDraweeView img = tabView.findViewById(Ids.sdv_tab_img);
        ZZSimpleDraweeView signIcon = tabView.findViewById(Ids.img_tab_layout_item_sign);
        // The sign icon is hidden on every unselected tab.
        signIcon.setVisibility(GONE);

        Object obj = tabView.getTag(Values.tag_home_tab_vo);
        // Same image rule as createTabView, read from the tag: image tabs swap in the image view
        // and hide the text.
        if (obj instanceof HomeTabVo && ((HomeTabVo) obj).hasImage() && tabCount <= 5) {
            ImageUtil.reset(img);
            ImageUtil.load(img, null);
            img.setVisibility(VISIBLE);
            tv.setVisibility(GONE);
        } else {
            // Sizes are already pixels, so they are applied with COMPLEX_UNIT_PX to avoid scaling
            // them again.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelTextSize);
            if (bold) {
                tv.setTypeface(null, Typeface.NORMAL);
            }
            if (!ignoreTextColor) {
                tv.setTextColor(unSelTextColor);
            }
            img.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
        }

    }

    /**
     * Public entry that selects and notifies; the boolean passed on is not read by the overload.
     */
    public void selectTab(View tabView, int position) {
        if (PatchProxy.proxy(new Object[]{tabView, Integer.valueOf(position)}, this, changeQuickRedirect, false, 31272, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectTab(tabView, position, true);
    }

    private void selectTab(View tabView, int position, boolean fromSelected) {
        if (PatchProxy.proxy(new Object[]{tabView, Integer.valueOf(position), Byte.valueOf(fromSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31273, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectedTabView = tabView;
        TextView tv = tabView.findViewById(Ids.tv_title);
        ZZSimpleDraweeView img = tabView.findViewById(Ids.sdv_tab_img);
        // The image branch follows the same rule as createTabView: a HomeTabVo with an image on a
        // strip of at most five tabs.
        Object obj = tabView.getTag(Values.tag_home_tab_vo);
        // Like setTabUnSelect, an image tab shows only its image and gets no text styling.
        if (obj instanceof HomeTabVo && ((HomeTabVo) obj).hasImage() && tabCount <= 5) {
            ImageUtil.reset(img);
            ImageUtil.load(img, null);
            img.setVisibility(VISIBLE);
            tv.setVisibility(GONE);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selTextSize);
            if (bold) {
                tv.setTypeface(null, Typeface.BOLD);
            }
            if (!ignoreTextColor) {
                tv.setTextColor(selTextColor);
            }
            img.setVisibility(GONE);
            tv.setVisibility(VISIBLE);
        }
        // Both listeners fire on every selection, including the initial one made during
        // refreshContentUI.
        if (tabChangedListener != null) {
            tabChangedListener.onTabChanged(tabView, position);
        }

        if (tabChangeV2Listener != null) {
            // The V2 listener gets 0 while the flag is null, 1 for true and 2 for false.
            tabChangeV2Listener.onTabChanged(tabView, position, lastSelectionFlag == null ? 0 : (lastSelectionFlag ? 1 : 2));
        }

        // Set after notifying, so the first selection reports 0 and later ones report 2 unless
        // something sets the flag to true.
        lastSelectionFlag = false;

    }

    public interface TabChangedListener {
        void onTabChanged(View view, int position);
    }

    public interface TabChangeV2Listener {
        void onTabChanged(View view, int position, int lastSelectionFlag);
    }

    /*
    * 点击tab监听器
    * */
    public interface TabClickListener {
        void onTabClick(View view, int position);
    }

    /**
     * Optional interface for the pager's adapter; when implemented, each tab gets its HomeTabVo
     * and spanned title by page index.
     */
    public interface TabProvider {

        // 设置 tab 图标和文本
        HomeTabVo getTabVo(int position);

        Spanned getSpannedTitle(int position);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)}, this, changeQuickRedirect, false, 31287, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Both values are kept for onDraw, which slides the indicator between currentPage and
            // the next tab.
            currentPage = position;
            HomePagerTab.this.positionOffset = positionOffset;

            if (tabContainer.getChildCount() > 0 && tabContainer.getChildAt(position) != null) {
                // The scroll offset is the fraction times the current tab's width; for example 0.5
                // of a 100 px tab gives 50.
                scrollToChild(position, (int) (positionOffset * tabContainer.getChildAt(position).getWidth()));
            }
            // Redraw is requested even when no tab exists at position, so the indicator always
            // tracks the latest stored values.
            invalidate();
        }

        public void onPageScrollStateChanged(int state) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 31288, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Once scrolling stops, the strip snaps to the settled page with no fractional offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(viewPager.getCurrentItem(), 0);
            }
        }

        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 31289, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The previously selected tab is restyled before the new one is chosen, since
            // selectTab then overwrites selectedTabView.
            setTabUnSelect(selectedTabView);
            selectTab(tabContainer.getChildAt(position), position);
        }
    }

    /**
     * Carries the current page index through state saving alongside the scroll view's own state.
     */
    public static class SavedState extends BaseSavedState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override // android.view.AbsSavedState, android.view.View.BaseSavedState
        public void writeToParcel(Parcel out, int flags) {
            if (PatchProxy.proxy(new Object[]{out, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 31290, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The super state is written first and read first by the Parcel constructor; the two
            // orders must stay the same.
            super.writeToParcel(out, flags);
            out.writeInt(currentPosition);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public SavedState createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 31291, new Class[]{Parcel.class}, SavedState.class);
                return proxy.isSupported ? (SavedState) proxy.result : new SavedState(in);
            }

            @Override // android.os.Parcelable.Creator
            public SavedState[] newArray(int size) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(size)}, this, changeQuickRedirect, false, 31292, new Class[]{Integer.TYPE}, Object[].class);
                return proxy.isSupported ? (SavedState[]) proxy.result : new SavedState[size];
            }
        };
    }

    /**
     * Reports the pager's current item when a pager is attached, and otherwise the last page seen
     * by onPageScrolled or restored from state.
     */
    public int getCurrentItem() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31267, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ViewPager viewPager2 = viewPager;
        return viewPager2 != null ? viewPager2.getCurrentItem() : currentPage;
    }

    public int getTabCount() {
        return tabCount;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31271, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Edit mode and an empty strip draw nothing.
        if (!isInEditMode() && tabCount != 0) {
            int height = getHeight();
            View currentTab = tabContainer.getChildAt(currentPage);
            float lineLeft = (float) currentTab.getLeft();
            float lineRight = (float) currentTab.getRight();

            // The indicator is indicatorWidth wide and centred on the tab: for a tab spanning 100
            // to 200 with width 15, the margin is (100 - 15) / 2 = 42.5, giving 142.5 to 157.5.
            float lineWidth = (lineRight - lineLeft - ((float) indicatorWidth)) / 2.0f;
            float lineLeftActual = lineLeft + lineWidth;
            float lineRightActual = lineRight - lineWidth;

            // While scrolling towards a following tab, both edges blend linearly with that tab's
            // centred bar. Example: a next tab spanning 200 to 260 gives 222.5 to 237.5, and at
            // offset 0.5 the bar runs from 182.5 to 197.5.
            if (positionOffset > 0.0f && currentPage < tabCount - 1) {
                View nextTab = tabContainer.getChildAt(currentPage + 1);
                float nextTabLeft = (float) nextTab.getLeft();
                float nextTabRight = (float) nextTab.getRight();
                float nextLineWidth = (((nextTabRight - nextTabLeft) - ((float) indicatorWidth)) / 2.0f) + nextTabLeft;
                float nextLineWidthForRight = nextTabRight - (((nextTabRight - nextTabLeft) - ((float) indicatorWidth)) / 2.0f);

                lineLeftActual = (lineLeftActual * (1.0f - positionOffset)) + (nextLineWidth * positionOffset);
                lineRightActual = (lineRightActual * (1.0f - positionOffset)) + (nextLineWidthForRight * positionOffset);
            }

            indicatorRect.left = lineLeftActual;
            // The bar sits indicatorMarginBottom above the bottom padding and is indicatorHeight
            // tall.
            indicatorRect.top = (float) ((height - indicatorHeight) - getPaddingBottom() - indicatorMarginBottom);
            indicatorRect.right = lineRightActual;
            indicatorRect.bottom = (float) (height - getPaddingBottom() - indicatorMarginBottom);
            // The corner radius is half the height, in integer division, so a height of 3 gives a
            // radius of 1.
            canvas.drawRoundRect(indicatorRect, (float) (indicatorHeight / 2), (float) (indicatorHeight / 2), indicatorPaint);
        }
    }

    @Override // android.view.View
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 31277, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            return;
        }
        // State is cast straight to SavedState, so it must be the object returned by
        // onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the page index is restored; requestLayout asks for a new layout pass so the strip
        // can reflect it.
        currentPage = savedState.currentPosition;
        requestLayout();
    }

    @Override // android.view.View
    public Parcelable onSaveInstanceState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31278, new Class[0], Parcelable.class);
        if (proxy.isSupported) {
            return (Parcelable) proxy.result;
        }
        // The view's own state is wrapped so currentPage can travel with it.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPage;
        return savedState;
    }
}
