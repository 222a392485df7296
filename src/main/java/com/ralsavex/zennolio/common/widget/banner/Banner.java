/*
 * Shows a list of items as pages in a BannerViewPager, with a row of dots over its bottom edge.
 * update replaces the data, rebuilds the adapter and dots, and restarts the timer. The timer is
 * one Runnable on the main-thread Handler that reposts itself while autoPlay is on and there are
 * at least two pages. A built-in page listener keeps the dots in step with the selected page, and
 * one extra listener can be added through setOnPageChangeListener. Pages come from the image
 * loader, with a plain View when none is set or it returns null.
 */
package com.ralsavex.zennolio.common.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralsavex.zennolio.common.widget.banner.loader.ImageLoaderInterface;
import com.ralsavex.zennolio.common.widget.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import app.scroll.listener.ScrollListener;

/**
 * 图片轮播：每页由 ImageLoaderInterface 创建并加载，自动轮播时每隔 delayTime 毫秒翻到下一页（末页之后回到首页），
 * 底部圆点指示当前页；点击某页时把位置回调给 OnBannerListener。
 */
public class Banner extends FrameLayout {

    /** 不显示指示器 */
    public static final int STYLE_NO_INDICATOR = 0;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Items in page order. The adapter, the timer and the dots all read this list, and only update
     * changes it.
     */
    private final List<Object> data = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private ScrollListener onBannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay = true;
    private int delayTime = 3000;
    private int bannerStyle = 1;
    /**
     * Advances one page and wraps around: with 3 pages, on page 2 the next is (2 + 1) % 3 = 0. It
     * reposts itself using the current delayTime. Once autoPlay is off or fewer than two pages
     * remain, it stops reposting.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Registered once here and never removed, so the dots keep following the page even after
        // setOnPageChangeListener swaps the external listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, plus 0.5 truncates to 17.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageLoaderInterface getImageLoader() {
        return imageLoader;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        // Only STYLE_NO_INDICATOR hides the dots; any other value shows them.
        indicator.setVisibility(bannerStyle == STYLE_NO_INDICATOR ? GONE : VISIBLE);
        return this;
    }

    public int getBannerStyle() {
        return bannerStyle;
    }

    /**
     * 指示器的位置，取 {@link Gravity} 的水平方向值
     */
    public Banner setIndicatorGravity(int gravity) {
        // The cast holds because the indicator was added with FrameLayout LayoutParams in the
        // constructor. The bottom edge is kept, so Gravity.END gives BOTTOM | END.
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | gravity;
        indicator.setLayoutParams(lp);
        return this;
    }

    /**
     * Read by startAutoPlay and playTask at each post, so the new delay applies from the next
     * scheduled step.
     */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        setAutoPlay(autoPlay);
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Starts or stops the timer at once, not only on the next update.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending playTask, so repeated calls do not make pages
        // advance faster.
        handler.removeCallbacks(playTask);
        if (autoPlay) {
            handler.postDelayed(playTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    /** The position of the page now shown. */
    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public Banner setOnBannerListener(ScrollListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    /**
     * Keeps at most one external listener, removing the previous one before adding the new one.
     * Null just removes it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    /**
     * 换成新的数据并回到第一页
     */
    public void update(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A new adapter makes the pager rebuild its pages and go back to page 0.
        viewPager.setAdapter(new PagesAdapter());
        // Swiping is turned on only when there are two or more pages.
        viewPager.setScrollable(data.size() > 1);
        indicator.removeAllViews();
        // A single page or an empty list gets no dots, and selectIndicator then has nothing to
        // colour.
        if (data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
        }
        // Colours dot 0 to match the new adapter, which starts on page 0.
        selectIndicator(0);
        startAutoPlay();
    }

    /**
     * Gives each dot a fresh oval drawable: the dot at position gets the opaque colour, and the
     * others get the translucent one.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, the timer restarts only through startAutoPlay, setAutoPlay(true) or update.
        stopAutoPlay();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object path = data.get(position);
            // The loader creates the page view. Without a loader, or when it returns null, a plain
            // View is used, and displayImage fills whichever view results.
            View view = imageLoader != null ? imageLoader.createImageView(getContext(), path) : null;
            if (view == null) {
                view = new View(getContext());
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), path, view);
            }
            // A click hands the page position to onBannerListener.onScrollChanged. The listener is
            // read at click time, so setting it after update still works.
            view.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.onScrollChanged(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes that add.
            container.removeView((View) object);
        }
    }
}
